/*
 * Detects the soft keyboard by comparing, on every global layout, the height of the window's
 * visible frame with a stored baseline. setListener builds the watcher, whose constructor
 * registers the layout listener, and then attaches the callback; release removes that same
 * listener. The first layout only records the baseline. Later drops or rises larger than THRESHOLD
 * are reported as show or hide with the size of the change, and the baseline then moves to the new
 * height.
 */
package com.hikvision.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports soft keyboard show and hide from changes of the window's visible height.
 */
public class SoftKeyBoardListener {

    /** Height changes above this many pixels count as keyboard show or hide. */
    private static final int THRESHOLD = 200;

    /**
     * The decor view whose observer gets the listener in the constructor and loses it in release.
     */
    private final View rootView;
    /**
     * Kept as a field so release can remove the exact instance the constructor registered.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Height of the visible frame at the last reported change; 0 means no layout has been seen
     * yet.
     */
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // The first callback only stores the baseline, so a keyboard that is already open
                // at that moment is never reported as shown.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                } else if (visibleHeight - height > THRESHOLD) {
                    // The listener is attached only after the constructor returns and may be null
                    // if setListener was given null, hence the check.
                    if (listener != null) {
                        listener.keyBoardShow(visibleHeight - height);
                    }
                    visibleHeight = height;
                } else if (height - visibleHeight > THRESHOLD) {
                    if (listener != null) {
                        listener.keyBoardHide(height - visibleHeight);
                    }
                    visibleHeight = height;
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Starts watching the activity's window and reports to the listener until release().
     */
    public static SoftKeyBoardListener setListener(Activity activity,
                                                   OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener watcher = new SoftKeyBoardListener(activity);
        watcher.listener = listener;
        return watcher;
    }

    /**
     * Stops watching the window; the listener gets no more reports.
     */
    public void release() {
        // Without this call the decor view's observer keeps the listener, and through it this
        // watcher, for as long as the view lives.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Receives keyboard show and hide with the keyboard height in pixels.
     */
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
