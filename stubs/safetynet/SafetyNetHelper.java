// Stand-in for the third-party SafetyNet attestation helper that SplashScreenActivity uses
// (a wrapper around Google Play services' device-integrity attestation; no registry serves it).
// Attestation needs Google's service over the network, which is not available here, so this
// stand-in always reports, through the callback's error path, that attestation is unavailable.
// It makes no network call.
package safetynet;

import android.content.Context;

public class SafetyNetHelper {

    private static final int ATTESTATION_UNAVAILABLE = 0;

    private SafetyNetResponse lastResponse;

    public SafetyNetHelper(String apiKey) {
    }

    public void requestTest(Context context, Callback callback) {
        lastResponse = null;
        callback.error(ATTESTATION_UNAVAILABLE, "SafetyNet attestation is not available");
    }

    public SafetyNetResponse getLastResponse() {
        return lastResponse;
    }

    public interface Callback {
        void success(boolean basicIntegrity, boolean ctsProfileMatch);

        void error(int errorCode, String errorMessage);
    }
}
