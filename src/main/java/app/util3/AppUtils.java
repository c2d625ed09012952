/*
 * Static helpers for an Android app: dialogs and toasts, date parsing and formatting with
 * SimpleDateFormat, reading a stream into a string, a connectivity check and trimming an address.
 * Each method builds its own formatter or dialog per call. No state is shared except the public
 * constants, and SQLITE_LOCALE_FORMAT sets the order in which the two-argument formatDate tries
 * source patterns. Most date helpers swallow parse failures and return an empty string, null or
 * the input instead of throwing, so callers must check the result.
 */
package app.util3;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.Toast;

import com.talnora.otg.mms.mvvm.views.activities.FSEDashboardActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class AppUtils {

    public static final String TAG = AppUtils.class.getSimpleName();

    public final static String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * These patterns are tried in this order. Patterns with a time come before plain dates because
     * SimpleDateFormat.parse accepts a matching prefix, so "yyyy-MM-dd" placed first would accept
     * "2024-06-15 10:30:00" and drop the time.
     */
    public final static List<String> SQLITE_LOCALE_FORMAT = new ArrayList<>(Arrays.asList("EEE MMM dd HH:mm:ss zzz yyyy", "yyyy-MM-dd HH:mm:ss.S", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd-MM-yyyy", "MM-dd-yyyy"));
    public final static String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%";
    public final static String CHECK_GOOGLE_API_AVAILABILITY = " won't run without Google Play services, which are not supported by your device.";

    /**
     * Does nothing for a null dialog or one that is not showing, so it can be called more than
     * once, for example from both a success path and an error path.
     */
    public static void dismisProgressDialog(ProgressDialog progressDialog) {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            // dismissing a dialog whose window is gone is ignored
        }
    }

    /**
     * Builds and shows the dialog at once. setCancelable(false) stops back presses and outside
     * touches from closing it, so only the two buttons end it.
     */
    public static void showDecisionAlert(Activity activity, String title, String message, String yesButtonText, String noButtonText, DialogInterface.OnClickListener onYes, DialogInterface.OnClickListener onNo) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(yesButtonText, onYes)
                .setNegativeButton(noButtonText, onNo)
                .create()
                .show();

    }

    public static void toast(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void toastcenter(Context context, String message) {
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero offsets puts the toast in the middle of the screen instead of
        // its default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static AlertDialog okDialog(Context context, String message) {
        // Uses the fixed title "Pos Manager" and, like the next overload, returns the dialog
        // without showing it, so the caller must call show().
        return okDialog(context, "Pos Manager", message, null, null);
    }

    public static AlertDialog okDialog(Context context, String title, String message) {
        return okDialog(context, title, message, null, null);
    }

    /**
     * A null buttonText becomes "Ok" and a null listener becomes one that only dismisses, so
     * passing nulls still gives a working one-button dialog. The dialog is created here but not
     * shown.
     */
    public static AlertDialog okDialog(Context context, String title, String message, String buttonText, DialogInterface.OnClickListener onClickListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNeutralButton(buttonText == null ? "Ok" : buttonText, onClickListener == null ? new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                } : onClickListener)
                .create();
    }

    /**
     * Unlike the overloads that return a dialog, this one shows it itself. isBackHome matters only
     * when the listener is null: the default listener then opens FSEDashboardActivity after
     * dismissing. A listener passed in replaces that behaviour entirely.
     */
    public static void okDialog(final Context context, String title, String message, String buttonText, DialogInterface.OnClickListener onClickListener, final boolean isBackHome) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNeutralButton(buttonText == null ? "Ok" : buttonText, onClickListener == null ? new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (isBackHome) {
                            Intent pinIntent = new Intent(context, FSEDashboardActivity.class);
                            context.startActivity(pinIntent);
                        }
                    }
                } : onClickListener)
                .create()
                .show();
    }

    public static void error(String message) {
        // no-op
    }

    public static void warning(String message) {
        // no-op
    }

    public static void info(String message) {
        // no-op
    }

    /**
     * Both formats are lenient by default. For example, "2024-06-15" read as "yyyy-MM-dd" and
     * written as "dd/MM/yyyy" gives "15/06/2024". A ParseException yields an empty string, but
     * other failures, such as a null sourceString or an invalid pattern, are not caught and reach
     * the caller.
     */
    public static String formatDate(String sourceString, String sourceDateFormat, String targetDateFormat) {
        SimpleDateFormat sourceFormat = new SimpleDateFormat(sourceDateFormat);
        SimpleDateFormat targetFormat = new SimpleDateFormat(targetDateFormat);
        Date date = null;
        String formattedDate = "";
        try {
            date = sourceFormat.parse(sourceString);
            formattedDate = targetFormat.format(date);
        } catch (ParseException e) {
            error("Unable to parse the date" + e.toString());
        }
        return formattedDate;
    }

    /**
     * Returns the input reformatted by the first pattern in SQLITE_LOCALE_FORMAT that parses it,
     * or the input unchanged when none does. Example: "2024-06-15 10:30:00" fails the first two
     * patterns and matches "yyyy-MM-dd HH:mm:ss", and with target "dd/MM/yyyy" it becomes
     * "15/06/2024". A null input makes every attempt throw, so null comes back.
     */
    public static String formatDate(String sourceString, String targetDateFormat) {

        for (String srcDateFormat : SQLITE_LOCALE_FORMAT) {
            try {
                SimpleDateFormat sourceFormat = new SimpleDateFormat(srcDateFormat);
                // Strict, so a day-first date such as "15-06-2024" fails the year-first patterns
                // and reaches its own.
                sourceFormat.setLenient(false);
                // This formatter is built inside the try, so an invalid target pattern is caught
                // like a parse failure. With a bad target every attempt fails and the input comes
                // back unchanged.
                SimpleDateFormat targetFormat = new SimpleDateFormat(targetDateFormat);
                Date date = sourceFormat.parse(sourceString);
                return targetFormat.format(date);
            } catch (Exception e) {
                // try the next known source format
            }
        }
        return sourceString;
    }

    /**
     * Gives today's date in the device's default time zone, e.g. "2024-06-15". It returns null
     * only if formatting throws.
     */
    public static String getCurrentDate() {
        String currentDate = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            currentDate = simpleDateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("Utilities", "Exception: " + e);
        }
        return currentDate;
    }

    public static String getCurrentTimeStamp() {
        String currentTimeStamp = null;
        try {
            // Day-first with a 24-hour clock, e.g. "15-06-2024 14:05:09", unlike the year-first
            // getCurrentDate.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            currentTimeStamp = simpleDateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("Utilities", "Exception: " + e);
        }
        return currentTimeStamp;
    }

    /**
     * Works like the three-argument formatDate with the target fixed to "dd/MM/yyyy". A
     * ParseException gives an empty string.
     */
    public static String getDateInDisplayFormat(String sourceString, String sourceDateFormat) {
        SimpleDateFormat sourceFormat = new SimpleDateFormat(sourceDateFormat);
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        String formattedDate = "";
        try {
            date = sourceFormat.parse(sourceString);
            formattedDate = targetFormat.format(date);
        } catch (ParseException e) {
            error("Unable to parse the date" + e.toString());
        }
        return formattedDate;
    }

    /**
     * readLine strips line endings and the lines are joined with no separator, so "a\nb" becomes
     * "ab". The reader uses the platform default charset, and closing it also closes the stream
     * passed in. On an IOException the text read so far is returned.
     */
    public static String getStringFromInputStream(InputStream in) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException ioException) {
            error(ioException.toString());
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ioException2) {
                    error(ioException2.toString());
                }
            }
        }
        return sb.toString();
    }

    public static String getDateforEmi(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return dateFormat.format(date);
    }

    public static String getTimeforEmi(Date date) {
        // "hh" is the 12-hour clock and "a" adds the marker, so 14:05 formats as "02:05 PM" in an
        // English locale.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        return timeFormat.format(date);
    }

    /**
     * Returns true only when there is an active network and its type is Wi-Fi or mobile. No active
     * network, or any other type such as Ethernet, gives false.
     */
    public static boolean haveInternetConnection(Context context) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        haveConnectedWifi = netInfo != null && (netInfo.getType() == ConnectivityManager.TYPE_WIFI);
        haveConnectedMobile = netInfo != null && (netInfo.getType() == ConnectivityManager.TYPE_MOBILE);
        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * A null date returns null without formatting.
     */
    public static String defaultDateFormat(Date date) {
        String formattedDate = null;
        SimpleDateFormat dateFormat = null;
        try {
            dateFormat = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
            if (date != null) {
                formattedDate = dateFormat.format(date);
            }
        } catch (Exception e) {
            return date.toString();
        }
        return formattedDate;
    }

    /**
     * Splits on commas, drops the first two parts and joins the rest with no separator, keeping
     * their leading spaces. For example, "Flat 1, Block A, North Street, Springfield" gives "
     * North Street Springfield". A null input, or one with fewer than three parts, gives an empty
     * string.
     */
    public static String getAddressSuitsForMap(String address) {
        String[] addressParts = address != null ? address.split("\\,") : null;
        StringBuffer stringBuffer = new StringBuffer();
        if (addressParts != null && addressParts.length > 1) {
            for (int i = 2; i < addressParts.length; i++) {
                stringBuffer.append(addressParts[i]);
            }
        }
        return stringBuffer.toString();
    }

}
