/*
 * Drives the sign-up, login and PIN screens through step strings such as "type:ID=TEXT" and
 * "click:ID", then checks the screen that follow() returns, the session and the backend's employee
 * records. The signUp and startAtLogin helpers bring the app to the Login screen, either with an
 * OTP sent after sign-up or with a registered device and a known PIN. Messages that appear only
 * briefly are caught by watchBanners, which copies the texts of each view added to the content
 * view into banners. Several tests run table-driven cases in a loop and put the case in the
 * assertion message.
 */
package com.talnora.otg.mms;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnora.otg.mms.mvvm.views.activities.ChangePINActivity;
import com.talnora.otg.mms.mvvm.views.activities.FSEDashboardActivity;
import com.talnora.otg.mms.mvvm.views.activities.ForgetPINActivity;
import com.talnora.otg.mms.mvvm.views.activities.LoginActivity;
import com.talnora.otg.mms.mvvm.views.activities.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign-up, login, change PIN, forgot PIN / resend OTP and unregister, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class SignUpLoginTest extends AppTestBase {

    /**
     * Never cleared within a test, so a contains() check also matches banners shown earlier in the
     * same test.
     */
    private final StringBuilder banners = new StringBuilder();

    @Test
    public void signUpRegistersDeviceAndOpensLoginForOtp() {
        Activity screen = signUp("E1001");
        BackendState.Employee e = server.employee("E1001");
        assertTrue(screen instanceof LoginActivity);
        assertEquals(e.appId, session().getAppId());
        assertTrue(server.lastSms().endsWith(e.otp));
        assertEquals("OTP generated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Enter OTP", ((TextView) app.find("et_pin_login")).getHint().toString());
        assertEquals("Resend OTP", text("tv_forgot_password_login"));
        assertEquals("Emp ID  : E1001", text("tv_emp_id_login"));
        // The label drops the first three characters of appId: an appId of APP001 would show as
        // "APP - 001".
        assertEquals("App ID  : APP - " + e.appId.substring(3), text("tv_app_id_login"));
        assertEquals("Version : 1.0", text("tv_version_login"));
    }

    @Test
    public void logInWithPinOpensDashboard() {
        startAtLogin("E1003");
        assertEquals("Enter PIN", ((TextView) app.find("et_pin_login")).getHint().toString());
        // 111111 is not the PIN, so the app stays on Login and an "Invalid PIN" banner appears.
        app.perform("type:et_pin_login=111111");
        assertTrue(app.follow() instanceof LoginActivity);
        assertTrue(banners.toString().contains("Invalid PIN"));
        // 123456 is the PIN that startAtLogin's setup gives the employee.
        app.perform("type:et_pin_login=123456");
        assertTrue(app.follow() instanceof FSEDashboardActivity);
        assertFalse(session().getLogoutValue());
        assertTrue(server.employee("E1003").loggedIn);
    }

    @Test
    public void otpLoginThenChangePinSetsPinOnServer() {
        signUp("E1002");
        // "{sms}" becomes the six-digit code from the last SMS; logging in with that OTP leads to
        // ChangePINActivity rather than the dashboard.
        app.perform("type:et_pin_login={sms}");
        assertTrue(app.follow() instanceof ChangePINActivity);
        app.perform("type:et_new_pin_change_pin=246810");
        app.perform("type:et_re_enter_pin_change_pin=246810");
        app.perform("click:button_submit_change_pin");
        assertTrue(app.follow() instanceof LoginActivity);
        assertEquals("Enter PIN", ((TextView) app.find("et_pin_login")).getHint().toString());
        assertEquals("246810", server.employee("E1002").pin);
        // After a successful change, the server keeps the new PIN and no longer holds an OTP.
        assertNull(server.employee("E1002").otp);
    }

    @Test
    public void forgotPinSendsOtpThatLogsIn() {
        startAtLogin("E1003");
        app.perform("click:tv_forgot_password_login");
        assertTrue(app.follow() instanceof ForgetPINActivity);
        assertTrue(text("tv_message_forget_pin").contains("ending with 0003."));
        app.perform("click:btn_submit_forget_pin");
        assertTrue(app.follow() instanceof LoginActivity);
        assertTrue(server.lastSms().endsWith(server.employee("E1003").otp));
        app.perform("type:et_pin_login={sms}");
        assertTrue(app.follow() instanceof ChangePINActivity);
    }

    @Test
    public void unregisterForgetsDeviceOnServerAndInSession() {
        startAtLogin("E1003");
        app.perform("click:tv_unregister_login");
        // The click on tv_unregister_login opens a confirmation dialog, and find() looks in that
        // open dialog first, so this id is found there.
        app.perform("click:tv_yes_logout_dialog");
        assertTrue(app.follow() instanceof SignUpActivity);
        BackendState.Employee e = server.employee("E1003");
        assertNull(e.appId);
        assertNull(e.pin);
        // No employee can be found by the old app id any more.
        assertNull(server.state().employeeByAppId("APP003"));
        assertEquals("", session().getEmpId());
        app.perform("type:et_identification_number_sign_up=E1003");
        app.perform("click:btn_submit_sign_up");
        assertTrue(app.follow() instanceof LoginActivity);
        assertTrue(server.lastSms().endsWith(server.employee("E1003").otp));
        app.perform("type:et_pin_login={sms}");
        assertTrue(app.follow() instanceof ChangePINActivity);
    }

    @Test
    public void signUpRefusesEmptyAndUnknownIds() {
        app.launch();
        watchBanners();
        // An empty identification number is refused with a toast.
        app.perform("click:btn_submit_sign_up");
        assertEquals("Please enter identification number", ShadowToast.getTextOfLatestToast());
        app.perform("type:et_identification_number_sign_up=E9999");
        app.perform("click:btn_submit_sign_up");
        assertTrue(app.follow() instanceof SignUpActivity);
        assertTrue(banners.toString().contains("Employee ID E9999 is not registered"));
        assertEquals("", session().getEmpId());
    }

    /** SignUpActivity.redirectToLogin: which role / approval status goes on to Login. */
    @Test
    public void signUpRoutesByRoleAndStatus() {
        // Each row holds a role, an approval status and the expected screen name without
        // "Activity"; in this table only RM with "approved" stays on SignUp.
        String[][] cases = {{"CO", "approved", "Login"}, {"CO", "new", "Login"}, {"FE", "new", "Login"},
                {"RM", "pending_rm", "Login"}, {"FE", "device_change", "Login"}, {"RM", "approved", "SignUp"}};
        for (String[] c : cases) {
            // The session is cleared and the same employee record is changed in place, so each
            // case signs up again from scratch.
            session().clearSession();
            BackendState.Employee e = server.employee("C2001");
            e.role = c[0];
            e.approvalStatus = c[1];
            Activity screen = signUp("C2001");
            assertEquals(c[0] + " " + c[1], c[2] + "Activity", screen.getClass().getSimpleName());
            // Whatever screen follows, the approval status from the server is stored in the
            // session.
            assertEquals(c[1], session().getEmpStatus());
        }
    }

    /** Login in OTP mode: a wrong OTP shows the server's message; "Resend OTP" makes and sends a new OTP. */
    @Test
    public void loginOtpModeAnswers() {
        signUp("E1001");
        watchBanners();
        app.perform("type:et_pin_login=000000");
        assertTrue(app.follow() instanceof LoginActivity);
        assertTrue(banners.toString().contains("Invalid OTP"));
        // The SMS count is taken first, so the resend must add exactly one message.
        int sent = server.state().sms.size();
        app.perform("click:tv_forgot_password_login");
        assertTrue(app.follow() instanceof LoginActivity);
        assertEquals(sent + 1, server.state().sms.size());
        assertTrue(server.lastSms().contains("reset your PIN is " + server.employee("E1001").otp));
    }

    /** ChangePINActivity.sendChangePin: the validation messages; nothing reaches the server. */
    @Test
    public void changePinValidationMessages() {
        signUp("E1001");
        app.perform("type:et_pin_login={sms}");
        assertTrue(app.follow() instanceof ChangePINActivity);
        // Each row holds the new PIN, the confirmation, the expected text under
        // tv_message_change_pin and the expected text under tv_error_re_pin_change_pin, with ""
        // meaning hidden; for example 1234/1234 passes the empty checks and fails the six-digit
        // rule under the confirmation field.
        String[][] cases = {{"", "", "Please Enter New PIN", ""}, {"", "123456", "Please Enter New PIN", ""},
                {"123456", "", "", "Please Enter Confirm New PIN"}, {"1234", "1234", "", "Please enter minimum 6 digits."},
                {"123456", "123457", "PIN & Confirm PIN Should Be Same.", ""}};
        for (String[] c : cases) {
            app.perform("type:et_new_pin_change_pin=" + c[0]);
            app.perform("type:et_re_enter_pin_change_pin=" + c[1]);
            app.perform("click:button_submit_change_pin");
            assertTrue(app.follow() instanceof ChangePINActivity);
            String at = c[0] + "/" + c[1];
            assertEquals(at, c[2], shown("tv_message_change_pin"));
            assertEquals(at, c[3], shown("tv_error_re_pin_change_pin"));
        }
        // The PIN is still null, so none of the refused submissions changed it on the server.
        assertNull(server.employee("E1001").pin);
    }

    private Activity signUp(String empId) {
        // Relaunching first means signUp works from whatever screen the test is on.
        app.perform("relaunch");
        app.perform("type:et_identification_number_sign_up=" + empId);
        app.perform("click:btn_submit_sign_up");
        return app.follow();
    }

    /** A device registered for the employee with PIN 123456 and logged out: the app starts at Login. */
    private void startAtLogin(String empId) {
        register(empId);
        session().setMobileNumber(server.employee(empId).mobile);
        session().setPinResetFlag("N");
        assertTrue(app.launch() instanceof LoginActivity);
        watchBanners();
    }

    /** Records the texts of each alerter banner the current screen shows (they hide again after 3 s). */
    private void watchBanners() {
        ((ViewGroup) app.current().findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Collects every TextView inside the added view, including nested ones.
                for (TextView view : RunApp.texts(child)) banners.append(view.getText()).append('\n');
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private String shown(String id) {
        // A hidden view counts as "", so the case table can expect "" where no message is shown.
        return app.find(id).isShown() ? text(id) : "";
    }
}
