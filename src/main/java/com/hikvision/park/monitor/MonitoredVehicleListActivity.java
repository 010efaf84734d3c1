/*
 * A plain BaseActivity subclass with no layout, so no toolbar is found.
 */
package com.hikvision.park.monitor;

import com.hikvision.park.common.base.BaseActivity;

public class MonitoredVehicleListActivity extends BaseActivity {
}
