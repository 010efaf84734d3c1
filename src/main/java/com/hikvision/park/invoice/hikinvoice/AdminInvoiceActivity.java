/*
 * A bare BaseActivity subclass; without a layout, it shows no toolbar or content.
 */
package com.hikvision.park.invoice.hikinvoice;

import com.hikvision.park.common.base.BaseActivity;

public class AdminInvoiceActivity extends BaseActivity {
}
