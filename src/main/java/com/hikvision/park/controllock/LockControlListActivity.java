/*
 * Takes BaseActivity as it is; no layout is set, so no toolbar appears.
 */
package com.hikvision.park.controllock;

import com.hikvision.park.common.base.BaseActivity;

public class LockControlListActivity extends BaseActivity {
}
