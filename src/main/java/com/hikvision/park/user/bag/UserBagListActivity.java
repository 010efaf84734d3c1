/*
 * A plain BaseActivity subclass that sets no layout, so no toolbar is found.
 */
package com.hikvision.park.user.bag;

import com.hikvision.park.common.base.BaseActivity;

public class UserBagListActivity extends BaseActivity {
}
