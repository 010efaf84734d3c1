/*
 * A bare BaseActivity subclass; with no layout, the screen stays empty.
 */
package com.hikvision.park.user.coupon;

import com.hikvision.park.common.base.BaseActivity;

public class UserCouponListActivity extends BaseActivity {
}
