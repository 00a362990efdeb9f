/*
 * Every public method ignores its Context and goes through log, which writes one info line under
 * the tag "Analytics" in the form "kind: name = value". Some methods share a kind: logEvent and
 * logEventWithValue both write "event", and logUserAction and logAction both write "action".
 */
package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Usage events, written to the Android log. Each call takes a name and an optional value; either
 * may be null.
 */
public abstract class Analytics {
    private static final String TAG = "Analytics";

    private static void log(String kind, String name, String value) {
        // A null value drops the " = value" part, while a null name prints as "null" through
        // string concatenation; for example, log("click", "buy", null) writes "click: buy".
        Log.i(TAG, kind + ": " + name + (value != null ? " = " + value : ""));
    }

    public static void logEvent(Context context, String name, String value) {
        log("event", name, value);
    }

    public static void logEventWithValue(Context context, String name, String value) {
        log("event", name, value);
    }

    public static void logScreen(Context context, String name, String value) {
        log("screen", name, value);
    }

    public static void logStatus(Context context, String name, String value) {
        log("status", name, value);
    }

    public static void logUserAction(Context context, String name, String value) {
        log("action", name, value);
    }

    public static void logAction(Context context, String name, String value) {
        log("action", name, value);
    }

    public static void logClick(Context context, String name, String value) {
        log("click", name, value);
    }
}
