/*
 * A bare BaseActivity subclass; it sets no layout and shows no toolbar.
 */
package com.hikvision.park.user.viplevel;

import com.hikvision.park.common.base.BaseActivity;

public class VipGainExplainActivity extends BaseActivity {
}
