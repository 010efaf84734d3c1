/*
 * Inherits BaseActivity as it is and sets no layout, so the screen is empty.
 */
package com.hikvision.park.user.vehicle.list;

import com.hikvision.park.common.base.BaseActivity;

public class PlateListActivity extends BaseActivity {
}
