/*
 * Reads this app's own PackageInfo through PackageManager and returns its version code or name,
 * with a fixed fallback when the lookup fails.
 */
package com.hikvision.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Reads this app's package info.
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * Flags 0 asks for no extra sections. Any failure, such as NameNotFoundException, gives null,
     * which both public methods turn into their fallback.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the version code, or 0 on failure.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Uses the older int versionCode field, hence the deprecation suppression; 0 means the
        // lookup failed.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Returns the version name, or "" on failure.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A package without a versionName also gives "", so callers need no null check.
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
