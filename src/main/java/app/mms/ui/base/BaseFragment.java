/*
 * Fragment counterpart of the base activity: it owns a lazily created loading dialog and supplies
 * empty bodies for the click, ticket, image-picker and popup callbacks so subclasses override only
 * what they need. showProgressDialog builds the dialog on its first call and reuses it after that;
 * dismissProgressDialog and onStop hide it.
 */
package app.mms.ui.base;

import android.app.ProgressDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

import com.talnora.otg.mms.R;
import com.talnora.otg.mms.model.view.MMSTicket;

import app.ui.listener.ImagePickerListener;
import app.ui.listener.PopupClickListener;
import app.ui.listener.TicketClickListener;

public class BaseFragment extends Fragment implements View.OnClickListener,
        ImagePickerListener, TicketClickListener, PopupClickListener {

    public ProgressDialog mProgressDialog;

    public void showProgressDialog() {
        if (mProgressDialog == null) {
            // Uses the host activity as context and reads the text through the fragment's
            // resources, so the fragment must be attached on the first call or getResources
            // throws.
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage(getResources().getString(R.string.text_loading));
        }
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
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
     * onClickPopup comes from PopupClickListener, which this fragment implements and the base
     * activity does not.
     */
    @Override
    public void onClickPopup() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the loading dialog once the fragment stops so it does not outlive the visible
        // screen.
        dismissProgressDialog();
    }
}
