/*
 * A bare BaseActivity subclass; it sets no layout, so no toolbar appears.
 */
package com.hikvision.park.recharge.withdrawal;

import com.hikvision.park.common.base.BaseActivity;

public class WithdrawalActivity extends BaseActivity {
}
