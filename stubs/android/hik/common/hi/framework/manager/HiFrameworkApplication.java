// Stand-in for the vendor's host framework (not served by any registry): a plain Application
// base class.
package hik.common.hi.framework.manager;

import android.app.Application;

/**
 * Base Application of the host framework; adds nothing here.
 */
public class HiFrameworkApplication extends Application {
}
