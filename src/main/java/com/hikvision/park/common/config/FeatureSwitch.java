/*
 * Six static flags, filled by init from boolean resources and read through the getters. init must
 * run before any getter is used. Until then every flag is false, the static default, so each
 * feature reads as off.
 */
package com.hikvision.park.common.config;

import android.content.Context;
import android.content.res.Resources;

import com.hikvision.park.jilin.R;

/**
 * The features this build offers, read from res/values/bools.xml.
 */
public class FeatureSwitch {

    private static boolean couponEnabled;
    private static boolean parkingLockEnabled;
    private static boolean bookOrderEnabled;
    private static boolean bagManageEnabled;
    private static boolean withholdEnabled;
    private static boolean invoiceEnabled;

    /**
     * Reads through the given context's resources. Calling it again reloads the same six values,
     * so a repeat call leaves them as they were unless the resources differ.
     */
    public static void init(Context context) {
        Resources res = context.getResources();
        couponEnabled = res.getBoolean(R.bool.feature_coupon_enabled);
        parkingLockEnabled = res.getBoolean(R.bool.feature_parking_lock_enabled);
        bookOrderEnabled = res.getBoolean(R.bool.feature_book_order_enabled);
        bagManageEnabled = res.getBoolean(R.bool.feature_bag_manage_enabled);
        withholdEnabled = res.getBoolean(R.bool.feature_withhold_enabled);
        invoiceEnabled = res.getBoolean(R.bool.feature_invoice_enabled);
    }

    public static boolean isCouponEnabled() {
        return couponEnabled;
    }

    public static boolean isParkingLockEnabled() {
        return parkingLockEnabled;
    }

    public static boolean isBookOrderEnabled() {
        return bookOrderEnabled;
    }

    public static boolean isBagManageEnabled() {
        return bagManageEnabled;
    }

    public static boolean isWithholdEnabled() {
        return withholdEnabled;
    }

    public static boolean isInvoiceEnabled() {
        return invoiceEnabled;
    }
}
