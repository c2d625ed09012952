/*
 * Robolectric tests of the launch path. Each test sets up the backend through server.state() or
 * register and drives the app through the shared harness. It then checks which activity is on top,
 * what the splash shows in a toast or dialog, and what the backend recorded. dialogText reads the
 * dialog's text for the dialog checks.
 */
package com.talnora.otg.mms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.talnora.otg.mms.mvvm.views.activities.FSEDashboardActivity;
import com.talnora.otg.mms.mvvm.views.activities.LoginActivity;
import com.talnora.otg.mms.mvvm.views.activities.SignUpActivity;
import com.talnora.otg.mms.mvvm.views.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's job: get a token, ask validateUserDetails, route on the answer and the session. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest extends AppTestBase {

    @Test
    public void newDeviceGetsTokenAndOpensSignUp() {
        // The session token must be one that the backend's token route issued, so a token the app
        // made up itself fails the last check.
        Activity screen = app.launch();
        assertTrue(screen instanceof SignUpActivity);
        assertNotNull(app.find("et_identification_number_sign_up"));
        assertTrue(server.state().issuedTokens.contains(session().getToken()));
    }

    /** No server to answer the token request: the splash says why instead of waiting on without a word. */
    @Test
    public void failedTokenRequestIsShown() {
        // Points the base URL at port 1 on loopback. The splash is expected to stay on top, with a
        // toast naming that address.
        System.setProperty("mms.base.url", "http://127.0.0.1:1/");
        assertTrue(app.launch() instanceof SplashScreenActivity);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
    }

    @Test
    public void registeredDeviceRoutesOnLogoutFlag() {
        register("E1003");
        assertTrue(app.launch() instanceof LoginActivity);
        // Each flag is set before the relaunch that reads it: false opens the dashboard, and true
        // returns to login.
        session().setLogoutValue(false);
        app.perform("relaunch");
        assertTrue(app.current() instanceof FSEDashboardActivity);
        session().setLogoutValue(true);
        app.perform("relaunch");
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void inactiveFseAndOldVersionGetDialogs() {
        register("E1004");
        assertTrue(app.launch() instanceof SplashScreenActivity);
        assertTrue(dialogText().contains("FSE ID has been de-activated"));
        app.perform("dialog:OK");
        assertTrue(app.follow().isFinishing());

        register("E1003");
        // The server's below() compares dot-separated numbers, so an app version such as 1.4 (1 <
        // 9) now gets the upgrade flag.
        server.state().minVersion = "9.9";
        app.perform("relaunch");
        assertTrue(app.current() instanceof SplashScreenActivity);
        assertTrue(dialogText().contains("New version available in Play Store"));
        // no market app: the dialog falls back to the store URL the server sent
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(server.state().storeUrl));
        // With checkActivities(true), Robolectric throws when a started intent resolves to no
        // activity. The start below therefore works only if the dialog builds this same
        // ACTION_VIEW intent.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        app.perform("dialog:UPDATE NOW");
        RunApp.settle();
        assertEquals(store.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    /**
     * Fails unless the latest dialog is showing. It then joins the text of every TextView in the
     * dialog's window, one per line, so contains() matches title, message or button text alike.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        StringBuilder out = new StringBuilder();
        for (TextView view : RunApp.texts(dialog.getWindow().getDecorView())) out.append(view.getText()).append('\n');
        return out.toString();
    }
}
