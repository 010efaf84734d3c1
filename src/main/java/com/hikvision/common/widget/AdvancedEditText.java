/*
 * Defines an EditText subclass whose three constructors only forward to the matching EditText
 * constructors, so it behaves exactly like EditText.
 */
package com.hikvision.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText used by the app's forms; adds nothing to EditText yet.
 */
public class AdvancedEditText extends EditText {

    public AdvancedEditText(Context context) {
        super(context);
    }

    /**
     * This two-argument form is the one layout inflation calls when the view is declared in XML.
     */
    public AdvancedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr names a theme attribute that supplies default styling for the view.
     */
    public AdvancedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
