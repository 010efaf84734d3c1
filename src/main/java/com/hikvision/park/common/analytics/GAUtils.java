/*
 * Both overloads ignore the context and write one debug log line, with the label after a comma.
 * For example, action pay with label ok logs "event: pay, ok".
 */
package com.hikvision.park.common.analytics;

import android.content.Context;

import com.hikvision.common.logging.PLog;

/**
 * No analytics service exists here: events are written to the log.
 */
public class GAUtils {

    public static void event(Context context, String action) {
        PLog.d("event: " + action);
    }

    public static void event(Context context, String action, String label) {
        PLog.d("event: " + action + ", " + label);
    }
}
