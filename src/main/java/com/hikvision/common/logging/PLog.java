/*
 * Sends debug, warning and error messages to android.util.Log under one static tag that initLogger
 * can change once at startup or at any later time.
 */
package com.hikvision.common.logging;

import android.util.Log;

/**
 * App logger over android.util.Log with one tag.
 */
public class PLog {

    /**
     * Shared by all threads and all callers; "PLog" stays the tag until initLogger gets a
     * non-empty value.
     */
    private static String tag = "PLog";

    private PLog() {
    }

    /**
     * Sets the tag used by all later messages.
     */
    public static void initLogger(String logTag) {
        // A null or empty logTag leaves the current tag unchanged instead of clearing it.
        if (logTag != null && !logTag.isEmpty()) {
            tag = logTag;
        }
    }

    public static void d(String msg) {
        // String.valueOf turns a null msg into the text "null", so a null message is still logged.
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable tr) {
        // Uses the throwable's toString as the message and also passes it, so Log adds the stack
        // trace.
        Log.e(tag, String.valueOf(tr), tr);
    }
}
