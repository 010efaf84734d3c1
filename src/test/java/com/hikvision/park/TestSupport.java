/*
 * Helpers shared by the Robolectric tests. server() starts one StubServer on demand and keeps it.
 * useStubServer stores the server's address wherever the app reads its endpoints, then runs the
 * startup initializer. login writes the four preference keys that make up a stored session.
 * waitFor repeatedly runs the main looper until a condition holds, so results from the server that
 * are posted back to the main thread show up in the views before a test checks them.
 */
package com.hikvision.park;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cloud.api.ApiClient;
import com.hikvision.common.util.SPUtils;
import com.hikvision.park.common.module.startup.StartupInitializer;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Runs the app against the stub server: starts it once, points the app at it, and logs a user in
 * the way the login screen stores one.
 */
public final class TestSupport {

    /**
     * Created by the first server() call and kept in a static field, so every test in the same JVM
     * talks to the same instance and sees the data it recorded earlier.
     */
    private static StubServer server;

    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            // Port 0 lets the system choose a free port; baseUrl() then reports the address to
            // use.
            server = StubServer.start(0);
        }
        return server;
    }

    /**
     * Points the API client and the upgrade addresses at the stub server and loads the app config.
     */
    public static void useStubServer(Application app) throws IOException {
        String base = server().baseUrl();
        ApiClient.getInstance(app).setBaseUrl(base);
        SPUtils.put(app, "APP_PLATFORM_URL", base);
        System.setProperty("hi.distribution.url", base + "distribution.xml");
        // Runs last, after the API base URL, the stored platform URL and the distribution property
        // all point at the server.
        StartupInitializer.init(app, false);
    }

    /**
     * Stores the user as the login screen would; the stub server knows token-alice and token-bob.
     */
    public static void login(Application app, String token, String userId, String phone,
                             String nickName) {
        SPUtils.put(app, "TOKEN", token);
        SPUtils.put(app, "USER_ID", userId);
        SPUtils.put(app, "PHONE", phone);
        SPUtils.put(app, "NICK_NAME", nickName);
    }

    public static void loginAlice(Application app) {
        login(app, "token-alice", "1001", "13812345678", "Alice");
    }

    /**
     * Runs the main looper until the condition holds, or fails after ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Idling runs every task queued on the main looper, including callbacks posted
                // when a network call finishes, before the condition is checked.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > deadline) {
                    // fail throws an AssertionError, which is an Error and not an Exception, so it
                    // passes the catch below unchanged.
                    fail("condition not met in time");
                }
                // The short sleep gives background threads time to finish between rounds of
                // idling.
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Exceptions thrown by the condition, or an interrupt during the sleep, end the test
            // as an assertion failure.
            throw new AssertionError(e);
        }
    }
}
