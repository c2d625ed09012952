/*
 * Lets a field engineer close a merchant ticket by recording how satisfied the merchant is:
 * "Happy" after a one-time code sent to the merchant's phone is validated, or "Manual" or
 * "Unhappy" after a photo of a paper ticket is taken. Clicks go through onClick, which for the
 * send button picks the call from the button's current label, and the generate and validate
 * replies change which views are shown and set HAPPY_CODE_STATUS. The photo route runs from the
 * permission check through the chooser dialog, camera or gallery, onActivityResult, PDF creation
 * and a multipart upload. Both routes end in callValidateAssetService, which fills the shared
 * AppHelper.globalUpdateFSETicketsRequest and moves on to the dashboard on success. Each JSON
 * request is AES-encrypted and each encrypted reply decrypted, and every subscription is kept in
 * compositeDisposable.
 */
package com.talnora.otg.mms.mvvm.views.activities;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.content.CursorLoader;

import com.google.gson.Gson;
import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.model.response.ResponseStatus;
import com.talnora.otg.mms.mvvm.model.response.GenerateHappyCodeResponse;
import com.talnora.otg.mms.mvvm.model.response.StatusResponse;
import com.talnora.otg.mms.mvvm.model.response.UpdateFSETicketResponse;

import app.otg.mms.core.api.ApiStatus;
import app.util2.AppHelper;
import app.di.module.AppModule;
import fse.ticket.request.EncryptedRequest;
import fse.ticket.request.MerchantOtpRequest;
import fse.ticket.request.TicketContactRequest;
import app.fse.mms.core.data.model.response.EncryptedResponse;
import app.auth.viewmodel.ApiViewModel;
import app.auth.viewmodel.ApiViewModelFactory;
import app.mms.ui.base.BaseActivity;
import app.dialog.upload.FileUploadDialog;
import app.ui.navigation.Navigator;
import app.pdf.PdfCreator;
import app.util3.AesCipher;
import app.util3.AlertHelper;
import app.util3.DeviceInfo;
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
import java.util.Date;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Extends BaseActivity and overrides its onClick, onCameraClick and onGalleryClick hooks; the
 * fields and buttons register this activity as their click listener.
 */
public class HappyCodeActivity extends BaseActivity {

    public static final String TAG = HappyCodeActivity.class.getSimpleName();

    /**
     * Request code handed to requestPermissions when the camera and storage permissions are asked
     * for together.
     */
    public static final int PERMISSIONS_REQUEST = 1001;

    /**
     * Checks the camera and storage permissions before the photo chooser may be shown.
     */
    public PermissionHelper marshMallowPermission;

    /**
     * Camera-or-gallery chooser; the option picked comes back through onCameraClick or
     * onGalleryClick.
     */
    public FileUploadDialog popupCameraGallery;

    public String fileUploadSize = "";

    /**
     * Request code for the camera intent, matched in onActivityResult.
     */
    public final int REQUEST_CAMERA = 1001;

    /**
     * Request code for the gallery pick intent, matched in onActivityResult.
     */
    public final int RESULT_LOAD_IMAGE = 2001;

    public AppCompatTextView tvTitleToolbar;

    public AppCompatTextView tvTextHappyCode;

    public AppCompatTextView tvOr;

    public AppCompatTextView tvOrTwo;

    public AppCompatEditText etMobileNumber;

    public AppCompatEditText etOtpNumber;

    public AppCompatEditText etRemarks;

    public AppCompatButton btnSendHappyCode;

    public AppCompatButton btnUploadPhysicalTicket;

    public AppCompatButton btnSubmit;

    public AppCompatButton btnUnHappyCode;

    public AppCompatCheckBox cbEService;

    public File compressedImage;

    /**
     * Merchant satisfaction sent with the ticket update: empty until chosen, then "Happy",
     * "Unhappy" or "Manual". It also decides the ticket status in callValidateAssetService, and
     * while it is empty the submit button only shows a warning.
     */
    public String HAPPY_CODE_STATUS = "";

    /**
     * Source of the generate, validate, upload and update calls; built in onCreate from the
     * injected factory.
     */
    public ApiViewModel merchantViewModel;

    @Inject
    public ApiViewModelFactory merchantViewModelFactory;

    /**
     * Holds each network subscription so onDestroy can drop them together.
     */
    @Inject
    public CompositeDisposable compositeDisposable;

    /**
     * Content URI handed to the camera as its output; onActivityResult reads the captured bitmap
     * through it.
     */
    public Uri photoURI;

    /**
     * The same capture file on disk; its file URI is used when checking the photo's rotation. It
     * is saved and restored together with photoURI.
     */
    public File mPhotoFile;

    /**
     * Writes the PDF that wraps the chosen image before it is uploaded.
     */
    public PdfCreator pdfGenerator = null;

    /**
     * Sets up injection, the view model and the helpers the photo route needs, restores a pending
     * capture, then binds the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_happy_code);
        // Injection has to run before the ViewModelProvider call, which needs the injected
        // factory.
        OTGApplication.getApplicationComponent(this).createUserComponent(new AppModule(HappyCodeActivity.this))
                .inject(this);

        merchantViewModel = new ViewModelProvider(this, merchantViewModelFactory).get(ApiViewModel.class);
        marshMallowPermission = new PermissionHelper(this);
        popupCameraGallery = new FileUploadDialog(this, HappyCodeActivity.this);
        pdfGenerator = new PdfCreator(HappyCodeActivity.this);
        // A screen made again while the camera app was open gets back the chosen status and
        // where the photo goes.
        if (savedInstanceState != null && savedInstanceState.getString("photo_file") != null) {
            HAPPY_CODE_STATUS = savedInstanceState.getString("happy_code_status");
            mPhotoFile = new File(savedInstanceState.getString("photo_file"));
            photoURI = savedInstanceState.getParcelable("photo_uri");
        }
        initToolbar();
        initController();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is saved only once the camera has been launched, and onCreate restores only when
        // the file path is present, so status, file and URI come back as a set.
        if (mPhotoFile != null) {
            outState.putString("happy_code_status", HAPPY_CODE_STATUS);
            outState.putString("photo_file", mPhotoFile.getPath());
            outState.putParcelable("photo_uri", photoURI);
        }
    }

    private void initToolbar() {
        tvTitleToolbar = findViewById(R.id.tv_title_tool_bar);
    }

    /**
     * Looks up the views, makes this activity the click handler for the fields and buttons,
     * prefills the mobile number and wires the code field's listeners.
     */
    private void initController() {
        tvTextHappyCode = findViewById(R.id.tv_happy_code);
        tvOr = findViewById(R.id.tv_or_happy_code);
        tvOrTwo = findViewById(R.id.tv_or_2_happy_code);
        etMobileNumber = findViewById(R.id.et_mobile_number_happy_code);
        etOtpNumber = findViewById(R.id.et_otp_number_happy_code);
        etRemarks = findViewById(R.id.et_remarks_happy_code);
        btnSendHappyCode = findViewById(R.id.btn_send_happy_code);
        btnUploadPhysicalTicket = findViewById(R.id.btn_upload_physical_ticket_happy_code);
        btnSubmit = findViewById(R.id.btn_submit_happy_code);
        btnUnHappyCode = findViewById(R.id.btn_un_happy_code);

        etMobileNumber.setOnClickListener(this);
        etOtpNumber.setOnClickListener(this);
        etRemarks.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnSendHappyCode.setOnClickListener(this);
        btnUploadPhysicalTicket.setOnClickListener(this);
        btnUnHappyCode.setOnClickListener(this);

        // Prefills the number the code will go to, taken from getHappyCodeMobileNumber.
        etMobileNumber.setText(DeviceInfo.getMobileNumberWithCode(getHappyCodeMobileNumber()));

        // Touching the code field resets the mobile field's background; returning false leaves the
        // touch unconsumed so the field's own handling goes on.
        etOtpNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                etMobileNumber.setBackgroundResource(R.drawable.shape_edit_text_rect_un_selected);
                return false;
            }
        });

        // The send button's label decides which action a click triggers
        etOtpNumber.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                // Example: typing "4" gives Validate; clearing the field while it is on screen
                // gives Resend; an empty field that is not shown gives Send.
                if (input.length() > 0) {
                    btnSendHappyCode.setText("Validate Happy Code");
                } else if (etOtpNumber.isShown()) {
                    btnSendHappyCode.setText("Resend Happy Code");
                } else {
                    btnSendHappyCode.setText("Send Happy Code");
                }
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The base class sees each click first.
        super.onClick(view);
        switch (view.getId()) {
            // Unhappy and Manual both start the photo route and differ only in the status they
            // set; remarks and submit are hidden because the upload's success, not the submit
            // button, triggers the ticket update.
            case R.id.btn_un_happy_code:
                HAPPY_CODE_STATUS = "Unhappy";
                etRemarks.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                // Camera and storage must both be granted already; otherwise all three permissions
                // are requested and the chooser is not shown on this click.
                if (marshMallowPermission.checkPermissionForCamera() &&
                    marshMallowPermission.checkPermissionForExternalStorage()) {
                    Logger.e(TAG, "marshMallowPermission");
                    popupCameraGallery.showDialog(true);
                } else {
                    requestPermission();
                }
                break;
            case R.id.btn_upload_physical_ticket_happy_code:
                HAPPY_CODE_STATUS = "Manual";
                etRemarks.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                if (marshMallowPermission.checkPermissionForCamera() &&
                    marshMallowPermission.checkPermissionForExternalStorage()) {
                    Logger.e(TAG, "marshMallowPermission");
                    popupCameraGallery.showDialog(true);
                } else {
                    requestPermission();
                }
                break;
            case R.id.btn_send_happy_code:
                // Label comparisons ignore case and must match the texts set by the TextWatcher
                // and the generate reply.
                if ("Resend Happy Code".equalsIgnoreCase(btnSendHappyCode.getText().toString())) {
                    callHappyCodeGenerateOtpService();
                } else if ("Validate Happy Code".equalsIgnoreCase(btnSendHappyCode.getText().toString())) {
                    callHappyCodeValidateOtpService();
                } else if ("MERCHANT HAPPY".equalsIgnoreCase(btnSendHappyCode.getText().toString())) {
                    HAPPY_CODE_STATUS = "Happy";
                    if (isRemarksRequired() && StringUtils.isEmpty(etRemarks.getText().toString())) {
                        AlertHelper.showAlerterWarning(HappyCodeActivity.this, "Please enter remarks!");
                    } else {
                        callValidateAssetService();
                    }
                } else {
                    Logger.e(TAG, "getMerchantMobileNumber : " + getMerchantMobileNumber());
                    Logger.e(TAG, "getHappyCodeMobileNumber : " + getHappyCodeMobileNumber());
                    Logger.e(TAG, "getTicketMobileNumber : " + getTicketMobileNumber());
                    callHappyCodeGenerateOtpService();
                }
                break;
            case R.id.btn_submit_happy_code:
                // Stops a submit before a status was chosen.
                if (StringUtils.isEmpty(HAPPY_CODE_STATUS)) {
                    AlertHelper.showAlerterWarning(HappyCodeActivity.this, "Please select happycode status!");
                } else {
                    callValidateAssetService();
                }
                break;
        }
    }

    /**
     * Asks the server to send a happy code for this ticket. The request carries the app and
     * employee ids from the session and the ticket number, both mobile numbers and the source
     * system from the intent, serialized to JSON and encrypted into one data field.
     */
    private void callHappyCodeGenerateOtpService() {
        showProgressDialog();

        TicketContactRequest ticketRequest = new TicketContactRequest();
        ticketRequest.setAppId(OTGApplication.getSessionManager(getApplicationContext()).getAppId());
        ticketRequest.setFseId(OTGApplication.getSessionManager(getApplicationContext()).getEmpId());
        ticketRequest.setTicketNo(getTicketNumber());
        ticketRequest.setMobileNumber(getMerchantMobileNumber());
        ticketRequest.setTicketMobileNumber(getTicketMobileNumber());
        ticketRequest.setSourceSystem(getSourceSystem());

        EncryptedRequest encryptedRequest = new EncryptedRequest();
        encryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(ticketRequest), "AES_KEY_PLACEHOLDER"));

        // The call runs on the io scheduler and its reply is handled on the main thread, where the
        // views are changed.
        compositeDisposable.add(merchantViewModel.generateHappyCode(encryptedRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EncryptedResponse>() {
            @Override public void accept(EncryptedResponse encryptedResponse) throws Exception {
                dismissProgressDialog();
                GenerateHappyCodeResponse response = JsonUtils
                        .convertToObject(AesCipher.decryptAES256Safe(encryptedResponse.getData(), "AES_KEY_PLACEHOLDER"),
                                GenerateHappyCodeResponse.class);
                // On success the screen switches to code entry: the mobile field gives way to the
                // code field, and the Unhappy option and the "or" labels appear. On failure it
                // goes back to the Send state with the code field hidden. The server's message is
                // shown either way.
                if (ApiStatus.REST_OK_CODE.getRestApiStatus().equalsIgnoreCase(response.getReturnCode())) {
                    btnSendHappyCode.setText("Resend Happy Code");
                    btnUnHappyCode.setVisibility(View.VISIBLE);

                    tvTextHappyCode.setVisibility(View.GONE);
                    tvOr.setVisibility(View.VISIBLE);
                    tvOrTwo.setVisibility(View.VISIBLE);
                    etMobileNumber.setVisibility(View.GONE);
                    etOtpNumber.setVisibility(View.VISIBLE);
                } else {
                    btnSendHappyCode.setText("Send Happy Code");
                    btnUnHappyCode.setVisibility(View.GONE);
                    tvOr.setVisibility(View.GONE);
                    tvOrTwo.setVisibility(View.GONE);
                    etOtpNumber.setVisibility(View.GONE);
                }
                AlertHelper.showLongToast(getApplicationContext(), response.getReturnMessage());
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
                // A failed call only clears the progress dialog and logs; the views keep their
                // state so the user can tap again.
                dismissProgressDialog();
                Logger.e(TAG, throwable.getLocalizedMessage());
            }
        }));
    }

    /**
     * Checks the code the merchant received, taken from the code field, against the server for
     * this ticket and the merchant number.
     */
    private void callHappyCodeValidateOtpService() {
        showProgressDialog();

        MerchantOtpRequest otpRequest = new MerchantOtpRequest();
        otpRequest.setAppId(OTGApplication.getSessionManager(getApplicationContext()).getAppId());
        otpRequest.setTicketNo(getTicketNumber());
        otpRequest.setMerchantOtp(etOtpNumber.getText().toString());
        otpRequest.setMobileNumber(getMerchantMobileNumber());

        EncryptedRequest encryptedRequest = new EncryptedRequest();
        encryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(otpRequest), "AES_KEY_PLACEHOLDER"));

        compositeDisposable.add(merchantViewModel.validateHappyCode(encryptedRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EncryptedResponse>() {
            @Override public void accept(EncryptedResponse encryptedResponse) throws Exception {
                dismissProgressDialog();
                StatusResponse response = JsonUtils
                        .convertToObject(AesCipher.decryptAES256Safe(encryptedResponse.getData(), "AES_KEY_PLACEHOLDER"),
                                StatusResponse.class);
                // A valid code sets "Happy". When the ticket needs remarks, the remarks field and
                // submit button are shown and the update waits for submit; otherwise the update is
                // sent at once.
                if (ApiStatus.REST_OK_CODE.getRestApiStatus().equalsIgnoreCase(response.getReturnCode())) {
                    Logger.e(TAG, "MERCHANT HAPPY");
                    HAPPY_CODE_STATUS = "Happy";
                    if (isRemarksRequired()) {
                        etRemarks.setVisibility(View.VISIBLE);
                        btnSubmit.setVisibility(View.VISIBLE);
                    } else {
                        etRemarks.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.GONE);
                        callValidateAssetService();
                    }
                } else {
                    // A wrong code offers the physical ticket upload as the fallback route.
                    Logger.e(TAG, "Failed");
                    btnUploadPhysicalTicket.setText("Upload Physical Ticket");
                    btnUploadPhysicalTicket.setVisibility(View.VISIBLE);
                    tvOr.setVisibility(View.VISIBLE);
                    tvOrTwo.setVisibility(View.VISIBLE);
                }
                AlertHelper.showLongToast(getApplicationContext(), response.getReturnMessage());
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
                dismissProgressDialog();
                Logger.e(TAG, throwable.getLocalizedMessage());
            }
        }));
    }

    /**
     * Completes the ticket by filling the shared update request held in AppHelper and sending it
     * encrypted. The fields set here overwrite what that shared object held; the others keep their
     * earlier values.
     */
    public void callValidateAssetService() {
        showProgressDialog();
        AppHelper.globalUpdateFSETicketsRequest.setMerchantSatisfaction(HAPPY_CODE_STATUS);
        // "YES" only when both the customer and sub-subject e-service flags are "Yes".
        AppHelper.globalUpdateFSETicketsRequest.seteServiceTicket(isRemarksRequired() ? "YES" : "NO");
        AppHelper.globalUpdateFSETicketsRequest.setRemarks(etRemarks.getText().toString());
        // The code field's text is sent as it stands, so it is empty for Manual or Unhappy when no
        // code was typed.
        AppHelper.globalUpdateFSETicketsRequest.setHappyCode(etOtpNumber.getText().toString());
        AppHelper.globalUpdateFSETicketsRequest.setSoundboxSerialNo(AppHelper.details_object.getSoundboxSerialNo());
        // Example: "Unhappy" leaves the ticket "In Progress" with the not-satisfied remark;
        // "Happy" and "Manual" both close it as "Problem Solved" with an empty standard remark.
        if ("Unhappy".equalsIgnoreCase(HAPPY_CODE_STATUS)) {
            AppHelper.globalUpdateFSETicketsRequest.setTicketStatus("In Progress");
            AppHelper.globalUpdateFSETicketsRequest.setStandardRemark("STP - Merchant is not satisfied");
        } else {
            AppHelper.globalUpdateFSETicketsRequest.setTicketStatus("Problem Solved");
            AppHelper.globalUpdateFSETicketsRequest.setStandardRemark("");
            Logger.e(TAG, "Merchant satisfaction:" + HAPPY_CODE_STATUS);
        }
        Log.w("happy_request", new Gson().toJson(AppHelper.globalUpdateFSETicketsRequest));
        EncryptedRequest encryptedRequest = new EncryptedRequest();
        encryptedRequest.setData(
                AesCipher.encryptAES256Safe(JsonUtils.convertToJson(AppHelper.globalUpdateFSETicketsRequest), "AES_KEY_PLACEHOLDER"));

        compositeDisposable.add(merchantViewModel.updateFSETickets(encryptedRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EncryptedResponse>() {
            @Override public void accept(EncryptedResponse encryptedResponse) throws Exception {
                dismissProgressDialog();
                UpdateFSETicketResponse response = JsonUtils
                        .convertToObject(AesCipher.decryptAES256Safe(encryptedResponse.getData(), "AES_KEY_PLACEHOLDER"),
                                UpdateFSETicketResponse.class);
                // This reply reports success through its success flag, compared to "true" ignoring
                // case, not through the return code the other calls check. Success moves on to
                // FSEDashboardActivity through Navigator; failure keeps the screen and shows the
                // server's message.
                if ("true".equalsIgnoreCase(response.getSuccess())) {
                    AlertHelper.showLongToast(getApplicationContext(), response.getUpdateFSETicket().getData());
                    Navigator.timeElapseHandlerFinish(HappyCodeActivity.this, FSEDashboardActivity.class);
                } else {
                    AlertHelper.showLongToast(getApplicationContext(), response.getReturnMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
                dismissProgressDialog();
                Logger.e(TAG, throwable.getLocalizedMessage());
            }
        }));
    }

    // Uploads the given file together with the ticket data as a multipart request
    private void callFileUploadRequest(File file) {
        showProgressDialog();
        // converting every data to raw request body
        RequestBody title = RequestBody.create(MediaType.parse("text/plain"), "HappyCodeForm");
        RequestBody docType = RequestBody.create(MediaType.parse("text/plain"), "HappyCodeForm");
        RequestBody fseId = RequestBody.create(MediaType.parse("text/plain"),
                OTGApplication.getSessionManager(getApplicationContext()).getEmpId());
        // The ticket id comes from the shared details object, while the ticket number comes from
        // the intent.
        RequestBody ticketId = RequestBody.create(MediaType.parse("text/plain"), AppHelper.details_object.getTicketId());
        RequestBody ticketNo = RequestBody.create(MediaType.parse("text/plain"), getTicketNumber());
        RequestBody appId = RequestBody.create(MediaType.parse("text/plain"),
                OTGApplication.getSessionManager(getApplicationContext()).getAppId());

        // The PDF is attached as the "imgDocs" part under its own file name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("text/plain"), file);
        MultipartBody.Part fileData = MultipartBody.Part.createFormData("imgDocs", file.getName(), fileBody);

        compositeDisposable.add(merchantViewModel.uploadFileMms(title, docType, fseId, ticketId, ticketNo, appId, fileData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseStatus>() {
            @Override public void accept(ResponseStatus response) throws Exception {
                dismissProgressDialog();
                // The ticket update is sent only after the upload succeeds, so a failed upload
                // sends no update and shows the server's message.
                if (ApiStatus.REST_OK_CODE.getRestApiStatus().equalsIgnoreCase(response.getReturnCode())) {
                    callValidateAssetService();
                } else {
                    AlertHelper.showAlerterFailure(HappyCodeActivity.this, response.getReturnMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
                dismissProgressDialog();
                Logger.e(TAG, throwable.getLocalizedMessage());
            }
        }));
    }

    @Override
    public void onCameraClick() {
        super.onCameraClick();
        showCamera();
    }

    @Override
    public void onGalleryClick() {
        super.onGalleryClick();
        showGallery();
    }

    /**
     * Launches the camera to write straight into a new file. photoURI and mPhotoFile are set
     * before launch because onActivityResult needs both; if no camera app resolves or the file
     * cannot be made, nothing happens.
     */
    public void showCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File photoFile = createImageFile();
            if (photoFile != null) {
                photoURI = FileProvider.getUriForFile(this, "com.talnora.otg.mms.provider", photoFile);
                mPhotoFile = photoFile;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        }
    }

    /**
     * Makes an empty JPEG in the public DCIM/Camera folder, named "JPEG_", a timestamp to the
     * second and "_", with digits added by createTempFile so two captures in the same second don't
     * clash. Returns null if creation fails.
     */
    private File createImageFile() {
        File imageFile = null;
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String JPEG_FILE_NAME = "JPEG_" + timeStamp + "_";
        // mkdirs also creates missing parents; its result is not checked, so a folder that can't
        // be made shows up as the IOException below.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        try {
            imageFile = File.createTempFile(JPEG_FILE_NAME, ".jpg", storageDir); //write to external
        } catch (IOException e) {
            Logger.printStackTrace(e);
        }
        return imageFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e(TAG, "requestCode " + requestCode);
        switch (requestCode) {
            case REQUEST_CAMERA:
                Logger.e(TAG, "requestCode --> 1001 " + requestCode);
                switch (resultCode) {
                    case RESULT_OK:
                        try {
                            // The bitmap is read through the content URI, while rotation is judged
                            // from the file URI of the same capture. getPDFFilePath is called a
                            // second time with the same ticket number and bitmap to name the file
                            // to upload.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), photoURI);
                            PdfStorage pdfStorage = new PdfStorage(HappyCodeActivity.this);
                            Uri mURI = Uri.fromFile(mPhotoFile);
                            pdfGenerator.createPdfDocument(pdfStorage.getPDFFilePath(getTicketNumber(), bitmap).toString(),
                                    ImageUtils.rotateImageIfRequired(bitmap, this, mURI));
                            callFileUploadRequest(pdfStorage.getPDFFilePath(getTicketNumber(), bitmap));
                        } catch (IOException e) {
                            Logger.printStackTrace(e);
                            AlertHelper.showLongToast(getApplicationContext(), e.getLocalizedMessage());
                        }
                        break;
                    case RESULT_CANCELED:
                        Logger.e(TAG, "Canceled camera action!");
                        break;
                }
                break;
            case RESULT_LOAD_IMAGE:
                switch (resultCode) {
                    case RESULT_OK:
                        try {
                            // A missing result intent or a null cursor throws
                            // NullPointerException, which the first catch turns into a toast.
                            Uri selectedImage = data.getData();
                            // The DATA column gives the image's file path, which both decodes and
                            // the rotation check need.
                            String[] filePathColumn = { MediaStore.Images.Media.DATA };
                            CursorLoader cursorLoader = new CursorLoader(this, selectedImage, filePathColumn, null, null, null);
                            // loadInBackground is called directly here, so the query runs on the
                            // calling main thread.
                            Cursor cursor = cursorLoader.loadInBackground();
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();

                            String selectedImagePath = cursor.getString(columnIndex);
                            cursor.close();
                            Logger.e(TAG, "selectedImagePath : " + selectedImagePath);

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;

                            int scale = 1;
                            // If set to true, the decoder will return null (no bitmap), but the out... fields will still be set, allowing the caller
                            // to query the bitmap without having to allocate the memory for its pixels.
                            BitmapFactory.decodeFile(selectedImagePath, options);
                            int mWidth = 200;
                            int mHeight = 200;
                            // Doubles the scale while halving once more keeps both sides at least
                            // 200. Example: a 1600x1200 image gives scale 2 (800x600 halves to
                            // 400x300), then 4 (400x300 halves to 200x150, height below 200), so
                            // it stops at 4.
                            while ((options.outWidth / scale / 2 >= mWidth) && (options.outHeight / scale / 2 >= mHeight)) {
                                scale *= 2;
                            }

                            // The power-of-two scale makes the decoder divide each side by it, so
                            // 1600x1200 decodes to 400x300.
                            options.inSampleSize = scale;
                            options.inJustDecodeBounds = false;

                            // If set to false, the decoder will try to decode the reconstructed bitmap pixels.
                            // If the image cannot be decoded, null is returned.
                            Bitmap loadedBitmap = BitmapFactory.decodeFile(selectedImagePath, options);

                            PdfStorage pdfStorage = new PdfStorage(HappyCodeActivity.this);
                            // The reduced bitmap goes into the PDF after rotateImageIfRequired,
                            // judged from the picked file's path.
                            pdfGenerator.createPdfDocument(pdfStorage.getPDFFilePath(getTicketNumber(), loadedBitmap).toString(),
                                    ImageUtils
                                            .rotateImageIfRequired(loadedBitmap, this, Uri.fromFile(new File(selectedImagePath))));
                            callFileUploadRequest(pdfStorage.getPDFFilePath(getTicketNumber(), loadedBitmap));
                        } catch (NullPointerException e) {
                            AlertHelper.showLongToast(getApplicationContext(), e.getLocalizedMessage());
                            Logger.printStackTrace(e);
                        } catch (Exception e) {
                            Logger.printStackTrace(e);
                            AlertHelper.showLongToast(getApplicationContext(), e.getLocalizedMessage());
                        }
                        break;
                    case RESULT_CANCELED:
                        Logger.e(TAG, "Canceled gallery action!");
                        break;
                }
                break;
        }
    }

    private String getTicketId() {
        String returnString = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            returnString = extras.getString("MERCHANT_TICKET_ID");
        }
        return returnString;
    }

    /**
     * Like the other intent getters, gives "" when the intent has no extras but null when the
     * extras lack the key.
     */
    private String getTicketNumber() {
        String returnString = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            returnString = extras.getString("MERCHANT_TICKET_NUMBER");
        }
        return returnString;
    }

    private String getTicketMobileNumber() {
        String returnString = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            returnString = extras.getString("TICKET_MOBILE_NUMBER");
        }
        return returnString;
    }

    private String getMerchantMobileNumber() {
        String returnString = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            returnString = extras.getString("MERCHANT_MOBILE_NUMBER");
        }
        return returnString;
    }

    private String getSourceSystem() {
        String returnString = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            returnString = extras.getString("SOURCE_SYSTEM");
        }
        return returnString;
    }

    // Prefers the ticket's mobile number when it has ten digits
    public String getHappyCodeMobileNumber() {
        // Example: a ticket number "0123456789" has ten characters and is used; a null one, or
        // "+910123456789" with thirteen, falls back to the merchant number.
        if (getTicketMobileNumber() != null && getTicketMobileNumber().length() == 10) return getTicketMobileNumber();
        return getMerchantMobileNumber();
    }

    private String getJsonRequest() {
        String jsonRequest = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            jsonRequest = extras.getString("MMS_TICKET_RESOLVE_JSON_OBJECT");
        }
        return jsonRequest;
    }

    /**
     * True only when both e-service flags read "Yes" in any case; a null flag gives false, since
     * equalsIgnoreCase returns false for null. It decides whether remarks are asked for and what
     * eServiceTicket is sent.
     */
    private boolean isRemarksRequired() {
        Logger.e(TAG, "customerEservice " + AppHelper.details_object.getCustomerEService());
        Logger.e(TAG, "subSubjectEservice " + AppHelper.details_object.getSubSubjectEService());
        return "Yes".equalsIgnoreCase(AppHelper.details_object.getCustomerEService()) && "Yes"
                .equalsIgnoreCase(AppHelper.details_object.getSubSubjectEService());
    }

    /**
     * Asks for camera and both storage permissions in one prompt under PERMISSIONS_REQUEST.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(HappyCodeActivity.this,
                new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE }, PERMISSIONS_REQUEST);
    }

    /**
     * Opens an image picker on external media; its result comes back under RESULT_LOAD_IMAGE. If
     * the picker cannot start, its message is shown as a toast.
     */
    public void showGallery() {
        try {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            galleryIntent.setType("image/*");
            startActivityForResult(galleryIntent, RESULT_LOAD_IMAGE);
        } catch (Exception e) {
            Logger.printStackTrace(e);
            AlertHelper.showLongToast(getApplicationContext(), e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        // A reply that comes after the screen is gone finds nothing to act on.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
