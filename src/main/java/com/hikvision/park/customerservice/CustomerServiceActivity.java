/*
 * Adds nothing to BaseActivity and sets no layout, so the screen stays empty.
 */
package com.hikvision.park.customerservice;

import com.hikvision.park.common.base.BaseActivity;

public class CustomerServiceActivity extends BaseActivity {
}
