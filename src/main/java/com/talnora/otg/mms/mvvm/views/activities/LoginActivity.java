/*
 * Logs a registered device in with a six-digit PIN or OTP, and also lets the user resend an OTP or
 * unregister the phone. initController asks for camera and storage permissions, shows the stored
 * ids and version, and adds a watcher that logs in once six characters are typed. Every server
 * call builds a payload from session values, encrypts its JSON into an EncryptedRequest and
 * subscribes on the io scheduler. The main thread then dismisses the progress dialog and branches
 * on the decrypted reply. onResume follows initController and every return to the screen, clearing
 * the entry and resetting labels from the PIN-reset flag.
 */
package com.talnora.otg.mms.mvvm.views.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.mvvm.model.response.StatusResponse;
import com.talnora.otg.mms.mvvm.model.response.UserResponse;

import app.otg.mms.core.api.ApiStatus;
import app.model.payload.EmployeeAppRef;
import app.model.payload.LoginRequest;
import app.di.module.AppModule;
import fse.ticket.request.EncryptedRequest;
import fse.ticket.request.SubSubjectConfigRequest;
import app.fse.mms.core.data.model.response.EncryptedResponse;
import app.auth.viewmodel.ApiViewModel;
import app.auth.viewmodel.ApiViewModelFactory;
import app.mms.ui.base.BaseActivity;
import app.ui.navigation.Navigator;
import app.util3.AesCipher;
import app.util3.AlertHelper;
import app.util3.DeviceInfo;
import app.util3.JsonUtils;
import app.util3.Logger;
import app.util3.UserSessionHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends BaseActivity
{
    public static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Passed by requestPermission and matched in onRequestPermissionsResult, so the two uses must
     * stay equal.
     */
    public static final int PERMISSIONS_REQUEST = 1001;
    public AppCompatTextView tvUnregister;
    public AppCompatTextView tvForgotPassword;
    public ApiViewModelFactory ueUserViewModelFactory;
    public ApiViewModel userViewModel;
    public CompositeDisposable compositeDisposable;
    /**
     * Starts empty, and callLoginApi sends whatever value it holds when the request is built.
     */
    public String FCM_TOKEN ="";
    public AppCompatTextView tvAppId, tvEmpId, tvVersion, tvPoweredBy;
    /**
     * The single entry field for both PIN and OTP, whose length drives the automatic login.
     */
    public AppCompatEditText etPin;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_login);
        // Injection precedes the view model lookup, which passes ueUserViewModelFactory, a field
        // this class never assigns itself.
        OTGApplication.getApplicationComponent(this).createUserComponent(new AppModule(this)).inject(this);
        userViewModel = new ViewModelProvider(LoginActivity.this, ueUserViewModelFactory).get(ApiViewModel.class);
        initController();
    }

    private void initController()
    {
        // Stores the running version in the session before any request is built.
        OTGApplication.getSessionManager(getApplicationContext()).setAppVersionName(DeviceInfo.getOTGAppVersion(getApplicationContext()));
        tvForgotPassword         = findViewById(R.id.tv_forgot_password_login);
        tvUnregister             = findViewById(R.id.tv_unregister_login);
        tvAppId                  = findViewById(R.id.tv_app_id_login);
        tvEmpId                  = findViewById(R.id.tv_emp_id_login);
        tvVersion                = findViewById(R.id.tv_version_login);
        tvPoweredBy              = findViewById(R.id.tv_powered_by_world_line_login);
        etPin                    = findViewById(R.id.et_pin_login);


        tvForgotPassword.setOnClickListener(this);
        tvUnregister.setOnClickListener(this);

        // The request is made only from API 23 on, where runtime permissions exist.
        // checkPermission is true only when all three are granted, so one missing grant asks for
        // the whole set again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermission())
        {
            requestPermission();
        }
        tvEmpId.setText("Emp ID  : " + OTGApplication.getSessionManager(getApplicationContext()).getEmpId());
        tvAppId.setText("App ID  : " + DeviceInfo.getAppIdDisplay(OTGApplication.getSessionManager(getApplicationContext()).getAppId()));
        tvVersion.setText("Version : " + DeviceInfo.getOTGAppVersion(LoginActivity.this));
        // The forget-password flag is set true by ForgetPINActivity and cleared by a successful
        // login, and it picks the PIN or OTP wording here. onResume always runs after onCreate and
        // rewrites both views from the PIN-reset flag, so its choice is what the user finally
        // sees.
        if(OTGApplication.getSessionManager(getApplicationContext()).getForgetPasswordChanged())
        {
            etPin.setHint(getString(R.string.enter_pin));
            tvForgotPassword.setText(getString(R.string.forgot_pin));
        }
        else
        {
            etPin.setHint(getString(R.string.enter_otp));
            tvForgotPassword.setText(getString(R.string.resend_otp));
        }
        // Widen the spacing while typing and log in automatically once six digits are entered
        etPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Spacing of 2 ems applies while any character is present and drops to 0 when the
                // field empties, and the cursor is moved to the end each time. Reaching exactly
                // six characters sends the login, so deleting one digit and typing it again sends
                // another request.
                if(s.length()>0)
                {
                    etPin.setLetterSpacing(2);
                    etPin.setSelection(etPin.length());
                    if(s.length()==6)
                    {
                        callLoginApi();
                    }
                }
                else
                {
                    etPin.setLetterSpacing(0);
                    etPin.setSelection(etPin.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The watcher above sends six digits as soon as they are typed. An editor action
                // sends them again only when no login is running, and never a shorter entry.
                // Returning false lets the default action handling run as well.
                if (etPin.length() == 6 && (mProgressDialog == null || !mProgressDialog.isShowing()))
                    callLoginApi();
                return false;
            }
        });
    }

    /**
     * Returns true only when camera, write-storage and read-storage are all granted.
     */
    private boolean checkPermission()
    {
        int oPermissionCheckCamera = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        int oPermissionCheckWrite = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int oPermissionCheckRead = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

        return oPermissionCheckCamera == PackageManager.PERMISSION_GRANTED &&
                oPermissionCheckWrite == PackageManager.PERMISSION_GRANTED &&
                oPermissionCheckRead == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onClick(View oView)
    {
        // Only the two text links registered in initController are handled here, after
        // BaseActivity has seen the click.
        super.onClick(oView);
        switch (oView.getId())
        {
            case R.id.tv_forgot_password_login:
                validateForgotPassword();
                break;
            case R.id.tv_unregister_login:
                showDialogUnRegister();
                break;
        }
    }

    public void validateForgotPassword()
    {
        // The branch rests on the label text. It matches only when the view reads Resend OTP,
        // ignoring case, and then a new OTP is requested without leaving the screen. Any other
        // label, such as the forgot-PIN wording, opens ForgetPINActivity.
        if (tvForgotPassword.getText().toString().equalsIgnoreCase("Resend OTP"))
        {
            callResendOtpApi();
        }
        else
        {
            Navigator.redirectTo(LoginActivity.this, ForgetPINActivity.class, false, false, null);
        }

    }

    private void requestPermission()
    {
        Logger.logError(TAG,"requestPermission");
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int oRequestCode, String[] oPermissions, int[] oGrantResults)
    {
        super.onRequestPermissionsResult(oRequestCode, oPermissions, oGrantResults);
        switch (oRequestCode)
        {
            case PERMISSIONS_REQUEST: {

                // Results come back in the order requestPermission listed them: camera at index 0,
                // write at 1 and read at 2. An empty array, which is returned when the request is
                // interrupted, skips all handling.
                if (oGrantResults.length > 0)
                {
                    boolean oCameraAccepted = oGrantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean oWriteAccepted = oGrantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean oReadAccepted = oGrantResults[2] == PackageManager.PERMISSION_GRANTED;

                    if (oCameraAccepted && oWriteAccepted && oReadAccepted)
                    {
                        Logger.logError(TAG, "All permissions granted");
                    }
                    else
                    {
                        Logger.logError(TAG, "All permissions not granted");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            // Only the write-storage rationale decides what happens next. When it
                            // is true, the dialog asks again. When it is false, the result is only
                            // logged and no prompt follows.
                            boolean shouldRequestShowMessage = ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (shouldRequestShowMessage)
                            {
                                showAppExitDialog();
                            }
                            else if (!shouldRequestShowMessage)
                            {
                                Logger.logError(TAG, "Permission request not allowed");
                            }
                        }
                        else
                        {
                            // Below API 23 a toast is shown and the request is repeated straight
                            // away.
                            AlertHelper.showLongToast(getApplicationContext(), getResources().getString(R.string.alert_permission_required));
                            requestPermission();
                        }
                    }
                }
                break;
            }
        }
    }

    private void showAppExitDialog()
    {
        // The dialog has a single button, and pressing it asks for the permissions again. Prompt,
        // result and dialog therefore repeat until the grants arrive or the rationale check turns
        // false.
        new AlertDialog.Builder(LoginActivity.this)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(getResources().getString(R.string.alert_permission_required))
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        requestPermission();
                    }
                })
                .create()
                .show();
    }

    private void callLoginApi()
    {
        // Reached from the text watcher and the editor action. The progress dialog shown here is
        // what the editor action checks so that it does not send a second request.
        showProgressDialog();
        LoginRequest oLoginRequest = new LoginRequest();
        oLoginRequest.setAppId(OTGApplication.getSessionManager(getApplicationContext()).getAppId());
        oLoginRequest.setAppVersion(DeviceInfo.getOTGAppVersion(LoginActivity.this));
        // The field's text is sent as the password whether the screen asks for a PIN or an OTP.
        oLoginRequest.setPassword(etPin.getText().toString());
        oLoginRequest.setFcmToken(FCM_TOKEN);

        EncryptedRequest oEncryptedRequest = new EncryptedRequest();
        // The JSON payload is encrypted with the same key that decrypts the reply below.
        oEncryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(oLoginRequest), "AES_KEY_PLACEHOLDER"));

        compositeDisposable.add(userViewModel.getLogOnDetails(oEncryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EncryptedResponse>() {
                    @Override
                    public void accept(EncryptedResponse oEncryptedResponse) throws Exception
                    {
                        dismissProgressDialog();

                        UserResponse userResponse = JsonUtils.convertToObject(AesCipher.decryptAES256Safe(oEncryptedResponse.getData(), "AES_KEY_PLACEHOLDER"), UserResponse.class);
                        // The return code must equal REST_OK_CODE before the message is read, and
                        // the message then picks the outcome by case-insensitive match. Success
                        // stores the user details, clears the forget-password and logout flags and
                        // opens the dashboard. Success-passwordReset opens ChangePINActivity, and
                        // the update message opens the store page. Any other message or code shows
                        // a failure alert.
                        if (ApiStatus.REST_OK_CODE.getRestApiStatus().equalsIgnoreCase(userResponse.getReturnCode()))
                        {
                            if ("Success".equalsIgnoreCase(userResponse.getReturnMessage()))
                            {
                                UserSessionHelper.setUserDetailsInSession(getApplicationContext(), userResponse.getUserObjectNew());
                                OTGApplication.getSessionManager(getApplicationContext()).setForgetPasswordChanged(false);
                                OTGApplication.getSessionManager(getApplicationContext()).setLogoutValue(false);
                                Navigator.redirectTo(LoginActivity.this, FSEDashboardActivity.class, false, false, null);
                            }
                            else if ("Success-passwordReset".equalsIgnoreCase(userResponse.getReturnMessage()))
                            {
                                Navigator.redirectTo(LoginActivity.this, ChangePINActivity.class, false, false, null);
                            }
                            else if ("Please update this app from Google Playstore".equalsIgnoreCase(userResponse.getReturnMessage()))
                            {
                                // For the update reply the user object carries the store address,
                                // which is turned into text and opened as a URI.
                                String appUpdateUrl = userResponse.getUserObject().toString();
                                showPlayStoreAppUpdate(appUpdateUrl);
                            }
                            else
                            {
                                AlertHelper.showAlerterFailure(LoginActivity.this, userResponse.getReturnMessage());
                            }
                        }
                        else
                        {
                            AlertHelper.showAlerterFailure(LoginActivity.this, userResponse.getReturnMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        // Any stream error dismisses the dialog, logs the localized message and
                        // shows it as a long toast.
                        dismissProgressDialog();
                        Logger.logError(TAG, throwable.getLocalizedMessage());
                        AlertHelper.showLongToast(getApplicationContext(), throwable.getLocalizedMessage());
                    }
                }));
    }

    public void showPlayStoreAppUpdate(String appUpdateUrl)
    {
        // The keyboard is hidden through the focused view's window token before the toast appears.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        final Toast toast = Toast.makeText(getApplicationContext(), "Please update this app from Google Playstore.", Toast.LENGTH_SHORT);
        toast.show();

        // The Handler is created on the main thread, since this method runs from the main-thread
        // observer. After 3000 ms the toast is cancelled and an ACTION_VIEW intent opens the
        // address.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdateUrl));
                startActivity(intent);
            }
        }, 3000);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Clearing the field fires the watcher with length 0, which resets the spacing and sends
        // nothing.
        etPin.setText("");
        // Only an N flag, in any letter case, gives PIN wording. Any other value, including null,
        // gives OTP wording, and validateForgotPassword later branches on the label set here.
        if("N".equalsIgnoreCase(OTGApplication.getSessionManager(getApplicationContext()).getPinResetFlag()))
        {
            etPin.setHint("Enter PIN");
            tvForgotPassword.setText(getString(R.string.forgot_pin));
        }
        else
        {
            etPin.setHint("Enter OTP");
            tvForgotPassword.setText(getString(R.string.resend_otp));
        }
    }

    /**
     * Calls the same forgetPassword endpoint as ForgetPINActivity, but leaves the forget-password
     * flag untouched and keeps this screen in place.
     */
    private void callResendOtpApi()
    {
        showProgressDialog();
        EmployeeAppRef requestEmployeeAppRef = new EmployeeAppRef();
        requestEmployeeAppRef.setAppId(OTGApplication.getSessionManager(getApplicationContext()).getAppId());
        requestEmployeeAppRef.setEmpId(OTGApplication.getSessionManager(getApplicationContext()).getEmpId());

        EncryptedRequest oEncryptedRequest = new EncryptedRequest();
        oEncryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(requestEmployeeAppRef), "AES_KEY_PLACEHOLDER"));
        compositeDisposable.add(userViewModel.forgetPassword(oEncryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EncryptedResponse>()
                {
                    @Override
                    public void accept(EncryptedResponse oEncryptedResponse) throws Exception
                    {
                        dismissProgressDialog();

                        StatusResponse responseStatus = JsonUtils.convertToObject(AesCipher.decryptAES256Safe(oEncryptedResponse.getData(), "AES_KEY_PLACEHOLDER"), StatusResponse.class);
                        // Success is tested on the return code here. Failing that, a Failure
                        // message gives a failure alert and a success message gives a success
                        // alert, and any other message is shown as a failure.
                        if (ApiStatus.REST_OK_SUCCESS.getRestApiStatus().equalsIgnoreCase(responseStatus.getReturnCode()))
                        {
                            AlertHelper.showAlerterSuccess(LoginActivity.this, getString(R.string.otp_generated_successfully));
                        }
                        else if ("Failure".equalsIgnoreCase(responseStatus.getReturnMessage()))
                        {
                            AlertHelper.showAlerterFailure(LoginActivity.this, responseStatus.getReturnMessage());
                        }
                        else if(responseStatus.getReturnMessage().equalsIgnoreCase("success"))
                        {
                            AlertHelper.showAlerterSuccess(LoginActivity.this, responseStatus.getReturnMessage());
                        }
                        else
                        {
                            AlertHelper.showAlerterFailure(LoginActivity.this, responseStatus.getReturnMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        dismissProgressDialog();
                        Logger.logError(TAG, throwable.getLocalizedMessage());
                        AlertHelper.showLongToast(getApplicationContext(), throwable.getLocalizedMessage());
                    }
                }));
    }

    public void showDialogUnRegister()
    {
        // Builds a custom dialog from the logout layout with its message replaced. Only Yes calls
        // the unregister request, and it dismisses the dialog first.
        final Dialog oDialog = new Dialog(LoginActivity.this);
        oDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        oDialog.setContentView(R.layout.new_dialog_logout);
        AppCompatTextView tvTextMessage      = oDialog.findViewById(R.id.tv_text_logout_dialog);
        AppCompatTextView tvNo                 = oDialog.findViewById(R.id.tv_no_logout_dialog);
        AppCompatTextView tvYes                 = oDialog.findViewById(R.id.tv_yes_logout_dialog);
        tvTextMessage.setText("Do you want to unregister your phone?");

        oDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        oDialog.show();
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oDialog.dismiss();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oDialog.dismiss();
               callUnRegisterPhoneApi();
            }
        });
    }

    private void callUnRegisterPhoneApi()
    {
        showProgressDialog();

        SubSubjectConfigRequest oSubSubjectConfigRequest = new SubSubjectConfigRequest();
        // Only the app id is sent to remove this device's registration.
        oSubSubjectConfigRequest.setAppId(OTGApplication.getSessionManager(getApplicationContext()).getAppId());

        EncryptedRequest oEncryptedRequest = new EncryptedRequest();
        oEncryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(oSubSubjectConfigRequest), "AES_KEY_PLACEHOLDER"));

        compositeDisposable.add(userViewModel.deleteAuthEntry(oEncryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EncryptedResponse>() {
                    @Override
                    public void accept(EncryptedResponse oEncryptedResponse) throws Exception {
                        dismissProgressDialog();

                        StatusResponse responseStatus = JsonUtils.convertToObject(AesCipher.decryptAES256Safe(oEncryptedResponse.getData(), "AES_KEY_PLACEHOLDER"), StatusResponse.class);
                        // On REST_OK_CODE the whole session is cleared before the redirect to
                        // SignUpActivity, so the stored ids shown on this screen are gone. Any
                        // other code shows the server message and leaves the user here.
                        if (ApiStatus.REST_OK_CODE.getRestApiStatus().equalsIgnoreCase(responseStatus.getReturnCode())) {
                            OTGApplication.getSessionManager(getApplicationContext()).clearSession();
                            AlertHelper.showAlerterSuccess(LoginActivity.this, "Successfully Unregistered");
                            Navigator.redirectToClearFlag(LoginActivity.this,SignUpActivity.class, false, null);
                        } else {
                            AlertHelper.showAlerterFailure(LoginActivity.this, responseStatus.getReturnMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissProgressDialog();
                        Logger.logError(TAG, throwable.getLocalizedMessage());
                        AlertHelper.showLongToast(getApplicationContext(), throwable.getLocalizedMessage());
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // A reply that comes after the screen is gone finds nothing to act on.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
