/*
 * Displays the details of one service ticket, taken from the shared static
 * AppHelper.details_object, and lets the field engineer accept it or open a rejection dialog.
 * onCreate injects the view-model factory and builds the view model. It then looks up the views,
 * fills each value field and hides every label and value pair whose value is blank. Finally it
 * fetches the ticket's field values, so the rejection reasons are in the session before the dialog
 * needs them. Each network call turns a request object into JSON, encrypts it into an
 * EncryptedRequest, runs on the io scheduler and is handled on the main thread, where the reply is
 * decrypted and parsed. Subscriptions are collected in compositeDisposable and cleared when the
 * activity is destroyed.
 */
package com.talnora.otg.mms.mvvm.views.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.model.response.GetFieldViewResponse;
import com.talnora.otg.mms.mvvm.model.response.UpdateFSETicketResponse;

import app.otg.mms.core.api.ApiStatus;
import app.model.payload.TicketAcceptRequest;
import app.di.module.AppModule;
import app.util2.AppHelper;
import fse.ticket.request.EncryptedRequest;
import fse.ticket.request.TicketNoRequest;
import app.fse.mms.core.data.model.response.EncryptedResponse;
import app.auth.viewmodel.ApiViewModel;
import app.auth.viewmodel.ApiViewModelFactory;
import app.mms.ui.base.BaseActivity;
import app.dialog.ticket.RejectionDialog;
import app.util3.AesCipher;
import app.util3.AlertHelper;
import app.util3.DeviceInfo;
import app.util3.JsonUtils;
import app.util3.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Registered as the click listener for every value field and both buttons, so all their taps
 * arrive in onClick.
 */
public class TicketAcceptRejectDetailActivity extends BaseActivity {

    /**
     * Filled by the Dagger user component in onCreate; it must be injected before the
     * ViewModelProvider line reads it, or the field is still null there.
     */
    @Inject
    public ApiViewModelFactory merchantViewModelFactory;

    /**
     * Scoped to this activity through ViewModelProvider; both network calls go through it.
     */
    public ApiViewModel merchantViewModel;

    public static final String TAG = TicketAcceptRejectDetailActivity.class.getSimpleName();
    /**
     * Holds the subscriptions of both network calls so onDestroy can cancel them together.
     */
    public CompositeDisposable compositeDisposable;

    /**
     * Label views; each is paired in getAllFields with the value field of the same name and hidden
     * together with it.
     */
    public AppCompatTextView tvDocketNo, tvCallDate, tvRegion, tvSubRegion, tvAssetOwnerName,
            tvTerminalCapability, tvInstitutionName, tvAssetModel, tvProblemCode,
            tvProblemSubCode, tvMid, tvTid, tvMerchantName, tvAddress, tvLastUpdatedDate,
            tvLastStandardRemark, tvLastUpdatedRemark, tvRequestersRemark, tvTitleToolbar;

    /**
     * Value fields, filled from details_object in bindData.
     */
    public AppCompatEditText etDocketNo, etCallDate, etRegion, etSubRegion, etAssetOwnerName,
            etTerminalCapability, etInstitutionName, etAssetModel, etProblemCode,
            etProblemSubCode, etMid, etTid, etMerchantName, etAddress;

    public AppCompatButton btnReject, btnAccept;

    /**
     * Copies the ticket's values into the value fields, then hides the rows left blank. It must
     * run after the views are looked up, since every field is dereferenced here.
     */
    private void bindData() {
        etDocketNo.setText(AppHelper.details_object.getRequestId());
        etCallDate.setText(AppHelper.details_object.getRequestDateCaps());
        etRegion.setText(AppHelper.details_object.getSubRegion());
        etSubRegion.setText(AppHelper.details_object.getSubRegionName());
        etAssetOwnerName.setText(AppHelper.details_object.getAssetOwnerName());
        etTerminalCapability.setText(AppHelper.details_object.getTerminalCapability());
        etInstitutionName.setText(AppHelper.details_object.getCustomer());
        etAssetModel.setText(AppHelper.details_object.getModelName());
        // Both problem-code fields are always cleared, and getAllFields passes an empty string for
        // them, so these two rows are always hidden.
        etProblemCode.setText("");
        etProblemSubCode.setText("");
        // A MID that is null or the text "null" in any letter case is shown as empty, and
        // getAllFields later hides the row in either case.
        String mid = AppHelper.details_object.getMid();
        if (mid != null && !mid.equalsIgnoreCase("null")) {
            etMid.setText(mid);
        } else {
            etMid.setText("");
        }
        // Same rule as the MID: a TID of "NULL" yields an empty field.
        String tid = AppHelper.details_object.getTid();
        if (tid != null && !tid.equalsIgnoreCase("null")) {
            etTid.setText(tid);
        } else {
            etTid.setText("");
        }
        etMerchantName.setText(AppHelper.details_object.getMerchantName());
        // The same address text is built again in getAllFields for the visibility test.
        etAddress.setText(prepareAddressString());

        // Runs last so visibility is decided after all text is set; the decision uses the raw
        // getter values, not the field text.
        getAllFields();
    }

    /**
     * Looks up the views and wires the click handlers before binding, since bindData writes into
     * these fields.
     */
    private void initController() {
        //view initialization
        tvDocketNo = findViewById(R.id.tv_docket_no_call_details);
        tvCallDate = findViewById(R.id.tv_call_date_call_details);
        tvRegion = findViewById(R.id.tv_region_call_details);
        tvSubRegion = findViewById(R.id.tv_sub_region_call_details);
        tvAssetOwnerName = findViewById(R.id.tv_asset_owner_name_call_details);
        tvTerminalCapability = findViewById(R.id.tv_terminal_capability_call_details);
        tvInstitutionName = findViewById(R.id.tv_institution_name_call_details);
        tvAssetModel = findViewById(R.id.tv_asset_model_call_details);
        tvProblemCode = findViewById(R.id.tv_problem_code_call_details);
        tvProblemSubCode = findViewById(R.id.tv_problem_sub_code_call_details);
        tvMid = findViewById(R.id.tv_mid_call_details);
        tvTid = findViewById(R.id.tv_tid_call_details);
        tvMerchantName = findViewById(R.id.tv_merchant_name_call_details);
        tvAddress = findViewById(R.id.tv_address_call_details);
        tvLastUpdatedDate = findViewById(R.id.tv_last_updated_date_call_details);
        tvLastStandardRemark = findViewById(R.id.tv_last_standard_remark_call_details);
        tvLastUpdatedRemark = findViewById(R.id.tv_last_updated_remark_call_details);
        tvRequestersRemark = findViewById(R.id.tv_requesters_remarks_call_details);


        //EditText controls
        etDocketNo = findViewById(R.id.et_docket_no_mock_call_details);
        etCallDate = findViewById(R.id.et_call_date_mock_call_details);
        etRegion = findViewById(R.id.et_region_mock_call_details);
        etSubRegion = findViewById(R.id.et_sub_region_mock_call_details);
        etAssetOwnerName = findViewById(R.id.et_asset_owner_name_mock_call_details);
        etTerminalCapability = findViewById(R.id.et_terminal_capability_mock_call_details);
        etInstitutionName = findViewById(R.id.et_institution_name_mock_call_details);
        etAssetModel = findViewById(R.id.et_asset_model_mock_call_details);
        etProblemCode = findViewById(R.id.et_problem_code_mock_call_details);
        etProblemSubCode = findViewById(R.id.et_problem_sub_code_mock_call_details);
        etMid = findViewById(R.id.et_mid_mock_call_details);
        etTid = findViewById(R.id.et_tid_mock_call_details);
        etMerchantName = findViewById(R.id.et_merchant_name_mock_call_details);
        etAddress = findViewById(R.id.et_address_mock_call_details);

        // These taps reach onClick's default branch, so only the superclass handler runs for them.
        etDocketNo.setOnClickListener(this);
        etCallDate.setOnClickListener(this);
        etRegion.setOnClickListener(this);
        etSubRegion.setOnClickListener(this);
        etAssetOwnerName.setOnClickListener(this);
        etTerminalCapability.setOnClickListener(this);
        etInstitutionName.setOnClickListener(this);
        etAssetModel.setOnClickListener(this);
        etProblemCode.setOnClickListener(this);
        etProblemSubCode.setOnClickListener(this);
        etMid.setOnClickListener(this);
        etTid.setOnClickListener(this);
        etMerchantName.setOnClickListener(this);
        etAddress.setOnClickListener(this);

        //Button controls
        btnReject = findViewById(R.id.btn_reject_call_details);
        btnAccept = findViewById(R.id.btn_accept_call_details);

        // Both buttons are told apart in onClick by view id.
        btnReject.setOnClickListener(this);
        btnAccept.setOnClickListener(this);

        bindData();
    }

    private void initToolbar() {
        tvTitleToolbar = findViewById(R.id.tv_title_tool_bar);
    }


    /**
     * Hides each label and value pair whose source value is blank, using the same getters as
     * bindData. For example, a merchant with both address lines, mobile and contact empty gets ""
     * from prepareAddressString, so the address row is hidden.
     */
    public void getAllFields() {
        setDataVisibility(tvDocketNo, etDocketNo, AppHelper.details_object.getRequestId());
        setDataVisibility(tvCallDate, etCallDate, AppHelper.details_object.getRequestDateCaps());
        setDataVisibility(tvRegion, etRegion, AppHelper.details_object.getSubRegion());
        setDataVisibility(tvSubRegion, etSubRegion, AppHelper.details_object.getSubRegionName());
        setDataVisibility(tvAssetOwnerName, etAssetOwnerName, AppHelper.details_object.getAssetOwnerName());
        setDataVisibility(tvTerminalCapability, etTerminalCapability, AppHelper.details_object.getTerminalCapability());
        setDataVisibility(tvInstitutionName, etInstitutionName, AppHelper.details_object.getCustomer());
        setDataVisibility(tvAssetModel, etAssetModel, AppHelper.details_object.getModelName());
        setDataVisibility(tvProblemCode, etProblemCode, "");
        setDataVisibility(tvProblemSubCode, etProblemSubCode, "");
        setDataVisibility(tvMid, etMid, AppHelper.details_object.getMid());
        setDataVisibility(tvTid, etTid, AppHelper.details_object.getTid());
        setDataVisibility(tvMerchantName, etMerchantName, AppHelper.details_object.getMerchantName());
        setDataVisibility(tvAddress, etAddress, prepareAddressString());
    }

    /**
     * Only hides: a blank value (null, empty, or "null" in any case) sets both views to GONE. A
     * non-blank value leaves visibility as it was, so a row hidden once is not shown again by a
     * later call.
     */
    public void setDataVisibility(AppCompatTextView appCompatTextView, AppCompatEditText appCompatEditText, String data) {
        if (data == null || data.equalsIgnoreCase("null") || data.equalsIgnoreCase("")) {
            appCompatTextView.setVisibility(View.GONE);
            appCompatEditText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Accept sends the request at once with an empty reason and status "1"; reject instead
        // opens RejectionDialog, which reads its reasons from the session.
        switch (view.getId()) {
            case R.id.btn_accept_call_details:
                callTicketAcceptRejectService("", "1");
                break;

            case R.id.btn_reject_call_details:
                // Any dialog already tagged "dialog" is removed in the same transaction, so a
                // second tap replaces the dialog instead of stacking another.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }

                // Putting the transaction on the back stack lets Back dismiss the dialog and undo
                // the removal together.
                ft.addToBackStack(null);

                DialogFragment newFragment = new RejectionDialog();
                // show(ft, tag) adds the fragment under that tag and commits the transaction.
                newFragment.show(ft, "dialog");
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_dup_activity_call_details);

        // Injection must come before the ViewModelProvider call, which reads the injected factory.
        OTGApplication.getApplicationComponent(this).createUserComponent(new AppModule(TicketAcceptRejectDetailActivity.this)).inject(this);
        merchantViewModel = new ViewModelProvider(this, merchantViewModelFactory).get(ApiViewModel.class);

        // initToolbar and initController look up views, and initController also binds the data, so
        // details_object must already be set when this screen starts.
        initToolbar();
        initController();
        // RejectionDialog reads its reasons from the session, so they are loaded here. The progress
        // dialog stays up until they are stored.
        callGetFieldValuesForMMSApi();
    }

    /**
     * Sends the encrypted ticket number with the app id and stores the reject reasons from the
     * reply in the session manager.
     */
    private void callGetFieldValuesForMMSApi() {
        showProgressDialog();
        final TicketNoRequest ticketNoRequest = new TicketNoRequest();
        ticketNoRequest.setAppId(OTGApplication.getSessionManager(getApplicationContext()).getAppId());
        ticketNoRequest.setTicketNo(AppHelper.details_object.getTicketNo());

        EncryptedRequest encryptedRequest = new EncryptedRequest();
        // The request is encrypted with the same key that later decrypts the reply, so both
        // directions depend on one shared key.
        encryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(ticketNoRequest), "AES_KEY_PLACEHOLDER"));

        compositeDisposable.add(merchantViewModel.getFieldValuesForMMS(encryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<EncryptedResponse>() {
                    @Override
                    public void accept(EncryptedResponse encryptedResponse) throws Exception {
                        // The progress dialog is dismissed on both paths, before the reply is
                        // parsed.
                        dismissProgressDialog();
                        String jsonString = AesCipher.decryptAES256Safe(encryptedResponse.getData(), "AES_KEY_PLACEHOLDER");
                        GetFieldViewResponse getFieldViewResponse = JsonUtils.convertToObject(jsonString, GetFieldViewResponse.class);
                        // On an unsuccessful reply the stored rejection list is left as it was.
                        if (getFieldViewResponse.getSuccess()) {
                            OTGApplication.getSessionManager(getApplicationContext())
                                    .setRejectionList(getFieldViewResponse.getGetFieldsValue().getRejectReasonsList());
                        }
                    }
                },

                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is only logged; the user sees no message and the session keeps
                        // any earlier list.
                        dismissProgressDialog();
                        Logger.e(TAG, throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * Sends the accept or reject decision for the current ticket together with the app id and
     * employee id from the session; reason is empty for accept.
     */
    private void callTicketAcceptRejectService(String reason, String acceptanceStatus) {
        showProgressDialog();
        final TicketAcceptRequest ticketAcceptRequest = new TicketAcceptRequest();
        ticketAcceptRequest.setAppId(OTGApplication.getSessionManager(getApplicationContext()).getAppId());
        ticketAcceptRequest.setFseId(OTGApplication.getSessionManager(getApplicationContext()).getEmpId());
        ticketAcceptRequest.setTicketId(AppHelper.details_object.getTicketId());
        ticketAcceptRequest.setAcceptanceStatus(acceptanceStatus);
        ticketAcceptRequest.setReason(reason);

        EncryptedRequest encryptedRequest = new EncryptedRequest();
        encryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(ticketAcceptRequest), "AES_KEY_PLACEHOLDER"));

        compositeDisposable.add(merchantViewModel.updateFSEAcceptance(encryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<EncryptedResponse>() {
                    @Override
                    public void accept(EncryptedResponse encryptedResponse) throws Exception {
                        dismissProgressDialog();
                        String jsonString = AesCipher.decryptAES256Safe(encryptedResponse.getData(), "AES_KEY_PLACEHOLDER");
                        UpdateFSETicketResponse updateFSETicketResponse = JsonUtils.convertToObject(jsonString, UpdateFSETicketResponse.class);
                        // Success is decided by the response text, compared with REST_OK_SUCCESS
                        // ignoring case. On success the server's data message is toasted and the
                        // activity is passed to DeviceInfo.timeElapseHandlerFinish.
                        if (ApiStatus.REST_OK_SUCCESS.getRestApiStatus().equalsIgnoreCase(updateFSETicketResponse.getResponseText())) {
                            AlertHelper.showShortToast(getApplicationContext(), updateFSETicketResponse.getUpdateFSETicket().getData());
                            DeviceInfo.timeElapseHandlerFinish(TicketAcceptRejectDetailActivity.this);
                        } else {
                            // Any other status shows the server's reason as a long toast and keeps
                            // the screen open, so the user can try again.
                            AlertHelper.showLongToast(getApplicationContext(), updateFSETicketResponse.getUpdateFSETicket().getReason());
                        }
                    }
                },

                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors dismiss the progress dialog, are logged and
                        // are shown to the user as their message.
                        dismissProgressDialog();
                        Logger.e(TAG, throwable.getLocalizedMessage());
                        AlertHelper.showLongToast(getApplicationContext(), throwable.getLocalizedMessage());
                    }
                }));
    }


    //Function to prepare formatted data for the address part of the details page
    public String prepareAddressString() {
        // Joins the non-empty parts in a fixed order. Each address line ends with a newline, and
        // phone and contact each start with one. So address1 "Shop 4", an empty address2 and
        // mobile "98" give "Shop 4\n\nPhone : 98", with a blank line before the phone. If every
        // part is empty the result is "".
        StringBuilder addressBuilder = new StringBuilder();
        if (!StringUtils.isEmpty(AppHelper.details_object.getMerchantAddress1())) {
            addressBuilder.append(AppHelper.details_object.getMerchantAddress1());
            addressBuilder.append("\n");
        }
        if (!StringUtils.isEmpty(AppHelper.details_object.getMerchantAddress2())) {
            addressBuilder.append(AppHelper.details_object.getMerchantAddress2());
            addressBuilder.append("\n");
        }
        if (!StringUtils.isEmpty(AppHelper.details_object.getMerchantMobile())) {
            addressBuilder.append("\nPhone : ");
            addressBuilder.append(AppHelper.details_object.getMerchantMobile());
        }
        if (!StringUtils.isEmpty(AppHelper.details_object.getMerchantContactPerson())) {
            addressBuilder.append("\nContact Person : ");
            addressBuilder.append(AppHelper.details_object.getMerchantContactPerson());
        }

        return addressBuilder.toString();

    }

    /**
     * Clears the subscriptions before calling the superclass; clear cancels each pending call
     * while leaving the container usable for later additions.
     */
    @Override
    public void onDestroy() {
        // A reply that comes after the screen is gone finds nothing to act on.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
