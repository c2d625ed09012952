/*
 * Drives the first screen of marking a ticket unresolved. It reads the shared ticket in
 * AppHelper.details_object and the cached field configuration, then shows and requires form fields
 * by the ticket's subject and sub-subject. It validates the entries and forwards them as string
 * extras to UnResolveTwoActivity. Documents are taken by camera or gallery, wrapped in a PDF by
 * PdfCreator and uploaded through ApiViewModel. onClick sets PDF_TITLE, DOC_TYPE, TICKET_NO and
 * FILE_UPLOAD_POSITION before the picker opens, and onActivityResult and the upload callback read
 * them back, so they must be set before each pick. Turning the asset swap switch on fetches the
 * serial number over an AES-encrypted request, and network replies are delivered on the main
 * thread through compositeDisposable.
 */
package com.talnora.otg.mms.mvvm.views.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.loader.content.CursorLoader;

import androidx.lifecycle.ViewModelProvider;

import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.model.response.ResponseStatus;
import com.talnora.otg.mms.model.response.TicketResponseNew;
import com.talnora.otg.mms.mvvm.views.custom.libmultispinner.MultiSelectionSpinner;

import app.otg.mms.core.api.ApiStatus;
import app.util2.AppHelper;
import app.di.module.AppModule;
import app.model.config.TicketDetails;
import app.model.config.TicketSubjectInfo;
import fse.ticket.request.EncryptedRequest;
import fse.ticket.request.FseTicketRequest;
import app.fse.mms.core.data.model.response.EncryptedResponse;
import app.auth.viewmodel.ApiViewModel;
import app.auth.viewmodel.ApiViewModelFactory;
import app.mms.ui.base.BaseActivity;
import app.dialog.upload.FileUploadDialog;
import app.dialog.ticket.DatePickerFragment;
import app.pdf.PdfCreator;
import app.util3.AesCipher;
import app.util3.AlertHelper;
import app.util3.AppUtils;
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
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the multi-select spinner callbacks for the three spare lists and OnDateSetListener
 * for the revisit date. View clicks arrive through onClick, which runs the BaseActivity handler
 * before its own dispatch.
 */
public class UnResolveOneActivity extends BaseActivity implements MultiSelectionSpinner.SelectionListener, DatePickerDialog.OnDateSetListener {
    /**
     * Holds "Yes" or "No" from the asset swap switch. The Next handler demands a serial number
     * only for "Yes", and the value goes on as the assetSwap extra.
     */
    public String asset_swap = "No";
    public Spinner spinner_closure_remark;
    public Spinner spinner_standard_remark;
    /**
     * The ticket status spinner is filled from the single-entry status array below, so it can only
     * forward "In Progress".
     */
    public Spinner  spinner_ticket_status;

    public Button button_next;
    public String[] status = {"In Progress"};

    public LinkedList<TicketSubjectInfo> standardRemarkLinkedList;
    public LinkedList<TicketSubjectInfo> closureRemarkLinkedList;

    /**
     * Set in onCreate from the matching configuration entries. Most are mandatory markers read by
     * the Next handler, while isSerailNum and isStdRemark come from the shown-field list.
     * isClosureRemark starts true and nothing here changes it, so the closure placeholder always
     * carries the star.
     */
    public boolean isReasonDeterm = false, isSerailNum = false, isSimNo = false, isDesc = false, isClosureRemark = true,
            isAssetSwap = false, isStdRemark = false, isMissingSpare = false, isAdditionalSpare = false, isTicketStatus = false,
            isDamagedSpares = false, isSSDistance = false, isRollQty = false;
    /**
     * Divider views that are shown and hidden together with the fields they separate.
     */
    public TextView tvTitle,line3,line4,line5,line8,line9,line10,line11,line12,line14,line15,line16;
    public TextView tvSerialNumber;

    /**
     * Titles of the three spare spinners; onCreate adds a trailing star to a title when that spare
     * list is mandatory.
     */
    public AppCompatTextView msp_damage_title,msp_missing_title,msp_additional_title;

    public static final String TAG = UnResolveOneActivity.class.getSimpleName();

    /**
     * Containers for the spare spinners and the asset swap switch; they become visible only when
     * the configuration lists the matching field name.
     */
    public LinearLayout additional_spare_layout,damaged_spare_layout,missing_spare_layout;
    public RelativeLayout assetSwapLayout;

    /**
     * Spares split from the latest missing or damaged selection string; checkDuplicateSpares
     * compares each new pick against the other list.
     */
    public List<String> additionalSparesList = new ArrayList<>();
    public List<String> damageSparesList = new ArrayList<>();
    public List<String> missingSparesList = new ArrayList<>();

    /**
     * editText_serial_no takes only the part of the serial after the label shown in
     * tvSerialNumber, or the whole notice text when no serial is stored.
     */
    public EditText editText_ss_distance, editText_simno,editText_remark,editText_serial_no, editText_paper_roll;
    public MultiSelectionSpinner spinnerMissingSpares,spinnerDamagedSpares,spinnerAdditionalSpares;

    /**
     * Copied from AppHelper.details_object in onCreate. serialnum is refreshed after a successful
     * ticket fetch and is what goes on as the serialnum extra.
     */
    public String serialnum,subject,sub_subject;

    public SwitchCompat switch_view;

    /**
     * Adapters over the filtered remark lists and the status array; each remark list starts with a
     * placeholder entry.
     */
    public ArrayAdapter<TicketSubjectInfo> closureremarkAdapter;
    public ArrayAdapter<TicketSubjectInfo> stdremarkAdapter;
    public ArrayAdapter<String> ticketStatusAdapter;

    /**
     * Entries from AppHelper.getMandatoryFieldList. Each entry whose subject and sub-subject match
     * this ticket, ignoring case, decides which fields are shown and which are required.
     */
    public LinkedList<TicketDetails> mandatoryFieldConfigs;

    /**
     * Labels and buttons for the two installation uploads, the sticker upload and three general
     * slots. A label receives the server's file name after a successful upload.
     */
    public TextView tvInstallationCertificate1, tvInstallationCertificate2, tvNPCICertificate, tvFileUploadCommon1, tvFileUploadCommon2, tvFileUploadCommon3;
    public Button btnInstallationCertificate1, btnInstallationCertificate2, btnNPCICertificate, btnFileUploadCommon, btnFileUploadCommon1, btnFileUploadCommon2, btnFileUploadCommon3;
    public LinearLayout linearLayoutInstalltionCertificate ,linearLayoutFileUploadCommon;
    /**
     * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
     */
    public final int REQUEST_CAMERA = 1001;
    public final int RESULT_LOAD_IMAGE = 2001;
    /**
     * Set by showCamera before the capture starts and read in onActivityResult. photoURI, a
     * FileProvider content URI, loads the bitmap, and mPhotoFile gives a file URI used for
     * rotation.
     */
    public File mPhotoFile;
    public Uri photoURI;
    /**
     * Permission checker used before the camera and gallery chooser opens, and the chooser dialog
     * itself.
     */
    public PermissionHelper marshMallowPermission;
    public FileUploadDialog popupCameraGallery;
    public ApiViewModelFactory userViewModelFactory;
    public ApiViewModel userViewModel;
    /**
     * Builds the PDF that wraps each captured or picked image before upload.
     */
    public PdfCreator pdfGenerator = null;
    /**
     * Holds the ticket fetch and upload subscriptions so that onDestroy can clear them together.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Upload context set by onClick before the picker opens and read after it returns. It holds
     * the title, the document type and the ticketNo form value. FILE_NAME is fixed in onCreate as
     * the ticket number plus "_Unresolved".
     */
    public String PDF_TITLE = "", DOC_TYPE = "", FILE_NAME = "", TICKET_NO = "";
    /**
     * 0 for the installation and sticker buttons, 1 to 3 for the general slots. The upload
     * callback uses it to choose a slot label only when PDF_TITLE matches none of the fixed
     * titles.
     */
    public int FILE_UPLOAD_POSITION = 0;
    public EditText etFileUploadCommon1, etFileUploadCommon2, etFileUploadCommon3;
    public Spinner spinnerFileUploadCommon1, spinnerFileUploadCommon2, spinnerFileUploadCommon3;
    public ArrayAdapter<String> spinnerFileUploadCommonAdapter1;
    public ArrayAdapter<String> spinnerFileUploadCommonAdapter2;
    public ArrayAdapter<String> spinnerFileUploadCommonAdapter3;
    /**
     * Document types for the three slot spinners, led by "Select document type", which the upload
     * buttons refuse as a choice. One list backs all three adapters.
     */
    public LinkedList<String> documentUploadList = new LinkedList<>();
    /**
     * Becomes true in onCreate when a matching entry's document_required is "yes". It makes the
     * Next handler require a titled, uploaded first slot.
     */
    public boolean isFileUploadRequired = false;
    /**
     * Revisit date and time labels with their dividers. They are shown only for one standard
     * remark, and the Next handler requires them only while shown.
     */
    public AppCompatTextView tvRevisitDate, tvRevisitTime;
    public View viewRevisitDate, viewRevisitTime;

    /**
     * Asks for camera and both storage permissions at once under request code 123, which
     * onRequestPermissionsResult reads back. The result array follows this same order.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
    }

    private void showCameraGalleryPopup() {
        // Both checks must pass before the chooser opens. Otherwise permission is requested, and a
        // full grant opens the chooser from the permission result instead.
        if (!marshMallowPermission.checkPermissionForCamera() || !marshMallowPermission.checkPermissionForExternalStorage()) {
            requestPermission();
        } else {
            Logger.logError(TAG, "marshMallowPermission");
            popupCameraGallery.showDialog(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(TAG, "onActivity Result:" + requestCode);
        switch (requestCode) {
            case 123: {
                // An empty result array means the request was interrupted, so the user is told and
                // asked again. Otherwise indexes 0, 1 and 2 are camera, write and read, in the
                // order requestPermission lists them, and all three must be granted.
                if (grantResults.length > 0) {
                    boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean externalWritePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean externalReadPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    if (cameraPermission && externalWritePermission && externalReadPermission) {
                        popupCameraGallery.showDialog(true);
                    } else {
                        AlertHelper.showLongToast(getApplicationContext(), "Permission is needed to continue to take picture or select picture!");
                    }
                } else {
                    AlertHelper.showLongToast(getApplicationContext(), "Permissions is needed to continue to take picture or select picture!");
                    requestPermission();
                }
            }
        }
    }

    @Override
    public void onCameraClick() {
        super.onCameraClick();
        // Runs the BaseActivity behaviour first, then starts the camera capture.
        showCamera();
    }

    @Override
    public void onGalleryClick() {
        super.onGalleryClick();
        // Runs the BaseActivity behaviour first, then opens the gallery picker.
        showGallery();
    }

    public void showCamera() {
        // The camera starts only if some activity accepts the intent and a target file could be
        // made. Otherwise nothing happens and no message is shown.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = createImageFile();
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws. The camera app receives this content URI as its write target.
                photoURI = FileProvider.getUriForFile(this,
                        "com.talnora.otg.mms.provider",
                        photoFile);
                // Kept in a field because onActivityResult runs later, after this activity
                // resumes, and needs the same file.
                mPhotoFile = photoFile;
                // With EXTRA_OUTPUT the camera writes the full-size image to photoURI, so
                // onActivityResult reads the image from there rather than from the result intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        }
    }

    public void showGallery() {
        try {
            // ACTION_PICK with an image type lets the user choose a picture. If no app handles it,
            // the call throws, and the catch turns that into a toast.
            Intent i = new Intent(Intent.ACTION_PICK);
            i.setType("image/*");
            startActivityForResult(i, RESULT_LOAD_IMAGE);
        } catch (Exception e) {
            Logger.printStackTrace(e);
            AlertHelper.showLongToast(getApplicationContext(), e.getLocalizedMessage());
        }
    }

    /**
     * Returns null when the file cannot be made, which showCamera checks before launching.
     */
    private File createImageFile() {
        // Create an image file name
        File image = null;
        try {
            // The timestamp separates names by the second, and createTempFile also adds its own
            // random part after the prefix.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            // Writes into the public DCIM/Camera folder and creates the folder if it does not
            // exist.
            File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            Logger.printStackTrace(e);
        }
        return image;
    }

    /**
     * Turns a captured or picked image into a PDF and uploads it under the context onClick stored.
     * Cancelled results are only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logError(TAG, "requestCode " + requestCode);

        // Each case runs only for its own request code; results for any other code pass through
        // the switch untouched.
        switch (requestCode) {
            case REQUEST_CAMERA: {
                Logger.logError(TAG, "requestCode --> 1001 " + requestCode);
                if (resultCode == RESULT_OK) {
                    try {
                        // Reads the image through the content URI given to the camera. A file URI
                        // of the same file then lets ImageUtils correct the rotation before the
                        // image goes into the PDF.
                        Bitmap myBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoURI);
                        PdfStorage pdfStorage = new PdfStorage(UnResolveOneActivity.this);
                        Uri photoURI = Uri.fromFile(mPhotoFile);
                        // The PDF path is built from FILE_NAME and the bitmap. getPDFFilePath is
                        // called again with the same arguments to name the file for the upload.
                        pdfGenerator.createPdfDocument(pdfStorage.getPDFFilePath(FILE_NAME, myBitmap).toString(), ImageUtils.rotateImageIfRequired(myBitmap, this, photoURI));
                        callFileUploadRequest(pdfStorage.getPDFFilePath(FILE_NAME, myBitmap), PDF_TITLE, TICKET_NO, DOC_TYPE);
                    } catch (IOException e) {
                        Logger.printStackTrace(e);
                        AlertHelper.showLongToast(getApplicationContext(), e.getLocalizedMessage());
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Logger.logError(TAG, "Canceled camera action!");
                }
            }
            break;
            case RESULT_LOAD_IMAGE: {
                if (resultCode == RESULT_OK) {

                    try {
                        // The picked URI is resolved to a file path through the DATA column so
                        // that BitmapFactory can read it. A provider without that column makes
                        // getColumnIndexOrThrow throw, and the catch below shows the error.
                        Uri selectedImage = data.getData();

                        String[] filePath = {MediaStore.Images.Media.DATA};
                        Cursor cursor = new CursorLoader(this, selectedImage, filePath,
                                null, null, null).loadInBackground();
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        String selectedImagePath = cursor.getString(columnIndex);
                        cursor.close();
                        Logger.logError(TAG, "selectedImagePath : " + selectedImagePath);

                        BitmapFactory.Options options = new BitmapFactory.Options();

                        options.inJustDecodeBounds = true;
                        // Reads only the size into outWidth and outHeight, for the scale below.
                        BitmapFactory.decodeFile(selectedImagePath, options);

                        // Doubles the sample size while both halved sides stay at least 200
                        // pixels. For a 1600 by 1200 image, scale 2 tests 800 by 600 and scale 4
                        // tests 400 by 300. At scale 4 the next test is 200 by 150, which stops
                        // the loop, so the image decodes at about 400 by 300.
                        int scale = 1;
                        while (options.outWidth / scale / 2 >= 200 && options.outHeight / scale / 2 >= 200)
                            scale *= 2;
                        // Powers of two are the sample sizes BitmapFactory honours exactly.
                        // Turning inJustDecodeBounds off makes the next decode return pixels
                        // instead of only sizes.
                        options.inSampleSize = scale;
                        options.inJustDecodeBounds = false;

                        Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath, options);

                        PdfStorage pdfStorage = new PdfStorage(UnResolveOneActivity.this);
                        pdfGenerator.createPdfDocument(pdfStorage.getPDFFilePath(FILE_NAME, bitmap).toString(), bitmap);
                        // The upload names its file with the same getPDFFilePath arguments used
                        // for the write just above.
                        callFileUploadRequest(pdfStorage.getPDFFilePath(FILE_NAME, bitmap), PDF_TITLE, TICKET_NO, DOC_TYPE);
                    } catch (NullPointerException e) {
                        AlertHelper.showLongToast(getApplicationContext(), e.getLocalizedMessage());
                        Logger.printStackTrace(e);
                    } catch (Exception e) {
                        Logger.printStackTrace(e);
                        AlertHelper.showLongToast(getApplicationContext(), e.getLocalizedMessage());
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Logger.logError(TAG, "Canceled gallery action!");
                }
            }
            break;
        }
    }

    /**
     * Sends one PDF as a multipart upload, with the ticket and session ids as text parts. On the
     * main thread it then updates the label chosen by PDF_TITLE and FILE_UPLOAD_POSITION as they
     * stand when the reply arrives.
     */
    private void callFileUploadRequest(File imagePath, String title, String ticketNo, String docType) {
        Map<String, File> map = new HashMap<>();
        map.put("imgDocs", imagePath);

        Map<String, String> mapServer = new HashMap<>();
        mapServer.put("title", title);
        mapServer.put("doctype", docType);
        mapServer.put("fseId", OTGApplication.getSessionManager(getApplicationContext()).getEmpId());
        mapServer.put("ticketId", AppHelper.details_object.getTicketId());
        mapServer.put("ticketNo", ticketNo);
        mapServer.put("appId", OTGApplication.getSessionManager(getApplicationContext()).getAppId());

        // Each text value becomes its own plain-text part. The employee and app ids come from the
        // session manager, and the ticket id comes from the shared ticket object.
        RequestBody titleBody = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody docTypeBody = RequestBody.create(MediaType.parse("text/plain"), docType);
        RequestBody empIdBody = RequestBody.create(MediaType.parse("text/plain"), OTGApplication.getSessionManager(getApplicationContext()).getEmpId());
        RequestBody ticketIdBody = RequestBody.create(MediaType.parse("text/plain"), AppHelper.details_object.getTicketId());
        RequestBody ticketNoBody = RequestBody.create(MediaType.parse("text/plain"), ticketNo);
        RequestBody appIdParam = RequestBody.create(MediaType.parse("text/plain"), OTGApplication.getSessionManager(getApplicationContext()).getAppId());
        RequestBody imgDocs = RequestBody.create(MediaType.parse("text/plain"), imagePath);
        // The file part is sent under the field name imgDocs, using the file's own name.
        MultipartBody.Part multipartPart = MultipartBody.Part.createFormData("imgDocs", imagePath.getName(), imgDocs);

        // The seven values are passed by position: title, docType, employee id, ticket id,
        // ticketNo, the app id, then the file part. Keep this order when changing the call.
        compositeDisposable.add(userViewModel.uploadFileMms(titleBody, docTypeBody, empIdBody, ticketIdBody, ticketNoBody, appIdParam, multipartPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseStatus>() {
                    @Override
                    public void accept(ResponseStatus responseStatus) throws Exception {
                        // The progress dialog is dismissed first on both the success and the error
                        // path.
                        dismissProgressDialog();
                        // Success is a return code equal to REST_OK_CODE's status text, ignoring
                        // case. Any other code only shows the server message.
                        if (ApiStatus.REST_OK_CODE.getRestApiStatus().equalsIgnoreCase(responseStatus.getReturnCode())) {
                            if (ApiStatus.REST_OK_CODE.getRestApiStatus().equalsIgnoreCase(responseStatus.getReturnCode())) {
                                AlertHelper.showLongToast(getApplicationContext(), responseStatus.getReturnMessage());
                                // The three fixed titles come from the installation and sticker
                                // buttons; any other title is a general slot chosen by
                                // FILE_UPLOAD_POSITION. For a general slot only the text is set,
                                // and a position outside 1 to 3 with an unknown title updates
                                // nothing.
                                if ("INSTALLATION TICKET IMAGE 1".equalsIgnoreCase(PDF_TITLE)) {
                                    tvInstallationCertificate1.setVisibility(View.VISIBLE);
                                    tvInstallationCertificate1.setText(responseStatus.getFileName());
                                } else if ("INSTALLATION TICKET IMAGE 2".equalsIgnoreCase(PDF_TITLE)) {
                                    tvInstallationCertificate2.setVisibility(View.VISIBLE);
                                    tvInstallationCertificate2.setText(responseStatus.getFileName());
                                } else if ("NPCI STICKER IMAGE".equalsIgnoreCase(PDF_TITLE)) {
                                    tvNPCICertificate.setVisibility(View.VISIBLE);
                                    tvNPCICertificate.setText(responseStatus.getFileName());
                                } else {
                                    if (FILE_UPLOAD_POSITION == 1) {
                                        tvFileUploadCommon1.setText(responseStatus.getFileName());
                                    } else if (FILE_UPLOAD_POSITION == 2) {
                                        tvFileUploadCommon2.setText(responseStatus.getFileName());
                                    } else if (FILE_UPLOAD_POSITION == 3) {
                                        tvFileUploadCommon3.setText(responseStatus.getFileName());
                                    }
                                }
                            } else {
                                if ("INSTALLATION TICKET IMAGE 1".equalsIgnoreCase(PDF_TITLE)) {
                                    tvInstallationCertificate1.setVisibility(View.GONE);
                                } else if ("INSTALLATION TICKET IMAGE 2".equalsIgnoreCase(PDF_TITLE)) {
                                    tvInstallationCertificate2.setVisibility(View.GONE);
                                } else if ("NPCI STICKER IMAGE".equalsIgnoreCase(PDF_TITLE)) {
                                    tvNPCICertificate.setVisibility(View.GONE);
                                } else {
                                    if (FILE_UPLOAD_POSITION == 1) {
                                        tvFileUploadCommon1.setVisibility(View.GONE);
                                    } else if (FILE_UPLOAD_POSITION == 2) {
                                        tvFileUploadCommon2.setVisibility(View.GONE);
                                    } else if (FILE_UPLOAD_POSITION == 3) {
                                        tvFileUploadCommon3.setVisibility(View.GONE);
                                    }
                                }
                                AlertHelper.showLongToast(getApplicationContext(), responseStatus.getReturnMessage());
                            }
                        } else {
                            AlertHelper.showLongToast(getApplicationContext(), responseStatus.getReturnMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Upload and fetch errors are only logged; the user gets no toast.
                        dismissProgressDialog();
                        Logger.logError(TAG, throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * Fetches the ticket's details when the asset swap switch turns on, to learn its current
     * serial number.
     */
    private void callTicketDetailService(String ticketNo) {
        FseTicketRequest fseTicketRequest = new FseTicketRequest();
        fseTicketRequest.setAppId(OTGApplication.getSessionManager(getApplicationContext()).getAppId());
        fseTicketRequest.setFseId(OTGApplication.getSessionManager(getApplicationContext()).getEmpId());
        fseTicketRequest.setTicketNo(ticketNo);

        EncryptedRequest encryptedRequest = new EncryptedRequest();
        // The request JSON is AES-encrypted and placed in EncryptedRequest's data field. The reply
        // is decrypted with the same key string before it is parsed.
        encryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(fseTicketRequest), "AES_KEY_PLACEHOLDER"));

        compositeDisposable.add(userViewModel.getMmsTicketInfo(encryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EncryptedResponse>() {
                    @Override
                    public void accept(EncryptedResponse encryptedResponse) throws Exception {
                        dismissProgressDialog();
                        String decodedResponse = AesCipher.decryptAES256Safe(encryptedResponse.getData(), "AES_KEY_PLACEHOLDER");
                        TicketResponseNew response = JsonUtils.convertToObject(decodedResponse, TicketResponseNew.class);
                        if (response.isSuccess()) {
                            // Only the first Otg entry is used. A null or empty list gives "",
                            // which showSerialNumber treats as not available.
                            String fetchedSerialNumber = response.getOtgList() != null && !response.getOtgList().isEmpty() ? response.getOtgList().get(0).getSerialNumber() : "";
                            // Writes the fetched serial into the shared ticket object, so
                            // validateSerialNumber and getSerialNumberInitailDigit use it from
                            // then on.
                            AppHelper.details_object.setSerialNumber(fetchedSerialNumber);
                            serialnum = AppHelper.details_object.getSerialNumber();
                            showSerialNumber(getSerialNumberInitailDigit());
                        } else {
                            // On a failed response the serial widgets are hidden and the field is
                            // filled with the serial already held.
                            hideSerialNumber(serialnum);
                            AlertHelper.showLongToast(getApplicationContext(), response.getResponseText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissProgressDialog();
                        Logger.logError(TAG, throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * Returns the leading part of the stored serial, which is shown as a fixed label, or "" when
     * no serial is stored.
     */
    private String getSerialNumberInitailDigit() {
        String serialNumber = "";
        if (!StringUtils.isEmpty(AppHelper.details_object.getSerialNumber())) {
            serialNumber = AppHelper.details_object.getSerialNumber();
            int serialNumberLength = serialNumber.length();
            int subString = 0;
            if (serialNumberLength > 7) {
                subString = serialNumberLength - 7;
            }
            // Keeps all but the last seven characters as the label, e.g. "ABC1234567" gives "ABC".
            // A serial of seven characters or fewer gives "".
            serialNumber = serialNumber.substring(0, subString);
        }
        return serialNumber;
    }

    /**
     * With a leading part, the label shows it and the field is cleared for the rest to be typed. Without
     * one, only the field and its line are shown, with an explanatory hint and the existing text
     * left in place.
     */
    private void showSerialNumber(String serialnum) {
        if (!StringUtils.isEmpty(serialnum)) {
            tvSerialNumber.setText(serialnum);
            editText_serial_no.setEnabled(true);
            editText_serial_no.setClickable(true);
            editText_serial_no.setText("");
            editText_serial_no.setHint("Please enter remaining serial number*");
            editText_serial_no.setVisibility(View.VISIBLE);
            line15.setVisibility(View.VISIBLE);
            tvSerialNumber.setVisibility(View.VISIBLE);
        } else {
            Logger.logError(TAG, "Serial number not available");
            editText_serial_no.setHint("Serial number not available");
            editText_serial_no.setVisibility(View.VISIBLE);
            line15.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the label and the field, disables the field and puts serialnum into it. A later read
     * of the field therefore gets that value rather than anything the user typed.
     */
    private void hideSerialNumber(String serialnum) {
        tvSerialNumber.setVisibility(View.GONE);
        editText_serial_no.setVisibility(View.GONE);
        editText_serial_no.setEnabled(false);
        editText_serial_no.setClickable(false);
        editText_serial_no.setText(serialnum);
    }

    /**
     * True only when the ticket object exists and its serial check flag is "Y", ignoring case.
     */
    private boolean checkSerialNumberFlag() {
        return (AppHelper.details_object != null) && !StringUtils.isEmpty(AppHelper.details_object.getSlNoCheckFlag()) && "Y".equalsIgnoreCase(AppHelper.details_object.getSlNoCheckFlag());
    }

    /**
     * True for an Installation sub-subject when the check flag is on and the issue is not empty.
     * It is also true for an ATS sub-subject, whatever the other conditions are.
     */
    private boolean isSerialNumberCheck(String issue) {
        return ((AppHelper.details_object != null) && !StringUtils.isEmpty(issue) && checkSerialNumberFlag()
                && "Installation".equalsIgnoreCase(AppHelper.details_object.getSubSubject()))
                || "ATS".equalsIgnoreCase(AppHelper.details_object.getSubSubject());
    }

    /**
     * Joins the label and the typed remainder and compares the result with the stored serial,
     * ignoring case. Label "ABC" plus typed "1234567" matches a stored "abc1234567".
     */
    private boolean validateSerialNumber() {
        String enteredSerialNumber = tvSerialNumber.getText().toString() + editText_serial_no.getText().toString();
        if (AppHelper.details_object.getSerialNumber().equalsIgnoreCase(enteredSerialNumber)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when documents are required but no slot has a title, so any one titled slot satisfies
     * it.
     */
    private boolean isFileUploadMandatory() {
        return (isFileUploadRequired && StringUtils.isEmpty(etFileUploadCommon1.getText().toString()) && StringUtils.isEmpty(etFileUploadCommon2.getText().toString())
                && StringUtils.isEmpty(etFileUploadCommon3.getText().toString()));
    }

    /**
     * Binds the views, reads the shared ticket, applies the field configuration and wires the Next
     * handler, then fills the remark, status, spare and document spinners. The configuration loop
     * must run before the placeholders and titles are built, because their stars depend on the
     * flags it sets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_resolve_one_mms);

        // Injection comes first because the ViewModelProvider call below uses
        // userViewModelFactory.
        OTGApplication.getApplicationComponent(this).createUserComponent(new AppModule(this)).inject(this);
        userViewModel = new ViewModelProvider(this, userViewModelFactory).get(ApiViewModel.class);
        marshMallowPermission = new PermissionHelper(this);
        popupCameraGallery = new FileUploadDialog(this, this);
        pdfGenerator = new PdfCreator(this);

        button_next = (Button) findViewById(R.id.btn_next_un_resolve_one_mms);
        btnInstallationCertificate1 = (Button) findViewById(R.id.btn_installation_file_1_unresolve_one_mms);
        btnInstallationCertificate2 = (Button) findViewById(R.id.btn_installation_file_2_unresolve_one_mms);
        btnNPCICertificate = (Button) findViewById(R.id.btn_npci_sticker_unresolve_one_mms);
        spinner_standard_remark = (Spinner) findViewById(R.id.spinner_standard_remark);

        spinner_closure_remark = (Spinner) findViewById(R.id.spinner_closure_remark_resolve_one_mms);
        spinner_ticket_status = (Spinner) findViewById(R.id.spinner_ticket_status_resolve_one_mms);
        assetSwapLayout = (RelativeLayout) findViewById(R.id.assetSwapLayout);

        missing_spare_layout = (LinearLayout) findViewById(R.id.missing_spare_layout);
        additional_spare_layout = (LinearLayout) findViewById(R.id.additional_spare_layout);
        damaged_spare_layout = (LinearLayout) findViewById(R.id.damaged_spare_layout_resolve_one_mms);

        editText_simno = (EditText) findViewById(R.id.editText_simno);
        editText_remark = (EditText) findViewById(R.id.et_description);
        editText_ss_distance = (EditText) findViewById(R.id.et_ss_distance_resolve_one_mms);
        editText_serial_no = (EditText) findViewById(R.id.et_serial_no_resolve_one_mms);
        editText_paper_roll = (EditText) findViewById(R.id.et_paper_roll_resolve_one_mms);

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
        line16 = (TextView) findViewById(R.id.line_paper_roll);

        tvSerialNumber = (TextView) findViewById(R.id.tv_serial_number_un_resolve_one);
        tvInstallationCertificate1 = (TextView) findViewById(R.id.tv_installation_file_1_unresolve_one_mms);
        tvInstallationCertificate2 = (TextView) findViewById(R.id.tv_installation_file_2_unresolve_one_mms);
        tvNPCICertificate = (TextView) findViewById(R.id.tv_npci_sticker_unresolve_one_mms);
        tvTitle = (TextView) findViewById(R.id.txtViewTitle);

        spinnerMissingSpares = (MultiSelectionSpinner) findViewById(R.id.spinnerMissingSpares_resolve_one_mms);
        spinnerAdditionalSpares = (MultiSelectionSpinner) findViewById(R.id.spinnerAdditionalSpares_resolve_one_mms);
        spinnerDamagedSpares = (MultiSelectionSpinner) findViewById(R.id.spinnerDamagedSpares_resolve_one_mms);

        msp_damage_title = (AppCompatTextView) findViewById(R.id.tv_damage_spare_parts_title_resolve_one_mms);
        msp_additional_title = (AppCompatTextView) findViewById(R.id.msp_additional_title);
        msp_missing_title = (AppCompatTextView) findViewById(R.id.msp_missing_title);

        linearLayoutInstalltionCertificate = (LinearLayout) findViewById(R.id.linear_layout_installation_file_upload);
        linearLayoutFileUploadCommon = (LinearLayout) findViewById(R.id.linear_layout_file_upload_common);
        btnFileUploadCommon = (Button) findViewById(R.id.btn_add_file_upload_common_resolve_one_mms);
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

        // Subject and sub-subject select both the field configuration and the remark lists below.
        subject = AppHelper.details_object.getSubject();
        sub_subject = AppHelper.details_object.getSubSubject();
        serialnum = AppHelper.details_object.getSerialNumber();
        tvRevisitDate = findViewById(R.id.tv_revisit_date);
        tvRevisitTime = findViewById(R.id.tv_revisit_time);
        viewRevisitDate = findViewById(R.id.view_revisit_date);
        viewRevisitTime = findViewById(R.id.view_revisit_time);

        // Clicks on the revisit labels are handled in onClick.
        tvRevisitDate.setOnClickListener(this);
        tvRevisitTime.setOnClickListener(this);

        // FILE_NAME stays fixed for this screen and is used for every PDF path.
        FILE_NAME = AppHelper.details_object.getTicketNo() + "_" + "Unresolved";
        tvTitle.setText(AppHelper.details_object.getTicketNo());

        standardRemarkLinkedList = new LinkedList<>();
        closureRemarkLinkedList = new LinkedList<>();

        mandatoryFieldConfigs = AppHelper.getMandatoryFieldList(getApplicationContext());

        // Switching on fetches the serial number from the server. Switching off hides the serial
        // widgets but leaves the field's text in place.
        switch_view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    asset_swap = "Yes";
                    callTicketDetailService(AppHelper.details_object.getTicketNo());
                } else {
                    asset_swap = "No";
                    editText_serial_no.setVisibility(View.GONE);
                    line15.setVisibility(View.GONE);
                    tvSerialNumber.setVisibility(View.GONE);
                }
            }
        });

        // Prefills the paper roll field unless the stored value is null, empty or the text "null",
        // ignoring case.
        if (AppHelper.details_object != null && AppHelper.details_object.getPaperRollsQtyDelivered() != null && !AppHelper.details_object.getPaperRollsQtyDelivered().equalsIgnoreCase("")
                && !AppHelper.details_object.getPaperRollsQtyDelivered().equalsIgnoreCase("null")) {
            editText_paper_roll.setText(AppHelper.details_object.getPaperRollsQtyDelivered());
        }

        /* To check the configuration*/
        if (mandatoryFieldConfigs != null) {
            // Each entry that matches the subject and sub-subject, ignoring case, adds to what is
            // shown and required. These loops only ever set flags to true, so several matching
            // entries combine.
            for (TicketDetails ticketDetails : mandatoryFieldConfigs) {
                if (ticketDetails.getSubject().equalsIgnoreCase(subject) && ticketDetails.getSub_subject().equalsIgnoreCase(sub_subject)) {
                    List<String> fields = ticketDetails.getFieldConfig().getShow_fields();
                    for (String field : fields) {
                        if (field.equalsIgnoreCase("standard_remark")) {
                            Logger.logError(TAG, "standard_remark");
                            spinner_standard_remark.setVisibility(View.VISIBLE);
                            line11.setVisibility(View.VISIBLE);
                            isStdRemark = true;
                        } else if (field.equalsIgnoreCase("asset_swap")) {
                            Logger.logError(TAG, "asset_swap");
                            assetSwapLayout.setVisibility(View.VISIBLE);
                            line3.setVisibility(View.VISIBLE);
                        } else if (field.equalsIgnoreCase("missing_spares")) {
                            Logger.logError(TAG, "missing_spares");
                            missing_spare_layout.setVisibility(View.VISIBLE);
                            line4.setVisibility(View.VISIBLE);
                        } else if (field.equalsIgnoreCase("additional_spares")) {
                            Logger.logError(TAG, "additional_spares");
                            additional_spare_layout.setVisibility(View.VISIBLE);
                            line5.setVisibility(View.VISIBLE);
                        } else if (field.equalsIgnoreCase("ticketstatus")) {
                            // ticketstatus, closure_remark and new_sim_no are only logged here,
                            // and their widgets are left as they are.
                            Logger.logError(TAG, "ticketstatus");
                        } else if (field.equalsIgnoreCase("damaged_spares")) {
                            Logger.logError(TAG, "damaged_spares");
                            damaged_spare_layout.setVisibility(View.VISIBLE);
                            line10.setVisibility(View.VISIBLE);
                        } else if (field.equalsIgnoreCase("closure_remark")) {
                            Logger.logError(TAG, "closure_remark");
                        } else if (field.equalsIgnoreCase("description")) {
                            Logger.logError(TAG, "description");
                            editText_remark.setVisibility(View.VISIBLE);
                        } else if (field.equalsIgnoreCase("new_sim_no")) {
                            Logger.logError(TAG, "new_sim_no");
                        } else if (field.equalsIgnoreCase("ss_distance")) {
                            Logger.logError(TAG, "ss_distance");
                            editText_ss_distance.setVisibility(View.VISIBLE);
                            line14.setVisibility(View.VISIBLE);
                        } else if (field.equalsIgnoreCase("serialnumber")) {
                            Logger.logError(TAG, "serialnumber");
                            // isSerailNum is only forwarded to the next screen, as a string.
                            isSerailNum = true;
                        } else if (field.equalsIgnoreCase("paper_rolls_qty_delivered")) {
                            Logger.logError(TAG, "paper_rolls_qty_delivered");
                            editText_paper_roll.setVisibility(View.VISIBLE);
                            line16.setVisibility(View.VISIBLE);
                        }
                    }
                    List<String> mandatoryFields = ticketDetails.getFieldConfig().getMandatory_fields();
                    // Mandatory names set the flags that the Next handler checks and that add
                    // stars to hints and titles below. standard_remark, closure_remark and
                    // serialnumber set nothing here; isStdRemark comes from the shown fields.
                    for (String mandatoryField : mandatoryFields) {
                        Logger.logError(TAG, "insight the condition" + mandatoryField);
                        if (mandatoryField.equalsIgnoreCase("missing_spares")) {
                            isMissingSpare = true;
                        } else if (mandatoryField.equalsIgnoreCase("additional_spares")) {
                            isAdditionalSpare = true;
                        } else if (mandatoryField.equalsIgnoreCase("ticketstatus")) {
                            isTicketStatus = true;
                        } else if (mandatoryField.equalsIgnoreCase("damaged_spares")) {
                            isDamagedSpares = true;
                        } else if (mandatoryField.equalsIgnoreCase("ss_distance")) {
                            Logger.logError(TAG, "insight the condition");
                            isSSDistance = true;
                        } else if (mandatoryField.equalsIgnoreCase("paper_rolls_qty_delivered")) {
                            isRollQty = true;
                        } else if (mandatoryField.equalsIgnoreCase("standard_remark")) {
                        } else if (mandatoryField.equalsIgnoreCase("asset_swap")) {
                            isAssetSwap = true;
                        } else if (mandatoryField.equalsIgnoreCase("closure_remark")) {
                        } else if (mandatoryField.equalsIgnoreCase("description")) {
                            isDesc = true;
                        } else if (mandatoryField.equalsIgnoreCase("new_sim_no")) {
                            isSimNo = true;
                        } else if (mandatoryField.equalsIgnoreCase("serialnumber")) {
                        } else if (mandatoryField.equalsIgnoreCase("reason_for_determ")) {
                            isReasonDeterm = true;
                        }
                    }
                    // Documents become required when the matching entry says "yes", ignoring
                    // case, whatever its mandatory fields.
                    if (!StringUtils.isEmpty(ticketDetails.getDocument_required()) &&
                            "yes".equalsIgnoreCase(ticketDetails.getDocument_required())) {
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

        // With no stored serial, the field gets a notice text instead of being left empty.
        if ((AppHelper.details_object == null) || (AppHelper.details_object.getSerialNumber() == null) || (AppHelper.details_object.getSerialNumber().equalsIgnoreCase(""))) {
            editText_serial_no.setText("Serial number not available");
        }

        if (isSSDistance) {
            editText_ss_distance.setHint("Enter SSD-ME distance *");
        }
        if (isSimNo) {
            editText_simno.setHint("Enter New Sim No *");
        }
        if (isDesc) {
            editText_remark.setHint("Enter Description *");
        }

        // A Paper Roll ticket with a Reactive sub-subject never shows or requires the quantity,
        // whatever the configuration said.
        if ("Paper Roll".equalsIgnoreCase(subject) && "Reactive".equalsIgnoreCase(sub_subject)) {
            editText_paper_roll.setVisibility(View.GONE);
            line16.setVisibility(View.GONE);
            isRollQty = false;
        } else if (isRollQty) {
            editText_paper_roll.setHint("Enter paper roll quantity *");
        } else {
            Logger.logError(TAG, "Paper roll is not available for this subject and sub_subject");
        }

        // Checks run in a fixed order, and only the first failing one shows its message. When all
        // pass, the extras are built, and the two numeric fields are parsed last, which can still
        // stop the screen from opening.
        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean validate = true;
                // The placeholder carries the star exactly when isStdRemark is true. Comparing
                // with the starred text therefore matches the placeholder in the only case where
                // this check runs.
                if (isStdRemark && ((spinner_standard_remark.getSelectedItem() == null) || (spinner_standard_remark.getSelectedItem().toString().equalsIgnoreCase("Select Standard Remark *")))) {
                    validate = false;
                    Toast.makeText(UnResolveOneActivity.this, "Select Standard Remark", Toast.LENGTH_SHORT).show();
                } else if (tvRevisitDate.isShown() && StringUtils.isEmpty(tvRevisitDate.getText().toString())) {
                    validate = false;
                    Toast.makeText(UnResolveOneActivity.this, "Please select revisit date", Toast.LENGTH_SHORT).show();
                } else if (tvRevisitTime.isShown() && StringUtils.isEmpty(tvRevisitTime.getText().toString())) {
                    validate = false;
                    Toast.makeText(UnResolveOneActivity.this, "Please select revisit time", Toast.LENGTH_SHORT).show();
                } else if (isMissingSpare && ((spinnerMissingSpares.getSelectedItem() == null) || (spinnerMissingSpares.getSelectedItem().toString().equalsIgnoreCase("Select Missing" +
                        " Spare Parts")))) {
                    validate = false;
                    Toast.makeText(UnResolveOneActivity.this, "Select Missing Spare Parts", Toast.LENGTH_SHORT).show();
                } else if (isDamagedSpares && ((spinnerDamagedSpares.getSelectedItem() == null) || (spinnerDamagedSpares.getSelectedItem().toString().equalsIgnoreCase("Select Damaged" +
                        " Spare Parts")))) {
                    validate = false;
                    Toast.makeText(UnResolveOneActivity.this, "Select Damaged Spare Parts", Toast.LENGTH_SHORT).show();
                } else if (isAdditionalSpare && ((spinnerAdditionalSpares.getSelectedItem() == null) || (spinnerAdditionalSpares.getSelectedItem().toString().equalsIgnoreCase("Select Additional" +
                        " Spare Parts")))) {
                    validate = false;
                    Toast.makeText(UnResolveOneActivity.this, "Select Additional Spare Parts", Toast.LENGTH_SHORT).show();

                } else if (isSSDistance && ((editText_ss_distance.getText().toString() == null) || (editText_ss_distance.getText().toString().length() == 0))) {
                    validate = false;
                    Toast.makeText(UnResolveOneActivity.this, "Enter SSD-ME Distance", Toast.LENGTH_SHORT).show();

                } else if (isSimNo && ((editText_simno.getText().toString() == null) || (editText_simno.getText().toString().length() == 0))) {
                    validate = false;
                    Toast.makeText(UnResolveOneActivity.this, "Enter Sim Number", Toast.LENGTH_SHORT).show();

                } else if (isDesc && ((editText_remark.getText().toString() == null) || (editText_remark.getText().toString().length() == 0))) {
                    validate = false;
                    Toast.makeText(UnResolveOneActivity.this, "Enter Description", Toast.LENGTH_SHORT).show();

                } else if (isRollQty && ((editText_paper_roll.getText().toString() == null) || (editText_paper_roll.getText().toString().length() == 0))) {
                    validate = false;
                    Toast.makeText(UnResolveOneActivity.this, "Enter Paper Roll Quantity", Toast.LENGTH_SHORT).show();

                } else if (asset_swap.equalsIgnoreCase("Yes") && ((editText_serial_no != null) && (editText_serial_no.getText().toString().equalsIgnoreCase("")))) {
                    Toast.makeText(UnResolveOneActivity.this, "Serial number is mandatory", Toast.LENGTH_SHORT).show();
                } else if (tvSerialNumber.isShown() && !validateSerialNumber()) {
                    AlertHelper.showLongToast(UnResolveOneActivity.this, getResources().getString(R.string.val_serial_number_validation));
                } else if (isFileUploadMandatory()) {
                    AlertHelper.showLongToast(UnResolveOneActivity.this, getResources().getString(R.string.val_document_validation));
                } else if (isFileUploadRequired && StringUtils.isEmpty(etFileUploadCommon1.getText().toString())) {
                    AlertHelper.showLongToast(UnResolveOneActivity.this, "Please enter file title!");
                } else if (isFileUploadRequired && StringUtils.isEmpty(tvFileUploadCommon1.getText().toString())) {
                    AlertHelper.showLongToast(UnResolveOneActivity.this, "Please upload a file!");
                } else {
                    // Every extra is a string; the booleans are sent as "true" or "false".
                    final Intent mainIntent = new Intent(UnResolveOneActivity.this, UnResolveTwoActivity.class);
                    // When no standard remark is required and none was chosen, the selected item
                    // is the placeholder, and its text is forwarded as it stands.
                    mainIntent.putExtra("stdRemark", spinner_standard_remark.getSelectedItem().toString());
                    mainIntent.putExtra("assetSwap", asset_swap);
                    mainIntent.putExtra("isSerailNum", "" + isSerailNum);
                    mainIntent.putExtra("isStdRemark", "" + isStdRemark);
                    mainIntent.putExtra("isAssetSwap", "" + isAssetSwap);
                    Logger.logError(TAG, "isAssetSwap " + isAssetSwap + " isSerailNum : " + isSerailNum + " serialnum : " + serialnum + " asset_swap " + asset_swap);

                    // Each spare list is forwarded as the text of the spinner's selected-items
                    // string.
                    if (spinnerMissingSpares != null && (spinnerMissingSpares.getSelectedItemsAsString().toString() != null)) {
                        mainIntent.putExtra("missingSpares", spinnerMissingSpares.getSelectedItemsAsString().toString());
                    }
                    if (spinnerAdditionalSpares != null && (spinnerAdditionalSpares.getSelectedItemsAsString().toString() != null)) {
                        mainIntent.putExtra("additionalSpares", spinnerAdditionalSpares.getSelectedItemsAsString().toString());
                    }
                    if (spinnerDamagedSpares != null && (spinnerDamagedSpares.getSelectedItemsAsString().toString() != null)) {
                        mainIntent.putExtra("damagedSpares", spinnerDamagedSpares.getSelectedItemsAsString().toString());
                    }
                    if ((spinner_closure_remark != null) && (spinner_closure_remark.getSelectedItem().toString() != null)) {
                        mainIntent.putExtra("closureRemark", spinner_closure_remark.getSelectedItem().toString());
                    }

                    mainIntent.putExtra("description", editText_remark.getText().toString());

                    if ((spinner_ticket_status != null) && (spinner_ticket_status.getSelectedItem().toString() != null)) {
                        mainIntent.putExtra("ticketstatus", spinner_ticket_status.getSelectedItem().toString());
                    }
                    if ((editText_ss_distance != null) && (editText_ss_distance.getText().toString() != null)) {
                        if (isSSDistance) {
                            try {
                                // A required distance must parse as a non-zero int. "12" is sent,
                                // while "0" or "abc" sets validate to false and shows a toast. An
                                // optional distance is sent as raw text.
                                int ssdistance = Integer.parseInt(editText_ss_distance.getText().toString());
                                if (ssdistance != 0) {
                                    mainIntent.putExtra("ssdistance", "" + editText_ss_distance.getText().toString());
                                } else {
                                    validate = false;
                                    Toast.makeText(UnResolveOneActivity.this, "Enter valid SSD-ME Distance", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                validate = false;
                                Toast.makeText(UnResolveOneActivity.this, "Enter valid SSD-ME Distance", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            mainIntent.putExtra("ssdistance", "" + editText_ss_distance.getText().toString());
                        }
                    }

                    if ((editText_simno != null) && (editText_simno.getText().toString() != null)) {
                        mainIntent.putExtra("simno", editText_simno.getText().toString());
                    }
                    if ((editText_paper_roll != null) && (editText_paper_roll.getText().toString() != null)) {
                        if (isRollQty) {
                            try {
                                int rollQty = Integer.parseInt(editText_paper_roll.getText().toString());
                                if (rollQty != 0) {
                                    // Sends the parsed number, so "007" goes on as "7". An
                                    // optional quantity is sent as raw text without parsing.
                                    mainIntent.putExtra("paperroll", "" + rollQty);
                                } else {
                                    validate = false;
                                    Toast.makeText(UnResolveOneActivity.this, "Enter Valid Paper Roll Quantity", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                validate = false;
                                Toast.makeText(UnResolveOneActivity.this, "Enter Valid Paper Roll Quantity", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            mainIntent.putExtra("paperroll", "" + editText_paper_roll.getText().toString());
                        }
                    }
                    // serialnum is the stored serial or the one fetched by
                    // callTicketDetailService, never the text typed into the field.
                    if ((serialnum != null)) {
                        mainIntent.putExtra("serialnum", serialnum);
                    }
                    // The determination reason comes from the ticket object, not from this form,
                    // and is sent only when that field is mandatory.
                    if (isReasonDeterm && (AppHelper.details_object != null) && (AppHelper.details_object.getReasonForDeterm() != null)) {
                        mainIntent.putExtra("reasonDeterm", AppHelper.details_object.getReasonForDeterm());
                    }
                    // Both revisit values are always sent; they are empty when the labels were
                    // hidden and cleared.
                    mainIntent.putExtra("revisit_date", tvRevisitDate.getText().toString());
                    mainIntent.putExtra("revisit_time", tvRevisitTime.getText().toString());
                    // At this point only the numeric checks above can have set validate to false.
                    if (validate) {
                        startActivity(mainIntent);
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }
                }
            }
        });

        //Standard Remark
        List<TicketSubjectInfo> stdremarkList = AppHelper.getStandardRemarkLinkedList(getApplicationContext());
        // Keeps only the remarks for this subject and sub-subject, ignoring case.
        for (TicketSubjectInfo info : stdremarkList) {
            if (info.getSub_subject().equalsIgnoreCase(sub_subject) && info.getSubject().equalsIgnoreCase(subject))
                standardRemarkLinkedList.add(info);
        }

        //Make ticket Status as drop down
        ticketStatusAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, status);
        ticketStatusAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinner_ticket_status.setAdapter(ticketStatusAdapter);

        // Placeholder with sub-subject id "-1", placed at index 0. Its starred text is what the
        // Next handler compares against.
        TicketSubjectInfo defaultTicket = new TicketSubjectInfo();
        defaultTicket.setSub_subject_id("-1");
        if (isStdRemark) {
            defaultTicket.setRemarks("Select Standard Remark *");
        } else {
            defaultTicket.setRemarks("Select Standard Remark");
        }
        standardRemarkLinkedList.addFirst(defaultTicket);
        stdremarkAdapter = new ArrayAdapter<TicketSubjectInfo>(this, R.layout.spinner_layout, standardRemarkLinkedList);
        stdremarkAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinner_standard_remark.setAdapter(stdremarkAdapter);


        //Closure Remark
        List<TicketSubjectInfo> closureremarkList = AppHelper.getClosureRemarkLinkedList(getApplicationContext());
        // Keeps only the closure remarks for this subject and sub-subject, ignoring case.
        for (TicketSubjectInfo closureremarkInfo : closureremarkList) {
            if (closureremarkInfo.getSub_subject().equalsIgnoreCase(sub_subject) && closureremarkInfo.getSubject().equalsIgnoreCase(subject))
                closureRemarkLinkedList.add(closureremarkInfo);
        }

        TicketSubjectInfo defaultClosureRemark = new TicketSubjectInfo();
        defaultClosureRemark.setSub_subject_id("-1");
        if (isClosureRemark) {
            defaultClosureRemark.setRemarks("Select Closure Remark *");
        } else {
            defaultClosureRemark.setRemarks("Select Closure Remark");
        }

        // addFirst puts the placeholder ahead of the filtered remarks, so the spinner starts on
        // it.
        closureRemarkLinkedList.addFirst(defaultClosureRemark);

        closureremarkAdapter = new ArrayAdapter<TicketSubjectInfo>(this, R.layout.spinner_layout, closureRemarkLinkedList);
        closureremarkAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinner_closure_remark.setAdapter(closureremarkAdapter);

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

        //Damage Spare Parts

        List<String> damageSpareList = AppHelper.getDamagedSparesLinkedList(getApplicationContext());
        // The ids 1, 2 and 3 given here are the spinnerId values that selectedIdsString,
        // itemSelected and checkDuplicateSpares test: 1 for missing, 2 for damaged, 3 for
        // additional.
        setSpinnerData(spinnerDamagedSpares, 2, damageSpareList, "Select Damaged Spare Parts");

        //Missing Spare Parts
        List<String> missingSpareList = AppHelper.getMissingSparesLinkedList(getApplicationContext());
        setSpinnerData(spinnerMissingSpares, 1, missingSpareList, "Select Missing Spare Parts");

        //Additional Spare Parts
        List<String> additionalSpareList = AppHelper.getAdditionalSparesLinkedList(getApplicationContext());
        setSpinnerData(spinnerAdditionalSpares, 3, additionalSpareList, "Select Additional Spare Parts");

        //Missing Parts
        if ((AppHelper.details_object != null) && (AppHelper.details_object.getMissingSpares() != null) && (!AppHelper.details_object.getMissingSpares().equalsIgnoreCase(""))) {
            // Stored selections are split on " , ". "Battery , Cable" gives two names, while a
            // value without that separator gives a single name.
            String[] parts = AppHelper.details_object.getMissingSpares().split(" , ");
            if (parts.length > 0) {
                spinnerMissingSpares.setSelection(parts);
                msp_missing_title.setVisibility(View.VISIBLE);
            }
        }

        //Damaged Spares
        if ((AppHelper.details_object != null) && (AppHelper.details_object.getDamagedSpares() != null) && (!AppHelper.details_object.getDamagedSpares().equalsIgnoreCase(""))) {
            String[] parts = AppHelper.details_object.getDamagedSpares().split(" , ");
            if (parts.length > 0) {
                spinnerDamagedSpares.setSelection(parts);
            }
        }

        //Additional Spares
        if ((AppHelper.details_object != null) && (AppHelper.details_object.getAdditionalSpares() != null) && (!AppHelper.details_object.getAdditionalSpares().equalsIgnoreCase(""))) {
            String[] parts = AppHelper.details_object.getAdditionalSpares().split(" , ");
            if (parts.length > 0) {
                spinnerAdditionalSpares.setSelection(parts);
                msp_additional_title.setVisibility(View.GONE);

            }
        }

        // File upload
        linearLayoutInstalltionCertificate.setVisibility(View.GONE);
        // All upload buttons send their clicks to onClick.
        btnInstallationCertificate1.setOnClickListener(this);
        btnInstallationCertificate2.setOnClickListener(this);
        btnNPCICertificate.setOnClickListener(this);
        btnFileUploadCommon.setOnClickListener(this);
        btnFileUploadCommon1.setOnClickListener(this);
        btnFileUploadCommon2.setOnClickListener(this);
        btnFileUploadCommon3.setOnClickListener(this);
        if (documentUploadList == null) {
            documentUploadList = new LinkedList();
        }
        // The placeholder goes first, followed by the cached document types, or by none when the
        // cache returns null.
        documentUploadList.add("Select document type");
        LinkedList<String> documentList = null;
        if (AppHelper.getDocumentLinkedList(getApplicationContext()) != null) {
            documentList = AppHelper.getDocumentLinkedList(getApplicationContext());
        } else {
            documentList = new LinkedList<>();
        }
        documentUploadList.addAll(documentList);
        // All three adapters wrap the same documentUploadList.
        spinnerFileUploadCommonAdapter1 = new ArrayAdapter(this, R.layout.spinner_layout, documentUploadList);
        spinnerFileUploadCommonAdapter1.setDropDownViewResource(R.layout.spinner_item);
        spinnerFileUploadCommon1.setAdapter(spinnerFileUploadCommonAdapter1);

        spinnerFileUploadCommonAdapter2 = new ArrayAdapter(this, R.layout.spinner_layout, documentUploadList);
        spinnerFileUploadCommonAdapter2.setDropDownViewResource(R.layout.spinner_item);
        spinnerFileUploadCommon2.setAdapter(spinnerFileUploadCommonAdapter2);

        spinnerFileUploadCommonAdapter3 = new ArrayAdapter(this, R.layout.spinner_layout, documentUploadList);
        spinnerFileUploadCommonAdapter3.setDropDownViewResource(R.layout.spinner_item);
        spinnerFileUploadCommon3.setAdapter(spinnerFileUploadCommonAdapter3);

        // Only one specific remark shows the revisit fields. Any other remark hides and clears
        // them, so stale values are not sent on.
        spinner_standard_remark.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Logger.logError(TAG, "getSelectedItem "+spinner_standard_remark.getSelectedItem().toString());
                if("NSTP - ME WANT TO COME LATER".equalsIgnoreCase(spinner_standard_remark.getSelectedItem().toString())) {
                    tvRevisitDate.setVisibility(View.VISIBLE);
                    tvRevisitTime.setVisibility(View.VISIBLE);
                    viewRevisitDate.setVisibility(View.VISIBLE);
                    viewRevisitTime.setVisibility(View.VISIBLE);
                } else {
                    tvRevisitDate.setVisibility(View.GONE);
                    tvRevisitTime.setVisibility(View.GONE);
                    viewRevisitDate.setVisibility(View.GONE);
                    viewRevisitTime.setVisibility(View.GONE);
                    tvRevisitDate.setText("");
                    tvRevisitTime.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The upload buttons set the shared upload context before the chooser opens;
        // onActivityResult and the upload callback read it later.
        switch (v.getId()) {
            case R.id.tv_revisit_date: {
                DatePickerFragment newFragment = new DatePickerFragment();
                newFragment.show(getSupportFragmentManager(), "DATE PICK");
            }
            break;
            case R.id.tv_revisit_time: {
                final Calendar cldr = Calendar.getInstance();
                int hour = cldr.get(Calendar.HOUR_OF_DAY);
                int minutes = cldr.get(Calendar.MINUTE);
                // Opens in 12-hour mode, starting at the current hour and minute.
                TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int sHour, int sMinute) {
                        Calendar c = Calendar.getInstance();
                        Calendar cd = Calendar.getInstance();
                        c.set(Calendar.HOUR_OF_DAY, sHour);
                        c.set(Calendar.MINUTE, sMinute);
                        // If the revisit label equals AppUtils.getCurrentDate(), ignoring case, a
                        // time earlier than now is refused with a toast. Any other date accepts
                        // any time.
                        if (tvRevisitDate.getText().toString().equalsIgnoreCase(AppUtils.getCurrentDate())) {
                            if (c.getTimeInMillis() >= cd.getTimeInMillis()) {
                                //it's after current
                                int hourOfDay = sHour % 12;
                                tvRevisitTime.setText(String.format("%02d:%02d %s", hourOfDay == 0 ? 12 : hourOfDay,
                                        sMinute, sHour < 12 ? "AM" : "PM"));
                            } else {
                                //it's before current
                                Toast.makeText(getApplicationContext(), "Invalid Time", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            int hourOfDay = sHour % 12;
                            tvRevisitTime.setText(String.format("%02d:%02d %s", hourOfDay == 0 ? 12 : hourOfDay,
                                    sMinute, sHour < 12 ? "AM" : "PM"));
                        }
                    }
                }, hour, minutes, false);
                timePickerDialog.show();
            }
            break;
            case R.id.btn_installation_file_1_unresolve_one_mms: {
                // The fixed buttons use position 0, so the upload callback picks their label by
                // title alone.
                PDF_TITLE = "INSTALLATION TICKET IMAGE 1";
                DOC_TYPE = "Installation certificate";
                TICKET_NO = AppHelper.details_object.getTicketNo() + "_" + "Unresolved";
                FILE_UPLOAD_POSITION = 0;
                showCameraGalleryPopup();
            }
            break;
            case R.id.btn_installation_file_2_unresolve_one_mms: {
                PDF_TITLE = "INSTALLATION TICKET IMAGE 2";
                DOC_TYPE = "Installation certificate";
                TICKET_NO = AppHelper.details_object.getTicketNo() + "_" + "Unresolved";
                FILE_UPLOAD_POSITION = 0;
                showCameraGalleryPopup();
            }
            break;
            case R.id.btn_npci_sticker_unresolve_one_mms: {
                PDF_TITLE = "NPCI STICKER IMAGE";
                DOC_TYPE = "NPCI Sticker";
                // The sticker upload joins the ticket number and getTid() with "_" instead of
                // adding "_Unresolved".
                TICKET_NO = AppHelper.details_object.getTicketNo() + "_" + AppHelper.details_object.getTid();
                FILE_UPLOAD_POSITION = 0;
                showCameraGalleryPopup();
            }
            break;
            case R.id.btn_upload_1_file_upload: {
                // A slot uploads only when it has a title and a real document type. A sticker
                // document type gets the same ticketNo form as the sticker button.
                if (StringUtils.isEmpty(etFileUploadCommon1.getText().toString())) {
                    AlertHelper.showLongToast(getApplicationContext(), "Please enter document one title!");
                } else if ("Select document type".equalsIgnoreCase(spinnerFileUploadCommon1.getSelectedItem().toString())) {
                    AlertHelper.showLongToast(getApplicationContext(), "Please select document type!");
                } else {
                    PDF_TITLE = etFileUploadCommon1.getText().toString();
                    DOC_TYPE = spinnerFileUploadCommon1.getSelectedItem().toString();
                    if ("NPCI Sticker".equalsIgnoreCase(spinnerFileUploadCommon1.getSelectedItem().toString())) {
                        TICKET_NO = AppHelper.details_object.getTicketNo() + "_" + AppHelper.details_object.getTid();
                    } else {
                        TICKET_NO = AppHelper.details_object.getTicketNo() + "_" + "Unresolved";
                    }
                    FILE_UPLOAD_POSITION = 1;
                    showCameraGalleryPopup();
                }
            }
            break;
            case R.id.btn_upload_2_file_upload: {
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
                        TICKET_NO = AppHelper.details_object.getTicketNo() + "_" + "Unresolved";
                    }
                    FILE_UPLOAD_POSITION = 2;
                    showCameraGalleryPopup();
                }
            }
            break;
            case R.id.btn_upload_3_file_upload: {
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
                        TICKET_NO = AppHelper.details_object.getTicketNo() + "_" + "Unresolved";
                    }
                    FILE_UPLOAD_POSITION = 3;
                    showCameraGalleryPopup();
                }
            }
            break;
        }
    }

    /**
     * Copies the list into two equal arrays for setItems, sets the title and makes this activity
     * the spinner's listener, so the callbacks below receive spinnerId.
     */
    public void setSpinnerData(MultiSelectionSpinner spinner, int spinnerId, List<String> spinnerItems, String title) {
        String[] items = new String[spinnerItems.size()];
        String[] itemsCopy = new String[spinnerItems.size()];
        for (int i = 0; i < spinnerItems.size(); ++i) {
            items[i] = spinnerItems.get(i);
            itemsCopy[i] = spinnerItems.get(i);
        }
        spinner.setItems(items, itemsCopy, spinnerId);
        spinner.setListTitle(title);
        // set listener
        spinner.setListener(this);
    }

    /**
     * Toasts whichever item is picked. The cast to String needs an adapter of strings, so this
     * listener only works on string spinners.
     */
    public void setSelectSpinnerListener(Spinner spinner) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                String selected = (String) parent.getItemAtPosition(i);
                Toast.makeText(UnResolveOneActivity.this, "" + selected, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Logger.logInfo(TAG, "Empty Methode: onNothingSelected");
            }
        });
    }

    /**
     * Only logs. This screen reacts through selectedIdsString and itemSelected instead.
     */
    @Override
    public void selectedIndices(List<Integer> indices, int spinnerId) {
        Logger.logInfo(TAG, "Empty Methode: selectedIndices");
    }

    @Override
    public void selectedStrings(List<String> strings, int spinnerId) {
        Logger.logInfo(TAG, "Empty Methode: selectedStrings");
    }

    /**
     * An empty selection shows both the title and the spinner. A non-empty selection shows the
     * spinner and leaves the title as it is.
     */
    @Override
    public void selectedIdsString(String selectedIdString, int spinnerId) {
        Logger.logError(TAG, "selectedIdString " + selectedIdString.trim().length());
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
            Log.e(TAG, "Spinner id not valid " + selectedIdString.trim().length());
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

    @Override
    public void itemSelected(String selectedItem, int spinnerID, int position, ArrayAdapter<String> mAdapter) {

        // A pick whose text contains the "No Missing Part" entry is handed to deselectAll. Any
        // other pick rebuilds that spinner's list from the selection string and checks the item at
        // position against the other list.
        if (spinnerID == 1) {
            if (selectedItem.contains("No Missing Part")) {
                Logger.logError(TAG, "Missing Part : " + spinnerMissingSpares.getSelectedStrings().toString());
                spinnerMissingSpares.deselectAll(position, selectedItem, false);
            } else {

                Logger.logError(TAG, "missingSparesList " + missingSparesList.toString());
                // The list is rebuilt from the full selection string each time, so it mirrors the
                // current selection instead of growing.
                missingSparesList.clear();
                addItems(selectedItem, missingSparesList);

                checkDuplicateSpares(spinnerMissingSpares.getSelectedItem(position), position, spinnerMissingSpares, spinnerID);

            }
        } else if (spinnerID == 2) {
            if (selectedItem.contains("No Damaged Part")) {
                spinnerDamagedSpares.deselectAll(position, selectedItem, false);
            } else {
                damageSparesList.clear();
                addItems(selectedItem, damageSparesList);

                checkDuplicateSpares(spinnerDamagedSpares.getSelectedItem(position), position, spinnerDamagedSpares, spinnerID);
            }
        } else if (spinnerID == 3) {
            // Additional spares take part in no duplicate check; a normal pick is only logged.
            if (selectedItem.contains("No Additional Spare")) {
                spinnerAdditionalSpares.deselectAll(position, selectedItem, false);
            } else {
                Logger.logError(TAG, "Additional spare " + spinnerAdditionalSpares.getSelectedSingleItem());
            }

        } else {
            Logger.logError(TAG, "itemSelected else");
        }
    }


    /**
     * Splits on bare commas without trimming, so "Battery,Cable" gives "Battery" and "Cable".
     */
    private void addItems(String selectedItem, List<String> sparesList) {
        String[] parts = selectedItem.split(",");
        for (int i = 0; i < parts.length; i++) {
            sparesList.add(parts[i]);
        }
    }

    /**
     * A missing pick is compared with the damaged spares, and a damaged pick with the missing
     * spares, ignoring case. On a match the item is deselected, a toast is shown and the search
     * stops; any other spinner id does nothing.
     */
    private void checkDuplicateSpares(String selectedItem, int position, MultiSelectionSpinner spinnerSpares, int spinnerId) {
        if (spinnerId == 1) {
            Collections.sort(damageSparesList);
            Collections.sort(missingSparesList);
            for (int i = 0; i < damageSparesList.size(); i++) {
                Logger.logError(TAG, "i " + i);
                if (selectedItem.equalsIgnoreCase(damageSparesList.get(i))) {
                    spinnerSpares.deselectPos(position, false);
                    AlertHelper.showLongToast(getApplicationContext(), selectedItem + " already selected in other spares selection!");
                    return;
                } else {
                    Logger.logError(TAG, "selectedItem " + damageSparesList.get(i));
                }
            }
        } else if (spinnerId == 2) {
            Collections.sort(damageSparesList);
            Collections.sort(missingSparesList);
            for (int i = 0; i < missingSparesList.size(); i++) {
                if (selectedItem.equalsIgnoreCase(missingSparesList.get(i))) {
                    spinnerSpares.deselectPos(position, false);
                    AlertHelper.showLongToast(getApplicationContext(), selectedItem + " already selected in other spares selection!");
                    return;
                } else {
                    Logger.logError(TAG, "selectedItem " + missingSparesList.get(i));
                }
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Calendar.MONTH is zero-based like the picker's month, so the value goes in unchanged.
        // The label ends up in yyyy-MM-dd form.
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, day);
        String strDate = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
        tvRevisitDate.setText(strDate);
    }

    @Override
    public void onDestroy() {
        // A reply that comes after the screen is gone finds nothing to act on.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
