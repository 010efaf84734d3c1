/*
 * Hands an APK to the system package installer through an ACTION_VIEW intent.
 */
package com.hikvision.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the system package installer.
 */
public class InstallUtils {

    private InstallUtils() {
    }

    /**
     * Opens the installer for the APK at uri.
     */
    public static void installApk(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK allows starting from a non-Activity context, and the read grant lets the
        // installer open a content uri. If no app handles the intent, startActivity throws
        // ActivityNotFoundException, and it isn't caught here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
