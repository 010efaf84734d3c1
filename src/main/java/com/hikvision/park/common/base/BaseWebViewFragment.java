/*
 * Builds a layout holding one WebView, sets its text zoom and link handling from the subclass's
 * three answers, then loads the subclass's address.
 */
package com.hikvision.park.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hikvision.park.jilin.R;

/**
 * Shows a web page. When shouldIntercept() links open inside the WebView, otherwise they leave the
 * app.
 */
public abstract class BaseWebViewFragment extends Fragment {

    protected abstract int getTextZoom();

    protected abstract String getWebUrl();

    protected abstract boolean shouldIntercept();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_web_view, container, false);
        WebView webView = view.findViewById(R.id.web_view);
        // Text zoom is a percentage: 100 keeps the page's size, 150 makes text half again larger.
        webView.getSettings().setTextZoom(getTextZoom());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView follow the link itself; returning true tells it
                // the link was handled here.
                if (shouldIntercept()) {
                    return false;
                }
                // Handed to the system as an ACTION_VIEW intent, so an app set up for that kind of
                // link opens it.
                startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                return true;
            }
        });
        webView.loadUrl(getWebUrl());
        return view;
    }
}
