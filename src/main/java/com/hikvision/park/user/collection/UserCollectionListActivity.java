/*
 * Adds nothing to BaseActivity; its hooks stay empty and no layout is set.
 */
package com.hikvision.park.user.collection;

import com.hikvision.park.common.base.BaseActivity;

public class UserCollectionListActivity extends BaseActivity {
}
