/*
 * Inherits everything from BaseActivity and sets no layout, so it shows nothing.
 */
package com.hikvision.park.user.message;

import com.hikvision.park.common.base.BaseActivity;

public class UserMessageListActivity extends BaseActivity {
}
