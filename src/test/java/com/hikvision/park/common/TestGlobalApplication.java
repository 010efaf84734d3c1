/*
 * The application Robolectric runs: puts Fresco's SoLoader into test mode before the app's own
 * onCreate runs.
 */
package com.hikvision.park.common;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's application for tests: Fresco's native loader has no library folder on the host.
 */
public class TestGlobalApplication extends GlobalApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
