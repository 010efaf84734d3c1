/*
 * Takes BaseActivity unchanged; with no layout set, no toolbar is hooked up.
 */
package com.hikvision.park.recharge.checkorder;

import com.hikvision.park.common.base.BaseActivity;

public class RechargeOrderCheckActivity extends BaseActivity {
}
