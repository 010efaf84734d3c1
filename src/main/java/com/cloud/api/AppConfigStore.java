/*
 * Holds one AppConfigInfo per process in a lazily created singleton. Other code stores the loaded
 * config with setAppConfig and reads it back with getAppConfig.
 */
package com.cloud.api;

import android.content.Context;

import com.cloud.api.bean.AppConfigInfo;

/**
 * Keeps the app config loaded from the server in memory.
 */
public class AppConfigStore {

    private static AppConfigStore instance;

    private AppConfigInfo appConfig;

    /**
     * The context argument is not read; it only matches the other getInstance signatures.
     */
    public static synchronized AppConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfigStore();
        }
        return instance;
    }

    public AppConfigInfo getAppConfig() {
        // Returns null until setAppConfig has been called.
        return appConfig;
    }

    public void setAppConfig(AppConfigInfo appConfig) {
        this.appConfig = appConfig;
    }
}
