/*
 * Builds and shows a two-button alert whose title is the app name string resource and whose
 * message and button labels come from the caller, then forwards the tapped button to the
 * listener's positive or negative callback.
 */
package app.dialog.alert;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.talnora.otg.mms.R;

import app.ui.listener.ImagePickerListener;

public class AlertDialogHelper {

    /**
     * Both fields are set once by the constructor; the activity is the dialog's context and the
     * source of resources, and the listener receives the button taps.
     */
    public AppCompatActivity appCompatActivity;
    public ImagePickerListener iAlertDialogListener;


    public AlertDialogHelper(AppCompatActivity appCompatActivity, ImagePickerListener iAlertDialogListener) {
        this.appCompatActivity = appCompatActivity;
        this.iAlertDialogListener = iAlertDialogListener;
    }


    //Show alert with two options
    public void showAlertWithTwoOptions(final String message, final String yesStr, final String noStr) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(appCompatActivity);
        String appName = appCompatActivity.getResources().getString(R.string.app_name);

        alertDialog.setTitle(appName)
                .setMessage(message)
                .setPositiveButton(yesStr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface alertDialog, int which) {
                // On either button the dialog is dismissed before the listener runs.
                alertDialog.dismiss();
                iAlertDialogListener.onPositiveClick();

            }
        }).setNegativeButton(noStr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface alertDialog, int which) {
                alertDialog.dismiss();
                iAlertDialogListener.onNegativeClick();
            }
        });
        alertDialog.show();


    }

}
