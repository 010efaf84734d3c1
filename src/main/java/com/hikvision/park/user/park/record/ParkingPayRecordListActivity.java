/*
 * A plain BaseActivity subclass with empty hooks and no layout.
 */
package com.hikvision.park.user.park.record;

import com.hikvision.park.common.base.BaseActivity;

public class ParkingPayRecordListActivity extends BaseActivity {
}
