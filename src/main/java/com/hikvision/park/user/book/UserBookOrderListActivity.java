/*
 * Takes BaseActivity as it is; no layout and no toolbar.
 */
package com.hikvision.park.user.book;

import com.hikvision.park.common.base.BaseActivity;

public class UserBookOrderListActivity extends BaseActivity {
}
