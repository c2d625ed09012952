/*
 * Scans a barcode with the camera and checks its value with the server as a serial number before
 * the user may go on to ResolveOneActivity. onCreate injects the view-model factory and wires the
 * views and buttons. onResume builds the detector and camera source and hooks the preview surface,
 * which starts the camera once the surface exists and camera permission is held. The detector's
 * processor hands the first value to the UI thread, stops the camera, beeps and calls
 * callCheckVerifySerialNo. Its answer lands in fields that Submit reads, and onPause releases the
 * camera source, so every resume must build a new one.
 */
package com.talnora.otg.mms.mvvm.views.barcodeScan.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.mvvm.views.activities.ResolveOneActivity;

import app.di.module.AppModule;
import app.util2.AppHelper;
import fse.ticket.request.EncryptedRequest;
import app.mms.ui.base.BaseActivity;
import app.mms.model.request.TerminalInfoRequest;
import app.mms.model.response.TransactionResponse;
import app.auth.viewmodel.ApiViewModel;
import app.auth.viewmodel.ApiViewModelFactory;
import app.util3.AesCipher;
import app.util3.AlertHelper;
import app.util3.JsonUtils;
import app.util3.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

/**
 * BarCode Scan
 */

public class BarCodeScanActivity extends BaseActivity{

    public SurfaceView surfaceView;
    public TextView barcodeText;
    /**
     * Last scanned value: the email address when the barcode encodes an email, otherwise its
     * display value.
     */
    public String barcodeData;
    /**
     * Description from the last verification result; Submit shows it again when the result was
     * "Failure".
     */
    public String barcodeDescription;
    /**
     * Response text of the last verification; it stays null until a response arrives, which keeps
     * Submit inert until then.
     */
    public String barcodeValidate;
    /**
     * Request code sent with the camera permission request and matched in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 201;
    public CameraSource cameraSource;
    public BarcodeDetector barcodeDetector;
    public ImageView barcodeBack;
    public Button btnReScan;
    public Button btnSubmit;
    public static final String TAG = BarCodeScanActivity.class.getSimpleName();
    public CompositeDisposable compositeDisposable;
    public ApiViewModel serialViewModel;
    public ToneGenerator toneGen1;
    /**
     * Kept in a field so the next call of initialiseDetectorsAndSources can remove it from the
     * surface holder.
     */
    public SurfaceHolder.Callback surfaceCallback;
    /**
     * Filled by the inject call in onCreate, which must run before the ViewModelProvider line that
     * reads it.
     */
    @Inject
    public ApiViewModelFactory serialViewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code_scan);
        OTGApplication.getApplicationComponent(this).createUserComponent(new AppModule(this)).inject(this);
        serialViewModel = new ViewModelProvider(this, serialViewModelFactory).get(ApiViewModel.class);
        // Used for the short beep after a scan and released in onDestroy.
        toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        initializeVariables();
        initialiseDetectorsAndSources();

        barcodeBack.setOnClickListener(v -> {
            onBackPressed();
        });
        btnReScan.setOnClickListener(v -> {
            // Restarting with the same intent gives a fresh screen with empty barcodeText and null
            // barcodeValidate, so the detector accepts a new code.
            Intent intent=getIntent();
            finish();
            startActivity(intent);
        });
        btnSubmit.setOnClickListener(v -> {
            // Nothing happens until a scan has put text in barcodeText and its verification
            // has answered. A "Failure" response repeats its stored description instead of
            // moving on.
            if (barcodeText.getText().length() > 0 && barcodeValidate != null) {
                if(barcodeValidate.equals("Failure")){
                    AlertHelper.showLongToast(getApplicationContext(), barcodeDescription);
                }else{
                    // No extras are passed; on success the verified serial was already written to
                    // AppHelper.details_object.
                    Intent verifyIntent = new Intent(this, ResolveOneActivity.class);
                    startActivity(verifyIntent);
                }
            }
        });
    }

    public void initializeVariables() {
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        barcodeText = (TextView)findViewById(R.id.barcode_text);
        btnReScan = (Button) findViewById(R.id.btnReScan);
        barcodeBack = (ImageView) findViewById(R.id.barcodeBack);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
    }

    private void initialiseDetectorsAndSources() {
        // ALL_FORMATS lets the detector report any symbology it supports.
        barcodeDetector = new BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.ALL_FORMATS).build();
        // camera source: context, 1920x1080 preview, autofocus, frames go to the detector
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();
        // The callback of an earlier setup goes, so only the current source starts.
        surfaceView.getHolder().removeCallback(surfaceCallback);
        surfaceView.getHolder().addCallback(surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // Permission is checked each time the surface is created; without it the
                    // request goes out and onRequestPermissionsResult takes over.
                    if (ContextCompat.checkSelfPermission(BarCodeScanActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(BarCodeScanActivity.this, new
                                String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    }
                } catch (IOException e) {
                    // A failed start is only printed, so the preview stays blank and nothing is
                    // scanned.
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The camera must stop when its surface goes away.
                cameraSource.stop();
            }
        });
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // Frames with no barcode are ignored, and only the first detected item is read.
                if (barcodes.size() != 0) {
                    // Detections arrive off the main thread, so the view updates and the server
                    // call are posted to the UI thread.
                    barcodeText.post(new Runnable() {
                        public void run() {
                            // Only the first frame with a barcode counts: frames go on coming
                            // until the stop below has run.
                            if (barcodeText.getText().length() > 0) return;
                            if (barcodes.valueAt(0).email != null) {
                                barcodeText.removeCallbacks(null);
                                barcodeData = barcodes.valueAt(0).email.address;
                                barcodeText.setText(barcodeData);
                                cameraSource.stop();
                                toneGen1.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
                                callCheckVerifySerialNo(barcodeData);
                            } else {
                                barcodeData = barcodes.valueAt(0).displayValue;
                                barcodeText.setText(barcodeData);
                                cameraSource.stop();
                                toneGen1.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
                                callCheckVerifySerialNo(barcodeData);
                            }
                        }
                    });
                }
            }
            @Override
            public void release() {

            }
        });
    }

    /**
     * Builds a TerminalInfoRequest from the shared AppHelper.details_object plus the scanned
     * serial, turns it into JSON and encrypts it into an EncryptedRequest. The call runs on the io
     * scheduler and its result is handled on the main thread. The progress dialog shown first is
     * dismissed on both the success and the error path.
     */
    public void callCheckVerifySerialNo(String barcodeData) {
        showProgressDialog();
        TerminalInfoRequest request = new  TerminalInfoRequest();
        request.setCustomer(AppHelper.details_object.getCustomer());
        request.setTid(AppHelper.details_object.getTid());
        request.setSerialNo(barcodeData);
        request.setCommunicationMode(AppHelper.details_object.getAssetCommunicationMode());
        EncryptedRequest encryptedRequest = new EncryptedRequest();
        encryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(request), "AES_KEY_PLACEHOLDER"));
        serialViewModel.checkSerialVerification(encryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(encryptedResponse -> {
                    dismissProgressDialog();
                    // The response data is decrypted with the same key used for the request, then
                    // parsed into a TransactionResponse.
                    TransactionResponse transactionResponse = JsonUtils.convertToObject(
                            AesCipher.decryptAES256Safe(encryptedResponse.getData(), "AES_KEY_PLACEHOLDER"),
                            TransactionResponse.class);
                    // Both fields are set before branching, so Submit sees the outcome whichever
                    // branch runs.
                    barcodeValidate = transactionResponse.getResponseText();
                    barcodeDescription = transactionResponse.getResult().getDescription();
                    // The match is exact and case-sensitive; any other text counts as success and
                    // records the serial as verified in the shared details object for later
                    // screens.
                    if (transactionResponse.getResponseText().equals("Failure")) {
                        AlertHelper.showLongToast(getApplicationContext(), transactionResponse.getResult().getDescription());
                    } else {
                        AppHelper.details_object.setSoundboxSerialNo(barcodeData);
                        AppHelper.details_object.setSoundboxSerialNoVerify("Verified");
                    }
                }, throwable -> {
                    // On error the dialog is still dismissed, but barcodeValidate and barcodeDescription
                    // keep their earlier values.
                    dismissProgressDialog();
                    Logger.e(TAG, throwable.getLocalizedMessage());
                    AlertHelper.showLongToast(getApplicationContext(), throwable.getLocalizedMessage());
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here frees the camera while the screen is hidden; onResume builds a new source
        // and detector.
        cameraSource.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The surface already exists and is not created again, so a granted camera starts
        // through a fresh screen, as a rescan does.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the tone generator created in onCreate.
        toneGen1.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the detector and camera source released in onPause and swaps the surface
        // callback for one bound to the new source.
        initialiseDetectorsAndSources();
    }

}
