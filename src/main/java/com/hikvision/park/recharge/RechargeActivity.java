/*
 * Hosts the recharge screen. It sets the layout and puts a RechargeFragment into ui_container, the
 * same container RechargeFragment later swaps for BalancePayParkingFragment.
 */
package com.hikvision.park.recharge;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.jilin.R;

public class RechargeActivity extends BaseActivity {
    /**
     * This screen needs no listeners and reads no intent data, so these hooks are left empty.
     */
    @Override
    protected void setListeners() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recharge);
        // Made again with saved state, the restored fragment is already in ui_container.
        if (savedInstanceState == null) {
            RechargeFragment fragment = new RechargeFragment();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.ui_container);
        }
    }

    @Override
    protected void readIntentData() {

    }
}
