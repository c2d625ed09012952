/*
 * Robolectric tests that drive the field engineer's dashboard through the shared harness from
 * AppTestBase: log in, then act on the screen and check what it shows. The helpers find the list
 * of the resumed tab fragment and lay it out by hand. They read each row as its visible texts
 * joined by '|', so a request id is the text before the first '|'. Tests change the fake server
 * state (server.ticket, server.state) before or between steps, then check the toolbar title, rows,
 * toasts and the stored ticket. Almost every action is followed by app.follow() so the harness
 * settles the resulting screen before anything is read.
 */
package com.talnora.otg.mms;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talnora.otg.mms.mvvm.views.activities.ChangePINActivity;
import com.talnora.otg.mms.mvvm.views.activities.FSEDashboardActivity;
import com.talnora.otg.mms.mvvm.views.activities.FSEProfileActivity;
import com.talnora.otg.mms.mvvm.views.activities.LoginActivity;
import com.talnora.otg.mms.mvvm.views.activities.ResolveUnResolveActivity;
import com.talnora.otg.mms.mvvm.views.activities.TicketAcceptRejectDetailActivity;

import com.fasterxml.jackson.databind.node.ArrayNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.AppHelper;
import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dashboard (issue 5): ticket list, search, stock, availability, call, accept, reject, profile and logout. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTestBase {

    /**
     * Set only by start(); search() reads its searchView, so start() must run before search().
     */
    private FSEDashboardActivity dashboard;

    /**
     * The cast fails if the logged-in start lands on any screen other than the dashboard.
     */
    private FSEDashboardActivity start(String empId) {
        dashboard = (FSEDashboardActivity) startLoggedIn(empId);
        return dashboard;
    }

    /** The list of the shown tab, laid out so its rows exist. */
    private RecyclerView list() {
        // The first resumed fragment with a view counts as the shown tab; this relies on every
        // tab's list using the same recycler id.
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recycler_view_stock_in_out);
                // The list is measured and laid out by hand so it binds its rows. The 4000-pixel
                // height is what lets every row of these short lists exist at once; a longer list
                // could leave rows unbound and missing from rows().
                list.measure(0, 0);
                list.layout(0, 0, 1000, 4000);
                return list;
            }
        }
        // Reached when no fragment of the current activity is resumed with a view.
        throw new AssertionError("no page shown");
    }

    /** Each row's shown texts, joined by "|". */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            // Hidden texts are skipped and every text is followed by '|', so a row with texts A
            // and B reads "A|B|" and a row with nothing shown reads "".
            for (TextView text : RunApp.texts(list.getChildAt(i))) if (text.isShown()) row.append(text.getText()).append('|');
            rows.add(row.toString());
        }
        return rows;
    }

    /** The request ids of the ticket rows shown. */
    private List<String> requestIds() {
        List<String> ids = new ArrayList<>();
        // A row with no shown text has no '|', so indexOf gives -1 and substring throws.
        for (String row : rows()) ids.add(row.substring(0, row.indexOf('|')));
        return ids;
    }

    private View row(String requestId) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            // rows() lays the list out again on each pass, so index i lines up with getChildAt(i).
            // Matching on requestId plus '|' keeps "REQ100" from matching "REQ1001".
            if (rows().get(i).startsWith(requestId + "|")) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + requestId + " in " + rows());
    }

    /** Taps a ticket row as a user would, more than a second after the last tap. */
    private Activity tap(String requestId) {
        // Moving the clock on two seconds gets past the one-second guard between taps; without it,
        // a second tap in the same test could be ignored.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        row(requestId).performClick();
        return app.follow();
    }

    private Activity menu(int itemId) {
        // Goes through the activity's static menu, so the item is handled as if it were chosen
        // from the toolbar.
        FSEDashboardActivity.menu.performIdentifierAction(itemId, 0);
        return app.follow();
    }

    private List<String> search(String text) {
        ((EditText) RunApp.texts(dashboard.searchView).get(0)).setText(text);
        app.follow();
        return requestIds();
    }

    /**
     * Drags the shown page's list down and lets go, as a pull to refresh. The layout tells its listener when its
     * spinner animation ends, a frame the host never draws, so that end is given to the animated view.
     */
    private void pull() throws Exception {
        // Assumes the recycler's direct parent is the SwipeRefreshLayout.
        SwipeRefreshLayout layout = (SwipeRefreshLayout) list().getParent();
        long t = SystemClock.uptimeMillis();
        // A down at y 10, moves to 40 and then 600, then an up, each 50 ms apart. The drag is long
        // enough for the layout to start refreshing on release.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {10, 40, 600, 600};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        // Catches a drag that failed to trigger the refresh here, before the reload is awaited.
        assertTrue(layout.isRefreshing());
        // onAnimationEnd is not public, so it is reached by reflection. It is called only on the
        // children that still hold an animation, which is the refresh spinner.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getAnimation() != null) animationEnd.invoke(layout.getChildAt(i));
        }
        // Lets the refresh listener's reload reach the list before the caller reads it.
        app.follow();
    }

    private String title() {
        return FSEDashboardActivity.toolbar.getTitle().toString();
    }

    @Test
    public void ticketListShowsOnlyTheFsesTicketsAndPullReloadsIt() throws Exception {
        start("E1001");
        // The count in the title matches the five tickets assigned to E1001.
        assertEquals("Task List (5)", title());
        assertEquals(Arrays.asList("REQ1001", "REQ1002", "REQ1003", "REQ1004", "REQ1005"), requestIds());
        assertEquals("REQ1001|Break Down/Terminal Not Working|SHARMA GENERAL STORE|2024-05-02 10:15|Accept / Reject|", rows().get(0));
        assertFalse(dashboard.findViewById(R.id.tv_no_data_stock_in_out).isShown());

        // Ticket 2001 is given to E1001 only after the screen loaded, so only the pull can bring
        // it in: five becomes six.
        server.ticket("2001").fields.put("fse_id", "E1001");
        pull();
        assertEquals("Task List (6)", title());
        assertTrue(requestIds().contains("REQ2001"));
    }

    @Test
    public void fseWithoutTicketsSeesTheNoDataText() {
        // E1003 has no tickets in the server's state.
        start("E1003");
        assertEquals("Task List (0)", title());
        assertTrue(requestIds().isEmpty());
        TextView noData = dashboard.findViewById(R.id.tv_no_data_stock_in_out);
        assertTrue(noData.isShown());
        assertEquals("No data found", noData.getText().toString());
    }

    @Test
    @Config(qualifiers = "w900dp")
    public void toolbarMenuIsLightOnTheBlueBar() {
        start("E1001");
        assertEquals(Color.WHITE, ((TextView) dashboard.findViewById(R.id.action_search)).getCurrentTextColor());
    }

    @Test
    public void searchFiltersTheListAndClosingRestoresIt() {
        start("E1001");
        // The search bar stays hidden until the toolbar's search item is chosen.
        assertFalse(dashboard.searchView.isShown());
        menu(R.id.action_search);
        assertTrue(dashboard.searchView.isShown());

        // The lower-case "sharma" matches the upper-case merchant name on REQ1001 and REQ1002.
        assertEquals(Arrays.asList("REQ1001", "REQ1002"), search("sharma"));
        assertEquals(new ArrayList<String>(), search("no such merchant"));
        ((ViewGroup) dashboard.searchView).getChildAt(1).performClick();
        app.follow();
        assertFalse(dashboard.searchView.isShown());
        // Closing drops the filter, so all five tickets come back.
        assertEquals(5, requestIds().size());
    }

    @Test
    public void searchMatchesEachFieldIgnoringCase() {
        start("E1001");
        menu(R.id.action_search);
        // Each query hits a different field (merchant, request id, date, subject), and each
        // differs in case from the stored text.
        assertEquals(Arrays.asList("REQ1003"), search("Green LEAF"));
        assertEquals(Arrays.asList("REQ1004"), search("req1004"));
        assertEquals(Arrays.asList("REQ1005"), search("2024-05-06"));
        assertEquals(Arrays.asList("REQ1003"), search("INSTALLATION"));
        // The text is part of the sub-subject shared by four of the five tickets.
        assertEquals(Arrays.asList("REQ1001", "REQ1002", "REQ1004", "REQ1005"), search("not working"));
        // An empty query matches every ticket again.
        assertEquals(5, search("").size());
    }

    @Test
    public void stockTabListsTheAssetsAndShowsAFailureInTheBanner() throws Exception {
        start("E1001");
        // Tab index 1 is the stock page, which shares the list id that list() looks for.
        dashboard.tabLayout.getTabAt(1).select();
        app.follow();
        List<String> rows = rows();
        assertEquals(2, rows.size());
        // A stock row reads model, serial, owner, state, date, a count and how it was assigned.
        assertEquals("Countertop POS|TS2023XZ9000001|Acquirer Bank|In Stock|2024-04-20|12|Assigned by Admin|", rows.get(0));
        assertTrue(rows.get(1).startsWith("Sound Box|SB7700990001|"));

        List<String> banners = new ArrayList<>();
        ((ViewGroup) dashboard.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                for (TextView text : RunApp.texts(child)) banners.add(text.getText().toString());
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // With the employee removed from the server, the stock reload fails and the server's
        // message reaches the banner.
        server.state().employees.remove("E1001");
        pull();
        assertTrue(banners.toString(), banners.contains("No FSE found with id E1001"));
    }

    @Test
    public void availabilityTogglesWithItsIcon() {
        start("E1001");
        // getCreatedFromResId tells which drawable the menu icon was built from, so on and off can
        // be told apart.
        assertEquals(R.drawable.ic_switch_on_64_dp, shadowOf(FSEDashboardActivity.menu.findItem(R.id.action_avail).getIcon()).getCreatedFromResId());
        menu(R.id.action_avail);
        // Each toggle is stored through AppHelper as well as shown by the icon.
        assertEquals("unavailable", AppHelper.getAvailStatus(dashboard));
        assertEquals(R.drawable.ic_switch_off_64_dp, shadowOf(FSEDashboardActivity.menu.findItem(R.id.action_avail).getIcon()).getCreatedFromResId());
        menu(R.id.action_avail);
        assertEquals("available", AppHelper.getAvailStatus(dashboard));
        assertEquals(R.drawable.ic_switch_on_64_dp, shadowOf(FSEDashboardActivity.menu.findItem(R.id.action_avail).getIcon()).getCreatedFromResId());
    }

    @Test
    public void callIconAsksForThePermissionAndCallsTheMerchant() {
        start("E1001");
        row("REQ1002").findViewById(R.id.iv_call_ticket_adapter_list).performClick();
        // The first tap only asks for CALL_PHONE; the asserts check that the request names just
        // that permission and that no call was started.
        ShadowActivity.PermissionsRequest request = shadowOf(dashboard).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(request.requestedPermissions));
        assertNotEquals(Intent.ACTION_CALL, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not answer permission requests by itself, so the grant is set on the
        // shadow and the result callback is called by hand.
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // REQ1002 is called on its merchant's primary mobile.
        assertEquals("tel:9812300002", call.getDataString());
        app.follow();

        // no primary mobile: the ticket's own number is called, now without asking
        row("REQ1004").findViewById(R.id.iv_call_ticket_adapter_list).performClick();
        // The permission was already granted, so this call starts at once.
        assertEquals("tel:9812300004", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void acceptingANewTicketMarksItAcceptedAndItThenOpensResolve() {
        start("E1001");
        Activity detail = tap("REQ1001");
        assertTrue(detail instanceof TicketAcceptRejectDetailActivity);
        // Docket number and merchant name are carried from the row into the detail screen.
        assertEquals("REQ1001", ((TextView) detail.findViewById(R.id.et_docket_no_mock_call_details)).getText().toString());
        assertEquals("Sharma General Store", ((TextView) detail.findViewById(R.id.et_merchant_name_mock_call_details)).getText().toString());

        app.perform("click:btn_accept_call_details");
        assertTrue(app.follow() instanceof FSEDashboardActivity);
        // The toast names the ticket id (TKT…), not the request id shown in the row.
        assertEquals("Ticket TKT1001 accepted", ShadowToast.getTextOfLatestToast());
        BackendState.Ticket ticket = server.ticket("1001");
        // Accepting sets the request status to "A" and acceptance_status to "1".
        assertEquals("A", ticket.requestStatus());
        assertEquals("1", ticket.get("acceptance_status"));
        // The accepted row no longer ends with the Accept / Reject label.
        assertEquals("REQ1001|Break Down/Terminal Not Working|SHARMA GENERAL STORE|2024-05-02 10:15|", rows().get(0));
        assertTrue(tap("REQ1001") instanceof ResolveUnResolveActivity);
    }

    @Test
    public void rejectingATicketWithAReasonUnassignsIt() {
        start("E1001");
        // The session holds no rejection list before the reject dialog is opened.
        assertNull(session().getRejectionList());
        tap("REQ1004");
        app.perform("click:btn_reject_call_details");
        app.follow();
        Spinner reasons = (Spinner) app.find("spinner_rejection_dialog");
        // Position 1 is the entry the server then stores as the reject reason.
        assertEquals(4, reasons.getCount());
        reasons.setSelection(1);
        app.perform("click:btn_submit_rejection_dialog");

        assertTrue(app.follow() instanceof FSEDashboardActivity);
        assertEquals("Ticket TKT1004 rejected", ShadowToast.getTextOfLatestToast());
        BackendState.Ticket ticket = server.ticket("1004");
        // An empty fse id leaves the ticket unassigned, so the list and the title drop to four.
        assertEquals("", ticket.fseId());
        assertEquals("Out of my area", ticket.rejectReason);
        assertEquals("Task List (4)", title());
        assertEquals(Arrays.asList("REQ1001", "REQ1002", "REQ1003", "REQ1005"), requestIds());
    }

    /** RejectionDialog: with no reasons from the server there is nothing to send, and the ticket stays. */
    @Test
    public void rejectWithNoReasonsSendsNothing() {
        ((ArrayNode) server.state().fieldValues.get("rejectReasons")).removeAll();
        start("E1001");
        tap("REQ1004");
        app.perform("click:btn_reject_call_details");
        app.follow();
        app.perform("click:btn_submit_rejection_dialog");
        app.follow();
        assertEquals("No rejection reason to select", ShadowToast.getTextOfLatestToast());
        // Nothing was sent, so the ticket keeps its engineer.
        assertEquals("E1001", server.ticket("1004").fseId());
    }

    @Test
    public void statusDecidesWhichScreenATicketOpens() {
        // REQ1001 gets a lower-case status and REQ1003 none at all; both still open the accept and
        // reject screen.
        server.ticket("1001").fields.put("REQUESTSTATUS", "p");
        server.ticket("1003").fields.remove("REQUESTSTATUS");
        start("E1001");
        // Only the row that opens the accept and reject screen shows that label: row 0 has it, and
        // row 3 (REQ1004) does not.
        assertTrue(rows().get(0).endsWith("|Accept / Reject|"));
        assertFalse(rows().get(3).contains("Accept / Reject"));
        String[][] cases = {{"REQ1001", "TicketAcceptRejectDetailActivity"}, {"REQ1002", "ResolveUnResolveActivity"},
                {"REQ1003", "TicketAcceptRejectDetailActivity"}, {"REQ1004", "TicketAcceptRejectDetailActivity"}};
        for (String[] c : cases) {
            // The request id is the assert message, so a failure names the case.
            assertEquals(c[0], c[1], tap(c[0]).getClass().getSimpleName());
            // Going back returns to the dashboard before the next tap.
            app.perform("back");
            app.follow();
        }
    }

    @Test
    public void profileShowsTheSessionsEmployeeAndLeadsToChangePin() {
        start("E1001");
        Activity profile = menu(R.id.profile);
        assertTrue(profile instanceof FSEProfileActivity);
        assertEquals("E1001", ((TextView) app.find("tv_emp_id_mock_profile_page")).getText().toString());
        assertEquals("Ravi Kumar", ((TextView) app.find("tv_emp_name_mock_profile_page")).getText().toString());
        assertEquals("9876500001", ((TextView) app.find("tv_emp_mobile_mock_profile_page")).getText().toString());
        // Compared with the server's own value, so the test does not depend on that fixture text.
        assertEquals(server.employee("E1001").reportingTo, ((TextView) app.find("tv_reporting_to_mock_profile_page")).getText().toString());
        app.perform("click:button_change_pwd_profile_page");
        assertTrue(app.follow() instanceof ChangePINActivity);
    }

    @Test
    public void logoutLeadsToLoginAndALaterStartToo() {
        start("E1001");
        menu(R.id.action_logout);
        // Logout waits for its confirmation dialog.
        app.perform("dialog:Yes");
        assertTrue(app.follow() instanceof LoginActivity);
        assertTrue(session().getLogoutValue());
        // After a relaunch the app still opens on login, because the session keeps the logout
        // flag.
        app.perform("relaunch");
        assertTrue(app.current() instanceof LoginActivity);
    }
}
