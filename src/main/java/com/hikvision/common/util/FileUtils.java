/*
 * Clears a directory's contents by walking it depth first.
 */
package com.hikvision.common.util;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes everything inside dir, recursively; dir itself stays.
     */
    public static void deleteAllChildFiles(File dir) {
        // A null dir, a plain file or an unreadable directory all give null here, and the method
        // does nothing.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children must be emptied first because File.delete fails on a non-empty
                // directory.
                deleteAllChildFiles(child);
            }
            // The delete result is ignored, so a file that can't be removed stays without any
            // report.
            child.delete();
        }
    }
}
