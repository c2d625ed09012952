package com.talnora.otg.mms;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import app.session.SessionStore;
import backend.BackendServer;
import backend.BackendState;

import static org.robolectric.Shadows.shadowOf;

/** Each test gets a fresh backend replacement on loopback and a host (RunApp) that drives the app's screens. */
public abstract class AppTestBase {

    protected BackendServer server;
    protected RunApp app;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("mms.base.url", server.baseUrl());
        app = new RunApp();
        app.server = server;
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("mms.base.url");
    }

    /** The host has a camera app, and the user granted the camera and storage permissions. */
    protected void hostCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "host.camera";
        camera.activityInfo.name = "host.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    protected SessionStore session() {
        return OTGApplication.getSessionManager(RuntimeEnvironment.getApplication());
    }

    /** A device registered on the server for this employee with PIN 123456, the session logged out. */
    protected void register(String empId) {
        BackendState.Employee e = server.employee(empId);
        e.appId = "APP" + empId.substring(2);
        e.pin = "123456";
        e.pinResetFlag = "N";
        session().setEmpId(empId);
        session().setAppId(e.appId);
    }

    /** A device registered for this employee with PIN 123456, logged in, as the app leaves it after a login. */
    protected Activity startLoggedIn(String empId) {
        BackendState.Employee employee = server.employee(empId);
        employee.appId = "APP-" + empId;
        employee.pin = "123456";
        employee.pinResetFlag = "N";
        employee.loggedIn = true;
        SessionStore session = session();
        session.setEmpId(empId);
        session.setAppId(employee.appId);
        session.setEmpName(employee.name);
        session.setMobileNumber(employee.mobile);
        session.setEmpRole(employee.role);
        session.setEmpStatus(employee.approvalStatus);
        session.setReportingTo(employee.reportingTo);
        session.setCoOrdinatorMobile(employee.coordinatorMobile);
        session.setLogoutValue(false);
        return app.launch();
    }
}
