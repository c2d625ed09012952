// Stand-in for the result class of the third-party SafetyNet attestation helper that
// SplashScreenActivity uses (see SafetyNetHelper). The stand-in never produces a result, so this
// class carries nothing.
package safetynet;

public class SafetyNetResponse {
}
