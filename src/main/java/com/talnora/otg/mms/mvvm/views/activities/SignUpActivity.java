/*
 * Lets a user sign up by sending an identification number plus this device's details to a sign-up
 * call, then routes to the login screen according to the role and status stored afterwards.
 * onCreate must inject the factory before it builds the view model, and only then wire up the
 * click handling. The submit click checks the text and starts the call. The request is JSON
 * encrypted with AES; the reply is decrypted with the same key on the main thread. On a success
 * code the returned user is saved to the session and redirectToLogin reads role and status back
 * from the session manager to choose a branch.
 */
package com.talnora.otg.mms.mvvm.views.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;

import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.mvvm.model.response.SignUpResponse;

import app.otg.mms.core.api.ApiStatus;
import app.di.module.AppModule;
import fse.ticket.request.DeviceInfoRequest;
import fse.ticket.request.EncryptedRequest;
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

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class SignUpActivity extends BaseActivity {

    public static final String TAG = SignUpActivity.class.getSimpleName();

    /**
     * Filled by the injection in onCreate; it is null until then, so the view model cannot be
     * built earlier.
     */
    @Inject
    public ApiViewModelFactory userViewModelFactory;
    public ApiViewModel userViewModel;
    /**
     * Holds the sign-up subscription so onDestroy can clear it.
     */
    public CompositeDisposable compositeDisposable;

    public AppCompatEditText etIdentificationNumber;
    public AppCompatButton btnSubmit;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sign_up);
        // Must run before the next line, which passes the injected factory to ViewModelProvider.
        OTGApplication.getApplicationComponent(this).createUserComponent(new AppModule(this)).inject(this);
        userViewModel = new ViewModelProvider(this, userViewModelFactory).get(ApiViewModel.class);
        initController();
    }

    private void initController() {
        etIdentificationNumber = findViewById(R.id.et_identification_number_sign_up);
        btnSubmit = findViewById(R.id.btn_submit_sign_up);
        // The activity itself is the listener, so every click goes through onClick, whose switch
        // acts only on the submit button.
        btnSubmit.setOnClickListener(this);
        // A click on the text field reaches onClick but matches no case, so nothing beyond the
        // base handling happens.
        etIdentificationNumber.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also closes the activities below this one in the task, so back leaves the
        // app instead of returning to an earlier screen.
        finishAffinity();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.btn_submit_sign_up:
                if (StringUtils.isEmpty(etIdentificationNumber.getText().toString()))
                    AlertHelper.showLongToast(getApplicationContext(), "Please enter identification number");
                else
                    callSignUpApi();
                break;

        }
    }

    private void callSignUpApi() {
        showProgressDialog();
        final DeviceInfoRequest deviceInfoRequest = new DeviceInfoRequest();
        deviceInfoRequest.setEmpId(etIdentificationNumber.getText().toString().trim());
        deviceInfoRequest.setImeiNumber(DeviceInfo.getAndroidId(this));
        // The Android ID fills both this field and the IMEI field.
        deviceInfoRequest.setGcmRegisteredId(DeviceInfo.getAndroidId(this));
        deviceInfoRequest.setDeviceOS(DeviceInfo.getBuildVersionRelease());
        deviceInfoRequest.setDeviceMfg(DeviceInfo.getBuildManufacturer());
        deviceInfoRequest.setDeviceModel(DeviceInfo.getBuildModel());
        deviceInfoRequest.setVersion(DeviceInfo.getOTGAppVersion(this));

        final EncryptedRequest encryptedRequest = new EncryptedRequest();
        encryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(deviceInfoRequest), "AES_KEY_PLACEHOLDER"));

        // The network call runs on the io scheduler; results come back on the main thread because
        // the handlers touch dialogs and toasts.
        compositeDisposable.add(userViewModel.signUp(encryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EncryptedResponse>() {
                    @Override
                    public void accept(EncryptedResponse encryptedResponse) throws Exception {
                        dismissProgressDialog();

                        SignUpResponse signUpResponse = JsonUtils.convertToObject(AesCipher.decryptAES256Safe(encryptedResponse.getData(), "AES_KEY_PLACEHOLDER"), SignUpResponse.class);
                        Logger.e(TAG, "response : " + signUpResponse.toString());

                        // The compare ignores case; a null or any other return code takes the
                        // failure branch and shows the server's message.
                        if (ApiStatus.REST_OK_CODE.getRestApiStatus().equalsIgnoreCase(signUpResponse.getReturnCode())) {
                            UserSessionHelper.setUserDetailsInSession(getApplicationContext(), signUpResponse.getUserObject());
                            redirectToLogin();
                        } else {
                            AlertHelper.showAlerterFailure(SignUpActivity.this, signUpResponse.getReturnMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The progress dialog is closed first, so a failed call does not leave the
                        // screen blocked.
                        dismissProgressDialog();
                        Logger.e(TAG, throwable.getLocalizedMessage());
                        AlertHelper.showLongToast(getApplicationContext(), throwable.getLocalizedMessage());
                    }
                }));
    }


    private void redirectToLogin() {
        Logger.e(TAG, "Role " + OTGApplication.getSessionManager(getApplicationContext()).getEmpRole()
                + " status " + OTGApplication.getSessionManager(getApplicationContext()).getEmpStatus());
        // The first branch takes FE with approved or pending_co, or pending_rm for any role; for
        // example CO with pending_rm lands here, not in the CO branch below.
        if (("FE".equalsIgnoreCase(OTGApplication.getSessionManager(getApplicationContext()).getEmpRole()) &&
                ("approved".equalsIgnoreCase(OTGApplication.getSessionManager(getApplicationContext()).getEmpStatus())
                        || "pending_co".equalsIgnoreCase(OTGApplication.getSessionManager(getApplicationContext()).getEmpStatus()))) ||
                ("pending_rm".equalsIgnoreCase(OTGApplication.getSessionManager(getApplicationContext()).getEmpStatus()))) {
            AlertHelper.showLongToast(getApplicationContext(), getString(R.string.otp_generated_successfully));
            // Only this branch resets the forget-password flag; the other branches that show the
            // success toast and open login leave it as it is.
            OTGApplication.getSessionManager(getApplicationContext()).setForgetPasswordChanged(false);
            Navigator.redirectTo(this, LoginActivity.class, false, false, null);
        } else if (("CO".equalsIgnoreCase(OTGApplication.getSessionManager(getApplicationContext()).getEmpRole())) &&
                (("pending_rm".equalsIgnoreCase(OTGApplication.getSessionManager(getApplicationContext()).getEmpStatus()))
                        || ("approved".equalsIgnoreCase(OTGApplication.getSessionManager(getApplicationContext()).getEmpStatus())))
                ) {
            AlertHelper.showLongToast(getApplicationContext(), getString(R.string.otp_generated_successfully));
            Navigator.redirectTo(this, LoginActivity.class, false, false, null);
        } else if (StringUtils.isEmpty(getEmpApprovalStatus())) {
            // Reached when no known role and status pair matched, so the user stays on this screen
            // with no message.
            Logger.e(TAG, "Login redirection canceled");
        } else {
            // A new user (or a changed device) is signed up and waits for the approval that
            // getEmpApprovalStatus names; the OTP login goes on meanwhile.
            AlertHelper.showLongToast(getApplicationContext(), getString(R.string.otp_generated_successfully));
            Navigator.redirectTo(this, LoginActivity.class, false, false, null);
        }
    }

    private String getEmpApprovalStatus() {
        // Stays empty unless a known pair matches; redirectToLogin only tests the result for
        // emptiness.
        String approve_ans = "";

        // FE with new gives pending_co, CO with new gives pending_rm, and FE with device_change or
        // RM with new gives approved; every other pair returns the empty string.
        if ("FE".equalsIgnoreCase(OTGApplication.getSessionManager(getApplicationContext()).getEmpRole())
                && "new".equalsIgnoreCase(OTGApplication.getSessionManager(getApplicationContext()).getEmpStatus())) {
            approve_ans = "pending_co";

        } else if ("CO".equalsIgnoreCase(OTGApplication.getSessionManager(getApplicationContext()).getEmpRole())
                && "new".equalsIgnoreCase(OTGApplication.getSessionManager(getApplicationContext()).getEmpStatus())) {

            approve_ans = "pending_rm";

        } else if (("FE".equalsIgnoreCase(OTGApplication.getSessionManager(getApplicationContext()).getEmpRole())
                && "device_change".equalsIgnoreCase(OTGApplication.getSessionManager(getApplicationContext()).getEmpStatus())) ||
                ("RM".equalsIgnoreCase(OTGApplication.getSessionManager(getApplicationContext()).getEmpRole())
                        && "new".equalsIgnoreCase(OTGApplication.getSessionManager(getApplicationContext()).getEmpStatus()))) {

            approve_ans = "approved";

        } else {
            Logger.e(TAG, "approve_ans : " + approve_ans);
        }

        return approve_ans;
    }

    @Override
    public void onDestroy() {
        // A reply that comes after the screen is gone finds nothing to act on.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
