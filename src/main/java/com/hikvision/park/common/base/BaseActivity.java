/*
 * Fixes the start-up order of every screen: intent data first, then views, then listeners, with
 * the toolbar hooked up in between. Subclasses override the three empty hooks. Up navigation and
 * title changes go through the toolbar only if the layout has one.
 */
package com.hikvision.park.common.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import com.hikvision.park.jilin.R;

/**
 * Base of the app's screens: reads the intent, builds the views, then sets the listeners. A
 * Toolbar with id toolbar in the content view becomes the action bar; up goes back.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentData();
        initView(savedInstanceState);
        // Looked up only after initView, since initView is where a subclass sets its layout;
        // before that no toolbar can be found.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setActionBar(toolbar);
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Last, so listeners can reach the views that initView made.
        setListeners();
    }

    protected void readIntentData() {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void setListeners() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setToolbarTitle(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }
}
