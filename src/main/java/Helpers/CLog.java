package Helpers;

import android.util.Log;

/**
 * The app's logger: writes to logcat only while LOG_ENABLED is set (CApp turns it off).
 */
public class CLog {

    public static boolean LOG_ENABLED = true;

    public static void e(String tag, Object message) {
        if (LOG_ENABLED)
            Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (LOG_ENABLED)
            Log.e(tag, String.valueOf(message), throwable);
    }
}
