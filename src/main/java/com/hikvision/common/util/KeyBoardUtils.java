/*
 * Shows or hides the soft keyboard for a given EditText through the InputMethodManager found from
 * the field's own context.
 */
package com.hikvision.common.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens and closes the soft keyboard.
 */
public class KeyBoardUtils {

    private KeyBoardUtils() {
    }

    /**
     * Looks the service up on each call rather than caching it; the result can be null, so both
     * callers check it.
     */
    private static InputMethodManager imm(EditText editText) {
        return (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Shows the keyboard for the field.
     */
    public static void openKeyboard(EditText editText) {
        InputMethodManager imm = imm(editText);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not explicitly asked for by the user. The boolean
            // result is discarded, so a refused request goes unnoticed.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the keyboard of the field's window.
     */
    public static void closeKeyboard(EditText editText) {
        InputMethodManager imm = imm(editText);
        if (imm != null) {
            // Uses the field's window token; if the field isn't attached to a window, the token is
            // null and nothing is hidden.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
