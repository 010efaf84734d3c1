/*
 * Opens a web page in its own activity. readIntentData turns the intent extras into arguments for
 * a new CommonWebViewFragment, and initView shows or hides the toolbar and attaches that fragment.
 * initView uses webTitle and webViewFragment, so it depends on readIntentData running first.
 */
package com.hikvision.park.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.jilin.R;

public class CommonWebViewActivity extends BaseActivity {

    private String webTitle;
    private CommonWebViewFragment webViewFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common_web_view);
        // A null or empty title hides the whole app bar.
        if (TextUtils.isEmpty(webTitle)) {
            findViewById(R.id.app_bar_layout).setVisibility(View.GONE);
        } else {
            setToolbarTitle(webTitle);
        }
        // Made again with saved state, the restored fragment is already in ui_container.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), webViewFragment,
                    R.id.ui_container);
        }
    }

    @Override
    protected void readIntentData() {
        Intent intent = getIntent();
        webTitle = intent.getStringExtra("web_title");
        String webUrl = intent.getStringExtra("web_url");
        // Interception defaults to on and text zoom to 100 when these extras are absent.
        boolean isIntercept = intent.getBooleanExtra("is_intercept", true);
        int textZoom = intent.getIntExtra("text_zoom", 100);
        // A new fragment is built on each creation, but after recreation it is never added.
        webViewFragment = new CommonWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("web_url", webUrl);
        bundle.putBoolean("is_intercept", isIntercept);
        bundle.putInt("text_zoom", textZoom);
        webViewFragment.setArguments(bundle);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the activity; other items return false for default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }
}
