/*
 * Copies a signed-in employee's details into the session manager returned by
 * OTGApplication.getSessionManager, fetching that manager again for each field. A null
 * EmployeeInfo only logs an error and leaves the session as it was.
 */
package app.util3;

import android.content.Context;
import android.util.Log;

import com.talnora.otg.mms.OTGApplication;

import app.employee.model.EmployeeInfo;

public class UserSessionHelper {

    public static final String TAG = UserSessionHelper.class.getSimpleName();

    public static final void setUserDetailsInSession(Context context, EmployeeInfo employeeInfo) {
        if (employeeInfo != null) {
            OTGApplication.getSessionManager(context).setEmpId(employeeInfo.getEmpId());
            OTGApplication.getSessionManager(context).setEmpInsightId(employeeInfo.getInsightId());
            OTGApplication.getSessionManager(context).setEmpName(employeeInfo.getEmpName());
            OTGApplication.getSessionManager(context).setAppId(employeeInfo.getAppId());
            OTGApplication.getSessionManager(context).setMobileNumber(employeeInfo.getMobile());
            OTGApplication.getSessionManager(context).setEmpRole(employeeInfo.getEmpRole());
            // The names differ between the two sides: approval status is stored as the employee
            // status, and the insight id is stored as EmpInsightId.
            OTGApplication.getSessionManager(context).setEmpStatus(employeeInfo.getApprovalStatus());
            OTGApplication.getSessionManager(context).setReportingTo(employeeInfo.getReportingTo());
            OTGApplication.getSessionManager(context).setCoOrdinatorMobile(employeeInfo.getCoordinatorMobile());
        } else {
            Log.e(TAG, "signUp is null");
        }
    }
}
