/*
 * Base activity that gives every subclass one reusable loading dialog and empty implementations of
 * the click, ticket and image-picker callbacks, so each screen overrides only the callbacks it
 * uses. The dialog is created on the first show, reused afterwards, and hidden when the activity
 * stops.
 */
package app.mms.ui.base;

import android.app.ProgressDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talnora.otg.mms.R;
import com.talnora.otg.mms.model.view.MMSTicket;

import app.ui.listener.ImagePickerListener;
import app.ui.listener.TicketClickListener;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener,
        TicketClickListener, ImagePickerListener {

    public ProgressDialog mProgressDialog;

    /**
     * Builds the dialog lazily with this activity as its context and the loading text; later calls
     * show the same instance again instead of stacking new ones.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getResources().getString(R.string.text_loading));
        }
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        // The null and isShowing checks let this run before any show call, or twice in a row,
        // without effect.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Empty bodies below are deliberate defaults for the implemented listener interfaces; a
     * subclass that needs a callback overrides it.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void clickOnTicket(int position, MMSTicket mmsTicket, Boolean isPOSDevice, Class<? extends AppCompatActivity> aClass) {

    }

    @Override
    public void clickOnTicket(MMSTicket mmsTicket, Class<? extends AppCompatActivity> aClass) {

    }

    @Override
    public void clickOnTicket(MMSTicket mmsTicket) {

    }

    @Override
    public void clickOnHappyCode(MMSTicket mmsTicket) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Called after super.onStop so a loading dialog still open does not stay attached to an
        // activity that is no longer visible.
        dismissProgressDialog();
    }

    @Override
    public void onGalleryClick() {

    }

    @Override
    public void onCameraClick() {

    }

    @Override
    public void onPositiveClick() {

    }

    @Override
    public void onNegativeClick() {

    }
}
