/*
 * Sends a real request through the app's wiring to a MockWebServer. The injected view model posts
 * an AES-sealed sign-up body, and the test decrypts the sealed reply. It also checks the request
 * path, the session token sent as Authorization, the decrypted request content, and that the
 * captured HTTP log never contains the sealed body. A second test checks the cipher on its own.
 */
package com.talnora.otg.mms;

import org.robolectric.RuntimeEnvironment;

import com.talnora.otg.mms.mvvm.model.response.SignUpResponse;
import com.talnora.otg.mms.mvvm.views.activities.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.auth.viewmodel.ApiViewModel;
import app.di.module.AppModule;
import app.fse.mms.core.data.model.response.EncryptedResponse;
import app.util3.AesCipher;
import app.util3.JsonUtils;
import fse.ticket.request.DeviceInfoRequest;
import fse.ticket.request.EncryptedRequest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The build's own chain: OTGApplication -> AppComponent -> ApiViewModel -> MmsGateway -> Retrofit, and the cipher. */
@RunWith(RobolectricTestRunner.class)
public class BuildChainTest {

    private static final String KEY = "AES_KEY_PLACEHOLDER";

    @Test
    public void requestGoesThroughTheAppChainAndTheReplyComesBackDecrypted() throws Exception {
        Logger httpLog = Logger.getLogger("okhttp3.OkHttpClient");
        Level level = httpLog.getLevel();
        StringBuilder logged = new StringBuilder();
        // Collects every message on the java.util.logging logger named for OkHttpClient at
        // Level.ALL, so the last check sees anything written there; finally restores the old level
        // and removes the handler.
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { logged.append(record.getMessage()).append('\n'); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        httpLog.setLevel(Level.ALL);
        httpLog.addHandler(handler);
        try (MockWebServer server = new MockWebServer()) {
            // The queued body mimics the server: the JSON reply, sealed with the same key, under
            // "data".
            server.enqueue(new MockResponse().setBody("{\"data\":\""
                    + AesCipher.encryptAES256Safe("{\"returnCode\":\"200\",\"returnMessage\":\"Registered\"}", KEY) + "\"}"));
            server.start();
            // Points the app at the mock server; the property is cleared in finally.
            System.setProperty("mms.base.url", server.url("/").toString());
            OTGApplication app = (OTGApplication) RuntimeEnvironment.getApplication();
            // The request is expected to carry this token as its Authorization header.
            OTGApplication.getSessionManager(app).setToken("session-1");
            SignUpActivity screen = new SignUpActivity();
            // Injects the activity by hand, without starting it, only to reach its view model
            // factory.
            OTGApplication.getApplicationComponent(app).createUserComponent(new AppModule(app)).inject(screen);
            ApiViewModel viewModel = screen.userViewModelFactory.create(ApiViewModel.class);

            DeviceInfoRequest deviceInfo = new DeviceInfoRequest();
            deviceInfo.setEmpId("EMP1001");
            EncryptedRequest request = new EncryptedRequest();
            request.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(deviceInfo), KEY));
            // blockingFirst waits on the test thread for the decrypted-to-be reply.
            EncryptedResponse reply = viewModel.signUp(request).blockingFirst();

            SignUpResponse answer = JsonUtils.convertToObject(AesCipher.decryptAES256Safe(reply.getData(), KEY), SignUpResponse.class);
            assertEquals("Registered", answer.getReturnMessage());
            RecordedRequest sent = server.takeRequest();
            assertEquals("/Aesmms/signup", sent.getPath());
            assertEquals("session-1", sent.getHeader("Authorization"));
            String body = sent.getBody().readUtf8();
            // Takes the text between the first colon-quote and the last quote, which works because
            // the body holds the single key data, so a body of data set to X yields X.
            String data = body.substring(body.indexOf(":\"") + 2, body.lastIndexOf('"'));
            // The test expects the id set with setEmpId under the JSON key emp_id.
            assertTrue(AesCipher.decryptAES256Safe(data, KEY).contains("\"emp_id\":\"EMP1001\""));
            // the app is not debuggable, so no body reaches the log
            assertFalse(logged.toString(), logged.toString().contains(data));
        } finally {
            System.clearProperty("mms.base.url");
            httpLog.removeHandler(handler);
            httpLog.setLevel(level);
        }
    }

    @Test
    public void cipherRoundTripsAndAWrongKeyGivesEmpty() {
        String sealed = AesCipher.encryptAES256Safe("{\"fseId\":\"E1\"}", KEY);
        assertEquals("{\"fseId\":\"E1\"}", AesCipher.decryptAES256Safe(sealed, KEY));
        // Sealing the same text twice must give different output, so each encryption is expected
        // to be randomized.
        assertTrue(!sealed.equals(AesCipher.encryptAES256Safe("{\"fseId\":\"E1\"}", KEY)));
        // Decryption failures return an empty string rather than throwing, for a wrong key and for
        // input that is not Base64 alike.
        assertEquals("", AesCipher.decryptAES256Safe(sealed, "ANOTHER_KEY"));
        assertEquals("", AesCipher.decryptAES256Safe("not base64 at all", KEY));
    }
}
