/*
 * Records analytics events by writing them to the debug log through PLog; no other destination is
 * used.
 */
package com.hikvision.park.common.analytics;

import android.content.Context;

import com.hikvision.common.logging.PLog;

/**
 * No analytics service exists here: events are written to the log.
 */
public class AnalyticsUtils {

    /**
     * The context is not read; only the event name is logged, e.g. "event: open".
     */
    public static void onEvent(Context context, String event) {
        PLog.d("event: " + event);
    }

    public static void onPurchaseEvent(Context context, String event, String itemName,
                                       String itemCategory, int payMethod, int price,
                                       String coupon, boolean success) {
        // Fields are joined with ", " in argument order; a null itemName or coupon appears as
        // "null" in the text.
        PLog.d("purchase: " + event + ", " + itemName + ", " + itemCategory + ", " + payMethod
                + ", " + price + ", " + coupon + ", " + success);
    }
}
