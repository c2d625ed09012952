/*
 * Shows the second, read-only stage of an unresolved-ticket flow and submits it. Values gathered
 * on the previous screen arrive as intent extras. initController cleans them, copies them into the
 * form fields and hides each row whose value is empty. Submit runs two encrypted calls in a fixed
 * order. callCheckFSETicketsAssignAPI first confirms the ticket is assigned to the session's
 * employee, and only then does callUpdateFSETicketsAPI send the update with status "In Progress".
 * Shared state is the string fields filled in initController, the static AppHelper.details_object
 * and the session manager.
 */
package com.talnora.otg.mms.mvvm.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.talnora.otg.mms.mvvm.model.view.CheckFSETicketAssignResult;

import app.util2.AppHelper;
import app.model.config.TicketDetails;
import app.di.module.AppModule;
import app.ui.navigation.Navigator;
import fse.ticket.request.EncryptedRequest;
import fse.ticket.request.TicketFseRequest;
import fse.ticket.request.TicketRevisitUpdateRequest;
import app.fse.mms.core.data.model.response.EncryptedResponse;
import app.auth.viewmodel.ApiViewModel;
import app.auth.viewmodel.ApiViewModelFactory;
import app.mms.ui.base.BaseActivity;
import app.util3.AesCipher;
import app.util3.AlertHelper;
import app.util3.JsonUtils;
import app.util3.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import org.apache.commons.lang3.StringUtils;

/**
 * Screen holding both the entered values and the view references, so the submit calls read the
 * same normalized strings the user saw. BaseActivity supplies the progress dialog helpers and the
 * click listener contract used by onClick.
 */
public class UnResolveTwoActivity extends BaseActivity {
    public static final String TAG = UnResolveTwoActivity.class.getSimpleName();
    public AppCompatButton btnPrevious, btnSubmit;
    public CompositeDisposable compositeDisposable;
    /**
     * Each ConstraintLayout wraps one labelled row; initController hides a row by setting it to
     * GONE when its value is empty, and nothing makes a row visible again.
     */
    public ConstraintLayout constraintLayoutStandardRemark, constraintLayoutAssetSwap, constraintLayoutMissingSpares, constraintLayoutAdditionalSpares, constraintLayoutDamagedSpares, constraintLayoutTicketStatus, constraintLayoutNewSimNumber, constraintLayoutClosure, constraintLayoutDescription, constraintLayoutSerialNum, constraintLayoutSSDistance, constraintLayoutRevisitDate, constraintLayoutRevisitTime, constraintLayoutPaperRoll;
    public AppCompatEditText etStandardRemarkMock, etAssetSwapMock, etMissingSparesMock, etAdditionalSparesMock, etDamageSparesMock, etTicketStatusMock, etNewSimNoMock, etClosureRemarkMock, etSerialNumber, etDescription, etSSDistanceMock, etPaperRoll, etRevisitDate, etRevisitTime;
    public AppCompatTextView tvTitleToolbar, tvStageOne, tvStageTwo;
    /**
     * isStdRemark and isSerailNum hold the text "true" or "false" rather than booleans;
     * callUpdateFSETicketsAPI compares them case-insensitively to decide whether to send the
     * standard remark and serial number.
     */
    public String isStdRemark = "", isSerailNum = "", reasonDeterm = "", serialnum = "", isAssetSwap = "", paperroll = "";
    /**
     * These start as "" but are overwritten in initController from the extras, and after prompt
     * text is cleared they are exactly what gets sent in the update request.
     */
    public String stdremark = "", swap = "", mspare = "", aspare = "", dspare = "", ticketstatus = "", simno = "", closureremark = "", descrip = "", ssdistance = "", revisitDate = "", revisitTime = "";
    /**
     * Filled by the injection call in onCreate; it must be set before ViewModelProvider builds
     * userViewModel, because nothing in this class assigns it.
     */
    public ApiViewModelFactory userViewModelFactory;
    public ApiViewModel userViewModel;
    public LinkedList<TicketDetails> mandatoryFieldConfigs;

    /**
     * Binds views, reads the extras, replaces invalid or prompt-only values with "", fills the
     * fields and then hides empty rows. Normalizing comes before setText and the visibility
     * checks, so a prompt string is neither displayed nor counted as a value.
     */
    private void initController() {
        constraintLayoutStandardRemark = (ConstraintLayout) findViewById(R.id.constraint_layout_standard_remark_un_resolve_two_mms);
        constraintLayoutPaperRoll = (ConstraintLayout) findViewById(R.id.constraint_layout_paper_roll_resolve_two_mms);
        constraintLayoutSerialNum = (ConstraintLayout) findViewById(R.id.constraint_layout_serial_number_un_resolve_two_mms);
        constraintLayoutAssetSwap = (ConstraintLayout) findViewById(R.id.constraint_layout_asset_swap_un_resolve_two_mms);
        constraintLayoutMissingSpares = (ConstraintLayout) findViewById(R.id.constraint_layout_missing_spare_un_resolve_two_mms);
        constraintLayoutAdditionalSpares = (ConstraintLayout) findViewById(R.id.constraint_layout_additional_spare_un_resolve_two_mms);
        constraintLayoutTicketStatus = (ConstraintLayout) findViewById(R.id.constraint_layout_ticket_spare_un_resolve_two_mms);
        constraintLayoutNewSimNumber = (ConstraintLayout) findViewById(R.id.constraint_layout_new_sim_no_un_resolve_two_mms);
        constraintLayoutDamagedSpares = (ConstraintLayout) findViewById(R.id.constraint_layout_damage_spares_resolve_two_mms);
        constraintLayoutClosure = (ConstraintLayout) findViewById(R.id.constraint_layout_closure_remarks_un_resolve_two_mms);
        constraintLayoutDescription = (ConstraintLayout) findViewById(R.id.constraint_layout_description_un_resolve_two_mms);
        constraintLayoutSSDistance = (ConstraintLayout) findViewById(R.id.constraint_layout_ss_distance_un_resolve_two_mms);
        constraintLayoutRevisitDate = (ConstraintLayout) findViewById(R.id.constraint_layout_revisit_date_un_resolve_two_mms);
        constraintLayoutRevisitTime = (ConstraintLayout) findViewById(R.id.constraint_layout_revisit_time_un_resolve_two_mms);
        etStandardRemarkMock = (AppCompatEditText) findViewById(R.id.et_std_remark_mock_un_resolve_two_mms);
        etAssetSwapMock = (AppCompatEditText) findViewById(R.id.et_asset_swap_mock_un_resolve_two_mms);
        etMissingSparesMock = (AppCompatEditText) findViewById(R.id.et_missing_spares_mock_un_resolve_two_mms);
        etAdditionalSparesMock = (AppCompatEditText) findViewById(R.id.et_additional_spares_mock_un_resolve_two_mms);
        etTicketStatusMock = (AppCompatEditText) findViewById(R.id.et_ticket_status_mock_un_resolve_two_mms);
        etNewSimNoMock = (AppCompatEditText) findViewById(R.id.et_new_sim_no_mock_un_resolve_two_mms);
        etDamageSparesMock = (AppCompatEditText) findViewById(R.id.et_damaged_spares_mock_un_resolve_two_mms);
        etClosureRemarkMock = (AppCompatEditText) findViewById(R.id.et_closure_mock_un_resolve_two_mms);
        etSSDistanceMock = (AppCompatEditText) findViewById(R.id.et_ss_distance_mock_un_resolve_two_mms);
        etDescription = (AppCompatEditText) findViewById(R.id.et_description_mock_un_resolve_two_mms);
        etPaperRoll = (AppCompatEditText) findViewById(R.id.et_paper_roll_un_resolve_two_mms);
        etSerialNumber = (AppCompatEditText) findViewById(R.id.et_serial_number_un_resolve_two_mms);
        etRevisitDate = (AppCompatEditText) findViewById(R.id.et_revisit_date_un_resolve_two_mms);
        etRevisitTime = (AppCompatEditText) findViewById(R.id.et_revisit_time_un_resolve_two_mms);

        btnPrevious = (AppCompatButton) findViewById(R.id.btn_previous_un_resolve_two_mms);
        btnSubmit = (AppCompatButton) findViewById(R.id.btn_submit_un_resolve_two_mms);
        // The activity itself is the listener; onClick tells the two buttons apart by view id.
        btnPrevious.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        mandatoryFieldConfigs = AppHelper.getMandatoryFieldList(getApplicationContext());

        //Getting data from Previous Page
        Intent in = getIntent();
        // Every extra is read with a default, so a missing key yields "" (or "false" for the two
        // flags) instead of null.
        stdremark = in.getExtras().getString("stdRemark", "");
        swap = in.getExtras().getString("assetSwap", "");
        mspare = in.getExtras().getString("missingSpares", "");
        aspare = in.getExtras().getString("additionalSpares", "");
        dspare = in.getExtras().getString("damagedSpares", "");
        ticketstatus = in.getExtras().getString("ticketstatus", "");
        simno = in.getExtras().getString("simno", "");
        closureremark = in.getExtras().getString("closureRemark", "");
        descrip = in.getExtras().getString("description", "");
        ssdistance = in.getExtras().getString("ssdistance", "");
        paperroll = in.getExtras().getString("paperroll", "");
        isAssetSwap = in.getExtras().getString("isAssetSwap", "");
        serialnum = in.getExtras().getString("serialnum", "");
        reasonDeterm = in.getExtras().getString("reasonDeterm", "");
        // Defaulting the flags to "false" means the standard remark and the details serial number
        // are sent only when the previous screen explicitly passed "true".
        isSerailNum = in.getExtras().getString("isSerailNum", "false");
        isStdRemark = in.getExtras().getString("isStdRemark", "false");
        revisitDate = in.getExtras().getString("revisit_date", "");
        revisitTime = in.getExtras().getString("revisit_time", "");

        // The SIM number is kept only if it is all digits. For example "9876543210" survives and
        // is logged, while "", "12a" or "null" become "", which also hides the SIM row below.
        if (!simno.matches("[0-9]+") || simno.equalsIgnoreCase("null")) {
            simno = "";
        } else {
            Logger.logError(TAG, "simno " + simno);
        }

        // Selection prompts mean nothing was chosen
        if (stdremark.equalsIgnoreCase("Select Standard Remark") || stdremark.equalsIgnoreCase("Select Standard Remark *")) {
            stdremark = "";
        } else {
            Logger.logError(TAG, "stdremark " + stdremark);
        }

        // Both the plain prompt and the variant ending in " *" count as no selection, so either
        // form of the dropdown label is cleared before display and before sending.
        if (mspare.equalsIgnoreCase("Select Missing Spare Parts") || mspare.equalsIgnoreCase("Select Missing Spare Parts *")) {
            mspare = "";
        } else {
            Logger.logError(TAG, "mspare " + mspare);
        }

        if (aspare.equalsIgnoreCase("Select Additional Spare Parts") || aspare.equalsIgnoreCase("Select Additional Spare Parts *")) {
            aspare = "";
        } else {
            Logger.logError(TAG, "aspare " + aspare);
        }

        if (dspare.equalsIgnoreCase("Select Damaged Spare Parts") || dspare.equalsIgnoreCase("Select Damaged Spare Parts *")) {
            dspare = "";
        } else {
            Logger.logError(TAG, "dspare " + dspare);
        }

        if (closureremark.equalsIgnoreCase("Select Closure Remark") || closureremark.equalsIgnoreCase("Select Closure Remark *")) {
            closureremark = "";
        } else {
            Logger.logError(TAG, "closureremark " + closureremark);
        }

        // Fields are filled with the cleaned values, so what the user reviews matches the payload
        // built in callUpdateFSETicketsAPI.
        etStandardRemarkMock.setText(stdremark);
        etAssetSwapMock.setText(swap);
        etMissingSparesMock.setText(mspare);
        etAdditionalSparesMock.setText(aspare);
        etTicketStatusMock.setText(ticketstatus);
        etNewSimNoMock.setText(simno);
        etDamageSparesMock.setText(dspare);
        etClosureRemarkMock.setText(closureremark);
        etSSDistanceMock.setText(ssdistance);
        etDescription.setText(descrip);
        etPaperRoll.setText(paperroll);
        etSerialNumber.setText(serialnum);
        etRevisitDate.setText(revisitDate);
        etRevisitTime.setText(revisitTime);

        // Empty values hide their row, so the screen lists only the fields that actually carry
        // data.
        if (stdremark == null || stdremark.equalsIgnoreCase("")) {
            constraintLayoutStandardRemark.setVisibility(View.GONE);
        }

        // The asset swap row is hidden only when isAssetSwap is exactly "false" (any case) and
        // swap is empty. If isAssetSwap arrives as "" (its default) or "true", the row stays
        // visible even with an empty swap value.
        if (isAssetSwap.equalsIgnoreCase("false")) {
            if (swap == null || swap.equalsIgnoreCase("")) {
                constraintLayoutAssetSwap.setVisibility(View.GONE);
            }
        }
        if (mspare == null || mspare.equalsIgnoreCase("")) {
            constraintLayoutMissingSpares.setVisibility(View.GONE);
        }
        if (aspare == null || aspare.equalsIgnoreCase("")) {
            constraintLayoutAdditionalSpares.setVisibility(View.GONE);
        }
        if (dspare == null || dspare.equalsIgnoreCase("")) {
            constraintLayoutDamagedSpares.setVisibility(View.GONE);
        }
        if (closureremark == null || closureremark.equalsIgnoreCase("")) {
            constraintLayoutClosure.setVisibility(View.GONE);
        }
        if (descrip == null || descrip.equalsIgnoreCase("")) {
            constraintLayoutDescription.setVisibility(View.GONE);
        }
        if (ssdistance == null || ssdistance.equalsIgnoreCase("")) {
            constraintLayoutSSDistance.setVisibility(View.GONE);
        }
        if (paperroll == null || paperroll.equalsIgnoreCase("")) {
            constraintLayoutPaperRoll.setVisibility(View.GONE);
        }
        if (simno == null || simno.equalsIgnoreCase("")) {
            constraintLayoutNewSimNumber.setVisibility(View.GONE);
        }
        if (serialnum == null || serialnum.equalsIgnoreCase("")) {
            constraintLayoutSerialNum.setVisibility(View.GONE);
        }
        // StringUtils.isEmpty treats null and "" alike, so revisit rows are hidden whenever the
        // extra was absent.
        if (StringUtils.isEmpty(revisitDate)) {
            constraintLayoutRevisitDate.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(revisitTime)) {
            constraintLayoutRevisitTime.setVisibility(View.GONE);
        }

    }

    /**
     * Styles the two-step indicator: step one takes the primary text colour on the bg_red
     * background, and step two takes white text on the border background.
     */
    private void initStage() {
        tvStageOne = (AppCompatTextView) findViewById(R.id.tv_num_txt_stage_one_to_two);
        tvStageTwo = (AppCompatTextView) findViewById(R.id.tv_num_txt1_stage_one_to_two);
        tvStageOne.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        tvStageTwo.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));

        tvStageOne.setBackgroundResource(R.drawable.bg_red);
        tvStageTwo.setBackgroundResource(R.drawable.border_onboard_bg);

    }

    /**
     * The toolbar title is the ticket number from AppHelper.details_object, which must already be
     * populated before this screen opens or this line cannot read it.
     */
    private void initToolbar() {
        tvTitleToolbar = (AppCompatTextView) findViewById(R.id.tv_title_tool_bar);
        tvTitleToolbar.setText(AppHelper.details_object.getTicketNo());
    }

    /**
     * Returns true only when both the customer and sub-subject e-service values equal "Yes"
     * ignoring case. Any other value, e.g. "Yes" and "No", gives false. The result becomes "YES"
     * or "NO" in the update request's eServiceTicket field.
     */
    private boolean isRemarksRequired() {
        Logger.logError(TAG, "customerEservice " + AppHelper.details_object.getCustomerEService());
        Logger.logError(TAG, "subSubjectEservice " + AppHelper.details_object.getSubSubjectEService());
        return "Yes".equalsIgnoreCase(AppHelper.details_object.getCustomerEService()) && "Yes".equalsIgnoreCase(AppHelper.details_object.getSubSubjectEService());
    }

    /**
     * First step of submit. It asks the server whether this ticket is assigned to the session's
     * employee and starts the update only on a positive answer, so an update is never sent for an
     * unassigned ticket.
     */
    public void callCheckFSETicketsAssignAPI() {
        showProgressDialog();
        TicketFseRequest ticketFseRequest = new TicketFseRequest();
        ticketFseRequest.setAppId(OTGApplication.getSessionManager(getApplicationContext()).getAppId());
        ticketFseRequest.setFseId(OTGApplication.getSessionManager(getApplicationContext()).getEmpId());
        ticketFseRequest.setTicketId(AppHelper.details_object.getTicketId());

        EncryptedRequest encryptedRequest = new EncryptedRequest();
        // The request goes out as JSON that is AES-encrypted into EncryptedRequest.data. The
        // response is decrypted with the same key string, so both sides of the exchange must
        // change together.
        encryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(ticketFseRequest), "AES_KEY_PLACEHOLDER"));

        // Network work runs on the io scheduler and results come back on the main thread, which
        // the progress dialog and toasts require. Each callback dismisses the dialog before
        // anything else, so it closes on every outcome.
        userViewModel.checkFSETicketsAssign(encryptedRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EncryptedResponse>() {
            @Override
            public void accept(EncryptedResponse respEncryption) throws Exception {
                dismissProgressDialog();
                String responseStringResp = AesCipher.decryptAES256Safe(respEncryption.getData(), "AES_KEY_PLACEHOLDER");
                CheckFSETicketAssignResponse response = JsonUtils.convertToObject(responseStringResp, CheckFSETicketAssignResponse.class);

                // A call counts as successful only when responseText is "Success". Next the
                // assignment result must be non-null, and then assignStatus must be "true". A null
                // result is only logged, so the user sees the dialog close with no message.
                if ("Success".equalsIgnoreCase(response.getResponseText())) {
                    CheckFSETicketAssignResult checkFSETicketAssign = response.getCheckFSETicketAssign();
                    if (checkFSETicketAssign != null) {
                        if ("true".equalsIgnoreCase(checkFSETicketAssign.getCheckFSETicketAssignData().getAssignStatus())) {
                            callUpdateFSETicketsAPI();
                        } else {
                            // The activity context is passed here, whereas the other toasts use
                            // the application context.
                            AlertHelper.showLongToast(UnResolveTwoActivity.this, "Ticket not assigned to FE");
                        }
                    } else {
                        Logger.logError(TAG, "checkFSETicketAssign is null");
                    }
                } else {
                    // On a non-success response the server's returnMessage is shown as is, and the
                    // update call is not made.
                    AlertHelper.showLongToast(getApplicationContext(), response.getReturnMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissProgressDialog();
                // Stream or network errors show the throwable's localized message. An exception
                // thrown inside the success consumer, such as a failed parse, also ends up here
                // under RxJava's rules.
                AlertHelper.showLongToast(getApplicationContext(), throwable.getLocalizedMessage());
            }
        });
    }

    /**
     * Second step of submit, called only from the assignment check's success branch. It builds the
     * revisit update from the cleaned fields, the static ticket details and session ids, then
     * sends it encrypted the same way.
     */
    public void callUpdateFSETicketsAPI() {
        showProgressDialog();
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // sdf1 formats only the calendar date, yyyy-MM-dd, from the device clock in its default
        // time zone.
        final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        TicketRevisitUpdateRequest ticketRevisitUpdateRequest = new TicketRevisitUpdateRequest();
        ticketRevisitUpdateRequest.setTicketId(AppHelper.details_object.getTicketId());
        ticketRevisitUpdateRequest.setTicketNo(AppHelper.details_object.getTicketNo());
        ticketRevisitUpdateRequest.setSoundboxSerialNo(AppHelper.details_object.getSoundboxSerialNo());
        // The status sent is always "In Progress", whatever the ticket status field on this screen
        // shows.
        ticketRevisitUpdateRequest.setTicketStatus("In Progress");
        // The standard remark is set only when the previous screen flagged it "true"; otherwise
        // the field is left at whatever TicketRevisitUpdateRequest defaults to.
        if (isStdRemark.equalsIgnoreCase("true")) {
            ticketRevisitUpdateRequest.setStandardRemark(stdremark);
        }
        ticketRevisitUpdateRequest.setSubject(AppHelper.details_object.getSubject());
        ticketRevisitUpdateRequest.setSubSubject(AppHelper.details_object.getSubSubject());
        ticketRevisitUpdateRequest.setDescription(descrip);
        ticketRevisitUpdateRequest.setMissingSpares(mspare);
        ticketRevisitUpdateRequest.setAdditionalSpares(aspare);
        ticketRevisitUpdateRequest.setDamagedSpares(dspare);
        ticketRevisitUpdateRequest.setSsDistance(ssdistance);
        ticketRevisitUpdateRequest.setNewSimNumber(simno);
        ticketRevisitUpdateRequest.setClosureRemark(closureremark);

        // The serial number comes from AppHelper.details_object, not from the serialnum extra
        // shown on screen. It is sent when isSerailNum is "true" or swap equals "Yes" ignoring
        // case, e.g. isSerailNum "false" with swap "yes" still sends it.
        if (isSerailNum.equalsIgnoreCase("true") || "Yes".equalsIgnoreCase(swap)) {
            ticketRevisitUpdateRequest.setSerialNumber(AppHelper.details_object.getSerialNumber());
        }

        // For the "Installation" sub-subject the installation date is sent as ""; for every other
        // sub-subject it is today's date from sdf1.
        if ("Installation".equalsIgnoreCase(AppHelper.details_object.getSubSubject())) {
            ticketRevisitUpdateRequest.setDateOfInstallation("");
        } else {
            ticketRevisitUpdateRequest.setDateOfInstallation(sdf1.format(new Date()));
        }
        ticketRevisitUpdateRequest.setAssetSwap(swap);
        ticketRevisitUpdateRequest.setPaperRollsQtyDelivered(paperroll);
        ticketRevisitUpdateRequest.setFseId(OTGApplication.getSessionManager(getApplicationContext()).getEmpId());

        ticketRevisitUpdateRequest.setReasonForDeterm(reasonDeterm);

        // Sends the e-service flag as the upper-case text "YES" or "NO", not a boolean.
        ticketRevisitUpdateRequest.seteServiceTicket(isRemarksRequired() ? "YES" : "NO");

        // Remarks are always sent empty from this screen.
        ticketRevisitUpdateRequest.setRemarks("");
        ticketRevisitUpdateRequest.setAppId(OTGApplication.getSessionManager(getApplicationContext()).getAppId());
        ticketRevisitUpdateRequest.setFseId(OTGApplication.getSessionManager(getApplicationContext()).getEmpId());
        ticketRevisitUpdateRequest.setTicketId(AppHelper.details_object.getTicketId());
        // Revisit date and time go out as the strings received from the previous screen, with no
        // parsing or reformatting here.
        ticketRevisitUpdateRequest.setRevisitDate(revisitDate);
        ticketRevisitUpdateRequest.setRevisitTime(revisitTime);

        EncryptedRequest encryptedRequest = new EncryptedRequest();
        encryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(ticketRevisitUpdateRequest), "AES_KEY_PLACEHOLDER"));

        userViewModel.updateFSETickets(encryptedRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EncryptedResponse>() {
            @Override
            public void accept(EncryptedResponse respEncryption) throws Exception {
                dismissProgressDialog();
                String responseStringResp = AesCipher.decryptAES256Safe(respEncryption.getData(), "AES_KEY_PLACEHOLDER");
                UpdateFSETicketResponse response = JsonUtils.convertToObject(responseStringResp, UpdateFSETicketResponse.class);

                // Success here is judged by the success field equalling "true", unlike the
                // assignment check, which reads responseText. On success the server's data text is
                // toasted and control passes to Navigator.timeElapseHandlerFinish toward
                // FSEDashboardActivity.
                if ("true".equalsIgnoreCase(response.getSuccess())) {
                    AlertHelper.showLongToast(getApplicationContext(), response.getUpdateFSETicket().getData());
                    Navigator.timeElapseHandlerFinish(UnResolveTwoActivity.this, FSEDashboardActivity.class);
                } else {
                    // A failed update leaves the user on this screen with the server message, so
                    // submitting again repeats both calls.
                    AlertHelper.showLongToast(getApplicationContext(), response.getReturnMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissProgressDialog();
                // Errors here, like those of the check call, close the dialog and show the
                // throwable's localized message.
                AlertHelper.showLongToast(getApplicationContext(), throwable.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_previous_un_resolve_two_mms:
                finish();
                break;

            case R.id.btn_submit_un_resolve_two_mms:
                callCheckFSETicketsAssignAPI();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initToolbar, initStage and initController call
        // findViewById, or those lookups would find no views.
        setContentView(R.layout.new_dup_activity_un_resolve_two_mms);
        // Injection has to run before the next line, because the ViewModelProvider needs
        // userViewModelFactory to be filled.
        OTGApplication.getApplicationComponent(this).createUserComponent(new AppModule(this)).inject(this);
        userViewModel = new ViewModelProvider(this, userViewModelFactory).get(ApiViewModel.class);
        // initController runs last; it reads AppHelper.details_object indirectly only through the
        // later submit calls, while initToolbar reads it immediately.
        initToolbar();
        initStage();
        initController();
    }
}
