/*
 * Builds one fixed path when the class loads: the external storage root joined with the app's own
 * files folder.
 */
package com.hikvision.park.common.config;

import android.os.Environment;

public class PathConfig {

    /**
     * Where UpgradeService's download lands: the external files folder "JilinPark", subfolder
     * "Upgrade/".
     */
    public static final String UPGRADE_DIR = Environment.getExternalStorageDirectory()
            + "/Android/data/com.hikvision.park.jilin/files/JilinPark/Upgrade/";
}
