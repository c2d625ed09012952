/*
 * Static helpers that read device and app identity (Android ID, build fields, version name),
 * reshape an app id and mobile numbers for display, check for a running process and finish an
 * activity after a delay. The constructor throws, so the class is used only through its static
 * methods.
 */
package app.util3;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.util2.AppHelper;

public class DeviceInfo {
    public static final String TAG = DeviceInfo.class.getSimpleName();

    public DeviceInfo() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Takes the first six characters as two groups of three, so "ABC123XYZ" gives "ABC - 123". A
     * null or shorter id makes substring throw, which yields an empty string.
     */
    public static String getAppIdDisplay(String appId) {
        String appIdDisplay = "";
        try {
            appIdDisplay = appId.substring(0, 3) + " - " + appId.substring(3, 6);
        } catch (Exception e) {
            // appId is null or shorter than six characters
        }
        return appIdDisplay;
    }

    public static final String getMobileNumberWithCode(String mobile) {
        return AppHelper.COUNTRY_CODE + " " + get10DigitMobNumber(mobile);
    }

    /**
     * Keeps only the last ten characters when the value is longer, so "919876543210" gives
     * "9876543210". Null, empty or shorter values are returned unchanged.
     */
    public static String get10DigitMobNumber(String mobile) {
        if (!StringUtils.isEmpty(mobile) && mobile.length() > 10) {
            mobile = mobile.substring(mobile.length() - 10);
        }
        return mobile;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getBuildManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBuildModel() {
        return Build.MODEL;
    }

    public static String getBuildVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns the versionName of this app's own package, or an empty string if the lookup throws.
     */
    public static String getOTGAppVersion(Context context) {
        String appAppVersion = "";
        try {
            appAppVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Log.e(TAG, "appAppVersion: " + appAppVersion);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("getOTGAppVersion", "Exception: " + e);
        }
        return appAppVersion;
    }

    /**
     * Process names must match exactly, so a process with a suffix such as ":sync" does not count.
     * A null process list gives false.
     */
    public static boolean isAppRunning(final Context context, final String packageName) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();

        if (procInfos != null) {
            for (final ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                if (processInfo.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final void timeElapseHandlerFinish(final AppCompatActivity activity) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread. finish() runs after AppHelper.TIME_ELAPSE
        // milliseconds.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                activity.finish();
            }
        }, AppHelper.TIME_ELAPSE);
    }


    /**
     * The list must be non-null, because its contents are logged before the emptiness check.
     */
    public static boolean isEmptyList(List<String> list) {
        Logger.logError(TAG, "list " + list.toString());
        return list.isEmpty();
    }
}
