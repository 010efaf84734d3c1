/*
 * Adds nothing to BaseActivity; with no layout, no toolbar is hooked up.
 */
package com.hikvision.park.user.vehicle.deduction.open;

import com.hikvision.park.common.base.BaseActivity;

public class DeductionOpenActivity extends BaseActivity {
}
