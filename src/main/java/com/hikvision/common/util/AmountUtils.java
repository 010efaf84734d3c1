/*
 * Formats money amounts held as whole fen into yuan text.
 */
package com.hikvision.common.util;

/**
 * Amount conversions.
 */
public class AmountUtils {

    private AmountUtils() {
    }

    /**
     * Converts fen to a yuan string with two decimals, e.g. 5050 to "50.50" and -5 to "-0.05".
     */
    public static String fen2yuan(long fen) {
        long abs = Math.abs(fen);
        // Works on the absolute value and adds the sign back, then pads the fen part to two
        // digits. Example: 1205 gives 12 and 5, and the padding turns 5 into "05", giving "12.05".
        return (fen < 0 ? "-" : "") + abs / 100 + "." + (abs % 100 < 10 ? "0" : "") + abs % 100;
    }
}
