/*
 * Shows a full-screen, untitled dialog offering camera and gallery choices and reports the choice
 * to the listener's onCameraClick or onGalleryClick. showDialog builds a fresh Dialog into mDialog
 * on each call. Either choice calls the listener first and then dismissDialog, which dismisses
 * mDialog and clears it. The isCancellable flag controls both back-button cancelling and
 * cancelling on an outside touch.
 */
package app.dialog.upload;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talnora.otg.mms.R;

import app.util3.Logger;
import app.ui.listener.ImagePickerListener;

public class FileUploadDialog {
    public static final String TAG = FileUploadDialog.class.getSimpleName();

    public AppCompatActivity appCompatActivity;
    public ImagePickerListener iAlertDialogListener;
    /**
     * Holds the most recently built dialog; it is null before showDialog and again after
     * dismissDialog.
     */
    public Dialog mDialog;

    public FileUploadDialog(AppCompatActivity appCompatActivity, ImagePickerListener iAlertDialogListener){
        this.appCompatActivity = appCompatActivity;
        this.iAlertDialogListener = iAlertDialogListener;
    }


    /**
     * Because of the null check, a repeated call does nothing.
     */
    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    public void showDialog(boolean isCancellable) {
        mDialog = new Dialog(appCompatActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_file_upload);
        // The window is sized to fill the screen with a transparent background, so the layout
        // alone sets the visible dialog area.
        mDialog.getWindow()
                .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //Initialize the widgets
        LinearLayout cameraLin = mDialog.findViewById(R.id.linear_layout_camera_file_upload);
        LinearLayout galleryLin = mDialog.findViewById(R.id.linear_layout_gallery_file_upload);


        cameraLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iAlertDialogListener.onCameraClick();
                dismissDialog();
            }
        });

        galleryLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.e(TAG, "galleryLin");
                iAlertDialogListener.onGalleryClick();
                dismissDialog();
            }
        });


        mDialog.setCancelable(isCancellable);
        mDialog.setCanceledOnTouchOutside(isCancellable);

        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }

    }
}
