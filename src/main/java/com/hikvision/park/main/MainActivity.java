/*
 * Sets the main layout and puts a MineFragment into its ui_container.
 */
package com.hikvision.park.main;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.jilin.R;
import com.hikvision.park.main.mine.MineFragment;

/**
 * The launcher: shows the Mine tab.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), new MineFragment(),
                    R.id.ui_container);
        }
    }
}
