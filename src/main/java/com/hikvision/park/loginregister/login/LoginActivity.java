/*
 * Opened by BaseMvpFragment.checkLogin; it adds nothing to BaseActivity and sets no layout.
 */
package com.hikvision.park.loginregister.login;

import com.hikvision.park.common.base.BaseActivity;

public class LoginActivity extends BaseActivity {
}
