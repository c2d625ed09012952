/*
 * Launch screen that gets a token, stores it, then validates the user and app version and picks
 * where to go next. onCreate starts this chain, and validation runs only from the token call's
 * success handler, so the two calls always run in that order. The validation reply is decrypted
 * and checked for return code, active user and upgrade flag. Depending on these, it opens login,
 * dashboard or sign-up, or shows a force-update, unregister or deactivated dialog. A Play services
 * check and a SafetyNet attestation path also lead to validation, or end the screen through an
 * error dialog.
 */
package com.talnora.otg.mms.mvvm.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.GoogleApiAvailability;
import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.mvvm.model.response.ValidateUserDetailsResponse;

import safetynet.SafetyNetHelper;
import safetynet.SafetyNetResponse;
import app.otg.mms.core.api.ApiStatus;
import app.di.module.AppModule;
import fse.ticket.request.AppVersionRequest;
import fse.ticket.request.EncryptedRequest;
import fse.ticket.request.TokenRequest;
import app.fse.mms.core.data.model.response.EncryptedResponse;
import app.auth.viewmodel.ApiViewModel;
import app.auth.viewmodel.ApiViewModelFactory;
import app.mms.ui.base.BaseActivity;
import app.ui.navigation.Navigator;
import app.util3.AesCipher;
import app.util3.AlertHelper;
import app.util3.AppUtils;
import app.util3.DeviceInfo;
import app.util3.JsonUtils;
import app.util3.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class SplashScreenActivity extends BaseActivity {

    public static final String TAG = SplashScreenActivity.class.getSimpleName();

    /**
     * Passed to SafetyNetHelper when rootDetection builds it.
     */
    public final static String GOOGLEVERKEY = "GOOGLE_API_KEY_PLACEHOLDER";
    /**
     * Set in onCreate from the app name. Used as the dialog text when Play services are missing,
     * and passed as the error message on that path in rootDetection.
     */
    public String CHECK_GOOGLE_PLAY_SERVICES_AVAILABILITY = "";
    /**
     * Set in onCreate with a trailing newline and appended by the default case of handleError; it
     * stays null before onCreate.
     */
    public String checkGooglePlayServices = null;
    public SafetyNetHelper safetyNetHelper;

    @Inject
    public ApiViewModelFactory userViewModelFactory;
    public ApiViewModel userViewModel;
    /**
     * Holds the token and validation subscriptions so onDestroy can clear them.
     */
    public CompositeDisposable compositeDisposable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_splash_screen);

        checkGooglePlayServices = getResources().getString(R.string.app_name) + " won't run without Google Play services, which are not supported by your device.\n";
        CHECK_GOOGLE_PLAY_SERVICES_AVAILABILITY = getString(R.string.app_name) + " won't run without Google Play services, which are not supported by your device.";
        OTGApplication.getApplicationComponent(this).createUserComponent(new AppModule(this)).inject(this);
        userViewModel = new ViewModelProvider(this, userViewModelFactory).get(ApiViewModel.class);
        // Only the token call starts here; validation follows from its success handler.
        callGetTokenApi();
    }

    private void callGetTokenApi() {
        showProgressDialog();
        final TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.setUserName("TOKEN_USER_PLACEHOLDER");
        tokenRequest.setPassword("TOKEN_PASSWORD_PLACEHOLDER");

        final EncryptedRequest encryptedRequest = new EncryptedRequest();
        encryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(tokenRequest), "AES_KEY_PLACEHOLDER"));

        compositeDisposable.add(userViewModel.getToken(encryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EncryptedResponse>() {
                    @Override
                    public void accept(EncryptedResponse encryptedResponse) throws Exception {
                        dismissProgressDialog();

                        // The reply data is stored as received, without the decryption used for
                        // the validation reply.
                        OTGApplication.getSessionManager(getApplicationContext()).setToken(encryptedResponse.getData());
                        // Validation starts only after the token is stored; if the token call
                        // fails the chain stops at a toast.
                        callValidateUserDetails();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(TAG, throwable.getLocalizedMessage());
                        dismissProgressDialog();
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing.
                        Toast.makeText(SplashScreenActivity.this, String.valueOf(throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void callValidateUserDetails() {
        showProgressDialog();
        final AppVersionRequest appVersionRequest = new AppVersionRequest();
        // A null or empty app id is sent as an empty string, and the same holds for the employee
        // id on the next line.
        String mAppId = !StringUtils.isEmpty(OTGApplication.getSessionManager(getApplicationContext()).getAppId()) ? OTGApplication.getSessionManager(getApplicationContext()).getAppId() : "";
        String mEmpId = !StringUtils.isEmpty(OTGApplication.getSessionManager(getApplicationContext()).getEmpId()) ? OTGApplication.getSessionManager(getApplicationContext()).getEmpId() : "";

        appVersionRequest.setAppId(mAppId);
        appVersionRequest.setFseId(mEmpId);
        appVersionRequest.setVersion(DeviceInfo.getOTGAppVersion(this));

        final EncryptedRequest encryptedRequest = new EncryptedRequest();
        encryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(appVersionRequest), "AES_KEY_PLACEHOLDER"));

        compositeDisposable.add(userViewModel.validateUserDetails(encryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EncryptedResponse>() {
                    @Override
                    public void accept(EncryptedResponse encryptedResponse) throws Exception {
                        dismissProgressDialog();

                        ValidateUserDetailsResponse response = JsonUtils.convertToObject(AesCipher.decryptAES256Safe(encryptedResponse.getData(), "AES_KEY_PLACEHOLDER"), ValidateUserDetailsResponse.class);
                        // A non-empty code other than OK leads to this branch. Active with upgrade
                        // forces an update. Active without upgrade shows the unregister dialog
                        // when the message matches the already-registered string, or redirects
                        // otherwise. Inactive shows the unregister dialog. An OK or empty code
                        // goes to the else branch. For example OK with an inactive user shows the
                        // deactivated dialog, while a non-OK code with an inactive user shows the
                        // unregister dialog.
                        if (!StringUtils.isEmpty(response.getReturnCode()) && !ApiStatus.REST_OK_CODE.getRestApiStatus().equalsIgnoreCase(response.getReturnCode())) {
                            if (response.isActiveUser()) {
                                if (response.isUpgradeFlag()) {
                                    showForceUpdateAppDialog(response.getPlayStoreUrl());
                                } else {
                                    // The server message is compared, ignoring case, with the
                                    // already-registered string resource.
                                    if (getResources().getString(R.string.server_error_message_already_registered).equalsIgnoreCase(response.getReturnMessage()))
                                        showUnRegisterDialog(response.getReturnMessage());
                                    else
                                        redirectTo();
                                }
                            } else {
                                showUnRegisterDialog(response.getReturnMessage());
                            }
                        } else {
                            if (response.isActiveUser()) {
                                if (response.isUpgradeFlag()) {
                                    showForceUpdateAppDialog(response.getPlayStoreUrl());
                                } else {
                                    redirectTo();
                                }
                            } else {
                                showDeActivatedUserDialog();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissProgressDialog();
                        Toast.makeText(SplashScreenActivity.this, String.valueOf(throwable.getMessage()), Toast.LENGTH_SHORT).show();
                        Logger.e(TAG, throwable.getLocalizedMessage());
                    }
                }));
    }

    private void showDeActivatedUserDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
        // The dialog cannot be cancelled, so OK is the only way out.
        alertDialogBuilder.setMessage("You cannot proceed further due to your FSE ID has been de-activated. Please contact your support team.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                DeviceInfo.timeElapseHandlerFinish(SplashScreenActivity.this);
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void checkGoogleApiAvailability() {
        // Any result other than 0 (ConnectionResult.SUCCESS) means Play services are not usable.
        // Even then, Okay continues to validation, so this dialog informs but does not block.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != 0) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage(CHECK_GOOGLE_PLAY_SERVICES_AVAILABILITY).setCancelable(false).setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callValidateUserDetails();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else {
            Log.e(TAG, "WO ROOT");
            callValidateUserDetails();
        }
    }

    /**
     * Missing Play services go to handleError. Without a connection the screen shows a toast and
     * finishes; otherwise the SafetyNet test runs.
     */
    public void rootDetection() {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != 0) {
            // Code 0 falls into the default case of handleError, so the Play services text shows
            // twice: once from checkGooglePlayServices and once as the error message.
            handleError(0, CHECK_GOOGLE_PLAY_SERVICES_AVAILABILITY);
        } else {
            // The helper is kept in the field so the success callback can read its last response.
            safetyNetHelper = new SafetyNetHelper(GOOGLEVERKEY);
            if (AppUtils.haveInternetConnection(getApplicationContext())) {
                runTest();
            } else {
                AlertHelper.showLongToast(getApplicationContext(), getResources().getString(R.string.no_internet_connection));
                finish();
            }
        }
    }

    private void rootDetectionCheck() {
        rootDetection();
    }

    private void runTest() {
        safetyNetHelper.requestTest(this, new SafetyNetHelper.Callback() {
            @Override
            public void success(final boolean basicIntegrity, final boolean ctsProfileMatch) {
                // Both flags must be true to go on; if either is false, a blocking alert ends the
                // screen.
                if (basicIntegrity && ctsProfileMatch) {
                    updateUIWithSuccessfulResult(safetyNetHelper.getLastResponse());
                } else {
                    AlertHelper.showAlert(SplashScreenActivity.this, "Verification", "Your device compatibility test check failed, Probably your device is tampered.", "Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }, new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                            // Returning true consumes every key, back included, so Okay is the
                            // only way to close the alert.
                            return true;
                        }
                    });
                }
            }

            @Override
            public void error(int errorCode, String errorMessage) {
                handleError(errorCode, errorMessage);
            }
        });
    }

    private void updateUIWithSuccessfulResult(SafetyNetResponse result) {
        Log.e(TAG, "W ROOT");
        // A passing attestation leads to the same validation call as the other paths.
        callValidateUserDetails();
    }

    private void handleError(int errorCode, String errorMessage) {
        StringBuilder sb = new StringBuilder();
        // Codes 1000, 1001 and 1002 each add a line saying the request succeeded, followed by the
        // named check's result. Any other code, 0 included, is reported as a failed request with
        // the Play services text.
        switch(errorCode) {
            case 1000:
                sb.append("SafetyNet request: success\n");
                sb.append("Response signature validation: error\n");
                break;
            case 1001:
                sb.append("SafetyNet request: success\n");
                sb.append("Response validation: fail\n");
                break;
            case 1002:
                sb.append("SafetyNet request: success\n");
                sb.append("Response signature validation: fail\n");
                break;
            default:
                sb.append("SafetyNet request failed:\n");
                sb.append(checkGooglePlayServices);
        }

        AlertHelper.showAlert(this, "Verification Error!", sb.toString() + "\n\nError Msg:\n" + errorMessage, "Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // After Okay the splash screen finishes with no retry.
                finish();
            }
        }, new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return true;
            }
        });
    }

    private void redirectTo() {
        // The logout flag with a stored employee id opens login, and no flag with an id opens the
        // dashboard. An empty id opens sign-up whatever the flag is.
        if (OTGApplication.getSessionManager(getApplicationContext()).getLogoutValue() && !StringUtils.isEmpty(OTGApplication.getSessionManager(getApplicationContext()).getEmpId())) {
            Navigator.redirectTo(this, LoginActivity.class, true, false, null);
        } else if (!OTGApplication.getSessionManager(getApplicationContext()).getLogoutValue() && !StringUtils.isEmpty(OTGApplication.getSessionManager(getApplicationContext()).getEmpId())) {
            Navigator.redirectTo(this, FSEDashboardActivity.class, true, false, null);
        } else {
            Navigator.redirectTo(this, SignUpActivity.class, true, false, null);
        }
    }

    private void showForceUpdateAppDialog(final String playStoreUrl) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
        // The dialog cannot be cancelled and has one button, so the user cannot go on past the
        // update prompt.
        alertDialogBuilder.setMessage("New version available in Play Store. Please update the app.").setCancelable(false).setPositiveButton("UPDATE NOW", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The market link is built from the installed app's own package name; the server
                // URL is only the fallback.
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    // No market app installed: fall back to the store URL from the server
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)));
                }
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void showUnRegisterDialog(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
        alertDialogBuilder.setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Hands off to Navigator with the sign-up screen as the target.
                Navigator.timeElapseHandlerFinish(SplashScreenActivity.this, SignUpActivity.class);
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onDestroy() {
        // A reply that comes after the screen is gone finds nothing to act on.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
