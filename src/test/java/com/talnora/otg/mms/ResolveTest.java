/*
 * Robolectric tests that take a ticket from the dashboard through the resolve screens and check
 * the toasts and the server's stored state. The screens cover choosing resolve or unresolve, the
 * breakdown form and its validations, document upload, the sound-box barcode scan, submission and
 * the happy-code step. Before each test, host() points external storage at one shared temp
 * directory, calls hostCamera and registers Downloads under MediaStore's authority to catch saved
 * files. step() performs a harness action, follows it and logs the latest toast; next() presses
 * Next with the toasts cleared, so it returns that press's validation message. The camera app is
 * played by writing a JPEG to the requested output uri, and the scanner is fed a generated barcode
 * PNG named in a system property.
 */
package com.talnora.otg.mms;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.talnora.otg.mms.mvvm.views.activities.FSEDashboardActivity;
import com.talnora.otg.mms.mvvm.views.activities.HappyCodeActivity;
import com.talnora.otg.mms.mvvm.views.activities.ResolveOneActivity;
import com.talnora.otg.mms.mvvm.views.activities.ResolveTwoActivity;
import com.talnora.otg.mms.mvvm.views.activities.ResolveUnResolveActivity;
import com.talnora.otg.mms.mvvm.views.activities.UnResolveOneActivity;
import com.talnora.otg.mms.mvvm.views.barcodeScan.ui.BarCodeScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import app.util2.AppHelper;
import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Closing a ticket as resolved: the form, asset swap serial, document upload, sound-box scan, closure, happy code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2000dp")
public class ResolveTest extends AppTestBase {

    /** One storage root for all tests: FileProvider keeps the roots it saw first. */
    private static final Path STORAGE = storage();

    /**
     * Runs once when the class loads; a checked IOException cannot leave a static initialiser, so
     * it is wrapped.
     */
    private static Path storage() {
        try {
            return Files.createTempDirectory("resolve-test-storage");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void host() {
        // Both storage roots point at the same directory, the one whose files Downloads also
        // writes.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE);
        hostCamera();
        // The recording lists are static and outlive a test, so they are emptied first.
        Downloads.names.clear();
        Downloads.files.clear();
        // Registering under MediaStore's authority sends the app's media inserts to this provider.
        Robolectric.setupContentProvider(Downloads.class, MediaStore.AUTHORITY);
    }

    @After
    public void noCamera() {
        // Clears the image path so a later test's scanner does not read this test's barcode.
        System.clearProperty("vision.camera.image");
    }

    @Test
    public void chooseResolveOrUnresolveLoadsTheListsAndConfig() {
        open("E1001", "REQ1002");
        assertTrue(app.current() instanceof ResolveUnResolveActivity);
        assertEquals("REQ1002", text("et_docket_no_mock_mms_resolve"));
        // Opening the screen loads five missing-spare entries and two mandatory fields into
        // AppHelper.
        assertEquals(5, AppHelper.getMissingSparesLinkedList(app.current()).size());
        assertEquals(2, AppHelper.getMandatoryFieldList(app.current()).size());
        assertTrue(step("click:btn_resolve_mms_resolve") instanceof ResolveOneActivity);
        // Back returns to the choice screen so the unresolve button can be tried.
        step("back");
        assertTrue(step("click:btn_unresolve_mms_resolve") instanceof UnResolveOneActivity);
    }

    @Test
    public void fillTheFormAndGoOnToResolveTwo() {
        open("E1001", "REQ1005");
        step("click:btn_resolve_mms_resolve");
        // For REQ1005 the missing-spare section is shown and the paper-roll field is hidden.
        assertEquals(View.VISIBLE, app.find("missing_spare_layout").getVisibility());
        assertEquals("Enter Description *", ((TextView) app.find("et_description")).getHint().toString());
        assertEquals(View.GONE, app.find("et_paper_roll_resolve_one_mms").getVisibility());
        // With nothing filled in, the first check is for missing spares.
        assertEquals("Select Missing Spare Parts", next());
        fillBreakDown();
        Activity two = step("click:btn_next_un_resolve_one_mms");
        assertTrue(two instanceof ResolveTwoActivity);
        // Several spare picks are shown joined by " , ".
        assertEquals("Battery , Charger", text("et_missing_spares_mock_resolve_two_mms"));
        assertEquals("Card Reader", text("et_damaged_spares_mock_resolve_two_mms"));
        assertEquals("Terminal repaired on site", text("et_closure_mock_resolve_two_mms"));
        assertEquals("Card reader replaced", text("et_description_mock_resolve_two_mms"));
        // The asset-swap line only appears after the swap switch is turned on.
        assertFalse(app.find("et_asset_swap_mock_resolve_two_mms").isShown());
    }

    @Test
    public void assetSwapAsksForTheRemainingSerialDigits() {
        open("E1001", "REQ1005");
        step("click:btn_resolve_mms_resolve");
        fillBreakDown();
        step("click:switch_view");
        // The switch shows the fixed start of the serial; the user types the rest. 4451299 is
        // refused and 4451205 gives TS2023XE4451205.
        assertEquals("TS2023XE", text("tv_serial_number_resolve_one"));
        assertEquals("Please enter remaining serial number.", next());
        step("type:et_serial_no_resolve_one_mms=4451299");
        assertEquals(app.current().getString(R.string.val_serial_number_validation), next());
        step("type:et_serial_no_resolve_one_mms=4451205");
        assertTrue(step("click:btn_next_un_resolve_one_mms") instanceof ResolveTwoActivity);
        assertEquals("TS2023XE4451205", text("et_serial_num_mock_resolve_two_mms"));
        assertTrue(app.find("et_asset_swap_mock_resolve_two_mms").isShown());
        assertEquals("Yes", text("et_asset_swap_mock_resolve_two_mms"));
    }

    @Test
    public void documentPhotoFromCameraAndGalleryIsUploadedAsPdf() throws Exception {
        open("E1001", "REQ1003");
        step("click:btn_resolve_mms_resolve");
        step("type:et_document_title_1_file_upload=Job sheet");
        choose("spinner_1_file_upload", "Job Sheet");
        step("click:btn_upload_1_file_upload");
        takePhoto();
        // The uploaded file is named from the ticket id, "Resolved" and the slot number.
        assertEquals("TKT1003_Resolved_1.pdf", text("tv_name_1_file_upload"));
        step("type:et_document_title_2_file_upload=Sticker");
        choose("spinner_2_file_upload", "Merchant Photo");
        step("click:btn_upload_2_file_upload");
        pickFromGallery();
        assertEquals("TKT1003_Resolved_2.pdf", text("tv_name_2_file_upload"));
        assertEquals(2, server.uploads().size());
        for (BackendState.Upload u : server.uploads()) {
            // The first four bytes show each upload was sent as a PDF.
            assertEquals("%PDF", new String(u.bytes, 0, 4, "ISO-8859-1"));
            assertEquals("1003", u.ticketId);
        }
        // Slot 2 keeps the document type chosen in its own spinner.
        assertEquals("Merchant Photo", server.uploads().get(1).docType);
        // the 1600 x 1200 gallery picture is decoded at a quarter of its size
        assertTrue(new String(server.uploads().get(1).bytes, "ISO-8859-1").contains("/Width 400"));
        // each upload also leaves its PDF in Downloads under the file's name
        assertEquals(Collections.nCopies(4, "TKT1003_Resolved.pdf"), Downloads.names);
        // Each file written through Downloads also starts as a PDF.
        for (File f : Downloads.files) assertEquals("%PDF", new String(Files.readAllBytes(f.toPath()), 0, 4, "ISO-8859-1"));
    }

    @Test
    public void scannedSoundBoxSerialIsVerifiedAndReturnedToTheForm() throws Exception {
        open("E1001", "REQ1002");
        step("click:btn_resolve_mms_resolve");
        assertTrue(step("click:ivScanBarcode") instanceof BarCodeScanActivity);
        // one preview callback, so one camera source takes the frames
        assertEquals(1, shadowOf((SurfaceView) app.find("surface_view")).getFakeSurfaceHolder().getCallbacks().size());
        scan("SB0000000000");
        // A scan that differs from the ticket's serial gives a toast, and Submit then keeps the
        // scanner open.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("does not match"));
        step("click:btnSubmit");
        assertTrue(app.current() instanceof BarCodeScanActivity);
        step("click:btnReScan");
        scan("SB7700112233");
        assertTrue(step("click:btnSubmit") instanceof ResolveOneActivity);
        assertEquals("SB7700112233", text("editText_soundBox"));
        // A matching scan is stored on the server as the verified serial.
        assertEquals("SB7700112233", server.ticket("1002").verifiedSoundboxSerial);
        fillBreakDown();
        // Typing a different serial drops the verification, so Next refuses until Verify succeeds
        // again.
        step("type:editText_soundBox=SB7700112299");
        assertEquals("Please Verify Sound box Serial Number!", next());
        step("click:btn_verify_barcode");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("does not match"));
        step("type:editText_soundBox=SB7700112233");
        step("click:btn_verify_barcode");
        assertEquals("Sound box serial number SB7700112233 verified", ShadowToast.getTextOfLatestToast());
        assertTrue(step("click:btn_next_un_resolve_one_mms") instanceof ResolveTwoActivity);
        assertEquals("SB7700112233", text("et_sound_serial_num_mock_resolve_two_mms"));
    }

    /** BarCodeScanActivity: Submit waits for a verification that answers; a failed one leaves the scanner open. */
    @Test
    public void submitWithoutAVerificationStaysOnTheScanner() throws Exception {
        open("E1001", "REQ1002");
        step("click:btn_resolve_mms_resolve");
        step("click:ivScanBarcode");
        // With the server stopped, the verification call gets no answer.
        server.stop();
        scan("SB7700112233");
        assertTrue(step("click:btnSubmit") instanceof BarCodeScanActivity);
    }

    /** BarCodeScanActivity without the camera permission asks for it; once granted, the scanner starts on a fresh screen. */
    @Test
    public void scannerStartsOnceTheCameraIsGranted() throws Exception {
        open("E1001", "REQ1002");
        step("click:btn_resolve_mms_resolve");
        // The camera is denied before the scanner opens, so starting the preview has to ask for
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Activity scanner = step("click:ivScanBarcode");
        SurfaceView surface = (SurfaceView) app.find("surface_view");
        // Creating the surface is what makes the scanner request the permission.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        ShadowActivity.PermissionsRequest request = shadowOf(scanner).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is set on the shadow and delivered by hand, as Robolectric does not answer the
        // request itself.
        scanner.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The scanner restarts as a new activity instead of carrying on in the old one.
        assertNotSame(scanner, app.follow());
        scan("SB7700112233");
        assertEquals("SB7700112233", text("barcode_text"));
    }

    @Test
    public void closeTheTicketAsProblemSolved() {
        // Flag "N" skips the happy-code step, and with no sound-box serial no scan has to be
        // verified.
        server.ticket("1005").fields.put("HAPPYCODEFLAG", "N");
        server.ticket("1005").fields.remove("soundbox_serial_no");
        open("E1001", "REQ1005");
        step("click:btn_resolve_mms_resolve");
        fillBreakDown();
        step("click:btn_next_un_resolve_one_mms");
        assertTrue(step("click:btn_submit_resolve_two_mms") instanceof FSEDashboardActivity);
        BackendState.Ticket t = server.ticket("1005");
        assertEquals("Problem Solved", t.status());
        assertEquals("C", t.requestStatus());
        assertEquals("Battery , Charger", t.get("missing_spares"));
        assertEquals("Terminal repaired on site", t.get("closure_remark"));
        // Collects every text on the dashboard: the closed REQ1005 is gone and REQ1002 is still
        // listed.
        List<String> rows = RunApp.texts(app.current().getWindow().getDecorView()).stream().map(v -> v.getText().toString()).collect(Collectors.toList());
        assertTrue(rows.contains("REQ1002"));
        assertTrue(!rows.contains("REQ1005"));
    }

    @Test
    public void happyCodeRightAndWrong() {
        Activity happy = toHappyCode();
        step("click:btn_send_happy_code");
        // The SMS the server sent carries the code it generated for the ticket.
        assertTrue(server.lastSms().contains(server.lastHappyCode("1005")));
        // wrong() gives a six-digit code that differs from the real one.
        step("type:et_otp_number_happy_code=000000".replace("000000", wrong(server.lastHappyCode("1005"))));
        step("click:btn_send_happy_code");
        assertEquals("Invalid happy code", ShadowToast.getTextOfLatestToast());
        // A wrong code brings up the physical-ticket upload button.
        assertEquals("Upload Physical Ticket", text("btn_upload_physical_ticket_happy_code"));
        assertEquals(View.VISIBLE, app.find("btn_upload_physical_ticket_happy_code").getVisibility());
        step("type:et_otp_number_happy_code=" + server.lastHappyCode("1005"));
        assertTrue(step("click:btn_send_happy_code") instanceof FSEDashboardActivity);
        BackendState.Ticket t = server.ticket("1005");
        assertEquals("Problem Solved", t.status());
        assertEquals("Happy", t.get("merchant_satisfaction"));
    }

    @Test
    public void unhappyAndManualNeedAnUploadFirst() throws Exception {
        toHappyCode();
        step("click:btn_send_happy_code");
        step("click:btn_un_happy_code");
        // Choosing unhappy opens the camera upload right away.
        assertTrue(app.find("linear_layout_camera_file_upload").isShown());
        // The screen is rebuilt while the camera app is open, so the photo result must reach the
        // new instance.
        takePhoto(true);
        assertTrue(app.current() instanceof FSEDashboardActivity);
        // An unhappy close leaves the ticket In Progress and marked Unhappy, after one upload.
        assertEquals("In Progress", server.ticket("1005").status());
        assertEquals("Unhappy", server.ticket("1005").get("merchant_satisfaction"));
        assertEquals(1, server.uploads().size());

        assertTrue(clickRow(app.current().getWindow().getDecorView(), "REQ1002"));
        app.follow();
        step("click:btn_resolve_mms_resolve");
        fillBreakDown();
        // Here the serial is typed and verified on the form instead of being scanned.
        step("type:editText_soundBox=SB7700112233");
        step("click:btn_verify_barcode");
        step("click:btn_next_un_resolve_one_mms");
        assertTrue(step("click:btn_submit_resolve_two_mms") instanceof HappyCodeActivity);
        step("click:btn_send_happy_code");
        step("type:et_otp_number_happy_code=" + wrong(server.lastHappyCode("1002")));
        step("click:btn_send_happy_code");
        // After a wrong code, the physical-ticket upload closes the ticket as Manual, which makes
        // the second upload.
        step("click:btn_upload_physical_ticket_happy_code");
        takePhoto();
        assertTrue(app.current() instanceof FSEDashboardActivity);
        assertEquals("Problem Solved", server.ticket("1002").status());
        assertEquals("Manual", server.ticket("1002").get("merchant_satisfaction"));
        assertEquals(2, server.uploads().size());
    }

    @Test
    public void nextChecksRunInOrder() {
        open("E1001", "REQ1003");
        step("click:btn_resolve_mms_resolve");
        // With a fresh form the checks come in a fixed order; each step below fills one field and
        // exposes the next check.
        assertEquals("Select Closure Remark", next());
        choose("spinner_closure_remark_resolve_one_mms", "Installed and demo given");
        assertEquals("Enter Description", next());
        step("type:et_description=Installed");
        assertEquals("Enter Paper Roll Quantity", next());
        step("type:et_paper_roll_resolve_one_mms=2");
        assertEquals("TS2023XC", text("tv_serial_number_resolve_one"));
        assertEquals("Please enter remaining serial number.", next());
        step("type:et_serial_no_resolve_one_mms=4451299");
        assertEquals(app.current().getString(R.string.val_serial_number_validation), next());
        step("type:et_serial_no_resolve_one_mms=4451203");
        // Once the serial is right, the document slots are checked next.
        assertEquals(app.current().getString(R.string.val_document_validation), next());
        step("type:et_document_title_2_file_upload=Photo");
        // Slot 2 now has a title while slot 1 has none, so the missing title is reported first,
        // and then the missing file.
        assertEquals("Please enter file title!", next());
        step("type:et_document_title_1_file_upload=Job sheet");
        assertEquals("Please upload a file!", next());
    }

    @Test
    public void spareRules() {
        open("E1001", "REQ1005");
        step("click:btn_resolve_mms_resolve");
        assertEquals("Select Missing Spare Parts", next());
        pick("spinnerMissingSpares_resolve_one_mms", "Battery");
        pick("spinnerDamagedSpares_resolve_one_mms", "Battery");
        // The same part cannot be picked in two spare lists: the toast appears and the damaged
        // list is left on its prompt.
        assertEquals("Battery already selected in other spares selection!", ShadowToast.getTextOfLatestToast());
        assertEquals("Select Damaged Spare Parts", selected("spinnerDamagedSpares_resolve_one_mms"));
        assertEquals("Select Damaged Spare Parts", next());
        pick("spinnerDamagedSpares_resolve_one_mms", "Keypad", "Display");
        assertEquals("Keypad , Display", selected("spinnerDamagedSpares_resolve_one_mms"));
        pick("spinnerDamagedSpares_resolve_one_mms", "No Damaged Part");
        // "No Damaged Part" replaces the parts picked before it.
        assertEquals("No Damaged Part", selected("spinnerDamagedSpares_resolve_one_mms"));
        assertEquals("Select Additional Spare Parts", next());
        pick("spinnerAdditionalSpares_resolve_one_mms", "Paper Roll");
        assertEquals("Select Closure Remark", next());
    }

    @Test
    public void deInstallationSpareCountRules() {
        // Ticket 1001 becomes an accepted de-installation whose config shows the three spare lists
        // and needs no document.
        BackendState.Ticket t = server.ticket("1001");
        t.fields.put("subject", "DE installation").put("sub_subject", "De-Installation").put("REQUESTSTATUS", "A");
        ObjectNode entry = server.state().subSubjectConfig.addObject().put("subject", "DE installation")
                .put("sub_subject", "De-Installation").put("document_required", "no");
        entry.putObject("config").putArray("show_fields").add("missing_spares").add("damaged_spares").add("additional_spares");
        open("E1001", "REQ1001");
        step("click:btn_resolve_mms_resolve");
        // The spare lists stay disabled until a parts count is entered.
        assertTrue(!app.find("spinnerMissingSpares_resolve_one_mms").isEnabled());
        assertEquals("Enter spares parts count to select", next());
        step("type:et_count_spares_resolve_one_mms=9");
        // 9 is over the maximum of 5, so it is refused and the field is cleared.
        assertEquals("Your are allowed to enter maximum parts count is 5", ShadowToast.getTextOfLatestToast());
        assertEquals("", text("et_count_spares_resolve_one_mms"));
        step("type:et_count_spares_resolve_one_mms=3");
        pick("spinnerMissingSpares_resolve_one_mms", "Battery", "Charger");
        pick("spinnerDamagedSpares_resolve_one_mms", "Keypad", "Display");
        assertEquals("Maximum entered count of spare parts selected.", ShadowToast.getTextOfLatestToast());
        // With a count of 3, Battery, Charger and Keypad reach the limit, so Display is refused.
        assertEquals("Keypad", selected("spinnerDamagedSpares_resolve_one_mms"));
        assertEquals("Select Additional Spare Parts", next());
        pick("spinnerAdditionalSpares_resolve_one_mms", "Paper Roll");
        // After the additional pick, Next reports that the selected parts do not match the entered
        // count.
        assertEquals("Entered parts count should not matched with selected parts count", next());
    }

    // ------------------------------------------------------------------ helpers

    private Activity toHappyCode() {
        open("E1001", "REQ1005");
        step("click:btn_resolve_mms_resolve");
        fillBreakDown();
        step("click:btn_next_un_resolve_one_mms");
        Activity a = step("click:btn_submit_resolve_two_mms");
        assertTrue(a instanceof HappyCodeActivity);
        return a;
    }

    private static String wrong(String code) {
        // Returns "222222" for "111111" and "111111" for anything else, so the result never equals
        // the given code.
        return code.equals("111111") ? "222222" : "111111";
    }

    private void fillBreakDown() {
        // These are the values the ResolveTwo checks above expect to see.
        pick("spinnerMissingSpares_resolve_one_mms", "Battery", "Charger");
        pick("spinnerDamagedSpares_resolve_one_mms", "Card Reader");
        pick("spinnerAdditionalSpares_resolve_one_mms", "Paper Roll");
        choose("spinner_closure_remark_resolve_one_mms", "Terminal repaired on site");
        step("type:et_description=Card reader replaced");
    }

    private void open(String empId, String requestId) {
        startLoggedIn(empId);
        // Fails at once if no ticket row shows this request id.
        assertTrue(clickRow(app.current().getWindow().getDecorView(), requestId));
        app.follow();
    }

    private boolean clickRow(View v, String text) {
        // Only ticket-list row containers are clicked, and only when one of their texts equals the
        // text exactly; the search goes depth-first and stops at the first hit.
        if (v.getId() == R.id.linear_layout_ticket_list_adapter) {
            for (TextView t : RunApp.texts(v)) if (t.getText().toString().equals(text)) return v.performClick();
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickRow(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private Activity step(String step) {
        // The step and its latest toast are printed to help trace a failing run.
        System.out.println(">> " + step);
        app.perform(step);
        Activity a = app.follow();
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        return a;
    }

    private String next() {
        // Clearing the toasts means a Next that shows none yields null rather than an earlier
        // message.
        ShadowToast.reset();
        step("click:btn_next_un_resolve_one_mms");
        return ShadowToast.getTextOfLatestToast();
    }

    private String selected(String spinnerId) {
        return ((Spinner) app.find(spinnerId)).getSelectedItem().toString();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** Ticks these entries in the multi-select spinner's list, then closes the list. */
    private void pick(String spinnerId, String... items) {
        app.perform("click:" + spinnerId);
        // The latest dialog is the spinner's multi-choice list.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (String item : items) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Each matching entry is clicked once, so naming an entry that is already ticked
                // would untick it.
                if (item.equals(list.getAdapter().getItem(i).toString())) list.performItemClick(null, i, i);
            }
        }
        // Closing the dialog is what hands the ticked set back to the spinner.
        dialog.dismiss();
        app.follow();
    }

    private void choose(String spinnerId, String item) {
        Spinner spinner = (Spinner) app.find(spinnerId);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // The last matching entry wins; if nothing matches, the selection is left as it was.
            if (item.equals(spinner.getAdapter().getItem(i).toString())) spinner.setSelection(i);
        }
        app.follow();
    }

    private static Bitmap picture() {
        // A small single-colour image that stands in for the photo.
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        return bitmap;
    }

    /** The host's camera app: writes a picture to the EXTRA_OUTPUT uri and answers RESULT_OK. */
    private void takePhoto() throws Exception {
        takePhoto(false);
    }

    /** As above; with recreate, the system makes the screen again while the camera app is open. */
    private void takePhoto(boolean recreate) throws Exception {
        app.perform("click:linear_layout_camera_file_upload");
        // The upload must have started an image-capture request for a result.
        ShadowActivity.IntentForResult request = shadowOf(app.current()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written through the content resolver to the uri the app put in
        // EXTRA_OUTPUT.
        try (OutputStream out = app.current().getContentResolver().openOutputStream(output)) {
            picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (recreate) {
            // The activity is recreated and the result is delivered to the new instance.
            shadowOf(app.recreate()).callOnActivityResult(request.requestCode, Activity.RESULT_OK, new Intent());
        } else {
            // receiveResult finds the waiting request by its intent.
            shadowOf(app.current()).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        }
        app.follow();
    }

    /** The host's media store for new files: each insert gets a file of its own, its display name kept. */
    public static class Downloads extends ContentProvider {
        /**
         * Static, so the tests can read what the app saved; host() empties both lists.
         */
        static final List<String> names = new ArrayList<>();
        static final List<File> files = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            names.add(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            // A new file's index is the list size before it is added, and that index becomes the
            // uri's id, which openFile maps back to the file.
            files.add(STORAGE.resolve("download-" + files.size()).toFile());
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * Queries are not served and return no cursor.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return null; }
        @Override public String getType(Uri uri) { return "application/pdf"; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Points the camera replacement at a barcode of this text and fires the preview surface. */
    private void scan(String serial) throws Exception {
        // A 400 by 120 CODE_128 matrix, drawn black on white with a 20-pixel margin on each side,
        // giving a 440 by 160 image.
        BitMatrix matrix = new MultiFormatWriter().encode(serial, BarcodeFormat.CODE_128, 400, 120);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth() + 40, matrix.getHeight() + 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 0; x < matrix.getWidth(); x++)
            for (int y = 0; y < matrix.getHeight(); y++) if (matrix.get(x, y)) bitmap.setPixel(x + 20, y + 20, Color.BLACK);
        File png = new File(app.current().getCacheDir(), "barcode.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("vision.camera.image", png.getAbsolutePath());
        SurfaceView surface = (SurfaceView) app.find("surface_view");
        // Creating the surface starts the camera source, which then reads the image.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // Follows up to 40 times until the decoded text shows, then once more so its toast or
        // screen change settles.
        for (int i = 0; i < 40 && text("barcode_text").isEmpty(); i++) app.follow();
        app.follow();
        System.out.println("  scanned: " + text("barcode_text") + " toast: " + ShadowToast.getTextOfLatestToast());
    }
}
