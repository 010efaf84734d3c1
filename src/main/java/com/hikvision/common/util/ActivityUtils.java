/*
 * Wraps the two FragmentManager transactions that activities use to show a fragment in a container
 * view.
 */
package com.hikvision.common.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment transactions for activities.
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Adds the fragment into the container frameId.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment,
            int frameId) {
        // Not added to the back stack, so pressing back doesn't remove this fragment. commit only
        // schedules the change, and calling it after the activity has saved its state throws
        // IllegalStateException.
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }

    /**
     * Replaces the content of frameId with the fragment; back returns to the previous content.
     */
    public static void replaceFragmentToActivity(FragmentManager fragmentManager,
            Fragment fragment, int frameId) {
        // The back stack entry has a null name, so it can only be popped in order, not by name.
        // The transaction runs later on the main thread, not when this returns.
        fragmentManager.beginTransaction().replace(frameId, fragment).addToBackStack(null)
                .commit();
    }
}
