// Stand-in for the Baidu map SDK (not served by any registry): records the initialisation
// calls and does nothing else.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Map SDK entry point; keeps the context and coordinate type it was given.
 */
public class SDKInitializer {

    static Context context;
    static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    /**
     * Only keeps the context, unlike the Baidu SDK, whose initialize also loads the map's native
     * libraries.
     */
    public static void initialize(Context appContext) {
        context = appContext;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
