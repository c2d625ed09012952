/*
 * Base for app tests. Before each test it starts a BackendServer, puts its url in the
 * "mms.base.url" system property and binds a RunApp host to it; after each test both are torn
 * down. Helpers prepare the host device, with camera permissions, a resolvable capture activity
 * and a gallery content provider. Others set employee state on both server and SessionStore,
 * either registered only or fully logged in.
 */
package com.talnora.otg.mms;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.session.SessionStore;
import backend.BackendServer;
import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Each test gets a fresh backend replacement on loopback and a host (RunApp) that drives the app's screens. */
public abstract class AppTestBase {

    protected BackendServer server;
    protected RunApp app;

    @Before
    public void startBackend() throws Exception {
        // Passes 0 for the port, and the test reads the actual address back through baseUrl.
        server = BackendServer.start(0);
        System.setProperty("mms.base.url", server.baseUrl());
        app = new RunApp();
        app.server = server;
    }

    @After
    public void stopBackend() {
        server.stop();
        // Cleared so no later test inherits this server's url.
        System.clearProperty("mms.base.url");
    }

    /** The host has a camera app, and the user granted the camera and storage permissions. */
    protected void hostCamera() {
        // Grants the permissions through Robolectric and registers a handler for
        // ACTION_IMAGE_CAPTURE, so any lookup of a camera activity finds one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "host.camera";
        camera.activityInfo.name = "host.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** The host's gallery: a picture file, offered as a media uri whose DATA column names it. */
    protected void pickFromGallery() throws Exception {
        app.perform("click:linear_layout_gallery_file_upload");
        // Takes the pick request that the click started; the assertion below requires it to be
        // ACTION_PICK.
        ShadowActivity.IntentForResult request = shadowOf(app.current()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        File file = new File(app.current().getCacheDir(), "gallery.jpg");
        // Writes a 1600x1200 solid-colour JPEG at quality 90 into the app's cache, giving the
        // upload code a real file to read.
        Bitmap big = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        big.eraseColor(Color.rgb(40, 120, 200));
        try (OutputStream out = new FileOutputStream(file)) {
            big.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "host.gallery");
        // The uri path is "/images" followed by the file's absolute path, which Gallery.query
        // strips back off.
        Uri uri = Uri.parse("content://host.gallery/images/" + file.getAbsolutePath());
        shadowOf(app.current()).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // After the pick result is delivered, follow lets the host carry on with whatever the app
        // does next.
        app.follow();
    }

    /** The host's media store: a picture uri whose DATA column is the file path it carries. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // Drops the leading "/images" and returns the rest as the DATA column; for a uri path
            // of /images/cache/gallery.jpg the row is /cache/gallery.jpg.
            cursor.addRow(new Object[]{uri.getPath().substring("/images".length())});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Insert, delete and update are inert: null or 0, with nothing stored.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    protected SessionStore session() {
        // A new store each call, matching how the app obtains it.
        return OTGApplication.getSessionManager(RuntimeEnvironment.getApplication());
    }

    /** A device registered on the server for this employee with PIN 123456, the session logged out. */
    protected void register(String empId) {
        BackendState.Employee e = server.employee(empId);
        // The app id is "APP" followed by everything after the first two characters, so "EMP1001"
        // gives "APPP1001"; an id shorter than two characters throws.
        e.appId = "APP" + empId.substring(2);
        e.pin = "123456";
        e.pinResetFlag = "N";
        session().setEmpId(empId);
        session().setAppId(e.appId);
    }

    /** A device registered for this employee with PIN 123456, logged in, as the app leaves it after a login. */
    protected Activity startLoggedIn(String empId) {
        BackendState.Employee employee = server.employee(empId);
        // Uses a dashed id, such as "APP-EMP1001", and marks the employee as logged in on the
        // server side too.
        employee.appId = "APP-" + empId;
        employee.pin = "123456";
        employee.pinResetFlag = "N";
        employee.loggedIn = true;
        SessionStore session = session();
        session.setEmpId(empId);
        session.setAppId(employee.appId);
        // Copies the server's employee fields into the session, so both sides agree before launch.
        session.setEmpName(employee.name);
        session.setMobileNumber(employee.mobile);
        session.setEmpRole(employee.role);
        session.setEmpStatus(employee.approvalStatus);
        session.setReportingTo(employee.reportingTo);
        session.setCoOrdinatorMobile(employee.coordinatorMobile);
        // Clears the logout flag, then launches the app and returns its first activity.
        session.setLogoutValue(false);
        return app.launch();
    }
}
