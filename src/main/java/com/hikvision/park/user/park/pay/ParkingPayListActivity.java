/*
 * Takes BaseActivity unchanged; no layout is set, so no toolbar appears.
 */
package com.hikvision.park.user.park.pay;

import com.hikvision.park.common.base.BaseActivity;

public class ParkingPayListActivity extends BaseActivity {
}
