/*
 * Keeps session values in one private SharedPreferences file named by the app_name string
 * resource, each under a fixed upper-case key or a caller-chosen key. Scalar setters write with
 * commit, so the value is on disk before they return. List setters turn the list into JSON with
 * Gson and use apply, which updates memory at once and writes to disk in the background. Getters
 * fall back to a default when a key is absent: empty string, false, 0, null for lists, and true
 * for the logout flag. The generic put/get methods share the same file, so their keys must not
 * clash with the fixed ones, and clearSession removes both kinds.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.model.view.Remarks;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

public class SessionStore {
    /**
     * Public, so code outside this class can read or edit the same file directly; keys written
     * that way are also removed by clearSession.
     */
    public SharedPreferences sharedPreferences;

    public SessionStore(Context mContext) {
        // MODE_PRIVATE limits the file to this app, and because the name comes from one resource,
        // every instance opens the same file whatever Context it was given.
        sharedPreferences = mContext.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    public void clearSession() {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // clear() drops every key in the file, including list JSON and generic-key values, and
        // commit writes the emptied state synchronously.
        edit.clear();
        edit.commit();
    }

    public String getToken() {
        // Empty string rather than null means no token is stored, so a caller checks isEmpty()
        // instead of a null test.
        return sharedPreferences.getString("TOKEN", "");
    }

    public void setToken(String token) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("TOKEN", token);
        // commit blocks the calling thread until the write finishes and returns whether it
        // succeeded; the result is not used here or in the other scalar setters.
        edit.commit();
    }

    public String getEmpId() {
        return sharedPreferences.getString("EMP_ID", "");
    }

    public void setEmpId(String empId) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("EMP_ID", empId);
        edit.commit();
    }

    public Boolean getForgetPasswordChanged() {
        // Reads false until setForgetPasswordChanged has stored a value.
        return sharedPreferences.getBoolean("FORGET_PASSWORD_PIN_CHANGE", false);
    }

    public void setForgetPasswordChanged(Boolean status) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // putBoolean takes a primitive, so passing a null Boolean unboxes and throws
        // NullPointerException before anything is written.
        edit.putBoolean("FORGET_PASSWORD_PIN_CHANGE", status);
        edit.commit();
    }

    public String getMobileNumber() {
        return sharedPreferences.getString("MOBILE_NUMBER", "");
    }

    public void setMobileNumber(String mobileNumber) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("MOBILE_NUMBER", mobileNumber);
        edit.commit();
    }

    public String getEmpName() {
        return sharedPreferences.getString("EMP_NAME", "");
    }

    public void setEmpName(String empName) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("EMP_NAME", empName);
        edit.commit();
    }

    public String getEmpInsightId() {
        return sharedPreferences.getString("EMP_INSIGHT_ID", "");
    }

    public void setEmpInsightId(String empInsightId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("EMP_INSIGHT_ID", empInsightId);
        editor.commit();
    }

    public String getEmpRole() {
        return sharedPreferences.getString("EMP_ROLE", "");
    }

    public void setEmpRole(String empRole) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("EMP_ROLE", empRole);
        editor.commit();
    }

    public void setRejectionList(List<String> rejectionList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        // Gson writes the list as a JSON array, e.g. ["A","B"]; a null list becomes the text null,
        // which the getter turns back into null.
        String list = gson.toJson(rejectionList);
        editor.putString("REJECTION_LIST", list);
        // apply returns before the disk write, but a getter called right after still sees the new
        // JSON because the in-memory copy is updated at once.
        editor.apply();
    }

    public List<String> getRejectionList() {
        Gson gson = new Gson();
        // With the key absent, the null default reaches Gson, and fromJson returns null for null
        // input, so the caller gets null rather than an empty list.
        String json = sharedPreferences.getString("REJECTION_LIST", null);
        // The anonymous TypeToken subclass keeps the generic type LinkedList<String> at runtime,
        // so Gson builds a LinkedList of strings instead of a raw list.
        Type type = new TypeToken<LinkedList<String>>() {
        }.getType();
        List<String> list = gson.fromJson(json, type);
        return list;
    }

    public void setClosureRemarkList(List<Remarks> closureRemarkList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String list = gson.toJson(closureRemarkList);
        editor.putString("CLOSURE_REMARK_LIST", list);
        editor.apply();
    }

    public List<Remarks> getClosureRemarkList() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString("CLOSURE_REMARK_LIST", null);
        // Gson fills each Remarks from a JSON object by matching field names through reflection.
        Type type = new TypeToken<LinkedList<Remarks>>() {
        }.getType();
        List<Remarks> list = gson.fromJson(json, type);
        return list;
    }

    public void setAdditionalSparesList(List<String> additionalSparesList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String list = gson.toJson(additionalSparesList);
        editor.putString("ADDITIONAL_SPARES_LIST", list);
        editor.apply();
    }

    public List<String> getAdditionalSparesList() {
        Gson gson = new Gson();
        // Same JSON round trip as the rejection list under its own key; an absent key again yields
        // null.
        String json = sharedPreferences.getString("ADDITIONAL_SPARES_LIST", null);
        Type type = new TypeToken<LinkedList<String>>() {
        }.getType();
        List<String> list = gson.fromJson(json, type);
        return list;
    }

    public void setDamagedSparesList(List<String> damagedSparesList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String list = gson.toJson(damagedSparesList);
        editor.putString("DAMAGED_SPARES_LIST", list);
        editor.apply();
    }

    public List<String> getDamagedSparesList() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString("DAMAGED_SPARES_LIST", null);
        Type type = new TypeToken<LinkedList<String>>() {
        }.getType();
        List<String> list = gson.fromJson(json, type);
        return list;
    }

    public void setMissingSparesList(List<String> missingSparesList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String list = gson.toJson(missingSparesList);
        editor.putString("MISSING_SPARES_LIST", list);
        editor.apply();
    }

    public List<String> getMissingSparesList() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString("MISSING_SPARES_LIST", null);
        Type type = new TypeToken<LinkedList<String>>() {
        }.getType();
        List<String> list = gson.fromJson(json, type);
        return list;
    }

    public void setStandardRemarkList(List<Remarks> standardRemarkList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String list = gson.toJson(standardRemarkList);
        editor.putString("STANDARD_REMARK_LIST", list);
        editor.apply();
    }

    public List<Remarks> getStandardRemarkList() {
        Gson gson = new Gson();
        // Reads back what setStandardRemarkList stored; until it has been called, this returns
        // null.
        String json = sharedPreferences.getString("STANDARD_REMARK_LIST", null);
        Type type = new TypeToken<LinkedList<Remarks>>() {
        }.getType();
        List<Remarks> list = gson.fromJson(json, type);
        return list;
    }

    public void setCoOrdinatorMobile(String coOrdinatorMobile) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("CO_ORDINATOR_MOBILE", coOrdinatorMobile);
        editor.commit();
    }

    public String getCoOrdinatorMobile() {
        return sharedPreferences.getString("CO_ORDINATOR_MOBILE", "");
    }

    public String getAppId() {
        return sharedPreferences.getString("APP_ID", "");
    }

    public void setAppId(String appId) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("APP_ID", appId);
        edit.commit();
    }

    public String getAppVersionName() {
        return sharedPreferences.getString("APP_VERSION_NAME", "");
    }

    public void setAppVersionName(String appVersionName) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("APP_VERSION_NAME", appVersionName);
        edit.commit();
    }

    public String getReportingTo() {
        return sharedPreferences.getString("REPORTING_TO", "");
    }

    public void setReportingTo(String reportingTo) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("REPORTING_TO", reportingTo);
        editor.commit();
    }

    public String getPinResetFlag() {
        return sharedPreferences.getString("PIN_RESET_FLAG", "");
    }

    public void setPinResetFlag(String flag) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("PIN_RESET_FLAG", flag);
        editor.commit();
    }

    public String getStringValueFromSession(String key) {
        // Generic counterpart of the fixed-key getters, with the same empty-string default.
        return sharedPreferences.getString(key, "");
    }

    public void putStringInSession(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public int getIntegerValueFromSession(String key) {
        // A stored 0 and an absent key both return 0; reading a key stored under another type
        // makes SharedPreferences throw ClassCastException.
        return sharedPreferences.getInt(key, 0);
    }

    public void putIntegerInSession(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public Boolean getBooleanValueFromSession(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void putBooleanInSession(String key, Boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // As with the fixed boolean setter, a null Boolean throws on unboxing here.
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void setEmpStatus(String status) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("EMP_STATUS", status);
        editor.commit();
    }

    public String getEmpStatus() {
        return sharedPreferences.getString("EMP_STATUS", "");
    }

    public void setLogoutValue(boolean status) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("LOGOUT", status);
        editor.commit();
    }

    public boolean getLogoutValue() {
        // Defaults to true, unlike every other boolean getter here, so a fresh or cleared store
        // reports true.
        return sharedPreferences.getBoolean("LOGOUT", true);
    }
}
