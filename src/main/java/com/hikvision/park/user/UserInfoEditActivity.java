/*
 * Adds nothing to BaseActivity; with no layout, it shows an empty window.
 */
package com.hikvision.park.user;

import com.hikvision.park.common.base.BaseActivity;

public class UserInfoEditActivity extends BaseActivity {
}
