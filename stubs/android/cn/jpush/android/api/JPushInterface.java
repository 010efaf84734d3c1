// Stand-in for the JPush push SDK (not served by any registry): records the calls and does
// nothing else.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push SDK entry point.
 */
public class JPushInterface {

    static boolean debugMode;
    static Context context;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Only keeps the context, unlike JPush, whose init starts its push service.
     */
    public static void init(Context appContext) {
        context = appContext;
    }
}
