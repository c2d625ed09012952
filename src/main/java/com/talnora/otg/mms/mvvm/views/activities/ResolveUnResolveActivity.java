/*
 * Shows the details of the service request held in AppHelper.details_object as read-only fields,
 * and offers resolve and unresolve buttons that open the next screens. onCreate injects
 * dependencies, builds the view model and binds the views. bindData then fills the fields,
 * getAllFields hides empty rows, and callGetFieldValuesForMMSApi starts the first network call.
 * That call stores remark, spare-part, document and rejection lists through AppHelper and the
 * session manager. Only when its response reports success does it chain callGetSubSubjectApi,
 * which parses a field configuration for each subject and stores it. Both calls run on the IO
 * scheduler, deliver on the main thread and are held in compositeDisposable until onDestroy clears
 * it.
 */
package com.talnora.otg.mms.mvvm.views.activities;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.model.response.GetFieldViewResponse;
import com.talnora.otg.mms.model.view.GetFieldsValue;

import app.util2.AppHelper;
import app.di.module.AppModule;
import app.model.config.FormFieldConfig;
import app.model.config.TicketDetails;
import fse.ticket.request.EncryptedRequest;
import fse.ticket.request.SubSubjectConfigRequest;
import fse.ticket.request.TicketNoRequest;
import app.fse.mms.core.data.model.response.EncryptedResponse;
import app.mms.ui.base.BaseActivity;
import app.auth.viewmodel.ApiViewModel;
import app.auth.viewmodel.ApiViewModelFactory;
import app.ui.navigation.Navigator;
import app.util3.AesCipher;
import app.util3.AlertHelper;
import app.util3.JsonUtils;
import app.util3.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class ResolveUnResolveActivity extends BaseActivity {

    /**
     * Log tag used by every Logger call in this class.
     */
    public static final String TAG = ResolveUnResolveActivity.class.getSimpleName();

    // for permissions
    public static final int PERMISSIONS_REQUEST = 123;

    /**
     * Both buttons send their clicks to onClick in this activity, which tells them apart by view
     * id.
     */
    public AppCompatButton btnReSolved, btnUnResolved;

    /**
     * Each value field is paired with a label in the text-view group below, so setDataVisibility
     * can hide a row as one unit.
     */
    public AppCompatEditText etDocketNo, etCallDate, etRegion, etSubRegion, etAssetOwnerName, etBankName,
            etAssetModel, etProblemCode, etProblemSubCode, etMid, etMerchantName, etAddress, etTid, etLastUpdatedDate,
            etRequestersRemark, etLastUpdatedRemark, etLastStandardRemark, etSerialNumber, etTerminalCapability,
            etAssetCommunicationMode, etAssetSwappedModel;

    public AppCompatTextView tvTitleToolbar, tvDocketNo, tvCallDate, tvRegion, tvSubRegion, tvAssetOwnerName,tvBankName, tvProblemCode, tvProblemSubCode,
    tvAssetModel, tvMid, tvMerchantName, tvAddress, tvTid, tvAssetSwappedModel, tvAssetCommunicationMode, tvLastUpdatedDate, tvRequestersRemark,
    tvLastUpdatedRemark, tvLastStandardRemark, tvTerminalCapability, tvSerialNumber;

    /**
     * Holds the subscriptions of both API calls so onDestroy can dispose them together.
     */
    public CompositeDisposable compositeDisposable;

    /**
     * Filled by the inject(this) call in onCreate and used only to build userViewModel.
     */
    @Inject
    public ApiViewModelFactory merchantViewModelFactory;

    /**
     * Scoped to this activity through ViewModelProvider, and the source of both encrypted API
     * calls.
     */
    public ApiViewModel userViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initToolbar and initController, because their
        // findViewById calls look up views in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_dup_activity_mms_resolve);
        Log.e("ScreenDebug", "testScreen");

        // Injection has to finish before the next line, because the ViewModelProvider reads the
        // injected factory.
        OTGApplication.getApplicationComponent(this).createUserComponent(new AppModule(this))
                .inject(this);
        userViewModel = new ViewModelProvider(this, merchantViewModelFactory).get(ApiViewModel.class);
        initToolbar();
        initController();
    }

    private void initToolbar() {
        tvTitleToolbar = findViewById(R.id.tv_title_tool_bar);
    }

    /**
     * Binds every label, field and button. It then fills the fields and starts the first API call,
     * so the views must exist before bindData reads them.
     */
    private void initController() {
        tvDocketNo = findViewById(R.id.tv_docket_no_mms_resolve);
        tvCallDate = findViewById(R.id.tv_call_date_mms_resolve);
        tvRegion = findViewById(R.id.tv_region_mms_resolve);
        tvSubRegion = findViewById(R.id.tv_sub_region_mms_resolve);
        tvAssetOwnerName = findViewById(R.id.tv_asset_owner_name_mms_resolve);
        tvTerminalCapability = findViewById(R.id.tv_terminal_capability_mms_resolve);
        tvSerialNumber = findViewById(R.id.tv_serial_number_mms_resolve);
        tvBankName = findViewById(R.id.tv_institution_name_mms_resolve);
        tvAssetModel = findViewById(R.id.tv_asset_model_mms_resolve);
        tvAssetSwappedModel = findViewById(R.id.tv_asset_swap_model_mms_resolve);
        tvAssetCommunicationMode = findViewById(R.id.tv_asset_swap_model_mms_resolve);
        tvProblemCode = findViewById(R.id.tv_problem_code_mms_resolve);
        tvProblemSubCode = findViewById(R.id.tv_problem_sub_code_mms_resolve);
        tvMid = findViewById(R.id.tv_mid_mms_resolve);
        tvTid = findViewById(R.id.tv_tid_mms_resolve);
        tvMerchantName = findViewById(R.id.tv_merchant_name_mms_resolve);
        tvAddress = findViewById(R.id.tv_address_mms_resolve);
        tvLastUpdatedDate = findViewById(R.id.tv_last_updated_date_mms_resolve);
        tvLastStandardRemark = findViewById(R.id.tv_last_standard_remark_mms_resolve);
        tvLastUpdatedRemark = findViewById(R.id.tv_last_updated_remark_mms_resolve);
        tvRequestersRemark = findViewById(R.id.tv_requesters_remarks_mms_resolve);

        etDocketNo = findViewById(R.id.et_docket_no_mock_mms_resolve);
        etCallDate = findViewById(R.id.et_call_date_mock_mms_resolve);
        etRegion = findViewById(R.id.et_region_mock_mms_resolve);
        etSubRegion = findViewById(R.id.et_sub_region_mock_mms_resolve);
        etAssetOwnerName = findViewById(R.id.et_asset_owner_name_mock_mms_resolve);
        etAssetSwappedModel = findViewById(R.id.et_asset_swap_model_mock_mms_resolve);
        etAssetCommunicationMode = findViewById(R.id.et_communicate_mode_mock_mms_resolve);
        etTerminalCapability = findViewById(R.id.et_terminal_capability_mock_mms_resolve);
        etSerialNumber = findViewById(R.id.et_serial_number_mms_resolve);
        etBankName = findViewById(R.id.et_bank_name_mock_mms_resolve);
        etAssetModel = findViewById(R.id.et_asset_model_mock_mms_resolve);
        etProblemCode = findViewById(R.id.et_problem_code_mock_mms_resolve);
        etProblemSubCode = findViewById(R.id.et_problem_sub_code_mock_mms_resolve);
        etMid = findViewById(R.id.et_mid_mock_mms_resolve);
        etTid = findViewById(R.id.et_tid_mock_mms_resolve);
        etMerchantName = findViewById(R.id.et_merchant_name_mock_mms_resolve);
        etAddress = findViewById(R.id.et_address_mock_mms_resolve);
        etLastUpdatedDate = findViewById(R.id.et_last_updated_date_mms_resolve);
        etLastStandardRemark = findViewById(R.id.et_last_standard_remark_mms_resolve);
        etLastUpdatedRemark = findViewById(R.id.et_last_updated_remark_mms_resolve);
        etRequestersRemark = findViewById(R.id.et_requesters_remarks_mms_resolve);

        btnReSolved = findViewById(R.id.btn_resolve_mms_resolve);
        btnUnResolved = findViewById(R.id.btn_unresolve_mms_resolve);

        // The activity itself is the listener, so clicks arrive at onClick below.
        btnReSolved.setOnClickListener(this);
        btnUnResolved.setOnClickListener(this);

        // bindData runs before the network call, so the request details show at once while the
        // progress dialog covers the screen.
        bindData();
        callGetFieldValuesForMMSApi();
    }

    /**
     * Copies values from AppHelper.details_object into the fields and expects that object to be
     * set before this screen opens. Most lines dereference it without a null check.
     */
    private void bindData() {

        // Values go in as the getters return them, and empty or missing values are hidden
        // afterwards by getAllFields.
        etDocketNo.setText(AppHelper.details_object.getRequestId());
        etCallDate.setText(AppHelper.details_object.getRequestDateCaps());
        etRegion.setText(AppHelper.details_object.getSubRegion());
        etSubRegion.setText(AppHelper.details_object.getSubRegionName());
        etAssetOwnerName.setText(AppHelper.details_object.getAssetOwnerName());
        etBankName.setText(AppHelper.details_object.getCustomer());
        etAssetModel.setText(AppHelper.details_object.getModelName());
        // Problem code and sub code always start empty here. getAllFields also passes them an
        // empty string, so both rows stay hidden.
        etProblemCode.setText("");
        etProblemSubCode.setText("");
        etAssetCommunicationMode.setText(AppHelper.details_object.getAssetCommunicationMode());
        etAssetSwappedModel.setText(AppHelper.details_object.getSwappedModel());
        etTerminalCapability.setText(AppHelper.details_object.getTerminalCapability());

        // The row is shown only for a non-empty modified time. Otherwise both label and field are
        // set to GONE.
        if (AppHelper.details_object != null &&
                AppHelper.details_object.getModifiedTime() != null &&
                AppHelper.details_object.getModifiedTime().length() > 0) {
            etLastUpdatedDate.setText(AppHelper.details_object.getModifiedTime());
            tvLastUpdatedDate.setVisibility(View.VISIBLE);
            etLastUpdatedDate.setVisibility(View.VISIBLE);
        } else {
            tvLastUpdatedDate.setVisibility(View.GONE);
            etLastUpdatedDate.setVisibility(View.GONE);
        }



        // An empty or null last description falls back to the not-available hint. Because
        // getAllFields runs later, that row is then hidden anyway for the same empty value.
        if (AppHelper.details_object != null &&
                AppHelper.details_object.getLastDescription() != null &&
                AppHelper.details_object.getLastDescription().length() > 0) {
            // Html.fromHtml runs twice. The first pass turns entity-escaped markup such as
            // &lt;b&gt; into literal tags. The second renders those tags as styled text.
            etLastUpdatedRemark.setText(Html.fromHtml(AppHelper.details_object.getLastDescription()));
            etLastUpdatedRemark.setText(Html.fromHtml(etLastUpdatedRemark.getText().toString()));
        } else {
            etLastUpdatedRemark.setText(getResources().getString(R.string.hint_not_available));
        }

        // A description that is empty, null or the literal text "null" in any case shows the hint.
        // A real description gets the same two-pass HTML rendering as the remark above.
        if (StringUtils.isEmpty(AppHelper.details_object.getDescription()) || "null".equalsIgnoreCase(AppHelper.details_object.getDescription())) {
            etRequestersRemark.setText(getResources().getString(R.string.hint_not_available));
        } else {
            etRequestersRemark.setText(Html.fromHtml(AppHelper.details_object.getDescription()));
            etRequestersRemark.setText(Html.fromHtml(etRequestersRemark.getText().toString()));
        }

        // A MID that is null or the literal "null" is shown as an empty string, so the word "null"
        // never appears in the field.
        final String strMid = AppHelper.details_object.getMid();

        if (strMid != null && !strMid.equalsIgnoreCase("null"))
            etMid.setText(strMid);
        else
            etMid.setText("");

        final String strTid = AppHelper.details_object.getTid();
        if (strTid != null && !strTid.equalsIgnoreCase("null"))
            etTid.setText(strTid);
        else
            etTid.setText("");

        etMerchantName.setText(AppHelper.details_object.getMerchantName());

        final String strAddress2 = AppHelper.details_object.getMerchantAddress2();
        final String strCustomerNumber = AppHelper.details_object.getMerchantMobile();
        final String strPinCode = AppHelper.details_object.getMerchantPincode();

        // Builds a multi-line address from optional parts, each appended only when non-null. For
        // example, address1 "A1", address2 "A2", pincode "P" and mobile "M" give "A1\nA2 -
        // P\nPhone M".
        String strEditTextAddress = "";
        if (AppHelper.details_object.getMerchantAddress1() != null)
            strEditTextAddress = AppHelper.details_object.getMerchantAddress1();

        // If address1 is null, the text starts with the newline before address2.
        if (strAddress2 != null) {
            strEditTextAddress += ("\n" + strAddress2);
        }

        // The pincode is joined to the end of the previous line with " - ", so it follows
        // address2, or address1 when address2 is null.
        if (strPinCode != null) {
            strEditTextAddress += (" - " + strPinCode);
        }

        if (strCustomerNumber != null) {
            strEditTextAddress += ("\nPhone " + strCustomerNumber);
        }

        if (AppHelper.details_object.getMerchantContactPerson() != null) {
            strEditTextAddress += ("\nContact Person " + AppHelper.details_object.getMerchantContactPerson());
        }
        // initialising text
        etAddress.setText(strEditTextAddress);

        String strSubject = "";
        if (!StringUtils.isEmpty(AppHelper.details_object.getSubject())) {
            strSubject = AppHelper.details_object.getSubject();
        }

        String strMerchantSatisfaction = "";
        if (!StringUtils.isEmpty(AppHelper.details_object.getMerchantSatisfaction())) {
            strMerchantSatisfaction = AppHelper.details_object.getMerchantSatisfaction();
        }

        // A merchant satisfaction of "Unhappy", in any case, hides both action buttons. Any other
        // value, including empty, shows them both.
        if("Unhappy".equalsIgnoreCase(strMerchantSatisfaction)){
            btnUnResolved.setVisibility(View.GONE);
            btnReSolved.setVisibility(View.GONE);
        }else{
            btnUnResolved.setVisibility(View.VISIBLE);
            btnReSolved.setVisibility(View.VISIBLE);
        }

        etLastStandardRemark.setText(AppHelper.details_object.getLastUpdateRemark());

        // Must come after all setText calls. It can only hide rows, so a row hidden here stays
        // hidden whatever was set above.
        getAllFields();
    }

    /**
     * Hides each label and field pair whose source value is null, empty or the literal "null".
     * Rows with real values keep whatever visibility bindData gave them.
     */
    public void getAllFields() {

        setDataVisibility(tvDocketNo, etDocketNo, AppHelper.details_object.getRequestId());
        setDataVisibility(tvCallDate, etCallDate, AppHelper.details_object.getRequestDateCaps());
        setDataVisibility(tvRegion, etRegion, AppHelper.details_object.getSubRegion());
        setDataVisibility(tvSubRegion, etSubRegion, AppHelper.details_object.getSubRegionName());
        setDataVisibility(tvAssetOwnerName, etAssetOwnerName, AppHelper.details_object.getAssetOwnerName());
        setDataVisibility(tvBankName, etBankName, AppHelper.details_object.getCustomer());
        setDataVisibility(tvTerminalCapability, etTerminalCapability, AppHelper.details_object.getTerminalCapability());
        setDataVisibility(tvAssetModel, etAssetModel, AppHelper.details_object.getModelName());
        // Passing an empty string always hides the problem code and sub code rows.
        setDataVisibility(tvProblemCode, etProblemCode, "");
        setDataVisibility(tvProblemSubCode, etProblemSubCode, "");
        setDataVisibility(tvAssetSwappedModel, etAssetSwappedModel, AppHelper.details_object.getSwappedModel());
        setDataVisibility(tvMid, etMid, AppHelper.details_object.getMid());
        setDataVisibility(tvTid, etTid, AppHelper.details_object.getTid());
        setDataVisibility(tvMerchantName, etMerchantName, AppHelper.details_object.getMerchantName());
        setDataVisibility(tvLastUpdatedDate, etLastUpdatedDate, AppHelper.details_object.getModifiedTime());
        setDataVisibility(tvLastStandardRemark, etLastStandardRemark, AppHelper.details_object.getLastUpdateRemark());
        setDataVisibility(tvLastUpdatedRemark, etLastUpdatedRemark, AppHelper.details_object.getLastDescription());
        setDataVisibility(tvRequestersRemark, etRequestersRemark, AppHelper.details_object.getDescription());

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches on the clicked view's id after the base class has had the click.
        switch (v.getId()) {
            case R.id.btn_resolve_mms_resolve:
                // The resolve path passes no extras, so the next screen relies on shared state
                // such as AppHelper.details_object.
                Navigator.redirectTo(ResolveUnResolveActivity.this, ResolveOneActivity.class, false, false, null);
                break;
            case R.id.btn_unresolve_mms_resolve:
                // The unresolve screen gets the request's subject and sub-subject under the keys
                // "SUBJECT" and "SUB_SUBJECT".
                Bundle bundle = new Bundle();
                bundle.putString("SUBJECT", AppHelper.details_object.getSubject());
                bundle.putString("SUB_SUBJECT", AppHelper.details_object.getSubSubject());
                Navigator.redirectTo(ResolveUnResolveActivity.this, UnResolveOneActivity.class, false, true, bundle);
                break;
        }
    }

    /**
     * First of two chained calls. It fetches the value lists used by later resolve and unresolve
     * screens for this request's ticket number and stores them in shared state.
     */
    private void callGetFieldValuesForMMSApi() {

        // The dialog is dismissed in both the success and error callbacks, and
        // callGetSubSubjectApi shows it again when the chain continues.
        showProgressDialog();

        // creating request for service
        TicketNoRequest ticketNoRequest = new TicketNoRequest();
        ticketNoRequest.setAppId(OTGApplication.getSessionManager(getApplicationContext()).getAppId());
        ticketNoRequest.setTicketNo(AppHelper.details_object.getTicketNo());

        EncryptedRequest mEncryptedRequest = new EncryptedRequest();
        // The request is serialized to JSON and encrypted with AesCipher before being placed in
        // the data field. The response is decrypted with the same key argument.
        mEncryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(ticketNoRequest)
                , "AES_KEY_PLACEHOLDER"));

        // The network work runs on the IO scheduler and the callbacks run on the main thread,
        // which is where they touch views and show toasts.
        compositeDisposable.add(userViewModel.getFieldValuesForMMS(mEncryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EncryptedResponse>() {
            @Override
            public void accept(EncryptedResponse encryptedResponse) throws Exception {

                dismissProgressDialog();

                // The decrypted JSON is mapped onto GetFieldViewResponse, and its success flag
                // decides between storing the lists and showing the server message.
                String strResponseJSON = AesCipher.decryptAES256Safe(encryptedResponse.getData(), "AES_KEY_PLACEHOLDER");

                // get service response in pojo
                GetFieldViewResponse getFieldViewResponse = JsonUtils
                        .convertToObject(strResponseJSON, GetFieldViewResponse.class);

                if (getFieldViewResponse.getSuccess()) {

                    Logger.logError(TAG, "getting inside");

                    GetFieldsValue getFieldsValue = getFieldViewResponse.getGetFieldsValue();

                    // store the received field value lists
                    AppHelper.setStandardRemarkLinkedList(getFieldsValue.getStandardRemarkList(), getApplicationContext());
                    // Each list is handed to AppHelper together with the application context,
                    // whether or not the server sent it.
                    AppHelper.setClosureRemarkLinkedList(getFieldsValue.getClosureRemarkList(), getApplicationContext());
                    AppHelper.setAdditionalSparesLinkedList(getFieldsValue.getAdditionalSparesList(), getApplicationContext());
                    AppHelper.setDamagedSparesLinkedList(getFieldsValue.getDamagedSparesList(), getApplicationContext());
                    AppHelper.setMissingSparesLinkedList(getFieldsValue.getMissingSparesList(), getApplicationContext());
                    AppHelper.setDocumentLinkedList(getFieldsValue.getDocumentTypeList(), getApplicationContext());

                    // the max parts count is the larger of the missing and damaged spares list sizes
                    int nMissingSparesLinkedListSize = 0;

                    // A missing list counts as size zero, so a null list never causes a failure
                    // here.
                    if (getFieldsValue.getMissingSparesList() != null) {
                        nMissingSparesLinkedListSize = getFieldsValue.getMissingSparesList().size();
                    }

                    int nDamagedSparesLinkedListSize = 0;
                    if (getFieldsValue.getDamagedSparesList() != null) {
                        nDamagedSparesLinkedListSize = getFieldsValue.getDamagedSparesList().size();
                    }

                    // Stores the larger of the two sizes, for example 5 when missing is 3 and
                    // damaged is 5. On a tie, the damaged size is stored, which is the same
                    // number.
                    if (nMissingSparesLinkedListSize > nDamagedSparesLinkedListSize) {
                        OTGApplication.getSessionManager(getApplicationContext())
                                .putIntegerInSession("DE_INSTALLATION_PARTS_MAX_COUNT", nMissingSparesLinkedListSize);
                    } else {
                        OTGApplication.getSessionManager(getApplicationContext())
                                .putIntegerInSession("DE_INSTALLATION_PARTS_MAX_COUNT", nDamagedSparesLinkedListSize);
                    }

                    // The rejection reasons and the unresolve flag go to the session manager
                    // rather than to AppHelper.
                    OTGApplication.getSessionManager(getApplicationContext())
                            .setRejectionList(getFieldsValue.getRejectReasonsList());

                    OTGApplication.getSessionManager(getApplicationContext())
                            .putBooleanInSession("UN_RESOLVE_DE_INSTALL_NSTP", getFieldsValue.isUnResolveFlag());

                    // The second call starts only after a successful first response, so the
                    // subject configuration is never fetched when this one fails.
                    callGetSubSubjectApi();
                } else {
                    // On an unsuccessful response, the server's return message is shown and the
                    // chain stops.
                    AlertHelper.showToast(getApplicationContext(), getFieldViewResponse.getReturnMessage(),
                            Toast.LENGTH_LONG);
                }
            }
        }, new Consumer<Throwable>() {
            // Transport or mapping errors only dismiss the dialog and log the message. The user
            // gets no toast.
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissProgressDialog();
                Logger.logError(TAG, throwable.getLocalizedMessage());
            }
        }));
    }

    /**
     * Fetches, for the app id, the list of subjects and sub-subjects with their field rules, and
     * stores them through AppHelper.setMandatoryFieldList.
     */
    private void callGetSubSubjectApi() {

        showProgressDialog();

        // creating request for service
        SubSubjectConfigRequest subSubjectRequest = new SubSubjectConfigRequest();
        subSubjectRequest.setAppId(OTGApplication.getSessionManager(getApplicationContext()).getAppId());

        EncryptedRequest mEncryptedRequest = new EncryptedRequest();
        mEncryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(subSubjectRequest)
                , "AES_KEY_PLACEHOLDER"));

        compositeDisposable.add(userViewModel.getSubSubjectConfig(mEncryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EncryptedResponse>() {
            @Override
            public void accept(EncryptedResponse encryptedResponse) throws Exception {

                dismissProgressDialog();

                LinkedList<TicketDetails> lsTicketDetails;
                // Unlike the first call, this response is parsed by hand with org.json instead of
                // being mapped to a response class.
                String strResponseJSON = AesCipher.decryptAES256Safe(encryptedResponse.getData(), "AES_KEY_PLACEHOLDER");

                Logger.logError(TAG, "result : " + strResponseJSON);
                try {
                    lsTicketDetails = new LinkedList<>();

                    // The success value is compared by its string form, so a JSON boolean true and
                    // the string "true", in any case, are both accepted.
                    JSONObject json = new JSONObject(strResponseJSON);
                    Object objSuccess = json.get("Success");

                    if (objSuccess.toString().equalsIgnoreCase("true")) {
                        JSONObject jsondataObject = json.getJSONObject("result");
                        JSONArray data = jsondataObject.getJSONArray("data");

                        TicketDetails ticketDetails = null;
                        // Builds one TicketDetails for each element of result.data, in array
                        // order.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject detail = (JSONObject) data.get(i);
                            ticketDetails = new TicketDetails();
                            // JSONObject.get throws when a key is absent. An entry without
                            // document_required, subject, sub_subject or config therefore jumps to
                            // the catch below, and the whole list is then never stored.
                            ticketDetails.setDocument_required(detail.get("document_required").toString());
                            // Replaces the &amp; entity so the names compare equal to plain-text
                            // subjects.
                            ticketDetails.setSubject(detail.get("subject").toString().replaceAll("&amp;", "&"));
                            ticketDetails.setSub_subject(detail.get("sub_subject").toString().replaceAll("&amp;", "&"));

                            List<String> mandatoryFieldsList = new ArrayList<>();
                            List<String> showFieldsList = new ArrayList<>();

                            // A config that is JSON null or not an object fails the instanceof
                            // check and leaves both field lists empty.
                            Object objConfig = detail.get("config");
                            if (objConfig != null && objConfig instanceof JSONObject) {
                                if(((JSONObject) objConfig).has("mandatory_fields")) {
                                    // Each entry in mandatory_fields and show_fields is kept as
                                    // its string form, in order. A missing key simply leaves that
                                    // list empty.
                                    for (int j = 0; j < ((JSONObject) objConfig).getJSONArray("mandatory_fields").length(); j++) {
                                        mandatoryFieldsList.add(((JSONObject) objConfig).getJSONArray("mandatory_fields").get(j).toString());
                                    }
                                }
                                if(((JSONObject) objConfig).has("show_fields")) {
                                    for (int j = 0; j < ((JSONObject) objConfig).getJSONArray("show_fields").length(); j++) {
                                        showFieldsList.add(((JSONObject) objConfig).getJSONArray("show_fields").get(j).toString());
                                    }
                                }
                            }

                            // Every entry gets a FormFieldConfig, even one with two empty lists,
                            // so later code can read the field config without a null check.
                            FormFieldConfig formFieldConfig = new FormFieldConfig();
                            formFieldConfig.setMandatory_fields(mandatoryFieldsList);
                            formFieldConfig.setShow_fields(showFieldsList);

                            ticketDetails.setFieldConfig(formFieldConfig);
                            lsTicketDetails.add(ticketDetails);
                        }
                        // The list is stored only after all entries parse, so a parse failure
                        // leaves the earlier stored configuration in place.
                        AppHelper.setMandatoryFieldList(lsTicketDetails, getApplicationContext());
                    } else {
                        // On failure, the server's returnMessage is shown when present. Otherwise
                        // the failure is only logged.
                        if (json.has("returnMessage")) {
                            AlertHelper.showToast(getApplicationContext(), json.get("returnMessage").toString(), Toast.LENGTH_SHORT);
                        } else {
                            Logger.logError(TAG, "getSubSubjectConfig doesn't have getSubSubjectConfig");
                        }

                    }
                } catch (Exception e) {
                    // Any JSON error lands here and is only logged. The dialog was already
                    // dismissed at the top of the callback.
                    Logger.printStackTrace(e);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request dismisses the dialog and logs the message. Nothing is stored.
                dismissProgressDialog();
                Logger.logError(TAG, throwable.getLocalizedMessage());
            }
        }));
    }

    /**
     * Hides the label and the field together when the value is null, empty or the literal "null",
     * ignoring case. It never sets VISIBLE, so it cannot show a row that was hidden earlier.
     */
    public void setDataVisibility(AppCompatTextView tvNull, AppCompatEditText etNull, String strValue ){
        if (strValue == null || strValue.equalsIgnoreCase("null")
                || strValue.equalsIgnoreCase("")) {
            tvNull.setVisibility(View.GONE);
            etNull.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // A reply that comes after the screen is gone finds nothing to act on.
        compositeDisposable.clear();
        // The subscriptions are cleared before the base class tears down, which stops their
        // callbacks from running on a destroyed activity.
        super.onDestroy();
    }
}
