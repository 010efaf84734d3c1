/*
 * A static holder for one int; it is 0 until setPermissionType is called and is lost when the
 * process ends.
 */
package com.hikvision.park.common.helper.deduction;

/**
 * The permission type the withhold screens open with.
 */
public class DeductionPermissionHelper {

    private static int permissionType;

    public static void setPermissionType(int type) {
        permissionType = type;
    }
}
