/*
 * Requests the app config once and stores it when it arrives; a failure is only logged.
 */
package com.hikvision.park.common.module.startup;

import android.app.Application;

import com.cloud.api.ApiClient;
import com.cloud.api.AppConfigStore;
import com.hikvision.common.logging.PLog;

/**
 * Loads the app config from the server into AppConfigStore.
 */
public class StartupInitializer {

    public static void init(Application application, boolean debug) {
        // No scheduler is set, so the work runs on whatever thread ApiClient's observable uses.
        ApiClient.getInstance(application).getAppConfigInfo().subscribe(
                config -> AppConfigStore.getInstance(application).setAppConfig(config),
                PLog::e);
    }
}
