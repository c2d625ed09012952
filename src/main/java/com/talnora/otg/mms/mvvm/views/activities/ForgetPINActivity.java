/*
 * Asks the server to send a new OTP for the signed-in employee and shows the outcome on this
 * screen. onCreate injects dependencies, gets the ApiViewModel and fills the prompt with the last
 * four digits of the saved mobile number. Tapping the submit button is the only path to
 * callForgetPinApi, which encrypts the app and employee ids and subscribes to forgetPassword off
 * the main thread. The decrypted StatusResponse is then handled on the main thread. On success it
 * sets the session's forget-password flag, which LoginActivity reads when choosing its PIN or OTP
 * labels, and returns to LoginActivity; any other reply turns the prompt into a red error.
 */
package com.talnora.otg.mms.mvvm.views.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.mvvm.model.response.StatusResponse;

import app.otg.mms.core.api.ApiStatus;
import app.di.module.AppModule;
import fse.ticket.request.EmployeeAppRequest;
import fse.ticket.request.EncryptedRequest;
import app.fse.mms.core.data.model.response.EncryptedResponse;
import app.auth.viewmodel.ApiViewModel;
import app.auth.viewmodel.ApiViewModelFactory;
import app.mms.ui.base.BaseActivity;
import app.ui.navigation.Navigator;
import app.util3.AesCipher;
import app.util3.AlertHelper;
import app.util3.JsonUtils;
import app.util3.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

public class ForgetPINActivity extends BaseActivity
{
    public static final String TAG = ForgetPINActivity.class.getSimpleName();

    public ApiViewModelFactory userViewModelFactory;
    public ApiViewModel userViewModel;
    /**
     * Holds each request subscription so that onDestroy can clear them all at once.
     */
    public CompositeDisposable compositeDisposable;

    public AppCompatTextView tvMessageForgotPin;
    public AppCompatButton btnSubmit;
    public AppCompatTextView tvForgotPin;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_forgot_pin);
        // Injection comes before the view model lookup because that lookup passes
        // userViewModelFactory, a field this class never assigns itself.
        OTGApplication.getApplicationComponent(this).createUserComponent(new AppModule(this)).inject(this);
        userViewModel = new ViewModelProvider(ForgetPINActivity.this, userViewModelFactory).get(ApiViewModel.class);
        initController();
    }

    private void initController()
    {
        tvMessageForgotPin      = findViewById(R.id.tv_message_forget_pin);
        tvForgotPin             = findViewById(R.id.tv_forget_pin);
        btnSubmit               = findViewById(R.id.btn_submit_forget_pin);
        // The activity itself is the listener, and onClick picks the button out by its view id.
        btnSubmit.setOnClickListener(this);
        try
        {
            // Keeps only the last four characters of the stored mobile number, so 9876543210 gives
            // 3210. A null or empty number gives an empty suffix. A number shorter than four
            // characters makes substring throw an IndexOutOfBoundsException, which the first catch
            // logs, and the prompt then keeps its layout text.
            String oStrMobileNumberLastFourDigit = (!StringUtils.isEmpty(OTGApplication.getSessionManager(getApplicationContext()).getMobileNumber()) ? OTGApplication.getSessionManager(getApplicationContext()).getMobileNumber().substring(OTGApplication.getSessionManager(getApplicationContext()).getMobileNumber().length() - 4) : "");
            tvMessageForgotPin.setTextColor(ContextCompat.getColor(ForgetPINActivity.this, R.color.landing_page_title_small_color));
            tvMessageForgotPin.setText(getString(R.string.otp_will_be_sent_to_your_registered_mobile_number) + oStrMobileNumberLastFourDigit + ". " + getString(R.string.please_click_to_proceed));
        }
        catch (IndexOutOfBoundsException oIndexOutOfBoundsException)
        {
            Logger.printStackTrace(oIndexOutOfBoundsException);
        }
        catch (Exception oException)
        {
            Logger.printStackTrace(oException);
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View oView) {
        super.onClick(oView);
        // Every click reaches BaseActivity first, and only the submit button's id starts a
        // request.
        if (oView.getId() == R.id.btn_submit_forget_pin) {
            callForgetPinApi();
        }
    }

    private void callForgetPinApi() {
        // The progress dialog stays up until one of the two consumers below dismisses it.
        showProgressDialog();
        EmployeeAppRequest requestEmployeeAppRef = new EmployeeAppRequest();
        requestEmployeeAppRef.setAppId(OTGApplication.getSessionManager(getApplicationContext()).getAppId());
        requestEmployeeAppRef.setEmpId(OTGApplication.getSessionManager(getApplicationContext()).getEmpId());
        EncryptedRequest oEncryptedRequest = new EncryptedRequest();
        // The request is turned into JSON, encrypted with the same key that decrypts the reply
        // below, and sent as the data field. Changing the key in one place but not the other
        // breaks decoding of the reply.
        oEncryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(requestEmployeeAppRef), "AES_KEY_PLACEHOLDER"));
        // The call runs on the io scheduler and its result arrives on the main thread, where the
        // views below may be touched.
        compositeDisposable.add(userViewModel.forgetPassword(oEncryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EncryptedResponse>() {
                    @Override
                    public void accept(EncryptedResponse oEncryptedResponse) throws Exception {
                        dismissProgressDialog();
                        StatusResponse responseStatus = JsonUtils.convertToObject(AesCipher.decryptAES256Safe(oEncryptedResponse.getData(), "AES_KEY_PLACEHOLDER"), StatusResponse.class);
                        // Success is found by matching REST_OK_SUCCESS against the return message,
                        // not the return code.
                        if (ApiStatus.REST_OK_SUCCESS.getRestApiStatus().equalsIgnoreCase(responseStatus.getReturnMessage())) {
                            // LoginActivity reads this flag in initController to choose between
                            // PIN and OTP wording.
                            OTGApplication.getSessionManager(getApplicationContext()).setForgetPasswordChanged(true);
                            AlertHelper.showAlerterSuccess(ForgetPINActivity.this, getString(R.string.otp_generated_successfully));
                            Navigator.timeElapseHandlerFinish(ForgetPINActivity.this, LoginActivity.class);
                        } else if ("Failure".equalsIgnoreCase(responseStatus.getReturnMessage())) {
                            // A Failure message shows the fixed OTP error text, and any other
                            // message is shown as the server sent it; both paint the prompt red.
                            tvMessageForgotPin.setVisibility(View.VISIBLE);
                            tvMessageForgotPin.setText(getString(R.string.error_msg_otp_generated));
                            tvMessageForgotPin.setTextColor(Color.RED);
                        } else {
                            tvMessageForgotPin.setVisibility(View.VISIBLE);
                            tvMessageForgotPin.setText(responseStatus.getReturnMessage());
                            tvMessageForgotPin.setTextColor(Color.RED);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissProgressDialog();
                        // Errors are shown as a toast, and the prompt keeps its previous text.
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
