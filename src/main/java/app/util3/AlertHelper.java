package app.util3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talnora.otg.mms.R;

import com.tapadoo.alerter.Alerter;

public class AlertHelper {

    /**
     * Back press and outside touch do not dismiss the dialog, so only the button or onKeyListener
     * can close it.
     */
    public static void showAlert(Context context, String title, String message, String btnText, DialogInterface.OnClickListener onClickListener, DialogInterface.OnKeyListener onKeyListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setOnKeyListener(onKeyListener);
        builder.setPositiveButton(btnText, onClickListener);

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * duration goes straight to Toast, so it should be LENGTH_SHORT or LENGTH_LONG.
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

    /**
     * Behaves the same as showLongToast.
     */
    public static void showCustomToast(Context context, String toastMessage) {
        Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * The three alerter methods differ only in icon, colour and, for warnings, a title.
     */
    public static void showAlerterFailure(AppCompatActivity activity, String msg) {
        Alerter view = Alerter.create(activity);
        view.setText(msg);
        view.setIcon(R.drawable.ic_close_round_red);
        view.setBackgroundColorRes(R.color.colorRed);
        view.show();
    }

    public static void showAlerterSuccess(AppCompatActivity activity, String msg) {
        Alerter view = Alerter.create(activity);
        view.setText(msg);
        view.setIcon(R.drawable.ic_tick_round_white);
        view.setBackgroundColorRes(R.color.colorGreen);
        view.show();
    }

    public static void showAlerterWarning(AppCompatActivity activity, String msg) {
        Alerter view = Alerter.create(activity);
        view.setTitle(R.string.app_name);
        view.setText(msg);
        view.setIcon(R.drawable.ic_warning_yellow);
        view.setBackgroundColorRes(R.color.colorYellow);
        view.show();
    }

}
