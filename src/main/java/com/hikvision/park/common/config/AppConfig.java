/*
 * Two fixed strings shared by the app: a folder name for crash logs and a default server address.
 */
package com.hikvision.park.common.config;

public class AppConfig {

    /**
     * Folder of the crash logs, under the app's external files folder.
     */
    public static final String CRASH_LOG_DIR = "crash";

    /**
     * The default address of the parking cloud server.
     */
    public static final String API_BASE_URL = "https://api.parking-cloud.example/";
}
