/*
 * Shows short toasts from either a string resource or text, quietly ignoring a null context or
 * empty text.
 */
package com.hikvision.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows short toasts.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Shows the string resource; center puts the toast in the middle of the screen.
     */
    public static void showShortToast(Context context, int resId, boolean center) {
        if (context == null) {
            return;
        }
        // Resolves the resource and passes the text to the other overload, so an empty resource
        // string also shows nothing.
        showShortToast(context, context.getString(resId), center);
    }

    /**
     * Shows the text; a null context or empty text does nothing.
     */
    public static void showShortToast(Context context, String text, boolean center) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Toast.makeText needs a thread with a Looper, usually the main thread; calling it from a
        // plain worker thread throws.
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (center) {
            // Zero offsets keep the toast exactly centred instead of at the default bottom
            // position.
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
