/*
 * Robolectric tests of the unresolve flow. Helpers log in as E1001, open a ticket from the
 * dashboard and then the first unresolve screen. They fill it through spinners, multi-choice
 * dialogs, date and time pickers and camera results written by the test. next() taps Next and
 * returns the toast, so each test walks the form's checks in the order the screen applies them.
 * After submit, the tests read what the backend recorded through server.ticket and server.uploads.
 */
package com.talnora.otg.mms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.talnora.otg.mms.mvvm.views.activities.FSEDashboardActivity;
import com.talnora.otg.mms.mvvm.views.activities.UnResolveOneActivity;
import com.talnora.otg.mms.mvvm.views.activities.UnResolveTwoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Closing a ticket as unresolved (issue 7): UnResolveOneActivity, UnResolveTwoActivity. */
@RunWith(RobolectricTestRunner.class)
public class UnResolveTest extends AppTestBase {

    /**
     * This remark shows the revisit date and time fields; other remarks hide and clear them.
     */
    private static final String LATER = "NSTP - ME WANT TO COME LATER";
    /**
     * Same yyyy-MM-dd form that the revisit date field shows and sends.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    // ---------------------------------------------------------------- jobs

    @Test
    public void fillFormChecksInOrderAndHandsOnExtras() {
        openUnresolve("REQ1002");
        // Each next() call shows the first unmet check. The steps below fill one field at a time
        // and expect the following message: remark, revisit date, revisit time, missing spares,
        // damaged spares, description.
        assertEquals("Select Standard Remark", next());
        pickRemark(LATER);
        assertTrue(app.find("tv_revisit_date").isShown() && app.find("tv_revisit_time").isShown());
        assertEquals("Please select revisit date", next());
        DatePickerDialog date = openDatePicker();
        Calendar max = Calendar.getInstance();
        max.add(Calendar.DAY_OF_MONTH, 30);
        // The minimum date is now and the maximum is now plus 30 days. The 60000 ms delta allows
        // one minute between the picker's creation and these checks.
        assertEquals(System.currentTimeMillis(), date.getDatePicker().getMinDate(), 60000);
        assertEquals(max.getTimeInMillis(), date.getDatePicker().getMaxDate(), 60000);
        pickDate(date, Calendar.getInstance());
        assertEquals(today, text("tv_revisit_date"));
        assertEquals("Please select revisit time", next());
        Calendar past = Calendar.getInstance();
        past.add(Calendar.MINUTE, -2);
        // Two minutes ago is still today except just after midnight. In that case the past-time
        // check is skipped rather than picking a time on yesterday's date.
        if (past.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
            pickTime(past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE));
            assertEquals("Invalid Time", ShadowToast.getTextOfLatestToast());
            assertEquals("", text("tv_revisit_time"));
        }
        // 23:59 today lies after the current time, and the field shows it in 12-hour form.
        pickTime(23, 59);
        assertEquals("11:59 PM", text("tv_revisit_time"));
        assertEquals("Select Missing Spare Parts", next());
        pickSpare("spinnerMissingSpares_resolve_one_mms", "Battery");
        pickSpare("spinnerMissingSpares_resolve_one_mms", "Cable");
        assertEquals("Select Damaged Spare Parts", next());
        pickSpare("spinnerDamagedSpares_resolve_one_mms", "Keypad");
        assertEquals("Enter Description", next());
        app.perform("type:et_description=Merchant asked to come tomorrow");
        app.perform("click:btn_next_un_resolve_one_mms");
        Activity two = app.follow();
        assertTrue(two instanceof UnResolveTwoActivity);
        android.os.Bundle extras = two.getIntent().getExtras();
        // serialnum goes with the ticket's serial ("" here), reasonDeterm only with a mandatory reason_for_determ
        assertEquals(17, extras.size());
        assertEquals("", extras.getString("serialnum"));
        assertFalse(extras.containsKey("reasonDeterm"));
        assertEquals(LATER, extras.getString("stdRemark"));
        // Two picks from the same spinner are joined with " , " in pick order.
        assertEquals("Battery , Cable", extras.getString("missingSpares"));
        assertEquals("Keypad", extras.getString("damagedSpares"));
        assertEquals("", extras.getString("additionalSpares"));
        assertEquals("No", extras.getString("assetSwap"));
        assertEquals("In Progress", extras.getString("ticketstatus"));
        assertEquals(today, extras.getString("revisit_date"));
        assertEquals("11:59 PM", extras.getString("revisit_time"));
        assertEquals("Merchant asked to come tomorrow", extras.getString("description"));
        // The second screen shows the revisit time it was handed.
        assertEquals("11:59 PM", text("et_revisit_time_un_resolve_two_mms"));
    }

    @Test
    public void assetSwapFetchesSerialAndChecksTypedRest() {
        fillBreakDownForm();
        // Turns on asset swap. The screen then gets the ticket's terminal serial from the backend
        // and shows it as a fixed prefix, with the rest to be typed.
        app.perform("click:switch_view");
        app.follow();
        assertEquals("TS2023XB", text("tv_serial_number_un_resolve_one"));
        assertTrue(app.find("et_serial_no_resolve_one_mms").isShown());
        assertEquals("Serial number is mandatory", next());
        // 4451209 is refused and 4451202 accepted by the app's serial check. The serial that is
        // sent is the prefix followed by the typed digits.
        app.perform("type:et_serial_no_resolve_one_mms=4451209");
        assertEquals(app.current().getString(R.string.val_serial_number_validation), next());
        app.perform("type:et_serial_no_resolve_one_mms=4451202");
        app.perform("click:btn_next_un_resolve_one_mms");
        Activity two = app.follow();
        assertTrue(two instanceof UnResolveTwoActivity);
        assertEquals("Yes", two.getIntent().getStringExtra("assetSwap"));
        assertEquals("TS2023XB4451202", two.getIntent().getStringExtra("serialnum"));
        app.perform("click:btn_submit_un_resolve_two_mms");
        app.follow();
        BackendState.Ticket ticket = server.ticket("1002");
        // The backend copies every non-empty field of the update onto the ticket, so both values
        // arrive as the app sent them.
        assertEquals("Yes", ticket.get("asset_swap"));
        assertEquals("TS2023XB4451202", ticket.get("serialnumber"));
    }

    @Test
    public void uploadsDocumentPhotoWithSessionAppId() throws Exception {
        UnResolveOneActivity form = (UnResolveOneActivity) openUnresolve("REQ1002");
        app.perform("type:et_document_title_1_file_upload=Job sheet page 1");
        select("spinner_1_file_upload", "Job Sheet");
        takePhoto(form, "btn_upload_1_file_upload");
        assertEquals("File uploaded successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.uploads().size());
        BackendState.Upload upload = server.uploads().get(0);
        // The app id comes from the logged-in session, not from the form.
        assertEquals("APP-E1001", upload.appId);
        assertEquals("Job Sheet", upload.docType);
        assertEquals("Job sheet page 1", upload.title);
        assertEquals("1002", upload.ticketId);
        // The backend names the file after the ticket number it was sent, with _1 for the first
        // upload under that name. The form then shows that same name.
        assertEquals("TKT1002_Unresolved", upload.ticketNo);
        assertEquals(upload.fileName, text("tv_name_1_file_upload"));
        app.perform("type:et_document_title_2_file_upload=Shop front");
        select("spinner_2_file_upload", "Merchant Photo");
        // The second slot takes its picture from the gallery instead of the camera.
        app.perform("click:btn_upload_2_file_upload");
        RunApp.settle();
        pickFromGallery();
        assertEquals(2, server.uploads().size());
        // the 1600 x 1200 gallery picture is decoded at a quarter of its size
        assertTrue(new String(server.uploads().get(1).bytes, "ISO-8859-1").contains("/Width 400"));
    }

    @Test
    public void savesUnresolvedVisitAndDashboardShowsNewState() {
        fillBreakDownForm();
        app.perform("click:btn_next_un_resolve_one_mms");
        app.follow();
        app.perform("click:btn_submit_un_resolve_two_mms");
        // Submit leads back to the dashboard, and the toast is the backend's own result text.
        assertTrue(app.follow() instanceof FSEDashboardActivity);
        assertEquals("Ticket TKT1002 updated: In Progress", ShadowToast.getTextOfLatestToast());
        BackendState.Ticket ticket = server.ticket("1002");
        assertEquals("In Progress", ticket.status());
        assertEquals(LATER, ticket.get("standard_remark"));
        assertEquals(today, ticket.get("revisit_date"));
        assertEquals("11:59 PM", ticket.get("revisit_time"));
        // Only one missing part and one damaged part were picked in fillBreakDownForm.
        assertEquals("Battery", ticket.get("missing_spares"));
        assertEquals("Keypad", ticket.get("damaged_spares"));
        // Opening the ticket again shows the remark and the description that the backend now
        // holds.
        tapTicket("REQ1002");
        assertEquals(LATER, text("et_last_standard_remark_mms_resolve"));
        assertEquals("Terminal dead", text("et_last_updated_remark_mms_resolve"));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void revisitTimeCheckedOnlyForTodayAndClearedWithOtherRemark() {
        openUnresolve("REQ1002");
        pickRemark(LATER);
        // The past-time check applies only when the revisit date is today. Midnight tomorrow
        // therefore passes with no toast and shows as 12:00 AM.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(openDatePicker(), tomorrow);
        pickTime(0, 0);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals("12:00 AM", text("tv_revisit_time"));
        // Changing to another remark hides both fields and empties them, and Next then skips the
        // date and time checks.
        pickRemark("NSTP - Shop closed");
        assertFalse(app.find("tv_revisit_date").isShown() || app.find("view_revisit_time").isShown());
        assertEquals("", text("tv_revisit_date") + text("tv_revisit_time"));
        assertEquals("Select Missing Spare Parts", next());
    }

    @Test
    public void sparesExcludeEachOtherAndNoPartClearsOthers() {
        openUnresolve("REQ1002");
        pickSpare("spinnerMissingSpares_resolve_one_mms", "Battery");
        pickSpare("spinnerMissingSpares_resolve_one_mms", "Cable");
        // Cleared so that the toast checked next can only come from the damaged-spares pick.
        ShadowToast.reset();
        pickSpare("spinnerDamagedSpares_resolve_one_mms", "Battery");
        assertEquals("Battery already selected in other spares selection!", ShadowToast.getTextOfLatestToast());
        // The refused pick leaves the damaged spinner on its prompt.
        assertEquals("Select Damaged Spare Parts", selectedSpares("spinnerDamagedSpares_resolve_one_mms"));
        // No Missing Part replaces the parts already chosen in the same spinner.
        pickSpare("spinnerMissingSpares_resolve_one_mms", "No Missing Part");
        assertEquals("No Missing Part", selectedSpares("spinnerMissingSpares_resolve_one_mms"));
    }

    @Test
    public void assetSwapFetchRefusedKeepsSerialHidden() {
        // With no terminal serial, the backend's ticket info route refuses, and its message is
        // shown as the toast.
        server.ticket("1002").terminalSerial = null;
        openUnresolve("REQ1002");
        app.perform("click:switch_view");
        app.follow();
        assertEquals("Serial number not available for ticket TKT1002", ShadowToast.getTextOfLatestToast());
        assertFalse(app.find("tv_serial_number_un_resolve_one").isShown() || app.find("et_serial_no_resolve_one_mms").isShown());
    }

    @Test
    public void documentRequiredTicketNeedsTitleUploadAndValidRollQuantity() throws Exception {
        UnResolveOneActivity form = (UnResolveOneActivity) openUnresolve("REQ1003");
        // REQ1003 requires a document and a paper roll quantity. Its checks run in this order:
        // description, roll quantity present, document, then roll quantity valid.
        pickRemark("NSTP - Site not ready");
        assertEquals("Enter Description", next());
        app.perform("type:et_description=Site wiring pending");
        assertEquals("Enter Paper Roll Quantity", next());
        // 0 passes the presence check and is refused only after the document is in place.
        app.perform("type:et_paper_roll_resolve_one_mms=0");
        assertEquals(form.getString(R.string.val_document_validation), next());
        // The upload button checks the title first, then the document type.
        app.perform("click:btn_upload_1_file_upload");
        assertEquals("Please enter document one title!", ShadowToast.getTextOfLatestToast());
        app.perform("type:et_document_title_1_file_upload=Site photo");
        assertEquals("Please upload a file!", next());
        app.perform("click:btn_upload_1_file_upload");
        assertEquals("Please select document type!", ShadowToast.getTextOfLatestToast());
        select("spinner_1_file_upload", "Merchant Photo");
        takePhoto(form, "btn_upload_1_file_upload");
        assertEquals("Enter Valid Paper Roll Quantity", next());
        // 05 is valid and is sent as 5.
        app.perform("type:et_paper_roll_resolve_one_mms=05");
        app.perform("click:btn_next_un_resolve_one_mms");
        Activity two = app.follow();
        assertEquals("5", two.getIntent().getStringExtra("paperroll"));
        app.perform("click:btn_submit_un_resolve_two_mms");
        app.follow();
        BackendState.Ticket ticket = server.ticket("1003");
        // The backend records the serial the app sent, even though no asset swap was made.
        assertEquals("TS2023XC4451203", ticket.get("serialnumber"));
        assertEquals("5", ticket.get("paper_rolls_qty_delivered"));
        assertEquals("NSTP - Site not ready", ticket.get("standard_remark"));
        // This is the first upload for this ticket, so its name is TKT1003_Unresolved plus _1.
        assertEquals("TKT1003_Unresolved_1.pdf", server.uploads().get(0).fileName);
    }

    @Test
    public void submitRefusedWhenTicketNoLongerAssigned() {
        fillBreakDownForm();
        app.perform("click:btn_next_un_resolve_one_mms");
        app.follow();
        // Reassigned on the backend once the second screen is open. Submit is refused with the
        // app's own message, not the backend's update refusal text. The ticket keeps its accepted
        // status and empty revisit date.
        server.ticket("1002").fields.put("fse_id", "E1003");
        app.perform("click:btn_submit_un_resolve_two_mms");
        assertTrue(app.follow() instanceof UnResolveTwoActivity);
        assertEquals("Ticket not assigned to FE", ShadowToast.getTextOfLatestToast());
        assertEquals("Accepted", server.ticket("1002").status());
        assertEquals("", server.ticket("1002").get("revisit_date"));
    }

    // ---------------------------------------------------------------- driving the screens

    private Activity openUnresolve(String requestId) {
        // Logs in as E1001, opens the ticket from the dashboard list and taps unresolve. Returns
        // the screen that opened last.
        startLoggedIn("E1001");
        tapTicket(requestId);
        app.perform("click:btn_unresolve_mms_resolve");
        return app.follow();
    }

    private void tapTicket(String requestId) {
        // Takes the first TextView whose text equals the request id. It climbs the parents to the
        // enclosing list row layout and clicks that row.
        for (TextView text : RunApp.texts(app.current().getWindow().getDecorView())) {
            if (requestId.contentEquals(text.getText())) {
                View row = text;
                while (row.getId() != R.id.linear_layout_ticket_list_adapter) row = (View) row.getParent();
                row.performClick();
                break;
            }
        }
        app.follow();
    }

    /** Ticket 1002 filled up to Next: revisit today at 23:59, spares, description. */
    private void fillBreakDownForm() {
        openUnresolve("REQ1002");
        pickRemark(LATER);
        // Today at 23:59, so the revisit time is later than the current time.
        pickDate(openDatePicker(), Calendar.getInstance());
        pickTime(23, 59);
        pickSpare("spinnerMissingSpares_resolve_one_mms", "Battery");
        pickSpare("spinnerDamagedSpares_resolve_one_mms", "Keypad");
        app.perform("type:et_description=Terminal dead");
    }

    /** Taps Next and returns the message it shows. */
    private String next() {
        // Cleared first so that a toast from an earlier step is not returned. Returns null if Next
        // shows none.
        ShadowToast.reset();
        app.perform("click:btn_next_un_resolve_one_mms");
        app.follow();
        return ShadowToast.getTextOfLatestToast();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private void select(String spinnerId, String item) {
        Spinner spinner = (Spinner) app.find(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Matches by the item's string form. With duplicate items, the last match stays
            // selected.
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) spinner.setSelection(i);
        }
        app.follow();
    }

    private void pickRemark(String remark) {
        select("spinner_standard_remark", remark);
    }

    private void pickSpare(String spinnerId, String item) {
        app.perform("click:" + spinnerId);
        // The spinner opens a multi-choice AlertDialog. Each list entry equal to item is ticked,
        // and OK confirms the choice.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) list.performItemClick(list.getChildAt(i), i, i);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.follow();
    }

    private String selectedSpares(String spinnerId) {
        return String.valueOf(((Spinner) app.find(spinnerId)).getSelectedItem());
    }

    private DatePickerDialog openDatePicker() {
        app.perform("click:tv_revisit_date");
        app.follow();
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private void pickDate(DatePickerDialog dialog, Calendar day) {
        // Calendar and DatePicker both count months from 0, so the fields pass straight through.
        // The positive button fires the app's date listener.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.follow();
    }

    private void pickTime(int hour, int minute) {
        // Cleared first so that a caller can tell whether this pick produced a toast, or none at
        // all.
        ShadowToast.reset();
        app.perform("click:tv_revisit_time");
        app.follow();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime takes a 24-hour hour; the field shows the 12-hour form, so 0:00 appears as
        // 12:00 AM.
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.follow();
    }

    /** Taps an upload button, chooses the camera and answers as a camera app does: a JPEG written to EXTRA_OUTPUT. */
    private void takePhoto(Activity form, String uploadButton) throws Exception {
        // Points the public storage directory at the test's external storage, so files the app
        // creates there sit under this test's storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider caches its roots in a static map, which outlives this test's storage dirs under Robolectric
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Recreates the app's FileProvider from its manifest entry so that it rebuilds its roots.
        // The content URI in EXTRA_OUTPUT can then be opened for writing.
        Robolectric.buildContentProvider(FileProvider.class).create(form.getPackageManager().resolveContentProvider("com.talnora.otg.mms.provider", 0));
        hostCamera();
        app.perform("click:" + uploadButton);
        RunApp.settle();
        app.perform("click:linear_layout_camera_file_upload");
        RunApp.settle();
        // The camera intent that the app started for a result; its EXTRA_OUTPUT names where the
        // picture must go.
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 120 x 90 blue bitmap is written as a JPEG at quality 90 into that URI.
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (OutputStream out = form.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowToast.reset();
        // The result carries an empty intent because the picture is already at EXTRA_OUTPUT, where
        // the app must read it.
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, new Intent());
        app.follow();
    }
}
