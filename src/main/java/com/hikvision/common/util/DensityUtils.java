/*
 * Converts density-independent sizes to pixels using the screen density from the given Resources.
 */
package com.hikvision.common.util;

import android.content.res.Resources;

/**
 * Unit conversions.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Resources resources, float dp) {
        // Adding 0.5 before the int cast rounds up from half a pixel. Example: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28. A negative value is cut toward zero instead, so -1 dp at
        // density 1 becomes 0.
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
