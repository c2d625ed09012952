/*
 * Collects a new PIN twice, checks that both entries are present, equal and six characters long,
 * then sends it encrypted to the change-password call and, on success, updates session flags and
 * moves on toward login. onCreate injects dependencies, builds the ViewModel and wires the views.
 * The two text watchers hide the error labels while the user types. A submit click runs
 * sendChangePin, which either shows an error or calls callChangePassword, whose subscription is
 * held in compositeDisposable and cleared in onDestroy.
 */
package com.talnora.otg.mms.mvvm.views.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.lifecycle.ViewModelProvider;

import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.mvvm.model.response.SignUpResponse;

import app.otg.mms.core.api.ApiStatus;
import app.di.module.AppModule;
import fse.ticket.request.ChangePinRequest;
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

public class ChangePINActivity extends BaseActivity {

    public static final String TAG = ChangePINActivity.class.getSimpleName();

    /**
     * tvMessage shows errors about the new-PIN field and about a mismatch, and tvErrorRePin shows
     * errors about the confirm field and the length rule.
     */
    public AppCompatTextView tvErrorRePin, tvTitleToolbar, tvMessage;
    public AppCompatEditText etNewPin, etReEnterPin;
    public ApiViewModel userViewModel;
    public AppCompatButton btnSubmit;


    /**
     * Holds the change-PIN subscription so that onDestroy can clear it.
     */
    public CompositeDisposable compositeDisposable;

    public ApiViewModelFactory userViewModelFactory;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_change_pin);
        // Injection has to come before the ViewModelProvider line, because that line reads
        // userViewModelFactory.
        OTGApplication.getApplicationComponent(this).createUserComponent(
                new AppModule(this)).inject(ChangePINActivity.this);
        // With this activity as owner, the provider hands back the same ApiViewModel across
        // configuration changes.
        userViewModel = new ViewModelProvider(this, userViewModelFactory).get(ApiViewModel.class);
        initToolbar();
        // Runs before onResume, which clears the fields that this call looks up.
        initController();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing both fields on every resume drops any PIN typed before leaving the screen, and
        // fires the watchers, which reset letter spacing to 0.
        etNewPin.setText("");
        etReEnterPin.setText("");
    }

    private void initToolbar() {
        tvTitleToolbar = findViewById(R.id.tv_title_tool_bar);
        tvTitleToolbar.setText(getResources().getString(R.string.txt_change_pin));
    }


    private void initController() {
        tvErrorRePin = findViewById(R.id.tv_error_re_pin_change_pin);
        tvMessage = findViewById(R.id.tv_message_change_pin);
        etNewPin = findViewById(R.id.et_new_pin_change_pin);
        etReEnterPin = findViewById(R.id.et_re_enter_pin_change_pin);
        btnSubmit = findViewById(R.id.button_submit_change_pin);
        btnSubmit.setOnClickListener(this);
        etNewPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any non-empty text hides the new-PIN error and spaces out the characters, and
                // the cursor is put back at the end of the text.
                if (s.length() > 0) {
                    tvMessage.setVisibility(View.INVISIBLE);
                    etNewPin.setLetterSpacing(1.5f);
                    etNewPin.setSelection(etNewPin.length());
                } else if (s.length() == 0) {
                    etNewPin.setLetterSpacing(0);
                    etNewPin.setSelection(etNewPin.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etReEnterPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the new-PIN watcher for the confirm field, hiding tvErrorRePin instead.
                if (s.length() > 0) {
                    tvErrorRePin.setVisibility(View.INVISIBLE);
                    etReEnterPin.setLetterSpacing(1.5f);
                    etReEnterPin.setSelection(etReEnterPin.length());
                } else if (s.length() == 0) {
                    etReEnterPin.setLetterSpacing(0);
                    etReEnterPin.setSelection(etReEnterPin.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the submit button is handled here, and any other id does nothing beyond the call to
        // super.
        switch (v.getId()) {
            case R.id.button_submit_change_pin:
                sendChangePin();
                break;
            default:
                break;
        }
    }

    /**
     * Method is for check Validation of MPIN and CPIn
     */
    public void sendChangePin() {

        /*
         *  <-----Check Condition When User Does Not Enter Annything----->
         */
        if (etReEnterPin.getText().toString().equals("") && etNewPin.getText().toString().
                equals("")) {
            // The branches are tested in order and the first match wins. When both fields are
            // empty, only tvMessage gets text, and tvErrorRePin is recolored but not made visible.
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("Please Enter New PIN");
            tvMessage.setTextColor(Color.parseColor("#ff0000"));
            tvMessage.setGravity(Gravity.CENTER_VERTICAL);
            tvErrorRePin.setTextColor(Color.parseColor("#ff0000"));
            tvErrorRePin.setGravity(Gravity.CENTER_VERTICAL);
        }
        /*
         *  <-----Check Condition When User Does Not Enter New Pin----->
         */
        else if (!(etReEnterPin.getText().toString().equals("")) && etNewPin.getText().
                toString().equals("")) {
            // Only the new PIN is empty, so the confirm label is blanked and the error goes to
            // tvMessage.
            tvErrorRePin.setText("");
            tvErrorRePin.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("Please Enter New PIN");
            tvMessage.setTextColor(Color.parseColor("#ff0000"));
            tvMessage.setGravity(Gravity.CENTER_VERTICAL);
        }

        /*
         *  <-----Check Condition When User Does Not Enter Confirm New Pin----->
         */

        else if (etReEnterPin.getText().toString().equals("") && !(etNewPin.getText().toString().equals(""))) {
            // Only the confirm PIN is empty, so the error moves to tvErrorRePin and tvMessage is
            // blanked.
            tvMessage.setText("");
            tvErrorRePin.setVisibility(View.VISIBLE);
            tvErrorRePin.setText("Please Enter Confirm New PIN");
            tvErrorRePin.setTextColor(Color.parseColor("#ff0000"));
            tvErrorRePin.setGravity(Gravity.CENTER_VERTICAL);
        }

        /*
         *  <-----Check Condition When User Confirm New Pin And New PIN same ----->
         */
        else if ((etReEnterPin.getText().length() == etNewPin.getText().length()) &&
                (etReEnterPin.getText().toString().equalsIgnoreCase(etNewPin.getText().toString()))) {

            // The branch above already made both lengths equal, so this test is true whenever the
            // shared length is not 6. For example, "1234"/"1234" shows this message, while
            // "123456"/"123456" goes on to the service call. The match itself is checked with
            // equalsIgnoreCase.
            if ((etReEnterPin.getText().length() != 6) && (etNewPin.getText().length() != 6)) {
                tvErrorRePin.setVisibility(View.VISIBLE);
                tvErrorRePin.setText("Please enter minimum 6 digits.");
                tvErrorRePin.setTextColor(Color.parseColor("#ff0000"));
                tvErrorRePin.setGravity(Gravity.CENTER_VERTICAL);
                tvMessage.setTextColor(Color.parseColor("#ff0000"));
                tvMessage.setGravity(Gravity.CENTER_VERTICAL);

            } else {
                /*
                 * <------ Here is calling Change Password Service  ----->
                 */
                callChangePassword();
            }
        }
        /*
         *  <-----Check Condition When User Enter Confirm New Pin And New PIN Both Are Not Same ----->
         */
        else {
            // Reached when both fields are filled but differ in length or text, e.g. "123456" and
            // "123457".
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("PIN & Confirm PIN Should Be Same.");
            tvErrorRePin.setText("");
            tvErrorRePin.setTextColor(Color.parseColor("#ff0000"));
            tvErrorRePin.setGravity(Gravity.CENTER_VERTICAL);
            tvMessage.setTextColor(Color.parseColor("#ff0000"));
            tvMessage.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    /*
	 * <------ Here is calling Change Password Service  ----->
	 */
    private void callChangePassword() {
        // The dialog is shown before the request is built, and both the success consumer and the
        // error consumer dismiss it.
        showProgressDialog();
        ChangePinRequest changePinRequest = new ChangePinRequest();
        changePinRequest.setAppId(OTGApplication.getSessionManager(getApplicationContext())
                .getAppId());
        // Only the new PIN is sent, and the request carries no old PIN.
        changePinRequest.setNewPwd(etNewPin.getText().toString());
        changePinRequest.setFseId(OTGApplication.getSessionManager(getApplicationContext()).
                getEmpId());
        // The flag is passed as the string "true", not as a boolean.
        changePinRequest.setChangePinFlag("true");

        EncryptedRequest encryptedRequest = new EncryptedRequest();
        String req = JsonUtils.convertToJson(changePinRequest);
        encryptedRequest.setData(AesCipher.encryptAES256Safe(req, "AES_KEY_PLACEHOLDER"));

        // subscribeOn(io) runs the call off the main thread, and observeOn(mainThread) lets both
        // consumers touch views and show toasts. Adding the disposable lets onDestroy clear it.
        compositeDisposable.add(userViewModel.changePassword(encryptedRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EncryptedResponse>() {
                    @Override
                    public void accept(@NonNull EncryptedResponse resp) throws Exception {
                        dismissProgressDialog();

                        String responseData = AesCipher.decryptAES256Safe(resp.getData(), "AES_KEY_PLACEHOLDER");
                        // The decrypted JSON is mapped onto SignUpResponse, whose return code
                        // decides the branch below.
                        SignUpResponse signUpResponse = JsonUtils.convertToObject(responseData, SignUpResponse.class);

                        // Success only when the return code matches REST_OK_CODE, ignoring case.
                        // Any other code shows the server's returnMessage as a long toast.
                        if (ApiStatus.REST_OK_CODE.getRestApiStatus().equalsIgnoreCase(signUpResponse.getReturnCode())) {
                            // Stores the PIN reset flag taken from the response's user object in
                            // the session, then marks the forgotten password as changed.
                            OTGApplication.getSessionManager(getApplicationContext()).setPinResetFlag(signUpResponse.getUserObject().getPinResetFlag());
                            OTGApplication.getSessionManager(getApplicationContext()).setForgetPasswordChanged(true);
                            AlertHelper.showLongToast(getApplicationContext(), "PIN changed successfully. Please login again using new PIN.");
                            // Hands off to Navigator with LoginActivity as the target, which
                            // matches the toast asking the user to log in again.
                            Navigator.timeElapseHandlerFinish(ChangePINActivity.this, LoginActivity.class);
                        } else {

                            // The activity stays open, so the user can correct the entry and
                            // submit again.
                            AlertHelper.showToast(getApplicationContext(), signUpResponse.getReturnMessage(), Toast.LENGTH_LONG);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The dialog is dismissed first, then the throwable's localized message is
                        // logged under TAG and shown as a long toast.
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
        // The subscription is cleared before super.onDestroy runs.
        super.onDestroy();
    }
}
