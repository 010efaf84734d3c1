/*
 * Sets the push library's debug mode from the flag, then initializes it with the application
 * object.
 */
package com.hikvision.park.common.third.jpush;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

public class JPushInitializer {

    public static void init(Application application, boolean debug) {
        JPushInterface.setDebugMode(debug);
        JPushInterface.init(application);
    }
}
