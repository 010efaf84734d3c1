// Stand-in for the vendor's platform bootstrap library (not served by any registry): records
// that it ran and does nothing else.
package lib.platform.service.bootstrap.core;

import android.app.Application;

/**
 * Platform service bootstrap.
 */
public class PlatformInitializer {

    static Application application;

    private PlatformInitializer() {
    }

    public static void init(Application app) {
        application = app;
    }
}
