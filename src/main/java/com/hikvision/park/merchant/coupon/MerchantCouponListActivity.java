/*
 * Inherits everything from BaseActivity and sets no layout, so it shows nothing.
 */
package com.hikvision.park.merchant.coupon;

import com.hikvision.park.common.base.BaseActivity;

public class MerchantCouponListActivity extends BaseActivity {
}
