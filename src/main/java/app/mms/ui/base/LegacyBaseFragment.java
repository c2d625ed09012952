/*
 * Loading-dialog and no-op callback base like the plain fragment base, but built on DialogFragment
 * so subclasses can also be shown as dialogs. The progress dialog it manages is a separate window
 * from the one the DialogFragment itself may show. showProgressDialog creates that dialog once and
 * reuses it, and dismissProgressDialog and onStop hide it. Click, ticket, image-picker and popup
 * callbacks all have empty bodies for subclasses to override.
 */
package app.mms.ui.base;

import android.app.ProgressDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.talnora.otg.mms.R;
import com.talnora.otg.mms.model.view.MMSTicket;

import app.ui.listener.ImagePickerListener;
import app.ui.listener.PopupClickListener;
import app.ui.listener.TicketClickListener;

public class LegacyBaseFragment extends DialogFragment implements View.OnClickListener,
        TicketClickListener, ImagePickerListener, PopupClickListener {

    /**
     * Hidden when dismissProgressDialog is called, and in onStop, as in the sibling base classes.
     */
    public ProgressDialog mProgressDialog;

    /**
     * The first call needs the fragment attached: getActivity supplies the context and
     * getResources needs an attached fragment to read the loading text.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage(getResources().getString(R.string.text_loading));
        }
        mProgressDialog.show();
    }

    /**
     * Guarded by null and isShowing, so calling it with no dialog or a hidden one does nothing.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        // Dismissing here, after super.onStop, keeps a loading dialog from staying on screen once
        // this fragment stops.
        super.onStop();
        dismissProgressDialog();
    }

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

    /**
     * Last of the empty listener defaults; overriding it is the only way a subclass reacts to
     * popup clicks.
     */
    @Override
    public void onClickPopup() {

    }
}
