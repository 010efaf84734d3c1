/*
 * Inherits BaseActivity's start-up order with every hook left empty and no layout.
 */
package com.hikvision.park.setting;

import com.hikvision.park.common.base.BaseActivity;

public class SettingActivity extends BaseActivity {
}
