/*
 * Lets the user pick a rejection reason from a spinner filled from the session manager's rejection
 * list, then sends it for the current ticket through the view model's updateFSEAcceptance call.
 * onCreate injects the view model factory and the disposable container and builds the view model,
 * so both are ready when onViewCreated's submit button fires. The request is a TicketAcceptRequest
 * turned into JSON, encrypted, and wrapped in an EncryptedRequest; the reply's data is decrypted
 * and parsed as a RejectTicketResponse. Success shows the result text in a short toast and passes
 * the host activity to DeviceInfo.timeElapseHandlerFinish, while a failed reply or an error shows
 * a long toast.
 */
package app.dialog.ticket;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.mvvm.model.response.RejectTicketResponse;

import app.model.payload.TicketAcceptRequest;
import fse.ticket.request.EncryptedRequest;
import app.di.module.AppModule;
import app.mms.ui.base.LegacyBaseFragment;
import app.auth.viewmodel.ApiViewModel;
import app.auth.viewmodel.ApiViewModelFactory;
import app.util2.AppHelper;
import app.util3.AesCipher;
import app.util3.AlertHelper;
import app.util3.DeviceInfo;
import app.util3.JsonUtils;
import app.util3.Logger;
import app.fse.mms.core.data.model.response.EncryptedResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class RejectionDialog extends LegacyBaseFragment {

    public static final String TAG = RejectionDialog.class.getSimpleName();


    /**
     * Set by injection in onCreate; the ViewModelProvider call there reads it, so injection must
     * come first.
     */
    @Inject
    public ApiViewModelFactory ueUserViewModelFactory;

    public ApiViewModel userViewModel;

    /**
     * Receives the request subscription so it can be dropped in onDestroy.
     */
    @Inject
    public CompositeDisposable compositeDisposable;

    /**
     * The framework recreates fragments through this no-argument constructor, so nothing may be
     * passed in through it.
     */
    public RejectionDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, or it would not
        // apply to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppThemeMain);

        OTGApplication.getApplicationComponent(getActivity()).createUserComponent(new AppModule(getActivity())).inject(this);

        // Scoped to this fragment, so the view model lives as long as the dialog and not as long
        // as the host activity.
        userViewModel = new ViewModelProvider(RejectionDialog.this, ueUserViewModelFactory).get(ApiViewModel.class);
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the fragment is shown as a dialog, since getDialog() is null otherwise; a
        // transparent window lets the layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return inflater.inflate(R.layout.dialog_rejection_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Spinner spinnerElement = view.findViewById(R.id.spinner_rejection_dialog);

        Button submitBtn = view.findViewById(R.id.btn_submit_rejection_dialog);

        //Set Spinner data
        List rejectionReasonsList = new LinkedList<>();
        // Reasons keep the session's order; an empty list leaves the spinner without a selected
        // item, which the submit check handles.
        List<String> rejectionList = OTGApplication.getSessionManager(getActivity())
                .getRejectionList();
        for (String rejectReason : rejectionList) {
            rejectionReasonsList.add(rejectReason);
        }
        ArrayAdapter rejectionReasonAdapter = new ArrayAdapter(getActivity(),
                R.layout.spinner_item_selected, rejectionReasonsList);
        rejectionReasonAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item_list);
        spinnerElement.setAdapter(rejectionReasonAdapter);
        // Selection changes need no handling; the click listener reads the current selection when
        // tapped.
        spinnerElement.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The submitted reason is the text of the currently selected spinner entry. With
                // no reasons loaded there is none, and nothing is sent.
                if (spinnerElement.getSelectedItem() == null) {
                    AlertHelper.showLongToast(getActivity(), "No rejection reason to select");
                    return;
                }
                // For example, picking the second reason sends its text as the remark, with the
                // fixed reject value as the acceptance status.
                String remark = spinnerElement.getSelectedItem().toString();
                String reject = "2";

                callTicketAcceptRejectService(remark, reject);
            }
        });

    }


    @Override
    public void onDestroy() {
        // A reply that comes after the dialog is gone finds no activity to act on.
        compositeDisposable.clear();
        super.onDestroy();
    }

    //------------------------------Api call to ticket accept reject service-------------------------------//

    // call api

    private void callTicketAcceptRejectService(String remark, String reject) {

        // Both subscribe callbacks dismiss it first, whichever way the call ends.
        showProgressDialog();

        TicketAcceptRequest ticketAcceptRequest = new TicketAcceptRequest();
        ticketAcceptRequest.setFseId(OTGApplication.getSessionManager(getActivity()).getEmpId());
        ticketAcceptRequest.setAppId(OTGApplication.getSessionManager(getActivity()).getAppId());
        // The ticket id comes from AppHelper's static details object, which has to be set before
        // the submit button is tapped.
        ticketAcceptRequest.setTicketId(AppHelper.details_object.getTicketId());
        ticketAcceptRequest.setAcceptanceStatus(reject);
        ticketAcceptRequest.setReason(remark);

        EncryptedRequest request = new EncryptedRequest();

        // The request goes to JSON first, and the encrypted JSON string becomes the wrapper's data
        // field.
        String requestJson = JsonUtils.convertToJson(ticketAcceptRequest);
        String encodedData = AesCipher.encryptAES256Safe(requestJson,
                "AES_KEY_PLACEHOLDER");

        request.setData(encodedData);

        // The call runs on the io scheduler and its results come back on the main thread, where
        // the toasts and dialog calls happen.
        compositeDisposable.add(userViewModel.updateFSEAcceptance(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EncryptedResponse>() {
                    @Override
                    public void accept(EncryptedResponse encryptedResponse) throws Exception {
                        dismissProgressDialog();

                        String decryptedData = AesCipher.decryptAES256Safe(encryptedResponse.getData(),
                                "AES_KEY_PLACEHOLDER");

                        RejectTicketResponse ticketAcceptRejectResponse = JsonUtils.convertToObject(decryptedData,
                                RejectTicketResponse.class);

                        if (ticketAcceptRejectResponse.isSuccess()) {
                            AlertHelper.showShortToast(getActivity(), ticketAcceptRejectResponse.getRejectTicketResultView().getData());
                            // The cast requires the host activity to be an AppCompatActivity.
                            DeviceInfo.timeElapseHandlerFinish((AppCompatActivity) getActivity());

                        } else {
                            AlertHelper.showLongToast(getActivity(), ticketAcceptRejectResponse.getErrorMessage());
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissProgressDialog();
                        Logger.e(TAG, throwable.getLocalizedMessage());
                        AlertHelper.showLongToast(getActivity(), throwable.getLocalizedMessage());
                    }
                }));

    }


}
