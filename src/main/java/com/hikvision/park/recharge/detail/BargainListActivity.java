/*
 * Adds nothing to BaseActivity and sets no layout, so the screen is empty.
 */
package com.hikvision.park.recharge.detail;

import com.hikvision.park.common.base.BaseActivity;

public class BargainListActivity extends BaseActivity {
}
