/*
 * An init hook taking the application and a debug flag; calling it changes nothing.
 */
package com.hikvision.park.common.component;

import android.app.Application;

/**
 * Starts the app's components; this code names none.
 */
public class ComponentInitializer {

    public static void init(Application application, boolean debug) {
    }
}
