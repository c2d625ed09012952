/*
 * Second step of resolving a field service ticket: it shows the values collected on the earlier
 * step, which arrive as intent extras, and lets the user go back or submit them. onCreate injects
 * dependencies, builds the ApiViewModel, copies the extras into string fields, then sets up the
 * toolbar, the stage markers and the views, and fills them. Submit first checks that the ticket is
 * assigned to the logged-in FSE, and only then builds a TicketUpdateRequest from the same fields.
 * Depending on the happy code flag, that request is either handed to HappyCodeActivity or
 * encrypted and posted directly. The static AppHelper.details_object must already hold the current
 * ticket before this screen opens. Every network subscription is collected in compositeDisposable.
 */
package com.talnora.otg.mms.mvvm.views.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.mvvm.model.response.CheckFSETicketAssignResponse;
import com.talnora.otg.mms.mvvm.model.response.UpdateFSETicketResponse;

import app.util2.AppHelper;
import app.di.module.AppModule;
import fse.ticket.request.EncryptedRequest;
import fse.ticket.request.TicketFseRequest;
import fse.ticket.request.TicketUpdateRequest;
import app.fse.mms.core.data.model.response.EncryptedResponse;
import app.auth.viewmodel.ApiViewModel;
import app.auth.viewmodel.ApiViewModelFactory;
import app.mms.ui.base.BaseActivity;
import app.ui.navigation.Navigator;
import app.util3.AesCipher;
import app.util3.AlertHelper;
import app.util3.JsonUtils;
import app.util3.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class ResolveTwoActivity extends BaseActivity {

    public static final String TAG = ResolveTwoActivity.class.getSimpleName();
    public AppCompatButton btnPrevious, btnSubmit;
    public CompositeDisposable compositeDisposable;
    public AppCompatEditText etDescription, etSSDistance, etClosureRemark,
            etAdditionalSpares, etDamageSpares, etMissingSpares, etAssetSwap,
            etNewSimNo, etSerialNo, etSoundSerialNo, etTicketStatus, etStandardRemark;

    public AppCompatTextView tvStageNumText, tvStageNumTextTwo, tvTitleToolbar,
            tvDescription, tvSSDistance, tvClosureRemark, tvStageOne, tvStageTwo,
            tvAdditionalSpares, tvDamageSpares, tvMissingSpares, tvAssetSwap,
            tvNewSimNo, tvTicketStatus, tvSerialNO, tvSoundSerialNO, tvStandardRemark, tvHappyCodeStatus;

    public ApiViewModelFactory userViewModelFactory;
    public ApiViewModel userViewModel;


    /**
     * Values received as extras. bindData rewrites several of them to "" so that the same cleaned
     * values are both displayed and sent by callUpdateFSETicketsAPI. The "" defaults are
     * overwritten by getIntentData, which stores null for any extra that is absent.
     */
    public String stdremark = "", mspare = "", aspare = "", dspare = "", swap = "", ticketstatus = "", simno = "",
            closureremark = "", descrip = "", ssdistance = "", serialnum = "", paperroll = "";

    /**
     * Flag strings read from extras. isSerailNum is compared with "true" in
     * callUpdateFSETicketsAPI to decide whether the serial number goes into the request.
     */
    public String isSSDistance = "", isSimNo = "", isSerailNum = "false", isStdRemark = "", isAdditionalSpare = "", isClosureRemark = "",
            isDamagedSpares = "", isDesc = "", isMissingSpare = "", isRollQty = "", isAssetSwap = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call in the init methods.
        setContentView(R.layout.new_dup_activity_resolve_two_mms);

        // Injection fills userViewModelFactory, which nothing else in this class assigns, so this
        // must come before the ViewModelProvider call on the next line.
        OTGApplication.getApplicationComponent(ResolveTwoActivity.this).createUserComponent(new AppModule(this)).inject(ResolveTwoActivity.this);
        this.userViewModel = new ViewModelProvider(this, userViewModelFactory).get(ApiViewModel.class);

        // getIntentData has to run before initController, because initController ends in bindData,
        // which reads and cleans the fields loaded here. initToolbar reads
        // AppHelper.details_object.
        getIntentData();
        initToolbar();
        initStage();
        initController();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Previous closes this screen and returns to the earlier step. Submit starts the
        // assignment check. Any other registered view, such as the edit texts, reaches only
        // super.onClick.
        int id = v.getId();
        if (id != R.id.btn_previous_resolve_two_mms) {
            if (id == R.id.btn_submit_resolve_two_mms) {
                callValidateTicketService();
            }
        } else {
            finish();
        }
    }

    /**
     * Each lookup goes through getExtras(), and Bundle.getString gives null for a missing key. The
     * extra keys must match the ones the sending screen used, including the spelling of
     * "isSerailNum".
     */
    private void getIntentData() {
        stdremark = getIntent().getExtras().getString("stdRemark");
        swap = getIntent().getExtras().getString("assetSwap");
        mspare = getIntent().getExtras().getString("missingSpares");
        aspare = getIntent().getExtras().getString("additionalSpares");
        dspare = getIntent().getExtras().getString("damagedSpares");
        ticketstatus = getIntent().getExtras().getString("ticketstatus");
        simno = getIntent().getExtras().getString("simno");
        closureremark = getIntent().getExtras().getString("closureRemark");
        descrip = getIntent().getExtras().getString("description");
        ssdistance = getIntent().getExtras().getString("ssdistance");
        paperroll = getIntent().getExtras().getString("paperroll");

        isAssetSwap = getIntent().getExtras().getString("isAssetSwap");
        serialnum = getIntent().getExtras().getString("serialnum");
        isAdditionalSpare = getIntent().getExtras().getString("isAdditionalSpare");
        isClosureRemark = getIntent().getExtras().getString("isClosureRemark");
        isDamagedSpares = getIntent().getExtras().getString("isDamagedSpares");
        isDesc = getIntent().getExtras().getString("isDesc");
        isMissingSpare = getIntent().getExtras().getString("isMissingSpare");
        isRollQty = getIntent().getExtras().getString("isRollQty");
        isSerailNum = getIntent().getExtras().getString("isSerailNum");
        isSimNo = getIntent().getExtras().getString("isSimNo");
        isSSDistance = getIntent().getExtras().getString("isSSDistance");
        isStdRemark = getIntent().getExtras().getString("isStdRemark");
    }

    /**
     * Marks the stage indicator: stage one gets primary-coloured text on the red background, and
     * stage two gets white text on the bordered background. initController looks up these same two
     * views again under other field names.
     */
    private void initStage() {
        tvStageOne = findViewById(R.id.tv_num_txt_stage_one_to_two);
        tvStageTwo = findViewById(R.id.tv_num_txt1_stage_one_to_two);
        tvStageOne.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        tvStageTwo.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
        tvStageOne.setBackgroundResource(R.drawable.bg_red);
        tvStageTwo.setBackgroundResource(R.drawable.border_onboard_bg);
    }

    private void initToolbar() {
        tvTitleToolbar = findViewById(R.id.tv_title_tool_bar);
        // The toolbar title is the ticket number from the shared ticket details, not from the
        // extras.
        tvTitleToolbar.setText(AppHelper.details_object.getTicketNo());
    }

    private void initController() {
        tvStageNumText = findViewById(R.id.tv_num_txt_stage_one_to_two);
        tvStageNumTextTwo = findViewById(R.id.tv_num_txt1_stage_one_to_two);
        tvStandardRemark = findViewById(R.id.tv_standard_remark_resolve_two_mms);
        tvAssetSwap = findViewById(R.id.tv_asset_swap_resolve_two_mms);
        tvMissingSpares = findViewById(R.id.tv_missing_spares_resolve_two_mms);
        tvAdditionalSpares = findViewById(R.id.tv_additional_spares_resolve_two_mms);
        tvTicketStatus = findViewById(R.id.tv_ticket_status_resolve_two_mms);
        tvNewSimNo = findViewById(R.id.tv_new_sim_no_resolve_two_mms);
        tvDamageSpares = findViewById(R.id.tv_damage_spares_resolve_two_mms);
        tvClosureRemark = findViewById(R.id.tv_closure_resolve_two_mms);
        tvSerialNO = findViewById(R.id.tv_serial_num_resolve_two_mms);
        tvSoundSerialNO = findViewById(R.id.tv_sound_serial_num_resolve_two_mms);
        tvSSDistance = findViewById(R.id.tv_ss_distance_resolve_two_mms);
        tvDescription = findViewById(R.id.tv_description_resolve_two_mms);
        tvHappyCodeStatus = findViewById(R.id.tv_happy_code_status_resolve_two_mms);

        // These edit texts serve as value fields. bindData fills them, and whether each row is
        // shown depends on the text they hold afterwards.
        etStandardRemark = findViewById(R.id.et_std_remark_mock_resolve_two_mms);
        etAssetSwap = findViewById(R.id.et_asset_swap_mock_resolve_two_mms);
        etMissingSpares = findViewById(R.id.et_missing_spares_mock_resolve_two_mms);
        etAdditionalSpares = findViewById(R.id.et_additional_spares_mock_resolve_two_mms);
        etTicketStatus = findViewById(R.id.et_ticket_status_mock_resolve_two_mms);
        etNewSimNo = findViewById(R.id.et_new_sim_no_mock_resolve_two_mms);
        etDamageSpares = findViewById(R.id.et_damaged_spares_mock_resolve_two_mms);
        etClosureRemark = findViewById(R.id.et_closure_mock_resolve_two_mms);
        etSerialNo = findViewById(R.id.et_serial_num_mock_resolve_two_mms);
        etSoundSerialNo = findViewById(R.id.et_sound_serial_num_mock_resolve_two_mms);
        etSSDistance = findViewById(R.id.et_ss_distance_mock_resolve_two_mms);
        etDescription = findViewById(R.id.et_description_mock_resolve_two_mms);

        // Clicks on these fields reach onClick but match neither button id, so only the base class
        // handles them. The sound serial field is not registered.
        etStandardRemark.setOnClickListener(ResolveTwoActivity.this);
        etAssetSwap.setOnClickListener(ResolveTwoActivity.this);
        etMissingSpares.setOnClickListener(ResolveTwoActivity.this);
        etAdditionalSpares.setOnClickListener(ResolveTwoActivity.this);
        etTicketStatus.setOnClickListener(ResolveTwoActivity.this);
        etNewSimNo.setOnClickListener(ResolveTwoActivity.this);
        etDamageSpares.setOnClickListener(ResolveTwoActivity.this);
        etClosureRemark.setOnClickListener(ResolveTwoActivity.this);
        etSerialNo.setOnClickListener(ResolveTwoActivity.this);
        etSSDistance.setOnClickListener(ResolveTwoActivity.this);
        etDescription.setOnClickListener(ResolveTwoActivity.this);

        btnPrevious = findViewById(R.id.btn_previous_resolve_two_mms);
        btnSubmit = findViewById(R.id.btn_submit_resolve_two_mms);

        btnPrevious.setOnClickListener(ResolveTwoActivity.this);
        btnSubmit.setOnClickListener(ResolveTwoActivity.this);

        // bindData must run last, after every view above has been found.
        bindData();
    }


    private void bindData() {
        // Clear spinner prompts and invalid values so they are neither shown nor sent
        if (StringUtils.isEmpty(paperroll) || "nu".equalsIgnoreCase(paperroll)) {
            paperroll = "";
        }
        // A SIM number survives only if it is made entirely of digits. For example, "98765" is
        // kept, while "98-765" or "" becomes "".
        if (!simno.matches("[0-9]+") || simno.equalsIgnoreCase("null")) {
            simno = "";
        }
        // A spinner prompt is recognised with or without the trailing " *", and the match ignores
        // case, so the prompt text is never shown or sent as a real value.
        if (stdremark.equalsIgnoreCase("Select Standard Remark *") || stdremark.equalsIgnoreCase("Select Standard Remark")) {
            stdremark = "";
        }
        Log.e(TAG, "mspare " + mspare);
        if (mspare.equalsIgnoreCase("Select Missing Spare Parts *") || mspare.equalsIgnoreCase("Select Missing Spare Parts")) {
            mspare = "";
        }
        if (aspare.equalsIgnoreCase("Select Additional Spare Parts *") || aspare.equalsIgnoreCase("Select Additional Spare Parts")) {
            aspare = "";
        }
        if (dspare.equalsIgnoreCase("Select Damaged Spare Parts *") || dspare.equalsIgnoreCase("Select Damaged Spare Parts")) {
            dspare = "";
        }
        if (closureremark.equalsIgnoreCase("Select Closure Remark *") || closureremark.equalsIgnoreCase("Select Closure Remark")) {
            closureremark = "";
        }

        Logger.e(TAG, "stdremark " + stdremark);
        Logger.e(TAG, "swap " + swap);
        etStandardRemark.setText(stdremark);
        etAssetSwap.setText(swap);
        etMissingSpares.setText(mspare);
        etAdditionalSpares.setText(aspare);
        etTicketStatus.setText(ticketstatus);
        etNewSimNo.setText(simno);
        etDamageSpares.setText(dspare);
        etClosureRemark.setText(closureremark);
        etDescription.setText(descrip);
        etSSDistance.setText(ssdistance);
        etSerialNo.setText(serialnum);

        // The same happy code flag later chooses the branch in callUpdateFSETicketsAPI: "Y" hides
        // this status label and sends the request through HappyCodeActivity, while any other value
        // shows the label and posts the update directly.
        if ("Y".equalsIgnoreCase(AppHelper.details_object.getHappyCodeFlag())) {
            tvHappyCodeStatus.setVisibility(View.GONE);
        } else {
            tvHappyCodeStatus.setVisibility(View.VISIBLE);
        }

        // Each row is hidden by reading the text back from its field rather than from the string
        // field, so an empty value hides both the label and the field. Rows that are not hidden
        // keep whatever visibility the layout gives them.
        if (StringUtils.isEmpty(etStandardRemark.getText().toString())) {
            hideRows(tvStandardRemark, etStandardRemark);
        }
        if (StringUtils.isEmpty(etMissingSpares.getText().toString())) {
            hideRows(tvMissingSpares, etMissingSpares);
        }

        if (StringUtils.isEmpty(etAdditionalSpares.getText().toString())) {
            hideRows(tvAdditionalSpares, etAdditionalSpares);
        }


        if (StringUtils.isEmpty(etDamageSpares.getText().toString())) {
            hideRows(tvDamageSpares, etDamageSpares);
        }


        if (StringUtils.isEmpty(etClosureRemark.getText().toString())) {
            hideRows(tvClosureRemark, etClosureRemark);
        }

        if (StringUtils.isEmpty(etDescription.getText().toString())) {
            hideRows(tvDescription, etDescription);
        }

        if (StringUtils.isEmpty(etSSDistance.getText().toString())) {
            hideRows(tvSSDistance, etSSDistance);
        }


        if (StringUtils.isEmpty(etNewSimNo.getText().toString())) {
            hideRows(tvNewSimNo, etNewSimNo);
        }

        // The serial row is hidden only when both the passed serial and the ticket's stored serial
        // are empty. For example, if the passed serial is "" and the stored serial is "SN1", the
        // row is shown with an empty field.
        if (StringUtils.isEmpty(etSerialNo.getText().toString())
                && AppHelper.details_object.getSerialNumber().isEmpty()) {
            hideRows(tvSerialNO, etSerialNo);
        } else {
            showRows(tvSerialNO, etSerialNo);
        }

        // The sound box serial comes only from the shared ticket details and never from the
        // extras.
        if (!StringUtils.isEmpty(AppHelper.details_object.getSoundboxSerialNo())) {
            etSoundSerialNo.setText(AppHelper.details_object.getSoundboxSerialNo());
            showRows(tvSoundSerialNO, etSoundSerialNo);
        } else {
            hideRows(tvSoundSerialNO, etSoundSerialNo);
        }
        // The asset swap row is shown only when the swap answer is "yes", ignoring case. The
        // isEmpty check also covers a null value.
        if (!StringUtils.isEmpty(swap) && "yes".equalsIgnoreCase(swap)) {
            // showRows is called explicitly so that this row ends up visible no matter what the
            // layout declares.
            showRows(tvAssetSwap, etAssetSwap);
        } else {
            hideRows(tvAssetSwap, etAssetSwap);
        }


    }

    /**
     * GONE removes the label and the field from the layout entirely, so hidden rows leave no gap.
     * showRows reverses this for both views together.
     */
    private void hideRows(AppCompatTextView key, AppCompatEditText value) {
        key.setVisibility(View.GONE);
        value.setVisibility(View.GONE);
    }

    private void showRows(AppCompatTextView key, AppCompatEditText value) {
        key.setVisibility(View.VISIBLE);
        value.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the update request from the cleaned fields and the shared ticket details, then
     * chooses between the two routes. The progress dialog opened here is dismissed by the
     * callbacks of the direct post.
     */
    public void callUpdateFSETicketsAPI() {
        showProgressDialog();
        // The pattern is four-digit year, two-digit month and two-digit day, separated by hyphens,
        // and is formatted in the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        TicketUpdateRequest ticketUpdateRequest = new TicketUpdateRequest();
        ticketUpdateRequest.setTicketId(AppHelper.details_object.getTicketId());
        ticketUpdateRequest.setTicketNo(AppHelper.details_object.getTicketNo());
        ticketUpdateRequest.setStandardRemark(stdremark);
        ticketUpdateRequest.setSubject(AppHelper.details_object.getSubject());
        ticketUpdateRequest.setSubSubject(AppHelper.details_object.getSubSubject());
        ticketUpdateRequest.setDescription(descrip);
        ticketUpdateRequest.setMissingSpares(mspare);
        ticketUpdateRequest.setAdditionalSpares(aspare);
        ticketUpdateRequest.setDamagedSpares(dspare);
        ticketUpdateRequest.setSsDistance(ssdistance);
        ticketUpdateRequest.setNewSimNumber(simno);
        ticketUpdateRequest.setClosureRemark(closureremark);
        ticketUpdateRequest.setAssetSwap(swap);
        ticketUpdateRequest.setSoundboxSerialNo(AppHelper.details_object.getSoundboxSerialNo());
        // The serial number goes into the request only when the serial flag is "true" or the asset
        // swap answer is "Yes", ignoring case. Otherwise the request's serial field stays unset.
        if (isSerailNum.equalsIgnoreCase("true") || "Yes".equalsIgnoreCase(swap)) {
            ticketUpdateRequest.setSerialNumber(AppHelper.details_object.getSerialNumber());
        }

        // An "Installation" sub-subject sends an empty installation date. Any other sub-subject
        // sends today's date.
        if ("Installation".equalsIgnoreCase(AppHelper.details_object.getSubSubject())) {
            ticketUpdateRequest.setDateOfInstallation("");
        } else {
            ticketUpdateRequest.setDateOfInstallation(dateFormat.format(new Date()));
        }

        ticketUpdateRequest.setPaperRollsQtyDelivered(paperroll);
        ticketUpdateRequest.setFseId(OTGApplication.getSessionManager(getApplicationContext()).getEmpId());
        // The e-service field is "YES" only when both e-service flags on the ticket are "Yes".
        ticketUpdateRequest.seteServiceTicket(isRemarksRequired() ? "YES" : "NO");
        ticketUpdateRequest.setRemarks("");
        ticketUpdateRequest.setHappyCode("");
        ticketUpdateRequest.setMerchantSatisfaction("");
        ticketUpdateRequest.setAppId(OTGApplication.getSessionManager(getApplicationContext()).getAppId());
        ticketUpdateRequest.setFseId(OTGApplication.getSessionManager(getApplicationContext()).getEmpId());
        ticketUpdateRequest.setTicketId(AppHelper.details_object.getTicketId());

        // In the happy code route the status is "In Progress" and nothing is posted here. The
        // request is serialized into the bundle and also kept in
        // AppHelper.globalUpdateFSETicketsRequest for the next screen.
        if ("Y".equalsIgnoreCase(AppHelper.details_object.getHappyCodeFlag())) {
            ticketUpdateRequest.setTicketStatus("In Progress");

            Logger.e(TAG, "Constants.details_object.ticketMobileNumber " + AppHelper.details_object.getTicketMobileNumber());

            Bundle bundle = new Bundle();
            bundle.putString("MERCHANT_MOBILE_NUMBER", AppHelper.details_object.getMerchantMobile());
            bundle.putString("TICKET_MOBILE_NUMBER", AppHelper.details_object.getTicketMobileNumber());
            bundle.putString("MERCHANT_TICKET_ID", AppHelper.details_object.getTicketId());
            bundle.putString("MERCHANT_TICKET_NUMBER", AppHelper.details_object.getTicketNo());
            bundle.putString("SOURCE_SYSTEM", "MMS");
            bundle.putString("MMS_TICKET_RESOLVE_JSON_OBJECT", JsonUtils.convertToJson(ticketUpdateRequest));

            AppHelper.globalUpdateFSETicketsRequest = ticketUpdateRequest;

            Navigator.redirectTo(ResolveTwoActivity.this, HappyCodeActivity.class, false, true, bundle);
        } else {
            // In the direct route the status is "Problem Solved", and the request is sent right
            // away.
            ticketUpdateRequest.setTicketStatus("Problem Solved");
            EncryptedRequest encryptedRequest = new EncryptedRequest();
            // The request's JSON is encrypted with AesCipher and placed in the data field of
            // EncryptedRequest. The reply is decrypted with the same key string, so both calls
            // must keep the same key.
            final String encrypted = AesCipher.encryptAES256Safe(JsonUtils.convertToJson(ticketUpdateRequest), "AES_KEY_PLACEHOLDER");
            encryptedRequest.setData(encrypted);
            // The call runs on the io scheduler, and its results arrive on the main thread,
            // because the callbacks show toasts and navigate.
            compositeDisposable.add(userViewModel.updateFSETickets(encryptedRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<EncryptedResponse>() {
                               @Override
                               public void accept(EncryptedResponse response) throws Exception {
                                   dismissProgressDialog();
                                   String decrypted = AesCipher.decryptAES256Safe(response.getData(), "AES_KEY_PLACEHOLDER");
                                   UpdateFSETicketResponse updateFSETicketResponse = JsonUtils.convertToObject(decrypted, UpdateFSETicketResponse.class);
                                   // Success is the string "true", ignoring case. On success the
                                   // server's message is shown and the flow moves to the FSE
                                   // dashboard. On any other value the user stays on this screen
                                   // and sees the return message.
                                   if ("true".equalsIgnoreCase(updateFSETicketResponse.getSuccess())) {
                                       AlertHelper.showLongToast(getApplicationContext(), updateFSETicketResponse.getUpdateFSETicket().getData());
                                       Navigator.timeElapseHandlerFinish(ResolveTwoActivity.this, FSEDashboardActivity.class);
                                   } else {
                                       AlertHelper.showLongToast(getApplicationContext(), updateFSETicketResponse.getReturnMessage());
                                   }
                               }
                           },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // On a network or parsing failure the dialog is closed and the
                                    // error's localized message is shown. The user stays on this
                                    // screen so they can submit again.
                                    dismissProgressDialog();
                                    AlertHelper.showLongToast(getApplicationContext(), throwable.getLocalizedMessage());
                                }
                            }
                    ));
        }

    }

    /**
     * Gives true only when both the customer flag and the sub-subject e-service flag equal "Yes",
     * ignoring case. If either is missing or has another value, it gives false.
     */
    private boolean isRemarksRequired() {
        Logger.e(TAG, "customerEservice " + AppHelper.details_object.getCustomerEService());
        Logger.e(TAG, "subSubjectEservice " + AppHelper.details_object.getSubSubjectEService());
        return "Yes".equalsIgnoreCase(AppHelper.details_object.getCustomerEService())
                && "Yes".equalsIgnoreCase(AppHelper.details_object.getSubSubjectEService());
    }

    /**
     * First half of submit. It asks the server whether this ticket is assigned to the logged-in
     * FSE, identified by the session's app id and employee id. The update is sent only after a
     * positive answer.
     */
    public void callValidateTicketService() {
        showProgressDialog();
        TicketFseRequest ticketFseRequest = new TicketFseRequest();
        ticketFseRequest.setAppId(OTGApplication.getSessionManager(getApplicationContext()).getAppId());
        ticketFseRequest.setFseId(OTGApplication.getSessionManager(getApplicationContext()).getEmpId());
        ticketFseRequest.setTicketId(AppHelper.details_object.getTicketId());
        EncryptedRequest encryptedRequest = new EncryptedRequest();
        final String encrypted = AesCipher.encryptAES256Safe(JsonUtils.convertToJson(ticketFseRequest), "AES_KEY_PLACEHOLDER");
        encryptedRequest.setData(encrypted);
        compositeDisposable.add(userViewModel.checkFSETicketsAssign(encryptedRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EncryptedResponse>() {
                           @Override
                           public void accept(EncryptedResponse response) throws Exception {
                               // The dialog is dismissed before the reply is parsed.
                               // callUpdateFSETicketsAPI opens it again if the update proceeds.
                               dismissProgressDialog();
                               String decrypted = AesCipher.decryptAES256Safe(response.getData(), "AES_KEY_PLACEHOLDER");
                               CheckFSETicketAssignResponse checkFSETicketAssignResponse = JsonUtils.convertToObject(decrypted, CheckFSETicketAssignResponse.class);
                               // Two checks must both pass: the response's success flag, and an
                               // assignStatus of "true". For example, if success is true but
                               // assignStatus is "false", the "not assigned" toast is shown and no
                               // update is sent.
                               if (checkFSETicketAssignResponse.isSuccess()) {
                                   if ("true".equalsIgnoreCase(checkFSETicketAssignResponse.getCheckFSETicketAssign().getCheckFSETicketAssignData().getAssignStatus())) {
                                       callUpdateFSETicketsAPI();
                                   } else {
                                       AlertHelper.showLongToast(getApplicationContext(), "Ticket not assigned to FE");
                                   }
                               } else {
                                   AlertHelper.showLongToast(getApplicationContext(), checkFSETicketAssignResponse.getResponseText());
                               }

                           }
                       },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The error is logged and also shown to the user. No update
                                // request is built after a failed check.
                                dismissProgressDialog();
                                Logger.e(TAG, throwable.getLocalizedMessage());
                                AlertHelper.showLongToast(getApplicationContext(), throwable.getLocalizedMessage());
                            }
                        }
                ));
    }

    @Override
    public void onDestroy() {
        // A reply that comes after the screen is gone finds nothing to act on.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
