/*
 * Web view fragment that gives its base class the URL, interception flag and text zoom read from
 * its arguments.
 */
package com.hikvision.park.common.activity;

import android.os.Bundle;

import com.hikvision.park.common.base.BaseWebViewFragment;

public class CommonWebViewFragment extends BaseWebViewFragment {

    private String webUrl;
    /**
     * Without arguments, interception stays on, the URL stays null and zoom stays 0; with
     * arguments, missing keys give true and 100.
     */
    private boolean isIntercept = true;
    private int textZoom;

    @Override
    protected int getTextZoom() {
        return textZoom;
    }

    @Override
    protected String getWebUrl() {
        return webUrl;
    }

    @Override
    protected boolean shouldIntercept() {
        return isIntercept;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            webUrl = bundle.getString("web_url");
            isIntercept = bundle.getBoolean("is_intercept", true);
            textZoom = bundle.getInt("text_zoom", 100);
        }
    }
}
