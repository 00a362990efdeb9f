/*
 * Static wrappers over android.util.Log: d and debug both log at debug level, and i and info both
 * log at info level.
 */
package logging;

import android.util.Log;

/**
 * Writes to the Android log.
 */
public abstract class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
