/*
 * Starts every activity the manifest lists under the com.talnora packages and records each one
 * that throws a RuntimeException or leaves its content view empty. Before the loop it logs in an
 * employee and fills AppHelper.details_object from the backend's ticket 1003, so screens that read
 * that shared object find data. Each start is followed by RunApp.settle(), so the content check
 * sees the screen after its queued Rx work and near timers have run. The one assertion compares
 * the whole failure list with an empty list, so a failing run names every broken screen at once.
 */
package com.talnora.otg.mms;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talnora.otg.mms.model.view.MMSTicket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppHelper;

import static org.junit.Assert.assertEquals;

/** Every activity the manifest declares starts under Robolectric and inflates its layout. */
@RunWith(RobolectricTestRunner.class)
public class ScreensStartTest extends AppTestBase {

    @Test
    public void everyDeclaredScreenStartsAndInflatesItsLayout() throws Exception {
        startLoggedIn("E1001");
        // Turning off FAIL_ON_UNKNOWN_PROPERTIES lets the ticket fields that MMSTicket has no
        // property for be skipped instead of failing the conversion.
        AppHelper.details_object = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .treeToValue(server.ticket("1003").fields, MMSTicket.class);
        List<String> failed = new ArrayList<>();
        for (android.content.pm.ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
            // Activities whose class names do not start with com.talnora are not started.
            if (!info.name.startsWith("com.talnora")) continue;
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
            // Each key is given an empty string, so a screen that reads one of these extras as a
            // String gets "" rather than null.
            for (String key : new String[]{"stdRemark", "assetSwap", "missingSpares", "additionalSpares", "damagedSpares",
                    "ticketstatus", "simno", "closureRemark", "description", "ssdistance", "paperroll", "serialnum"}) {
                intent.putExtra(key, "");
            }
            try {
                Activity screen = Robolectric.buildActivity(type, intent).setup().get();
                RunApp.settle();
                // No child under android.R.id.content means no layout was set on the screen.
                if (((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() == 0) failed.add(type.getSimpleName());
            } catch (RuntimeException e) {
                // The exception is caught per screen, so the loop goes on to the remaining
                // activities.
                failed.add(type.getSimpleName() + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
