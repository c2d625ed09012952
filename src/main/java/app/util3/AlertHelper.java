/*
 * Wraps the platform's dialog and toast calls and the Alerter banner library in static one-call
 * helpers for showing messages. The dialog helper builds an AlertDialog with a single button. The
 * toast helpers differ only in duration. The alerter helpers put a coloured banner over the given
 * activity.
 */
package app.util3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talnora.otg.mms.R;

import com.tapadoo.alerter.Alerter;

public class AlertHelper {

    public static void showAlert(Context context, String title, String message, String btnText, DialogInterface.OnClickListener onClickListener, DialogInterface.OnKeyListener onKeyListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // Not cancelable, so back and outside touches do not close it; the positive button
        // dismisses it after calling onClickListener, and onKeyListener still receives key events.
        builder.setCancelable(false);
        builder.setOnKeyListener(onKeyListener);
        builder.setPositiveButton(btnText, onClickListener);

        AlertDialog dialog = builder.create();

        // Like the other helpers here, this must run on the main thread.
        dialog.show();
    }

    /**
     * duration is expected to be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showCustomToast(Context context, String toastMessage) {
        // Behaves the same as showLongToast.
        Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * The three alerter methods differ only in icon, colour and, for warnings, a title.
     */
    public static void showAlerterFailure(AppCompatActivity activity, String msg) {
        Alerter alerter = Alerter.create(activity);
        alerter.setText(msg);
        alerter.setIcon(R.drawable.ic_close_round_red);
        alerter.setBackgroundColorRes(R.color.colorRed);
        alerter.show();
    }

    public static void showAlerterSuccess(AppCompatActivity activity, String msg) {
        Alerter alerter = Alerter.create(activity);
        alerter.setText(msg);
        alerter.setIcon(R.drawable.ic_tick_round_white);
        alerter.setBackgroundColorRes(R.color.colorGreen);
        alerter.show();
    }

    public static void showAlerterWarning(AppCompatActivity activity, String msg) {
        Alerter alerter = Alerter.create(activity);
        alerter.setTitle(R.string.app_name);
        alerter.setText(msg);
        alerter.setIcon(R.drawable.ic_warning_yellow);
        alerter.setBackgroundColorRes(R.color.colorYellow);
        alerter.show();
    }

}
