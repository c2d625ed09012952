/*
 * Drives the first screen for resolving a service ticket, taking the ticket from the shared
 * AppHelper.details_object. onCreate reads the config entry whose subject and sub-subject match
 * the ticket, and uses it to decide which fields show, which are mandatory and whether a document
 * upload is required. While the screen is open, the user picks spare parts in three
 * multi-selection spinners, verifies a sound box serial through an encrypted API call, and
 * captures images that are turned into a PDF and uploaded as multipart. The upload buttons set
 * PDF_TITLE, DOC_TYPE, TICKET_NO and FILE_UPLOAD_POSITION before the camera or gallery opens, and
 * onActivityResult and the upload callback read those fields back later. When the Next button's
 * chain of checks passes, every entered value and flag is packed as a string extra and
 * ResolveTwoActivity is started.
 */
package com.talnora.otg.mms.mvvm.views.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.content.CursorLoader;

import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.model.response.ResponseStatus;
import com.talnora.otg.mms.model.response.TicketResponseNew;
import com.talnora.otg.mms.mvvm.views.barcodeScan.ui.BarCodeScanActivity;
import com.talnora.otg.mms.mvvm.views.custom.libmultispinner.MultiSelectionSpinner;

import app.otg.mms.core.api.ApiStatus;
import app.model.config.TicketDetails;
import app.model.config.TicketSubjectInfo;
import app.util2.AppHelper;
import app.di.module.AppModule;
import fse.ticket.request.EncryptedRequest;
import fse.ticket.request.FseTicketRequest;
import app.fse.mms.core.data.model.response.EncryptedResponse;
import app.mms.ui.base.BaseActivity;
import app.dialog.upload.FileUploadDialog;
import app.mms.model.request.TerminalInfoRequest;
import app.mms.model.response.TransactionResponse;
import app.auth.viewmodel.ApiViewModel;
import app.auth.viewmodel.ApiViewModelFactory;
import app.pdf.PdfCreator;
import app.util3.AesCipher;
import app.util3.AlertHelper;
import app.util3.ImageUtils;
import app.util3.JsonUtils;
import app.util3.Logger;
import app.util3.PdfStorage;
import app.util3.PermissionHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The activity is the listener for all three MultiSelectionSpinners (registered in
 * setSpinnerData), the click listener for the upload buttons, and the callback target of the
 * FileUploadDialog built in onCreate.
 */
public class ResolveOneActivity extends BaseActivity implements MultiSelectionSpinner.SelectionListener {
    /**
     * The only value offered by the ticket status spinner, because ticketStatusAdapter is built
     * straight from this one-element array.
     */
    public String[] status = {"Problem Solved"};
    public EditText editText_remark, editText_simno, editText_ss_distance, editText_serial_no, etPaperRoll, etSparesCount, etSparesCountText, etFileUploadCommon1, etFileUploadCommon2, etFileUploadCommon3, editTextSoundBox;
    public Button btnNext, btnUploadDDSFile1, btnUploadDDSFile2, btnInstallationCertificate1, btnInstallationCertificate2, btnNPCICertificate, btnFileUploadCommon1, btnFileUploadCommon2, btnFileUploadCommon3;
    public AppCompatButton btnVerifyBarcode;
    public ImageView ivScanBarcode;
    public LinearLayout missing_spare_layout, additional_spare_layout, damaged_spare_layout, linearLayoutDDSCertificate1, linearLayoutDDSCertificate2, linearLayoutInstalltionCertificate;
    public View viewSound;
    public LinearLayout linearSound;
    /**
     * Holds "Yes" or "No". The asset swap switch sets it, Next validation tests it, and it goes to
     * the next screen as the "assetSwap" extra.
     */
    public String asset_swap = "No";
    /**
     * Holds "visible" while the sound box section is shown. When it holds "visible", Next only
     * proceeds if details_object's sound box verify value is exactly "Verified".
     */
    public String visible = "invisible";
    public RelativeLayout assetSwapLayout;
    public Spinner spinner_ticket_status, spinner_closure_remark, spinnerFileUploadCommon1, spinnerFileUploadCommon2, spinnerFileUploadCommon3;
    public SwitchCompat switch_view;
    public TextView textview_standard_remark, textView_asset_swapping, tvTitle, tvSerialNumber, tvDDSCertificateImage1,
            tvDDSCertificateImage2, tvInstallationCertificate1, tvInstallationCertificate2, tvNPCICertificate,
            line3, line4, line5, line8, line9, line10, line11, line12, line14, line15, linePaperRoll, lineDDSCertificateImage1, lineDDSCertificateImage2,
            tvFileUploadCommon1, tvFileUploadCommon2, tvFileUploadCommon3;
    public MultiSelectionSpinner spinnerMissingSpares, spinnerAdditionalSpares, spinnerDamagedSpares;
    public AppCompatTextView msp_damage_title, msp_additional_title, msp_missing_title;
    public ApiViewModel userViewModel;
    public CompositeDisposable compositeDisposable;
    public ApiViewModelFactory userViewModelFactory;
    public List<String> additionalSparesList = new ArrayList<>();
    public List<String> damageSparesList = new ArrayList<>();
    public List<String> missingSparesList = new ArrayList<>();
    public LinkedList<TicketSubjectInfo> standardRemarkLinkedList, closureRemarkLinkedList;
    public ArrayAdapter<String> ticketStatusAdapter;
    public ArrayAdapter<TicketSubjectInfo> stdRemarkAdapter, closureRemarkAdapter;
    public static final String TAG = ResolveOneActivity.class.getSimpleName();
    /**
     * subject and sub_subject are copied from details_object in onCreate and used to match config
     * entries and remark lists. barcodeDescription keeps the description from the last serial
     * verification reply.
     */
    public String sub_subject, subject, barcodeDescription;
    /**
     * This flag and the ones below start false and are only ever set to true in onCreate's config
     * loop, so a flag set by one matching entry stays set. isMissingSpare, isAdditionalSpare,
     * isDamagedSpares, isSSDistance, isClosureRemark, isSerialNum and isStdRemark come from
     * show_fields. The rest come from mandatory_fields.
     */
    public boolean isSerialNum = false;
    public boolean isSimNo = false;
    public boolean isDesc = false;
    public boolean isClosureRemark = false;
    public boolean isAssetSwap = false;
    public boolean isStdRemark = false;
    public boolean isMissingSpare = false;
    public boolean isAdditionalSpare = false;
    public boolean isTicketStatus = false;
    public boolean isDamagedSpares = false;
    public boolean isSSDistance = false;
    public boolean isRollQty = false;
    /**
     * Config entries from AppHelper. Each entry pairs a subject and sub-subject with its show
     * fields, mandatory fields and a document_required value.
     */
    public LinkedList<TicketDetails> mandatoryFieldConfigs;
    /**
     * Recomputed in checkDuplicateSpares for "DE installation" tickets: the total picked across
     * the three spinners, and the limit typed into etSparesCount.
     */
    public int totalCountSpares = 0;
    public int allowedToSelectSpares = 0;
    /**
     * Request code for the camera and storage permission request. onRequestPermissionsResult only
     * acts on this value.
     */
    public static final int PERMISSIONS_REQUEST = 123;
    public PermissionHelper marshMallowPermission;
    /**
     * Request codes that tell the camera result apart from the gallery result in onActivityResult.
     */
    public final int REQUEST_CAMERA = 1001;
    public final int RESULT_LOAD_IMAGE = 2001;
    /**
     * Both are set by showCamera before the camera starts. The camera branch of onActivityResult
     * reads the bitmap from photoURI and passes mPhotoFile's URI for rotation.
     */
    public File mPhotoFile;
    public Uri photoURI;
    public PdfCreator pdfGenerator = null;
    /**
     * PDF_TITLE and DOC_TYPE are set by onClick for the button that started the capture. They are
     * read when the result comes back, both for the upload parts and to pick which label shows the
     * returned file name.
     */
    public String PDF_TITLE = "";
    public String DOC_TYPE = "";
    public FileUploadDialog popupCameraGallery;
    /**
     * Base name for generated PDFs, set in onCreate to the ticket number followed by "_Resolved".
     */
    public String FILE_NAME = "";
    /**
     * TICKET_NO is sent as the ticketNo upload part. onClick sets it to the ticket number plus
     * "_Resolved", or plus "_" and the TID for sticker documents. barcodeValidate keeps the
     * response text of the last serial verification.
     */
    public String TICKET_NO = "",barcodeValidate="";
    /**
     * Set to 1, 2 or 3 only by the three common upload buttons, and never reset here. The upload
     * callback falls back on it to choose which common label receives the file name.
     */
    public int FILE_UPLOAD_POSITION = 0;
    /**
     * The list starts with the "Select document type" prompt, followed by the configured document
     * types. The same list backs all three common upload spinners, so they always share their
     * contents.
     */
    public LinkedList<String> documentUploadList = new LinkedList<>();
    public ArrayAdapter<String> spinnerFileUploadCommonAdapter1, spinnerFileUploadCommonAdapter2, spinnerFileUploadCommonAdapter3;
    /**
     * Set in onCreate when the matching config entry's document_required is "yes", ignoring case.
     * It makes Next require a titled and uploaded first document.
     */
    public boolean isFileUploadRequired = false;

    /**
     * Appends each comma-separated part of spareString to spares, without trimming and without
     * clearing the list; callers clear it first. For example, "Battery, Cable" adds "Battery" and
     * " Cable", and an empty string adds one empty entry.
     */
    private void addItems(String spareString, List<String> spares) {
        String[] parts = spareString.split(",");
        for (int i = 0; i < parts.length; i++) {
            spares.add(parts[i]);

        }
    }

    /**
     * Sends the file with six text/plain fields as multipart through userViewModel.uploadFileMms.
     * Work runs on the io scheduler and callbacks run on the main thread, which is why they can
     * touch views. The progress dialog shown here is dismissed in both the success and the error
     * callback.
     */
    private void callFileUploadRequest(File file, String pdfTiltle, String ticketNo, String docType) {
        showProgressDialog();
        RequestBody titleBody = RequestBody.create(MediaType.parse("text/plain"), pdfTiltle);
        RequestBody docTypeBody = RequestBody.create(MediaType.parse("text/plain"), docType);
        // The employee ID and app ID come from the session manager. The ticket ID comes from
        // details_object, whereas the ticketNo part is the decorated TICKET_NO value passed in.
        RequestBody empIDBody = RequestBody.create(MediaType.parse("text/plain"), OTGApplication.getSessionManager(getApplicationContext()).getEmpId());
        RequestBody ticketIdBody = RequestBody.create(MediaType.parse("text/plain"), AppHelper.details_object.getTicketId());
        RequestBody ticketNoBody = RequestBody.create(MediaType.parse("text/plain"), ticketNo);
        RequestBody appIdBody = RequestBody.create(MediaType.parse("text/plain"), OTGApplication.getSessionManager(getApplicationContext()).getAppId());
        RequestBody fileBody = RequestBody.create(MediaType.parse("text/plain"), file);
        // The file travels in a form part named "imgDocs", using the file's own name as the part's
        // file name.
        MultipartBody.Part uploadFileBody = MultipartBody.Part.createFormData("imgDocs",file.getName(), fileBody);
        userViewModel.uploadFileMms(titleBody, docTypeBody, empIDBody, ticketIdBody, ticketNoBody, appIdBody, uploadFileBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseStatus>() {
                    @Override
                    public void accept(ResponseStatus responseStatus) throws Exception {

                        dismissProgressDialog();
                        // The reply counts as success when its return code equals REST_OK_CODE's
                        // status string, ignoring case. The server's return message is shown as a
                        // toast either way.
                        if (ApiStatus.REST_OK_CODE.getRestApiStatus().equalsIgnoreCase(responseStatus.getReturnCode())) {
                            if (ApiStatus.REST_OK_CODE.getRestApiStatus().equalsIgnoreCase(responseStatus.getReturnCode())) {
                                AlertHelper.showLongToast(getApplicationContext(), responseStatus.getReturnMessage());
                                // The fixed-button titles are tested before FILE_UPLOAD_POSITION.
                                // An installation or sticker upload therefore lands on its own
                                // label, whatever position a common button last set.
                                if ("INSTALLATION TICKET IMAGE 1".equalsIgnoreCase(PDF_TITLE)) {
                                    tvInstallationCertificate1.setVisibility(View.VISIBLE);
                                    tvInstallationCertificate1.setText(responseStatus.getFileName());
                                } else if ("INSTALLATION TICKET IMAGE 2".equalsIgnoreCase(PDF_TITLE)) {
                                    tvInstallationCertificate2.setVisibility(View.VISIBLE);
                                    tvInstallationCertificate2.setText(responseStatus.getFileName());
                                } else if ("NPCI STICKER IMAGE".equalsIgnoreCase(PDF_TITLE)) {
                                    tvNPCICertificate.setVisibility(View.VISIBLE);
                                    tvNPCICertificate.setText(responseStatus.getFileName());
                                } else if (FILE_UPLOAD_POSITION == 1) {
                                    tvFileUploadCommon1.setText(responseStatus.getFileName());
                                } else if (FILE_UPLOAD_POSITION == 2) {
                                    tvFileUploadCommon2.setText(responseStatus.getFileName());
                                } else if (FILE_UPLOAD_POSITION == 3) {
                                    tvFileUploadCommon3.setText(responseStatus.getFileName());
                                }
                            } else {
                                if ("INSTALLATION TICKET IMAGE 1".equalsIgnoreCase(PDF_TITLE)) {
                                    tvInstallationCertificate1.setVisibility(View.GONE);
                                } else if ("INSTALLATION TICKET IMAGE 2".equalsIgnoreCase(PDF_TITLE)) {
                                    tvInstallationCertificate2.setVisibility(View.GONE);
                                } else if ("NPCI STICKER IMAGE".equalsIgnoreCase(PDF_TITLE)) {
                                    tvNPCICertificate.setVisibility(View.GONE);
                                } else if (FILE_UPLOAD_POSITION == 1) {
                                    tvFileUploadCommon1.setVisibility(View.GONE);
                                } else if (FILE_UPLOAD_POSITION == 2) {
                                    tvFileUploadCommon2.setVisibility(View.GONE);
                                } else if (FILE_UPLOAD_POSITION == 3) {
                                    tvFileUploadCommon3.setVisibility(View.GONE);
                                }
                                AlertHelper.showLongToast(getApplicationContext(), responseStatus.getReturnMessage());
                            }
                        } else {
                            // A non-OK return code leaves every label as it was and only shows the
                            // server message.
                            AlertHelper.showLongToast(getApplicationContext(), responseStatus.getReturnMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network or parsing error, the dialog is dismissed and the error's
                        // localized message is logged and shown as a toast.
                        dismissProgressDialog();
                        Logger.logError(TAG, throwable.getLocalizedMessage());
                        AlertHelper.showLongToast(getApplicationContext(), throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Wires the verify button. A non-empty sound box field is sent for verification, and an empty
     * one gives a toast. The text is not trimmed, so a field holding only spaces is still sent.
     */
    private void btnVerifiedClick() {
        btnVerifyBarcode.setOnClickListener(view -> {
            if (!editTextSoundBox.getText().toString().isEmpty()) {
                callCheckVerifySerialNo(editTextSoundBox.getText().toString());
            } else {
                AlertHelper.showShortToast(getApplicationContext(), "Please enter Serial Number!");

            }
        });
    }

    /**
     * Fetches the ticket's asset details so the serial number field can be prefilled. The request
     * holds the app ID, the employee ID as FSE ID and the ticket number. It is serialized to JSON,
     * encrypted with AesCipher and wrapped in EncryptedRequest. The reply is decrypted with the
     * same key string and parsed as TicketResponseNew. Only the asset switch's on state calls
     * this.
     */
    private void callTicketDetailService(String ticketNo) {
        showProgressDialog();
        FseTicketRequest fseTicketRequest = new FseTicketRequest();
        fseTicketRequest.setAppId(OTGApplication.getSessionManager(getApplicationContext()).getAppId());
        fseTicketRequest.setFseId(OTGApplication.getSessionManager(getApplicationContext()).getEmpId());
        fseTicketRequest.setTicketNo(ticketNo);
        EncryptedRequest encryptedRequest = new EncryptedRequest();
        encryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(fseTicketRequest), "AES_KEY_PLACEHOLDER"));
        userViewModel.getMmsTicketInfo(encryptedRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EncryptedResponse>() {
                    @Override
                    public void accept(EncryptedResponse encryptedResponse) throws Exception {
                        dismissProgressDialog();
                        TicketResponseNew newResponse = JsonUtils.convertToObject(
                                AesCipher.decryptAES256Safe(encryptedResponse.getData(), "AES_KEY_PLACEHOLDER"),
                                TicketResponseNew.class);
                        if (newResponse.isSuccess()) {
                            // Only the first entry of the OTG list supplies the serial. A null
                            // list stores an empty serial, which sends showSerialNumber to its
                            // later branches.
                            AppHelper.details_object.setSerialNumber(newResponse.getOtgList() != null ? newResponse.getOtgList().get(0).getSerialNumber() : "");
                            // Shows everything but the last seven characters as a fixed prefix, so
                            // the user only types the remainder.
                            showSerialNumber(getSerialNumberInitailDigit());
                            // For the "Sound Box Not Working" sub-subject, this hides the serial
                            // row again after showSerialNumber, because that sub-subject uses the
                            // separate sound box field.
                            if (AppHelper.details_object.getSubSubject().equals("Sound Box Not Working")) {
                                tvSerialNumber.setVisibility(View.GONE);
                                editText_serial_no.setVisibility(View.GONE);
                                line15.setVisibility(View.GONE);
                            } else {
                                // The other sub-subjects get the edit field and its divider shown.
                                // tvSerialNumber keeps whatever visibility showSerialNumber gave
                                // it.
                                editText_serial_no.setVisibility(View.VISIBLE);
                                line15.setVisibility(View.VISIBLE);
                            }
                        } else {
                            AlertHelper.showLongToast(getApplicationContext(), newResponse.getResponseText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed fetch is only logged: no toast appears and the serial row keeps
                        // its current state.
                        dismissProgressDialog();
                        Logger.logError(TAG, throwable.getLocalizedMessage());

                    }
                });
    }

    /**
     * Rejects a spare pick by deselecting it at selectedPosition without notifying listeners. For
     * "DE installation" tickets, the combined count of all three spinners is first compared with
     * the typed limit. Then, for every subject, a missing pick (id 1) is compared with
     * damageSparesList and a damaged pick (id 2) with missingSparesList, so one part cannot be
     * both missing and damaged. Any other id, including the additional spinner's 3, passes
     * unchecked.
     */
    private void checkDuplicateSpares(String selectedItem, int selectedPosition, MultiSelectionSpinner spinner, int id) {

        if ("DE installation".equalsIgnoreCase(AppHelper.details_object.getSubject())) {
            totalCountSpares = spinnerMissingSpares.getTotalSelectedCount() + spinnerDamagedSpares.getTotalSelectedCount() + spinnerAdditionalSpares.getTotalSelectedCount();
            // An empty count field gives a limit of zero, so any selection that makes the total
            // positive is rejected.
            allowedToSelectSpares = !StringUtils.isEmpty(etSparesCount.getText().toString()) ? Integer.parseInt(etSparesCount.getText().toString()) : 0;

            Logger.logError(TAG, "allowedToSelectSpares " + allowedToSelectSpares + "  totalCountSpares " + totalCountSpares);

            // For example, with "2" typed and a total of 3 across the spinners, 2 >= 3 fails, so
            // the else branch deselects the pick. A total of 2 would pass on to the duplicate
            // check.
            if (allowedToSelectSpares >= totalCountSpares) {
                if (id == 1) {// SPINNER MISSING SPARE
                    Collections.sort(damageSparesList);
                    Collections.sort(missingSparesList);
                    // A linear, case-insensitive scan that stops at the first match, so one toast
                    // is shown at most.
                    for (int i = 0; i < damageSparesList.size(); i++) {
                        Logger.logError(TAG, "i " + i);
                        if (selectedItem.equalsIgnoreCase(damageSparesList.get(i))) {
                            spinner.deselectPos(selectedPosition, false);
                            AlertHelper.showLongToast(getApplicationContext(), selectedItem + " already selected in other spares selection!");
                            break;
                        }
                        Logger.logError(TAG, "selectedItem " + damageSparesList.get(i));
                    }

                } else if (id == 2) {// SPINNER DAMAGE SPARE

                    Collections.sort(damageSparesList);
                    Collections.sort(missingSparesList);
                    for (int i = 0; i < missingSparesList.size(); i++) {
                        if (selectedItem.equalsIgnoreCase(missingSparesList.get(i))) {
                            spinner.deselectPos(selectedPosition, false);
                            AlertHelper.showLongToast(getApplicationContext(), selectedItem + " already selected in other spares selection!");
                            break;
                        }
                        Logger.logError(TAG, "selectedItem " + missingSparesList.get(i));
                    }

                }
            } else {
                AlertHelper.showLongToast(getApplicationContext(), "Maximum entered count of spare parts selected.");
                spinner.deselectPos(selectedPosition, false);

            }
        } else {
            // Outside "DE installation" there is no count limit, and only the duplicate checks
            // run.
            if (id == 1) {
                Collections.sort(damageSparesList);
                Collections.sort(missingSparesList);
                for (int i = 0; i < damageSparesList.size(); i++) {
                    Logger.logError(TAG, "i " + i);
                    if (selectedItem.equalsIgnoreCase(damageSparesList.get(i))) {
                        spinner.deselectPos(selectedPosition, false);
                        AlertHelper.showLongToast(getApplicationContext(), selectedItem + " already selected in other spares selection!");
                        break;
                    }
                    Logger.logError(TAG, "selectedItem " + damageSparesList.get(i));
                }

            } else if (id == 2) {
                Collections.sort(damageSparesList);
                Collections.sort(missingSparesList);
                for (int i = 0; i < missingSparesList.size(); i++) {
                    if (selectedItem.equalsIgnoreCase(missingSparesList.get(i))) {
                        spinner.deselectPos(selectedPosition, false);
                        AlertHelper.showLongToast(getApplicationContext(), selectedItem + " already selected in other spares selection!");
                        break;
                    }
                    Logger.logError(TAG, "selectedItem " + missingSparesList.get(i));
                }
            }
        }
    }

    /**
     * True only when details_object exists and its serial check flag is "Y", ignoring case. Null,
     * empty or any other value gives false.
     */
    private boolean checkSerialNumberFlag() {
        if (AppHelper.details_object != null && !StringUtils.isEmpty(AppHelper.details_object.getSlNoCheckFlag())
                && "Y".equalsIgnoreCase(AppHelper.details_object.getSlNoCheckFlag())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates an empty temp file under the public DCIM/Camera directory for the camera app to
     * write into, making the directory first if needed. The name is "JPEG_" plus a yyyyMMdd_HHmmss
     * time stamp, an underscore, random digits added by createTempFile, and ".jpg". It returns
     * null on IOException, which showCamera checks.
     */
    private File createImageFile() {
        File image;
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException ex) {
            image = null;
            Logger.printStackTrace(ex);
        }
        return image;
    }

    /**
     * Returns the stored serial, or "" when it is null or empty, so the result is never null.
     */
    private String getSerialNumber() {
        return !StringUtils.isEmpty(AppHelper.details_object.getSerialNumber()) ? AppHelper.details_object.getSerialNumber() : "";
    }

    /**
     * Strips the last seven characters and returns the rest as the prefix shown in tvSerialNumber.
     * For example, "ABCD1234567" (length 11) gives a cut at 4 and returns "ABCD". A serial of
     * seven characters or fewer gives substring(0, 0), which is "", and so does a null or empty
     * serial.
     */
    private String getSerialNumberInitailDigit() {
        String serialNumber = "";
        if (!StringUtils.isEmpty(AppHelper.details_object.getSerialNumber())) {
            serialNumber = AppHelper.details_object.getSerialNumber();
            Logger.logInfo("Serial Number", "Serial Number: " + serialNumber);
            int serialNumberLength = serialNumber.length();
            int subString = 0;
            if (serialNumberLength > 7) {
                subString = serialNumberLength - 7;
            }
            serialNumber = serialNumber.substring(0, subString);
        }
        Logger.logInfo("Serial Number", "Serial Number: " + serialNumber);
        return serialNumber;
    }

    /**
     * Hides the whole serial row and fills the disabled field with placeholder text. onCreate
     * passes "Serial number not available", the exact text the asset swap check in Next compares
     * against.
     */
    private void hideSerialNumber(String placeHolder) {
        tvSerialNumber.setVisibility(View.GONE);
        editText_serial_no.setVisibility(View.GONE);
        line15.setVisibility(View.GONE);
        editText_serial_no.setEnabled(false);
        editText_serial_no.setClickable(false);
        editText_serial_no.setText(placeHolder);
    }

    /**
     * Binds every view field from activity_resolve_one_mms. It must run after setContentView and
     * before any field is used; onCreate calls it before touching any view.
     */
    private void initialisingWidget() {
        btnNext = (Button) findViewById(R.id.btn_next_un_resolve_one_mms);
        btnUploadDDSFile1 = (Button) findViewById(R.id.btn_dds_1_upload_file_resolve_one_mms);
        btnUploadDDSFile2 = (Button) findViewById(R.id.btn_dds_2_upload_file_resolve_one_mms);
        btnInstallationCertificate1 = (Button) findViewById(R.id.btn_installation_file_1_resolve_one_mms);
        btnInstallationCertificate2 = (Button) findViewById(R.id.btn_installation_file_2_resolve_one_mms);
        btnNPCICertificate = (Button) findViewById(R.id.btn_npci_sticker_resolve_one_mms);
        textview_standard_remark = (TextView) findViewById(R.id.textview_standard_remark);
        textView_asset_swapping = (TextView) findViewById(R.id.textView_asset_swapping);
        tvSerialNumber = (TextView) findViewById(R.id.tv_serial_number_resolve_one);
        tvDDSCertificateImage1 = (TextView) findViewById(R.id.tv_filename_1_resolve_one_mms);
        tvDDSCertificateImage2 = (TextView) findViewById(R.id.tv_filename_2_resolve_one_mms);
        tvInstallationCertificate1 = (TextView) findViewById(R.id.tv_installation_file_1_resolve_one_mms);
        tvInstallationCertificate2 = (TextView) findViewById(R.id.tv_installation_file_2_resolve_one_mms);
        tvNPCICertificate = (TextView) findViewById(R.id.tv_npci_sticker_resolve_one_mms);
        spinner_closure_remark = (Spinner) findViewById(R.id.spinner_closure_remark_resolve_one_mms);
        spinner_ticket_status = (Spinner) findViewById(R.id.spinner_ticket_status_resolve_one_mms);
        assetSwapLayout = (RelativeLayout) findViewById(R.id.assetSwapLayout);
        missing_spare_layout = (LinearLayout) findViewById(R.id.missing_spare_layout);
        additional_spare_layout = (LinearLayout) findViewById(R.id.additional_spare_layout);
        damaged_spare_layout = (LinearLayout) findViewById(R.id.damaged_spare_layout_resolve_one_mms);
        linearLayoutDDSCertificate1 = (LinearLayout) findViewById(R.id.linear_layout_dds_ticket_1_resolve_one_mms);
        linearLayoutDDSCertificate2 = (LinearLayout) findViewById(R.id.linear_layout_dds_ticket_2_resolve_one_mms);
        linearLayoutInstalltionCertificate = (LinearLayout) findViewById(R.id.linear_layout_installation_file_upload);
        editText_simno = (EditText) findViewById(R.id.editText_simno);
        editText_remark = (EditText) findViewById(R.id.et_description);
        editText_ss_distance = (EditText) findViewById(R.id.et_ss_distance_resolve_one_mms);
        editText_serial_no = (EditText) findViewById(R.id.et_serial_no_resolve_one_mms);
        linearSound = findViewById(R.id.linearSound);
        viewSound = findViewById(R.id.viewSound);
        editTextSoundBox = findViewById(R.id.editText_soundBox);
        ivScanBarcode = findViewById(R.id.ivScanBarcode);
        btnVerifyBarcode = findViewById(R.id.btn_verify_barcode);
        etPaperRoll = (EditText) findViewById(R.id.et_paper_roll_resolve_one_mms);
        etSparesCount = (EditText) findViewById(R.id.et_count_spares_resolve_one_mms);
        etSparesCountText = (EditText) findViewById(R.id.tv_count_text_resolve_one_mms);
        switch_view = (SwitchCompat) findViewById(R.id.switch_view);
        line11 = (TextView) findViewById(R.id.line11);
        line3 = (TextView) findViewById(R.id.line3);
        line4 = (TextView) findViewById(R.id.line4);
        line5 = (TextView) findViewById(R.id.line5);
        line8 = (TextView) findViewById(R.id.line8);
        line9 = (TextView) findViewById(R.id.line9);
        line10 = (TextView) findViewById(R.id.line10);
        line12 = (TextView) findViewById(R.id.line12);
        line14 = (TextView) findViewById(R.id.line14);
        line15 = (TextView) findViewById(R.id.line15);
        linePaperRoll = (TextView) findViewById(R.id.line_paper_roll);
        lineDDSCertificateImage1 = (TextView) findViewById(R.id.tv_line_service_ticket_1_resolve_one_mms);
        lineDDSCertificateImage2 = (TextView) findViewById(R.id.tv_line_service_ticket_2_resolve_one_mms);
        spinnerMissingSpares = (MultiSelectionSpinner) findViewById(R.id.spinnerMissingSpares_resolve_one_mms);
        spinnerAdditionalSpares = (MultiSelectionSpinner) findViewById(R.id.spinnerAdditionalSpares_resolve_one_mms);
        spinnerDamagedSpares = (MultiSelectionSpinner) findViewById(R.id.spinnerDamagedSpares_resolve_one_mms);
        msp_damage_title = (AppCompatTextView) findViewById(R.id.tv_damage_spare_parts_title_resolve_one_mms);
        msp_additional_title = (AppCompatTextView) findViewById(R.id.msp_additional_title);
        msp_missing_title = (AppCompatTextView) findViewById(R.id.msp_missing_title);
        tvTitle = (TextView) findViewById(R.id.tv_title_tool_bar);
        btnFileUploadCommon1 = (Button) findViewById(R.id.btn_upload_1_file_upload);
        btnFileUploadCommon2 = (Button) findViewById(R.id.btn_upload_2_file_upload);
        btnFileUploadCommon3 = (Button) findViewById(R.id.btn_upload_3_file_upload);
        tvFileUploadCommon1 = (TextView) findViewById(R.id.tv_name_1_file_upload);
        tvFileUploadCommon2 = (TextView) findViewById(R.id.tv_name_2_file_upload);
        tvFileUploadCommon3 = (TextView) findViewById(R.id.tv_name_3_file_upload);
        spinnerFileUploadCommon1 = (Spinner) findViewById(R.id.spinner_1_file_upload);
        spinnerFileUploadCommon2 = (Spinner) findViewById(R.id.spinner_2_file_upload);
        spinnerFileUploadCommon3 = (Spinner) findViewById(R.id.spinner_3_file_upload);
        etFileUploadCommon1 = (EditText) findViewById(R.id.et_document_title_1_file_upload);
        etFileUploadCommon2 = (EditText) findViewById(R.id.et_document_title_2_file_upload);
        etFileUploadCommon3 = (EditText) findViewById(R.id.et_document_title_3_file_upload);
    }

    /**
     * True only when a document is required and all three title fields are empty. Filling any
     * single title makes it false, which leaves the narrower slot-one checks in Next to decide.
     */
    private boolean isFileUploadMandatory() {
        return isFileUploadRequired && StringUtils.isEmpty(etFileUploadCommon1.getText().toString())
                && StringUtils.isEmpty(etFileUploadCommon2.getText().toString())
                && StringUtils.isEmpty(etFileUploadCommon3.getText().toString());
    }

    /**
     * The serial row is shown only when serialnumber is among the show fields, the serial flag is
     * "Y" and the sub-subject is "Installation" or "ATS", ignoring case. Otherwise onCreate hides
     * it with a placeholder.
     */
    private boolean isSerialNumberCheck() {
        return isSerialNum && AppHelper.details_object != null &&
                checkSerialNumberFlag() &&
                ("Installation".equalsIgnoreCase(AppHelper.details_object.getSubSubject()) || "ATS".equalsIgnoreCase(AppHelper.details_object.getSubSubject()));
    }

    /**
     * Returns true when the SIM field is non-empty and its length is outside 19–20, and Next
     * treats true as an error. For example, "12345" (length 5) gives true and a toast. A 19- or
     * 20-character number gives false, and so does an empty field.
     */
    private boolean isValidSimNumber() {
        return !StringUtils.isEmpty(editText_simno.getText().toString()) &&
                (editText_simno.getText().toString().length() < 19 ||
                        editText_simno.getText().toString().length() > 20);
    }

    /**
     * Asks for camera, write and read storage in that order. onRequestPermissionsResult reads
     * grantResults at indices 0, 1 and 2 by that same order.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,}, PERMISSIONS_REQUEST);
    }

    /**
     * Opens the camera/gallery chooser once both checks pass, and asks for the permissions
     * otherwise. The activity's onCameraClick and onGalleryClick overrides start the camera or the
     * gallery.
     */
    private void showCameraGalleryPopup() {
        if (marshMallowPermission.checkPermissionForCamera() && marshMallowPermission.checkPermissionForExternalStorage()) {
            Logger.logError(TAG, "marshMallowPermission");
            popupCameraGallery.showDialog(true);
        } else {
            requestPermission();
        }
    }

    /**
     * Chooses one of four layouts for the serial row. A non-empty prefix shows it as a label, and
     * the user types the rest into a cleared field. With no prefix but a stored serial of one to
     * seven characters, the label is hidden and emptied, and the user types the whole serial. The
     * "Sound Box Not Working" sub-subject hides the row. Otherwise the field shows "Serial number
     * not available".
     */
    private void showSerialNumber(String serialNumber) {
        if (!StringUtils.isEmpty(serialNumber)) {
            tvSerialNumber.setText(serialNumber);
            editText_serial_no.setEnabled(true);
            editText_serial_no.setClickable(true);
            editText_serial_no.setText("");
            editText_serial_no.setHint("Please enter remaining serial number*");
            tvSerialNumber.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(AppHelper.details_object.getSerialNumber()) && AppHelper.details_object.getSerialNumber().length() <= 7) {
            tvSerialNumber.setText(serialNumber);
            tvSerialNumber.setVisibility(View.GONE);
            editText_serial_no.setEnabled(true);
            editText_serial_no.setClickable(true);
            editText_serial_no.setText("");
            editText_serial_no.setHint("Please enter serial number*");
        } else if (AppHelper.details_object.getSubSubject().equals("Sound Box Not Working")) {
            tvSerialNumber.setVisibility(View.GONE);
            editText_serial_no.setVisibility(View.GONE);
            line15.setVisibility(View.GONE);
        } else {
            editText_serial_no.setText("Serial number not available");
            editText_serial_no.setVisibility(View.VISIBLE);
            line15.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the full serial as the label text followed by the typed text, and compares it with
     * the stored serial, ignoring case. For example, a stored "ABCD1234567" with label "ABCD" and
     * typed "1234567" matches. Trailing spaces are not trimmed, so they cause a mismatch.
     */
    private boolean validateSerialNumber() {
        String enteredSerialNumber = tvSerialNumber.getText().toString() + editText_serial_no.getText().toString();
        Logger.logError(TAG, "enteredSerialNumber " + enteredSerialNumber);
        if (!AppHelper.details_object.getSerialNumber().equalsIgnoreCase(enteredSerialNumber)) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Verifies a sound box serial against the ticket's customer, TID and communication mode over
     * the encrypted API, using the same encrypt, decrypt and parse steps as the ticket fetch. Any
     * response text other than exactly "Failure" counts as success. Success stores the serial and
     * sets the verify value to "Verified", both of which Next checks.
     */
    public void callCheckVerifySerialNo(String srNo) {
        showProgressDialog();
        TerminalInfoRequest terminalInfoRequest = new TerminalInfoRequest();
        terminalInfoRequest.setCustomer(AppHelper.details_object.getCustomer());
        terminalInfoRequest.setTid(AppHelper.details_object.getTid());
        terminalInfoRequest.setSerialNo(srNo);
        terminalInfoRequest.setCommunicationMode(AppHelper.details_object.getAssetCommunicationMode());
        EncryptedRequest encryptedRequest = new EncryptedRequest();
        encryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(terminalInfoRequest), "AES_KEY_PLACEHOLDER"));
        userViewModel.checkSerialVerification(encryptedRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EncryptedResponse>() {
            @Override
            public void accept(EncryptedResponse response) throws Exception {
                dismissProgressDialog();
                TransactionResponse newResponse = JsonUtils.convertToObject(
                        AesCipher.decryptAES256Safe(response.getData(), "AES_KEY_PLACEHOLDER"),
                        TransactionResponse.class);
                barcodeValidate =newResponse.getResponseText();
                barcodeDescription = newResponse.getResult().getDescription();
                if (!newResponse.getResponseText().equals("Failure")) {
                    // Stores the field's text as read when the reply arrives, not srNo. Next then
                    // requires the field to still equal this stored value, so any later edit
                    // forces another verification.
                    AppHelper.details_object.setSoundboxSerialNo(editTextSoundBox.getText().toString());
                    AlertHelper.showLongToast(getApplicationContext(),newResponse.getResult().getDescription());
                    AppHelper.details_object.setSoundboxSerialNoVerify("Verified");
                } else {
                    AlertHelper.showLongToast(getApplicationContext(), newResponse.getResult().getDescription());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed call is only logged. The stored serial and verify value keep their
                // previous state.
                dismissProgressDialog();
                Logger.logError(TAG, throwable.getLocalizedMessage());

            }
        });
    }

    /**
     * MultiSelectionSpinner calls this on each pick, with id 1 for missing, 2 for damaged and 3
     * for additional spares, matching the ids given in setSpinnerData. Picking an item whose text
     * contains that spinner's "No …" option hands it to the spinner's deselectAll with the picked
     * position and item, and leaves the list untouched. Any other pick clears that spinner's list
     * and refills it from item. Missing and damaged picks then go through checkDuplicateSpares.
     */
    @Override
    public void itemSelected(String item, int id, int selectedPostion, ArrayAdapter<String> spinnerAdapter) {
        Log.e(TAG, "itemSelected " + item);
        if (id == 1) { // FOR MISSING SPARE SPINER
            if (item.contains("No Missing Part")) {
                Log.e(TAG, "Missing Part : " + spinnerMissingSpares.getSelectedStrings().toString());
                spinnerMissingSpares.deselectAll(selectedPostion, item, false);
            } else {
                Logger.logError(TAG, "Missing spare " + spinnerMissingSpares.getSelectedSingleItem());
                missingSparesList.clear();
                addItems(item, missingSparesList);
                // Passes the spinner's single selected item rather than the joined item string, so
                // the duplicate scan compares one part name against the other list.
                checkDuplicateSpares(spinnerMissingSpares.getSelectedSingleItem(), selectedPostion, spinnerMissingSpares, id);
            }
            Logger.logError(TAG, "missingSparesList " + missingSparesList.toString());

        } else if (id == 2) { // DAMAGED SPARE SPINNER
            if (item.contains("No Damaged Part")) {
                Log.e(TAG, "Damaged Part : " + spinnerDamagedSpares.getSelectedStrings().toString());
                spinnerDamagedSpares.deselectAll(selectedPostion, item, false);
            } else {
                Logger.logError(TAG, "Damaged spare " + spinnerDamagedSpares.getSelectedSingleItem());
                damageSparesList.clear();
                addItems(item, damageSparesList);
                checkDuplicateSpares(spinnerDamagedSpares.getSelectedSingleItem(), selectedPostion, spinnerDamagedSpares, id);
            }
            Logger.logError(TAG, "damageSparesList " + damageSparesList.toString());

        } else if (id == 3) { // ADDITIONAL SPARE COMBO
            if (item.contains("No Additional Spare")) {
                Log.e(TAG, "Additional Spare : " + spinnerAdditionalSpares.getSelectedStrings().toString());
                spinnerAdditionalSpares.deselectAll(selectedPostion, item, false);
            } else {
                Logger.logError(TAG, "Additional spare " + spinnerAdditionalSpares.getSelectedSingleItem());
                // Additional spares only refresh their list; no duplicate or count check runs for
                // them here.
                additionalSparesList.clear();
                addItems(item, additionalSparesList);
            }
            Logger.logError(TAG, "additionalSparesList " + additionalSparesList.toString());

        } else {
            Log.e(TAG, "itemSelected else");
        }
    }

    /**
     * Decodes a bitmap from a content URI, returning null when IOException is thrown. SDK_INT
     * above 27 means API level 28 or later, where ImageDecoder is available.
     */
    public Bitmap loadFromUri(Uri photoUri) {
        Bitmap image = null;
        try {
            // check version of Android on device
            if (Build.VERSION.SDK_INT > 27) {
                // on newer versions of Android, use the new decodeBitmap method
                ImageDecoder.Source source = ImageDecoder.createSource(getContentResolver(), photoUri);
                image = ImageDecoder.decodeBitmap(source);
            } else {
                // support older versions of Android by using getBitmap
                image = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }

    /**
     * Completes a capture started by showCamera or showGallery. It turns the chosen image into a
     * PDF named from FILE_NAME and uploads it with the PDF_TITLE, TICKET_NO and DOC_TYPE that
     * onClick set. A cancelled result is only logged, and no upload happens.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logError(TAG, "requestCode " + requestCode);
        switch (requestCode) {
            case REQUEST_CAMERA:
                Logger.logError(TAG, "requestCode --> " + REQUEST_CAMERA + " " + requestCode);
                if (resultCode == RESULT_OK) {
                    try {
                        // The camera app wrote the full-size image into the file behind photoURI,
                        // since EXTRA_OUTPUT was set. The bitmap is read from there, not from the
                        // intent data.
                        Bitmap photo = MediaStore.Images.Media.getBitmap(getContentResolver(), photoURI);
                        PdfStorage pdfStorage = new PdfStorage(this);
                        Uri uri = Uri.fromFile(mPhotoFile);
                        // The PDF is built from the bitmap after ImageUtils.rotateImageIfRequired
                        // processes it with the photo file's URI. The path from
                        // PdfStorage.getPDFFilePath is then passed to the upload.
                        pdfGenerator.createPdfDocument(pdfStorage.getPDFFilePath(FILE_NAME, photo).toString(), ImageUtils.rotateImageIfRequired(photo, this, uri));
                        callFileUploadRequest(pdfStorage.getPDFFilePath(FILE_NAME, photo), PDF_TITLE, TICKET_NO, DOC_TYPE);
                    } catch (IOException e) {
                        Logger.printStackTrace(e);
                        AlertHelper.showLongToast(getApplicationContext(), e.getLocalizedMessage());
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Logger.logError(TAG, "Canceled camera action!");
                }
                break;
            case RESULT_LOAD_IMAGE:
                if (resultCode == RESULT_OK) {
                    try {
                        // Resolves the picked content URI to a file path through the MediaStore
                        // DATA column. loadInBackground runs synchronously on this thread. A
                        // missing cursor or column ends in the catch blocks below with a toast.
                        Uri photoPath = data.getData();
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        CursorLoader loader = new CursorLoader(this, photoPath, filePath, null, null, null);

                        Cursor cursor = loader.loadInBackground();
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        String selectedImagePath = cursor.getString(column_index);
                        cursor.close();
                        Logger.logError(TAG, "selectedImagePath : " + selectedImagePath);
                        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                        bmOptions.inJustDecodeBounds = true;
                        // Reads only the size into outWidth and outHeight, for the scale below.
                        BitmapFactory.decodeFile(selectedImagePath, bmOptions);
                        // Doubles the sample size while both halved dimensions stay at least 200.
                        // For example, a 4000×3000 image tests 2000×1500, 1000×750 and 500×375,
                        // giving scale 8. The next test, 250×187, fails on the height, so the
                        // image decodes at about 500×375. An image under 400 pixels on either side
                        // keeps scale 1.
                        final int REQUIRED_SIZE = 200;
                        int scale = 1;
                        while (bmOptions.outWidth / scale / 2 >= REQUIRED_SIZE
                                && bmOptions.outHeight / scale / 2 >= REQUIRED_SIZE)
                            scale *= 2;
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        options2.inSampleSize = scale;
                        options2.inJustDecodeBounds = false;
                        Bitmap photo = BitmapFactory.decodeFile(selectedImagePath, options2);
                        PdfStorage pdfStorage = new PdfStorage(this);
                        // Unlike the camera branch, the gallery bitmap goes into the PDF without a
                        // rotation step.
                        pdfGenerator.createPdfDocument(pdfStorage.getPDFFilePath(FILE_NAME, photo).toString(), photo);
                        callFileUploadRequest(pdfStorage.getPDFFilePath(FILE_NAME, photo), PDF_TITLE, TICKET_NO, DOC_TYPE);
                    } catch (NullPointerException npe) {
                        AlertHelper.showLongToast(getApplicationContext(), npe.getLocalizedMessage());
                        Logger.printStackTrace(npe);

                    } catch (Exception ex) {
                        Logger.printStackTrace(ex);
                        AlertHelper.showLongToast(getApplicationContext(), ex.getLocalizedMessage());
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Logger.logError(TAG, "Canceled gallery action!");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called from the chooser dialog. It runs the base handler and then starts the camera capture.
     */
    @Override
    public void onCameraClick() {
        super.onCameraClick();
        showCamera();
    }

    /**
     * Each upload button first records what to upload: the PDF title, the document type and the
     * decorated ticket number that onActivityResult uses once the image returns. These fields must
     * be set before showCameraGalleryPopup. The fixed buttons leave FILE_UPLOAD_POSITION
     * unchanged.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_dds_1_upload_file_resolve_one_mms:
                PDF_TITLE = "DDS TICKET IMAGE 1";
                DOC_TYPE = "DDS Certificate";
                TICKET_NO = AppHelper.details_object.getTicketNo() + "_Resolved";
                showCameraGalleryPopup();
                break;
            case R.id.btn_dds_2_upload_file_resolve_one_mms:
                PDF_TITLE = "DDS TICKET IMAGE 2";
                DOC_TYPE = "DDS Certificate";
                TICKET_NO = AppHelper.details_object.getTicketNo() + "_Resolved";
                showCameraGalleryPopup();
                break;
            case R.id.btn_installation_file_1_resolve_one_mms:
                PDF_TITLE = "INSTALLATION TICKET IMAGE 1";
                DOC_TYPE = "Installation certificate";
                TICKET_NO = AppHelper.details_object.getTicketNo() + "_Resolved";
                showCameraGalleryPopup();
                break;
            case R.id.btn_installation_file_2_resolve_one_mms:
                PDF_TITLE = "INSTALLATION TICKET IMAGE 2";
                DOC_TYPE = "Installation certificate";
                TICKET_NO = AppHelper.details_object.getTicketNo() + "_Resolved";
                showCameraGalleryPopup();
                break;
            case R.id.btn_npci_sticker_resolve_one_mms:
                PDF_TITLE = "NPCI STICKER IMAGE";
                DOC_TYPE = "NPCI Sticker";
                // Sticker uploads use the ticket number plus "_" plus the TID, so ticket "X" with
                // TID "7" gives "X_7", instead of the "_Resolved" suffix.
                TICKET_NO = AppHelper.details_object.getTicketNo() + "_" + AppHelper.details_object.getTid();
                showCameraGalleryPopup();
                break;
            case R.id.btn_upload_1_file_upload:
                // A common slot needs a typed title and a document type other than the prompt.
                // Either gap shows a toast and opens nothing.
                if (StringUtils.isEmpty(etFileUploadCommon1.getText().toString())) {
                    AlertHelper.showLongToast(getApplicationContext(), "Please enter document one title!");
                } else if ("Select document type".equalsIgnoreCase(spinnerFileUploadCommon1.getSelectedItem().toString())) {
                    AlertHelper.showLongToast(getApplicationContext(), "Please select document type!");
                } else {
                    PDF_TITLE = etFileUploadCommon1.getText().toString();
                    DOC_TYPE = spinnerFileUploadCommon1.getSelectedItem().toString();
                    // The chosen document type decides the suffix. "NPCI Sticker" takes the TID
                    // suffix like the fixed sticker button, and any other type takes "_Resolved".
                    if ("NPCI Sticker".equalsIgnoreCase(spinnerFileUploadCommon1.getSelectedItem().toString())) {
                        TICKET_NO = AppHelper.details_object.getTicketNo() + "_" + AppHelper.details_object.getTid();
                    } else {
                        TICKET_NO = AppHelper.details_object.getTicketNo() + "_Resolved";
                    }
                    // Marks slot one, so the upload callback writes the returned name into
                    // tvFileUploadCommon1, which Next later checks for text.
                    FILE_UPLOAD_POSITION = 1;
                    showCameraGalleryPopup();
                }
                break;
            case R.id.btn_upload_2_file_upload:
                if (StringUtils.isEmpty(etFileUploadCommon2.getText().toString())) {
                    AlertHelper.showLongToast(getApplicationContext(), "Please enter document two title!");
                } else if ("Select document type".equalsIgnoreCase(spinnerFileUploadCommon2.getSelectedItem().toString())) {
                    AlertHelper.showLongToast(getApplicationContext(), "Please select document type!");
                } else {
                    PDF_TITLE = etFileUploadCommon2.getText().toString();
                    DOC_TYPE = spinnerFileUploadCommon2.getSelectedItem().toString();
                    if ("NPCI Sticker".equalsIgnoreCase(spinnerFileUploadCommon2.getSelectedItem().toString())) {
                        TICKET_NO = AppHelper.details_object.getTicketNo() + "_" + AppHelper.details_object.getTid();
                    } else {
                        TICKET_NO = AppHelper.details_object.getTicketNo() + "_Resolved";
                    }
                    FILE_UPLOAD_POSITION = 2;
                    showCameraGalleryPopup();
                }
                break;
            case R.id.btn_upload_3_file_upload:
                if (StringUtils.isEmpty(etFileUploadCommon3.getText().toString())) {
                    AlertHelper.showLongToast(getApplicationContext(), "Please enter document three title!");
                } else if ("Select document type".equalsIgnoreCase(spinnerFileUploadCommon3.getSelectedItem().toString())) {
                    AlertHelper.showLongToast(getApplicationContext(), "Please select document type!");
                } else {
                    PDF_TITLE = etFileUploadCommon3.getText().toString();
                    DOC_TYPE = spinnerFileUploadCommon3.getSelectedItem().toString();
                    if ("NPCI Sticker".equalsIgnoreCase(spinnerFileUploadCommon3.getSelectedItem().toString())) {
                        TICKET_NO = AppHelper.details_object.getTicketNo() + "_" + AppHelper.details_object.getTid();
                    } else {
                        TICKET_NO = AppHelper.details_object.getTicketNo() + "_Resolved";
                    }
                    FILE_UPLOAD_POSITION = 3;
                    showCameraGalleryPopup();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the screen in a required order. Injection comes first, because userViewModelFactory
     * is assigned nowhere else in this class and the ViewModelProvider line needs it.
     * initialisingWidget comes next, and only then do later steps touch views. The ticket in
     * AppHelper.details_object is read throughout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resolve_one_mms);
        Log.e("Alex","yahi");
        OTGApplication.getApplicationComponent(this).createUserComponent(new AppModule(this)).inject(this);
        userViewModel = new ViewModelProvider(this, userViewModelFactory).get(ApiViewModel.class);
        marshMallowPermission = new PermissionHelper(this);
        popupCameraGallery = new FileUploadDialog(this, this);
        pdfGenerator = new PdfCreator(this);


        initialisingWidget();
        subject = AppHelper.details_object.getSubject();
        sub_subject = AppHelper.details_object.getSubSubject();
        // Restores an earlier sound box serial. Next compares the field with this same stored
        // value, so an unchanged restored value passes that check.
        if (AppHelper.details_object.getSoundboxSerialNo() != null) {
            editTextSoundBox.setText(AppHelper.details_object.getSoundboxSerialNo());
        }
        FILE_NAME = AppHelper.details_object.getTicketNo() + "_Resolved";
        tvTitle.setText(AppHelper.details_object.getTicketNo());
        standardRemarkLinkedList = new LinkedList<>();

        closureRemarkLinkedList = new LinkedList<>();

        // May be null, in which case the loop below is skipped and every flag stays false.
        mandatoryFieldConfigs = AppHelper.getMandatoryFieldList(getApplicationContext());

        // The sound box section shows unless the flag is exactly "false", a case-sensitive match.
        // Showing it sets visible, which makes Next demand "Verified".
        if (!AppHelper.details_object.getIsSoundBoxEnabled().equals("false")) {
            visible = "visible";
            linearSound.setVisibility(View.VISIBLE);
            viewSound.setVisibility(View.VISIBLE);
            btnVerifyBarcode.setVisibility(View.VISIBLE);
        }

        btnVerifiedClick();


        // The scanner is started with startActivity, not startActivityForResult, so no scan result
        // comes back through onActivityResult.
        ivScanBarcode.setOnClickListener(e -> {
            Intent intent = new Intent(ResolveOneActivity.this, BarCodeScanActivity.class);
            startActivity(intent);
        });


        // Turning the switch on sets asset_swap to "Yes" and fetches the ticket details to prefill
        // the serial. For the sound box sub-subject it also shows the sound box section and hides
        // the serial row. Turning it off sets "No", hides the serial row for every sub-subject,
        // and also hides the sound box section for that sub-subject.
        switch_view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    asset_swap = "Yes";
                    if (AppHelper.details_object.getSubSubject().equals("Sound Box Not Working")) {
                        visible = "visible";
                        linearSound.setVisibility(View.VISIBLE);
                        viewSound.setVisibility(View.VISIBLE);
                        btnVerifyBarcode.setVisibility(View.VISIBLE);
                        tvSerialNumber.setVisibility(View.GONE);
                        editText_serial_no.setVisibility(View.GONE);
                        line15.setVisibility(View.GONE);
                    }


                    callTicketDetailService(AppHelper.details_object.getTicketNo());

                } else {
                    asset_swap = "No";
                    if (AppHelper.details_object.getSubSubject().equals("Sound Box Not Working")) {
                        visible = "invisible";
                        linearSound.setVisibility(View.GONE);
                        viewSound.setVisibility(View.GONE);
                        btnVerifyBarcode.setVisibility(View.GONE);
                    }

                    tvSerialNumber.setVisibility(View.GONE);
                    editText_serial_no.setVisibility(View.GONE);
                    line15.setVisibility(View.GONE);

                }


            }
        });

        if (mandatoryFieldConfigs != null) {

            // Every entry whose subject and sub-subject match, ignoring case, is applied. Several
            // matching entries therefore add up: their fields are all shown and their flags all
            // set.
            for (TicketDetails ticketDetails : mandatoryFieldConfigs) {
                if (ticketDetails.getSubject().equalsIgnoreCase(subject) && ticketDetails.getSub_subject().equalsIgnoreCase(sub_subject)) {

                    // First pass over show_fields: each known field name makes its view and
                    // divider visible. The "standard_remark", "ticketstatus" and "closure_remark"
                    // names are only logged here.
                    for (String field : ticketDetails.getFieldConfig().getShow_fields()) {
                        if (field.equalsIgnoreCase("standard_remark")) {
                            Log.e(TAG, "standard_remark");
                        } else if (field.equalsIgnoreCase("asset_swap")) {
                            Log.e(TAG, "swap");
                            // This runs after the section was shown at the flag check above. For
                            // the sound box sub-subject with the switch still off, it hides the
                            // section again and resets visible.
                            if (AppHelper.details_object.getSubSubject().equals("Sound Box Not Working") && asset_swap.equals("No")) {
                                visible = "invisible";
                                linearSound.setVisibility(View.GONE);
                                viewSound.setVisibility(View.GONE);
                                btnVerifyBarcode.setVisibility(View.GONE);
                            }
                            assetSwapLayout.setVisibility(View.VISIBLE);
                            line3.setVisibility(View.VISIBLE);
                        } else if (field.equalsIgnoreCase("missing_spares")) {
                            Log.e(TAG, "mspares");
                            missing_spare_layout.setVisibility(View.VISIBLE);
                            line4.setVisibility(View.VISIBLE);

                        } else if (field.equalsIgnoreCase("additional_spares")) {
                            Log.e(TAG, "aspares");
                            additional_spare_layout.setVisibility(View.VISIBLE);
                            line5.setVisibility(View.VISIBLE);

                        } else if (field.equalsIgnoreCase("ticketstatus")) {
                            Log.e(TAG, "tstatus");
                        } else if (field.equalsIgnoreCase("damaged_spares")) {
                            Log.e(TAG, "dspares");
                            damaged_spare_layout.setVisibility(View.VISIBLE);
                            line10.setVisibility(View.VISIBLE);
                        } else if (field.equalsIgnoreCase("closure_remark")) {
                            Log.e(TAG, "crem");
                        } else if (field.equalsIgnoreCase("description")) {
                            Log.e(TAG, "desc");
                            editText_remark.setVisibility(View.VISIBLE);
                        } else if (field.equalsIgnoreCase("new_sim_no")) {
                            Log.e(TAG, "simno");
                            editText_simno.setVisibility(View.VISIBLE);
                            line9.setVisibility(View.VISIBLE);
                        } else if (field.equalsIgnoreCase("ss_distance")) {
                            Log.e(TAG, "distance");
                            editText_ss_distance.setVisibility(View.VISIBLE);
                            line14.setVisibility(View.VISIBLE);
                        } else if (field.equalsIgnoreCase("serialnumber")) {
                            Log.e(TAG, "serialnumber");
                            editText_serial_no.setVisibility(View.VISIBLE);
                            line15.setVisibility(View.VISIBLE);
                        } else if (field.equalsIgnoreCase("paper_rolls_qty_delivered")) {
                            Log.e(TAG, "paper_rolls_qty_delivered");
                            etPaperRoll.setVisibility(View.VISIBLE);
                            linePaperRoll.setVisibility(View.VISIBLE);
                        }
                    }

                    // Second pass over show_fields: sets the flags that Next and the spare titles
                    // use. The spare flags are set here, not from mandatory_fields.
                    for (String mField : ticketDetails.getFieldConfig().getShow_fields()) {
                        if (mField.equalsIgnoreCase("missing_spares")) {
                            isMissingSpare = true;
                        } else if (mField.equalsIgnoreCase("additional_spares")) {
                            isAdditionalSpare = true;
                        } else if (mField.equalsIgnoreCase("damaged_spares")) {
                            isDamagedSpares = true;
                        } else if (mField.equalsIgnoreCase("ss_distance")) {
                            isSSDistance = true;
                        } else if (mField.equalsIgnoreCase("closure_remark")) {
                            isClosureRemark = true;
                        } else if (mField.equalsIgnoreCase("serialnumber")) {
                            isSerialNum = true;
                        } else if (mField.equalsIgnoreCase("standard_remark")) {
                            isStdRemark = true;
                        }
                    }

                    // Mandatory fields only set isTicketStatus, isRollQty, isAssetSwap, isDesc and
                    // isSimNo. The other names match empty branches and have no effect.
                    for (String mandatoryField : ticketDetails.getFieldConfig().getMandatory_fields()) {
                        if (mandatoryField.equalsIgnoreCase("missing_spares")) {

                        } else if (mandatoryField.equalsIgnoreCase("additional_spares")) {

                        } else if (mandatoryField.equalsIgnoreCase("ticketstatus")) {
                            isTicketStatus = true;
                        } else if (mandatoryField.equalsIgnoreCase("damaged_spares")) {

                        } else if (mandatoryField.equalsIgnoreCase("ss_distance")) {

                        } else if (mandatoryField.equalsIgnoreCase("paper_rolls_qty_delivered")) {
                            isRollQty = true;
                        } else if (mandatoryField.equalsIgnoreCase("standard_remark")) {

                        } else if (mandatoryField.equalsIgnoreCase("asset_swap")) {
                            isAssetSwap = true;
                            textView_asset_swapping.setText("Asset Swapping *");
                        } else if (mandatoryField.equalsIgnoreCase("closure_remark")) {

                        } else if (mandatoryField.equalsIgnoreCase("description")) {
                            isDesc = true;
                        } else if (mandatoryField.equalsIgnoreCase("new_sim_no")) {
                            isSimNo = true;
                        } else if (mandatoryField.equalsIgnoreCase("serialnumber")) {

                        }
                    }
                    // Only "yes", ignoring case, turns the document requirement on.
                    if (!StringUtils.isEmpty(ticketDetails.getDocument_required()) && "yes".equalsIgnoreCase(ticketDetails.getDocument_required())) {
                        isFileUploadRequired = true;
                    } else {
                        Logger.logInfo(TAG, "isFileUploadRequired false");
                    }
                } else {
                    Logger.logInfo(TAG, "subject and sub_subject");
                }
            }
        } else {
            Logger.logInfo(TAG, "mandatoryFieldConfigs is null");
        }


        // Adds an asterisk hint to each mandatory text field that is still empty.
        if (isSSDistance && StringUtils.isEmpty(editText_ss_distance.getText().toString())) {
            editText_ss_distance.setHint("Enter SSD-ME distance *");
        }

        if (isSimNo && StringUtils.isEmpty(editText_simno.getText().toString())) {
            editText_simno.setHint("Enter New Sim No *");
        }

        if (isDesc && StringUtils.isEmpty(editText_remark.getText().toString())) {
            editText_remark.setHint("Enter Description *");
        }

        if (isRollQty && StringUtils.isEmpty(etPaperRoll.getText().toString())) {
            etPaperRoll.setHint("Enter paper roll quantity *");
        }

        Logger.logError(TAG, "Paper roll " + AppHelper.details_object.getPaperRollsQtyDelivered());

        // Prefills the paper roll quantity stored on the ticket.
        if (AppHelper.details_object != null && !StringUtils.isEmpty(AppHelper.details_object.getPaperRollsQtyDelivered())) {
            etPaperRoll.setText(AppHelper.details_object.getPaperRollsQtyDelivered());
        }

        // For "DE installation" tickets, the spare count field is shown and the missing and
        // damaged spinners stay disabled until a count is typed. The additional spinner is not
        // disabled.
        if (AppHelper.details_object != null && "DE installation".equalsIgnoreCase(AppHelper.details_object.getSubject())) {
            etSparesCount.setVisibility(View.VISIBLE);
            spinnerMissingSpares.setEnabled(false);
            spinnerDamagedSpares.setEnabled(false);
            etSparesCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Logger.logInfo(TAG, "Empty Methode.beforeTextChanged");
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int sparePartsMaxCount = 0;
                    int countValue = s.length() > 0 ? Integer.parseInt(s.toString()) : 0;
                    sparePartsMaxCount = OTGApplication.getSessionManager(getApplicationContext()).getIntegerValueFromSession("DE_INSTALLATION_PARTS_MAX_COUNT");
                    if (sparePartsMaxCount >= countValue) {
                        etSparesCountText.setText(" You can select maximum " + s.toString() + " spare parts");
                    } else {
                        etSparesCount.setText("");
                        AlertHelper.showShortToast(getApplicationContext(), "Your are allowed to enter maximum parts count is " + sparePartsMaxCount);
                    }
                    // The maximum line shows only for a count that was kept.
                    etSparesCountText.setVisibility(s.length() > 0 && sparePartsMaxCount >= countValue ? View.VISIBLE : View.GONE);
                    if (s.toString().length() > 0) {
                        spinnerMissingSpares.setEnabled(true);
                        spinnerDamagedSpares.setEnabled(true);

                    } else {
                        spinnerMissingSpares.setEnabled(false);
                        spinnerDamagedSpares.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Logger.logInfo(TAG, "Empty Methode: afterTextChanged");
                }
            });
            // In both branches the two DDS certificate rows and their dividers are hidden.
            linearLayoutDDSCertificate1.setVisibility(View.GONE);
            linearLayoutDDSCertificate2.setVisibility(View.GONE);
            lineDDSCertificateImage1.setVisibility(View.GONE);
            lineDDSCertificateImage2.setVisibility(View.GONE);
        }

        else {
            etSparesCount.setVisibility(View.GONE);
            etSparesCountText.setVisibility(View.GONE);
            spinnerMissingSpares.setEnabled(true);
            spinnerDamagedSpares.setEnabled(true);
            linearLayoutDDSCertificate1.setVisibility(View.GONE);
            linearLayoutDDSCertificate2.setVisibility(View.GONE);
            lineDDSCertificateImage1.setVisibility(View.GONE);
            lineDDSCertificateImage2.setVisibility(View.GONE);}

        // The installation certificate row is hidden for every ticket.
        linearLayoutInstalltionCertificate.setVisibility(View.GONE);

        // Validates the form as one chain: the first failing check shows a toast and stops. When
        // all pass, ResolveTwoActivity starts with the collected values. The order is: spare
        // count, spare selections, count against total picked, closure remark, distance, SIM,
        // description, paper rolls, serial number, documents and sound box verification.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int sparePartsCount = 0;
                if (!StringUtils.isEmpty(etSparesCount.getText().toString())) {
                    sparePartsCount = Integer.parseInt(etSparesCount.getText().toString());
                }

                // isShown is true only while the count field and its parents are visible. In
                // practice the count checks therefore apply only to "DE installation" tickets.
                if (etSparesCount.isShown() && StringUtils.isEmpty(etSparesCount.getText().toString())) {
                    AlertHelper.showLongToast(getApplicationContext(), "Enter spares parts count to select");
                } else if (etSparesCount.isShown() && sparePartsCount > OTGApplication.getSessionManager(getApplicationContext()).getIntegerValueFromSession("DE_INSTALLATION_PARTS_MAX_COUNT")) {
                    AlertHelper.showLongToast(getApplicationContext(), getResources().getString(R.string.val_parts_count));
                } else if (isMissingSpare && (spinnerMissingSpares.getSelectedItem() == null || spinnerMissingSpares.getSelectedItem().equals("") || spinnerMissingSpares.getSelectedItem().toString().equalsIgnoreCase("Select Missing Spare Parts"))) {
                    AlertHelper.showLongToast(ResolveOneActivity.this, "Select Missing Spare Parts");
                } else if (isDamagedSpares && (spinnerDamagedSpares.getSelectedItem() == null || spinnerDamagedSpares.getSelectedItem().equals("") || spinnerDamagedSpares.getSelectedItem().toString().equalsIgnoreCase("Select Damaged Spare Parts"))) {
                    AlertHelper.showLongToast(ResolveOneActivity.this, "Select Damaged Spare Parts");
                } else if (etSparesCount.isShown() && sparePartsCount != spinnerMissingSpares.getTotalSelectedCount() + spinnerDamagedSpares.getTotalSelectedCount() + spinnerAdditionalSpares.getTotalSelectedCount()) {
                    AlertHelper.showLongToast(ResolveOneActivity.this, "Entered parts count should not matched with selected parts count");
                } else if (isAdditionalSpare && (spinnerAdditionalSpares.getSelectedItem() == null || spinnerAdditionalSpares.getSelectedItem().equals("") || spinnerAdditionalSpares.getSelectedItem().toString().equalsIgnoreCase("Select Additional Spare Parts"))) {
                    AlertHelper.showLongToast(ResolveOneActivity.this, "Select Additional Spare Parts");
                } else if (closureRemarkAdapter.getCount() > 1 && (spinner_closure_remark.getSelectedItem().equals("") || spinner_closure_remark.getSelectedItem() == null || spinner_closure_remark.getSelectedItem().toString().equalsIgnoreCase("Select Closure Remark *"))) {
                    AlertHelper.showLongToast(ResolveOneActivity.this, "Select Closure Remark");
                } else if (isSSDistance && (editText_ss_distance.getText().toString() == null || editText_ss_distance.getText().toString().length() == 0)) {
                    AlertHelper.showLongToast(ResolveOneActivity.this, "Enter SSD-ME Distance");
                } else {

                    if (isSimNo && editText_simno.isShown() && (editText_simno.getText().toString() == null || editText_simno.getText().toString().length() == 0)) {
                        AlertHelper.showLongToast(ResolveOneActivity.this, "Enter Sim Number");
                    } else if (isValidSimNumber()) {
                        AlertHelper.showLongToast(ResolveOneActivity.this, "Sim number length should be minimum 19");
                    } else if (isDesc && (editText_remark.getText().toString() == null || editText_remark.getText().toString().length() == 0)) {
                        AlertHelper.showLongToast(ResolveOneActivity.this, "Enter Description");
                    } else if (isRollQty && StringUtils.isEmpty(etPaperRoll.getText().toString())) {
                        AlertHelper.showLongToast(ResolveOneActivity.this, "Enter Paper Roll Quantity");
                    } else if (editText_serial_no.isShown() && StringUtils.isEmpty(getSerialNumber())) {
                        AlertHelper.showLongToast(ResolveOneActivity.this, "Serial number is mandatory.");
                    } else if (tvSerialNumber.isShown() && StringUtils.isEmpty(editText_serial_no.getText().toString())) {
                        AlertHelper.showLongToast(ResolveOneActivity.this, "Please enter remaining serial number.");
                    } else if (asset_swap.equalsIgnoreCase("Yes") && editText_serial_no.getText().toString().equalsIgnoreCase("Serial number not available") && !AppHelper.details_object.getSubSubject().equals("Sound Box Not Working")) {
                        Log.e("String", asset_swap);
                        AlertHelper.showLongToast(ResolveOneActivity.this, "Serial number is mandatory");
                    } else if (editText_serial_no.isShown() && !validateSerialNumber()) {
                        AlertHelper.showLongToast(ResolveOneActivity.this, getResources().getString(R.string.val_serial_number_validation));
                    } else {
                        // Document rules: at least one title must be present, then slot one must
                        // have a title and an uploaded file name. A document only in slot two or
                        // three does not satisfy the check at 1127.
                        if (isFileUploadMandatory()) {
                            AlertHelper.showLongToast(ResolveOneActivity.this, getResources().getString(R.string.val_document_validation));
                        } else if (isFileUploadRequired && StringUtils.isEmpty(etFileUploadCommon1.getText().toString())) {
                            AlertHelper.showLongToast(ResolveOneActivity.this, "Please enter file title!");
                        } else if (isFileUploadRequired && StringUtils.isEmpty(tvFileUploadCommon1.getText().toString())) {
                            AlertHelper.showLongToast(ResolveOneActivity.this, "Please upload a file!");
                        } else if (!StringUtils.defaultString(AppHelper.details_object.getSoundboxSerialNo()).equals(editTextSoundBox.getText().toString())) {
                            AlertHelper.showLongToast(ResolveOneActivity.this, "Please Verify Sound box Serial Number!");
                        } else if (visible.equals("visible")) {
                            if (StringUtils.isEmpty(AppHelper.details_object.getSoundboxSerialNoVerify())) {
                                AlertHelper.showLongToast(ResolveOneActivity.this, "Please Verify Serial Number");
                            } else if (!AppHelper.details_object.getSoundboxSerialNoVerify().isEmpty()) {
                                if (!AppHelper.details_object.getSoundboxSerialNoVerify().equals("Verified")) {
                                    AlertHelper.showLongToast(ResolveOneActivity.this, "Please Verify Serial Number");
                                } else {

                                    Logger.logError(TAG, "clicled");
                                    // Every value goes across as a String extra, and booleans
                                    // become "true" or "false". isSerialNum is sent under both
                                    // "isSerailNum" and "isSerialNum".
                                    Intent resolveTwoIntent = new Intent(ResolveOneActivity.this, ResolveTwoActivity.class);
                                    resolveTwoIntent.putExtra("stdRemark", AppHelper.details_object.getStandardRemark());
                                    resolveTwoIntent.putExtra("assetSwap", asset_swap);
                                    resolveTwoIntent.putExtra("isAssetSwap", isAssetSwap + "");
                                    resolveTwoIntent.putExtra("isSerailNum", isSerialNum + "");
                                    if (spinnerMissingSpares != null && spinnerMissingSpares.getSelectedItemsAsString().toString() != null) {
                                        resolveTwoIntent.putExtra("missingSpares", spinnerMissingSpares.getSelectedItemsAsString().toString());
                                    }
                                    if (spinnerAdditionalSpares != null && spinnerAdditionalSpares.getSelectedItemsAsString().toString() != null) {
                                        resolveTwoIntent.putExtra("additionalSpares", spinnerAdditionalSpares.getSelectedItemsAsString().toString());
                                    }
                                    if (spinnerDamagedSpares != null && spinnerDamagedSpares.getSelectedItemsAsString().toString() != null) {
                                        resolveTwoIntent.putExtra("damagedSpares", spinnerDamagedSpares.getSelectedItemsAsString().toString());
                                    }
                                    if (spinner_closure_remark != null && spinner_closure_remark.getSelectedItem().toString() != null) {
                                        resolveTwoIntent.putExtra("closureRemark", spinner_closure_remark.getSelectedItem().toString());
                                    }
                                    if (spinner_ticket_status != null && spinner_ticket_status.getSelectedItem().toString() != null) {
                                        resolveTwoIntent.putExtra("ticketstatus", spinner_ticket_status.getSelectedItem().toString());
                                    }
                                    if (editText_ss_distance != null && editText_ss_distance.getText().toString() != null) {
                                        resolveTwoIntent.putExtra("ssdistance", editText_ss_distance.getText().toString());
                                    }

                                    if (editText_simno != null && editText_simno.getText().toString() != null) {
                                        resolveTwoIntent.putExtra("simno", editText_simno.getText().toString());
                                    }
                                    if (etPaperRoll != null && etPaperRoll.getText().toString() != null) {
                                        resolveTwoIntent.putExtra("paperroll", etPaperRoll.getText().toString());
                                    }
                                    if (getSerialNumber() != null) {
                                        resolveTwoIntent.putExtra("serialnum", getSerialNumber());
                                    } else {
                                        resolveTwoIntent.putExtra("serialnum", "");
                                    }
                                    resolveTwoIntent.putExtra("description", editText_remark.getText().toString());
                                    resolveTwoIntent.putExtra("isAdditionalSpare", isAdditionalSpare + "");
                                    resolveTwoIntent.putExtra("isClosureRemark", isClosureRemark + "");
                                    resolveTwoIntent.putExtra("isDamagedSpares", isDamagedSpares + "");
                                    resolveTwoIntent.putExtra("isDesc", isDesc + "");
                                    resolveTwoIntent.putExtra("isMissingSpare", isMissingSpare + "");
                                    resolveTwoIntent.putExtra("isRollQty", isRollQty + "");
                                    resolveTwoIntent.putExtra("isSerialNum", isSerialNum + "");
                                    resolveTwoIntent.putExtra("isSimNo", isSimNo + "");
                                    resolveTwoIntent.putExtra("isSSDistance", isSSDistance + "");
                                    resolveTwoIntent.putExtra("isStdRemark", isStdRemark + "");
                                    startActivity(resolveTwoIntent);
                                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                }
                            }
                        } else {

                            // Builds the same extras and transition as the verified branch above.
                            // This path runs when the sound box section is not shown.
                            Logger.logError(TAG, "clicled");
                            Intent resolveTwoIntent = new Intent(ResolveOneActivity.this, ResolveTwoActivity.class);
                            resolveTwoIntent.putExtra("stdRemark", AppHelper.details_object.getStandardRemark());
                            resolveTwoIntent.putExtra("assetSwap", asset_swap);
                            resolveTwoIntent.putExtra("isAssetSwap", isAssetSwap + "");
                            resolveTwoIntent.putExtra("isSerailNum", isSerialNum + "");
                            if (spinnerMissingSpares != null && spinnerMissingSpares.getSelectedItemsAsString().toString() != null) {
                                resolveTwoIntent.putExtra("missingSpares", spinnerMissingSpares.getSelectedItemsAsString().toString());
                            }
                            if (spinnerAdditionalSpares != null && spinnerAdditionalSpares.getSelectedItemsAsString().toString() != null) {
                                resolveTwoIntent.putExtra("additionalSpares", spinnerAdditionalSpares.getSelectedItemsAsString().toString());
                            }
                            if (spinnerDamagedSpares != null && spinnerDamagedSpares.getSelectedItemsAsString().toString() != null) {
                                resolveTwoIntent.putExtra("damagedSpares", spinnerDamagedSpares.getSelectedItemsAsString().toString());
                            }
                            if (spinner_closure_remark != null && spinner_closure_remark.getSelectedItem().toString() != null) {
                                resolveTwoIntent.putExtra("closureRemark", spinner_closure_remark.getSelectedItem().toString());
                            }
                            if (spinner_ticket_status != null && spinner_ticket_status.getSelectedItem().toString() != null) {
                                resolveTwoIntent.putExtra("ticketstatus", spinner_ticket_status.getSelectedItem().toString());
                            }
                            if (editText_ss_distance != null && editText_ss_distance.getText().toString() != null) {
                                resolveTwoIntent.putExtra("ssdistance", editText_ss_distance.getText().toString());
                            }

                            if (editText_simno != null && editText_simno.getText().toString() != null) {
                                resolveTwoIntent.putExtra("simno", editText_simno.getText().toString());
                            }
                            if (etPaperRoll != null && etPaperRoll.getText().toString() != null) {
                                resolveTwoIntent.putExtra("paperroll", etPaperRoll.getText().toString());
                            }
                            if (getSerialNumber() != null) {
                                resolveTwoIntent.putExtra("serialnum", getSerialNumber());
                            } else {
                                resolveTwoIntent.putExtra("serialnum", "");
                            }
                            resolveTwoIntent.putExtra("description", editText_remark.getText().toString());
                            resolveTwoIntent.putExtra("isAdditionalSpare", isAdditionalSpare + "");
                            resolveTwoIntent.putExtra("isClosureRemark", isClosureRemark + "");
                            resolveTwoIntent.putExtra("isDamagedSpares", isDamagedSpares + "");
                            resolveTwoIntent.putExtra("isDesc", isDesc + "");
                            resolveTwoIntent.putExtra("isMissingSpare", isMissingSpare + "");
                            resolveTwoIntent.putExtra("isRollQty", isRollQty + "");
                            resolveTwoIntent.putExtra("isSerialNum", isSerialNum + "");
                            resolveTwoIntent.putExtra("isSimNo", isSimNo + "");
                            resolveTwoIntent.putExtra("isSSDistance", isSSDistance + "");
                            resolveTwoIntent.putExtra("isStdRemark", isStdRemark + "");
                            startActivity(resolveTwoIntent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }
                    }
                }
            }
        });

        // The standard remark text is set, but the label and its divider end up hidden in both
        // branches.
        if (AppHelper.details_object != null && !StringUtils.isEmpty(AppHelper.details_object.getStandardRemark())) {
            textview_standard_remark.setText(AppHelper.details_object.getStandardRemark());
            textview_standard_remark.setVisibility(View.GONE);
            line11.setVisibility(View.GONE);
        } else {

            textview_standard_remark.setVisibility(View.GONE);
            line11.setVisibility(View.GONE);
        }
        // Keeps only the standard remarks for this subject and sub-subject, ignoring case.
        for (TicketSubjectInfo ticketSubjectInfo : AppHelper.getStandardRemarkLinkedList(getApplicationContext())) {
            if (ticketSubjectInfo.getSub_subject().equalsIgnoreCase(sub_subject) && ticketSubjectInfo.getSubject().equalsIgnoreCase(subject)) {
                standardRemarkLinkedList.add(ticketSubjectInfo);
            }
        }

        ticketStatusAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, status);
        ticketStatusAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinner_ticket_status.setAdapter(ticketStatusAdapter);

        // The prompt item uses sub_subject_id "-1" and is put at index 0. Its text gets an
        // asterisk when standard_remark is among the show fields.
        TicketSubjectInfo stdRemarkSpinnerItem = new TicketSubjectInfo();
        stdRemarkSpinnerItem.setSub_subject_id("-1");

        if (isStdRemark) {
            stdRemarkSpinnerItem.setRemarks("Select Standard Remark *");
        } else {
            stdRemarkSpinnerItem.setRemarks("Select Standard Remark");
        }
        standardRemarkLinkedList.addFirst(stdRemarkSpinnerItem);
        stdRemarkAdapter = new ArrayAdapter<TicketSubjectInfo>(this, R.layout.spinner_layout, standardRemarkLinkedList);
        stdRemarkAdapter.setDropDownViewResource(R.layout.spinner_item);

        for (TicketSubjectInfo ticketSubjectInfo : AppHelper.getClosureRemarkLinkedList(getApplicationContext())) {
            if (ticketSubjectInfo.getSub_subject().equalsIgnoreCase(sub_subject) && ticketSubjectInfo.getSubject().equalsIgnoreCase(subject)) {
                closureRemarkLinkedList.add(ticketSubjectInfo);
            }
        }

        TicketSubjectInfo closureRemarkSpinnerItem = new TicketSubjectInfo();
        closureRemarkSpinnerItem.setSub_subject_id("-1");

        // The closure remark spinner is shown only when remarks exist for this ticket and
        // closure_remark is a show field. Only then does the prompt get an asterisk.
        if (closureRemarkLinkedList.size() > 0 && isClosureRemark) {
            closureRemarkSpinnerItem.setRemarks("Select Closure Remark *");
            spinner_closure_remark.setVisibility(View.VISIBLE);
            line12.setVisibility(View.VISIBLE);
        } else {
            closureRemarkSpinnerItem.setRemarks("Select Closure Remark");
            spinner_closure_remark.setVisibility(View.GONE);
            line12.setVisibility(View.GONE);
        }
        // Putting the prompt at index 0 makes it the default selection. This is what the Next
        // check compares against, and why it tests for a count above one.
        closureRemarkLinkedList.addFirst(closureRemarkSpinnerItem);
        closureRemarkAdapter = new ArrayAdapter<TicketSubjectInfo>(this, R.layout.spinner_item_selected_gray, closureRemarkLinkedList);
        closureRemarkAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item_list_gray);
        spinner_closure_remark.setAdapter(closureRemarkAdapter);

        // Titles get an asterisk when the matching spare field is listed in show_fields.
        if (isMissingSpare) {
            msp_missing_title.setText("Select Missing Spare Parts *");
        } else {
            msp_missing_title.setText("Select Missing Spare Parts");
        }

        if (isDamagedSpares) {
            msp_damage_title.setText("Select Damaged Spare Parts *");
        } else {
            msp_damage_title.setText("Select Damaged Spare Parts");
        }
        if (isAdditionalSpare) {
            msp_additional_title.setText("Select Additional Spare Parts *");
        } else {
            msp_additional_title.setText("Select Additional Spare Parts");
        }

        // The ids 1, 2 and 3 passed here are what itemSelected, checkDuplicateSpares and
        // selectedIdsString use to tell the spinners apart.
        setSpinnerData(spinnerMissingSpares, 1, AppHelper.getMissingSparesLinkedList(getApplicationContext()), "Select Missing Spare Parts");
        setSpinnerData(spinnerDamagedSpares, 2, AppHelper.getDamagedSparesLinkedList(getApplicationContext()), "Select Damaged Spare Parts");
        setSpinnerData(spinnerAdditionalSpares, 3, AppHelper.getAdditionalSparesLinkedList(getApplicationContext()), "Select Additional Spare Parts");

        // Restores earlier selections by splitting on " , " (space, comma, space), while addItems
        // splits on a bare comma.
        if (AppHelper.details_object != null && !StringUtils.isEmpty(AppHelper.details_object.getMissingSpares())) {
            String[] missingSpareCommaSeparate = AppHelper.details_object.getMissingSpares().split(" , ");
            if (missingSpareCommaSeparate.length > 0) {
                spinnerMissingSpares.setSelection(missingSpareCommaSeparate);
            }
        }

        if (AppHelper.details_object != null && !StringUtils.isEmpty(AppHelper.details_object.getDamagedSpares())) {
            String[] damagedSpareCommaSeparate = AppHelper.details_object.getDamagedSpares().split(" , ");
            if (damagedSpareCommaSeparate.length > 0) {
                spinnerDamagedSpares.setSelection(damagedSpareCommaSeparate);
                // Only the damaged title is hidden after a restore. selectedIdsString shows it
                // again once that selection becomes empty.
                msp_damage_title.setVisibility(View.GONE);
            }
        }
        if (AppHelper.details_object != null && !StringUtils.isEmpty(AppHelper.details_object.getAdditionalSpares())) {
            String[] aSpareCommaSeparate = AppHelper.details_object.getAdditionalSpares().split(" , ");
            if (aSpareCommaSeparate.length > 0) {
                spinnerAdditionalSpares.setSelection(aSpareCommaSeparate);
            }
        }

        // Decides the serial row layout on entry. The asset switch and the ticket fetch can change
        // it later.
        if (isSerialNumberCheck()) {
            showSerialNumber(getSerialNumberInitailDigit());
        } else {
            hideSerialNumber("Serial number not available");
        }

        // Tickets whose communication mode is "Dial", ignoring case, hide the SIM field and its
        // divider. The SIM mandatory check in Next then skips, because it needs the field shown.
        if (AppHelper.details_object != null && !StringUtils.isEmpty(AppHelper.details_object.getAssetCommunicationMode()) && "Dial".equalsIgnoreCase(AppHelper.details_object.getAssetCommunicationMode())) {
            editText_simno.setVisibility(View.GONE);
            line9.setVisibility(View.GONE);
        }
        // All eight upload buttons route to onClick, which branches on the view ID.
        btnUploadDDSFile1.setOnClickListener(this);
        btnUploadDDSFile2.setOnClickListener(this);
        btnInstallationCertificate1.setOnClickListener(this);
        btnInstallationCertificate2.setOnClickListener(this);
        btnNPCICertificate.setOnClickListener(this);
        btnFileUploadCommon1.setOnClickListener(this);
        btnFileUploadCommon2.setOnClickListener(this);
        btnFileUploadCommon3.setOnClickListener(this);

        // The field is initialised at declaration, so the else branch runs on a normal create. The
        // prompt goes in before the configured types, so it sits at index 0 as the default
        // selection.
        if (documentUploadList == null) {
            documentUploadList = new LinkedList<>();
            documentUploadList.add("Select document type");
        } else {
            documentUploadList.add("Select document type");
        }

        // A null document list from AppHelper is replaced by an empty one, leaving only the prompt
        // in the spinners.
        LinkedList documentLinkedList = AppHelper.getDocumentLinkedList(getApplicationContext()) != null ?
                AppHelper.getDocumentLinkedList(getApplicationContext()) : new LinkedList<>();

        documentUploadList.addAll(documentLinkedList);

        spinnerFileUploadCommonAdapter1 = new ArrayAdapter<String>(this, R.layout.spinner_layout, documentUploadList);
        spinnerFileUploadCommonAdapter1.setDropDownViewResource(R.layout.spinner_item);
        spinnerFileUploadCommon1.setAdapter(spinnerFileUploadCommonAdapter1);
        spinnerFileUploadCommonAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_layout, documentUploadList);
        spinnerFileUploadCommonAdapter2.setDropDownViewResource(R.layout.spinner_item);
        spinnerFileUploadCommon2.setAdapter(spinnerFileUploadCommonAdapter2);
        spinnerFileUploadCommonAdapter3 = new ArrayAdapter<String>(this, R.layout.spinner_layout, documentUploadList);
        spinnerFileUploadCommonAdapter3.setDropDownViewResource(R.layout.spinner_item);
        spinnerFileUploadCommon3.setAdapter(spinnerFileUploadCommonAdapter3);


    }

    @Override
    public void onGalleryClick() {
        super.onGalleryClick();
        showGallery();
    }

    /**
     * Opens the chooser only when all three permissions in requestPermission are granted. An empty
     * result array, as when the request is interrupted, shows a toast and asks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(TAG, "onActivity Result:" + requestCode);
        switch (requestCode) {
            case PERMISSIONS_REQUEST:
                if (grantResults.length > 0) {
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean writeAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean readAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    if ((cameraAccepted && writeAccepted && readAccepted)) {
                        popupCameraGallery.showDialog(true);
                    } else {
                        AlertHelper.showLongToast(getApplicationContext(), "Permission is needed to continue to take picture or select picture!");
                    }
                } else {
                    AlertHelper.showLongToast(getApplicationContext(), "Permissions is needed to continue to take picture or select picture!");
                    requestPermission();
                }
                break;
        }
    }

    /**
     * A blank selection string shows the spinner together with its title. A non-empty string shows
     * only the spinner, leaving the title's visibility as it was.
     */
    @Override
    public void selectedIdsString(String selectedIdString, int spinnerId) {

        Log.e(TAG, "selectedIdString " + selectedIdString.trim().length());

        if (selectedIdString.trim().length() == 0) {
            if (spinnerId == 1) {
                msp_missing_title.setVisibility(View.VISIBLE);
                spinnerMissingSpares.setVisibility(View.VISIBLE);
            }
            if (spinnerId == 2) {
                msp_damage_title.setVisibility(View.VISIBLE);
                spinnerDamagedSpares.setVisibility(View.VISIBLE);
            }
            if (spinnerId == 3) {
                msp_additional_title.setVisibility(View.VISIBLE);
                spinnerAdditionalSpares.setVisibility(View.VISIBLE);
            }

        } else {
            if (spinnerId == 1) {

                spinnerMissingSpares.setVisibility(View.VISIBLE);
            }
            if (spinnerId == 2) {

                spinnerDamagedSpares.setVisibility(View.VISIBLE);
            }
            if (spinnerId == 3) {

                spinnerAdditionalSpares.setVisibility(View.VISIBLE);

            }

        }

    }

    /**
     * Listener callback with no effect beyond logging.
     */
    @Override
    public void selectedIndices(List<Integer> indices, int spinnerId) {
        Logger.logInfo(TAG, "Empty Method: selectedIndices");


    }

    /**
     * Listener callback that only logs the spinner id.
     */
    @Override
    public void selectedStrings(List<String> strings, int spinnerId) {

        Logger.logInfo(TAG, "selectedStrings spinnerId " + spinnerId);

    }

    /**
     * Toasts whatever item is chosen. The item is cast to String, so it suits spinners whose
     * adapter holds strings, such as the ticket status and document spinners.
     */
    public void setSelectSpinnerListener(Spinner selectedSpinner) {

        // Spinner click listener
        selectedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                String res = (String) adapterView.getItemAtPosition(i);
                AlertHelper.showLongToast(ResolveOneActivity.this, "" + res);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Logger.logInfo(TAG, "Empty Methode: onNothingSelected");
            }

        });


    }

    /**
     * Copies the list into two parallel arrays with identical labels and values. It then registers
     * this activity as listener, so callbacks come back tagged with id. An empty list gives
     * zero-length arrays.
     */
    public void setSpinnerData(MultiSelectionSpinner dynamicSpinner, int id, List<String> spinnerItems, String title) {
        String[] items = new String[spinnerItems.size()];
        String[] value = new String[spinnerItems.size()];


        for (int i = 0; i < spinnerItems.size(); i++) {
            items[i] = spinnerItems.get(i);
            value[i] = spinnerItems.get(i);
        }

        dynamicSpinner.setItems(items, value, id);
        dynamicSpinner.setListTitle(title);
        dynamicSpinner.setListener(this);

    }

    /**
     * Prepares a target file and its FileProvider URI, keeps both in fields for onActivityResult,
     * and asks the camera to write the full image there. If the file cannot be created, nothing is
     * launched and only a log line is written.
     */
    public void showCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = createImageFile();
        if (photoFile != null) {
            photoURI = FileProvider.getUriForFile(ResolveOneActivity.this, "com.talnora.otg.mms.provider", photoFile);
            mPhotoFile = photoFile;
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, REQUEST_CAMERA);
        } else {
            Logger.logError(TAG, "photoFile is null : " + photoFile);
        }
    }

    /**
     * Opens a picker for any image type. The result comes back to onActivityResult under
     * RESULT_LOAD_IMAGE, and a launch failure is shown as a toast.
     */
    public void showGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, RESULT_LOAD_IMAGE);
        } catch (Exception ex) {
            Logger.printStackTrace(ex);
            AlertHelper.showLongToast(getApplicationContext(), ex.getLocalizedMessage());
        }
    }
}
