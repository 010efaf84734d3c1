/*
 * Declares an activity that adds nothing to BaseActivity, so all of its behaviour comes from that
 * class.
 */
package com.hikvision.park.adminlock.list;

import com.hikvision.park.common.base.BaseActivity;

public class LockListActivity extends BaseActivity {
}
