/*
 * Writes to the Android log. The e and i methods split long text into 1000-character pieces, and
 * the rest pass their text through in one call.
 */
package app.util3;

import android.util.Log;

public class Logger {

    private static final int MAX_LOG_LENGTH = 1000;

    // Logs the message in chunks of MAX_LOG_LENGTH characters
    public static void e(String tag, String msg) {
        // For 2500 characters chunkCount is 2, giving pieces 0–1000, 1000–2000 and 2000–2500; an
        // empty message still logs once, and msg must not be null.
        int chunkCount = msg.length() / MAX_LOG_LENGTH;     // integer division
        for (int i = 0; i <= chunkCount; i++) {
            int max = MAX_LOG_LENGTH * (i + 1);
            if (max >= msg.length()) {
                Log.e(tag, msg.substring(i * MAX_LOG_LENGTH, msg.length()));
            } else {
                Log.e(tag, msg.substring(i * MAX_LOG_LENGTH, max));
            }
        }

    }

    public static void i(String tag, String msg) {
        // Same splitting as e, at info level.
        int chunkCount = msg.length() / MAX_LOG_LENGTH;     // integer division
        for (int i = 0; i <= chunkCount; i++) {
            int max = MAX_LOG_LENGTH * (i + 1);
            if (max >= msg.length()) {
                Log.i(tag, msg.substring(i * MAX_LOG_LENGTH, msg.length()));
            } else {
                Log.i(tag, msg.substring(i * MAX_LOG_LENGTH, max));
            }
        }
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void printStackTrace(Exception e) {
        e.printStackTrace();
        // The exception's toString, its class and message, goes through e under the tag Logger,
        // after the full trace has gone to standard error.
        e("Logger", "Exception:" + e);
    }
}
