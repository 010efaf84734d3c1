/*
 * Application subclass that sets up process-wide libraries before any screen runs. MultiDex is
 * installed in attachBaseContext. onCreate then sets up the API client, logging, crash capture,
 * image loading, the map SDK, the platform layer, WeChat registration and feature switches on the
 * main thread. Push, startup and component initializers run on a separate thread started partway
 * through onCreate.
 */
package com.hikvision.park.common;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.cloud.api.ApiClient;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.hikvision.common.logging.CrashLogger;
import com.hikvision.common.logging.PLog;
import com.hikvision.common.util.SPUtils;
import com.hikvision.park.common.component.ComponentInitializer;
import com.hikvision.park.common.config.AppConfig;
import com.hikvision.park.common.config.FeatureSwitch;
import com.hikvision.park.common.module.startup.StartupInitializer;
import com.hikvision.park.common.third.jpush.JPushInitializer;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import hik.common.hi.framework.manager.HiFrameworkApplication;
import lib.platform.service.bootstrap.core.PlatformInitializer;

public class GlobalApplication extends HiFrameworkApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that classes from secondary dex files can load before
        // onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ApiClient.getInstance(getApplicationContext()).setBaseUrl(null);
        SPUtils.put(this, "branch_sign", "");
        PLog.initLogger("jilin");
        CrashLogger.getInstance().init(this, AppConfig.CRASH_LOG_DIR);
        Fresco.initialize(this);
        SDKInitializer.initialize(this);
        // The map SDK is set to BD09LL coordinates, so locations passed to it must use that
        // system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        PlatformInitializer.init(this);
        //全局初始化任务放到独立线程执行
        Thread backgroundInitTask = new Thread(new BackgroundInitTask());
        backgroundInitTask.start();
        WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WECHAT_APP_ID");
        FeatureSwitch.init(this);
    }

    /**
     * 后台初始化任务
     */
    class BackgroundInitTask implements Runnable {
        @Override
        public void run() {
            //极光推送
            JPushInitializer.init(GlobalApplication.this, true);
            StartupInitializer.init(GlobalApplication.this, false);
            ComponentInitializer.init(GlobalApplication.this, false);
        }
    }

}
