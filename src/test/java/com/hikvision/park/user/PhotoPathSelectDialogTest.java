/*
 * A Robolectric test of PhotoPathSelectDialog. For each of its three buttons it shows a new dialog
 * in a plain FragmentActivity and checks that the bottom panel is visible and sliding in with a
 * TranslateAnimation. It then clicks the button and checks that the dialog fragment is gone. Every
 * dialog reports to one shared list, so the order of the reported choices is checked at the end.
 */
package com.hikvision.park.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.FragmentActivity;

import com.hikvision.park.jilin.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoPathSelectDialogTest {

    @Test
    public void panelSlidesUpAndEachChoiceIsReportedAndClosesTheDialog() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<Integer> chosen = new ArrayList<>();
        for (int button : new int[]{R.id.take_photo_btn, R.id.gallery_btn, R.id.cancel_btn}) {
            PhotoPathSelectDialog dialog = new PhotoPathSelectDialog();
            dialog.setListener(chosen::add);
            dialog.show(activity.getSupportFragmentManager(), "photo");
            // Runs the show transaction at once, so dialog.getView() is not null on the next line.
            activity.getSupportFragmentManager().executePendingTransactions();
            View panel = dialog.getView().findViewById(R.id.float_board_layout);
            assertEquals(View.VISIBLE, panel.getVisibility());
            assertTrue(panel.getAnimation() instanceof TranslateAnimation);

            dialog.getView().findViewById(button).performClick();
            // Runs the queued main-thread work so the dialog's removal is complete before the
            // fragment lookup.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("photo"));
        }
        // Take photo reports 1 and gallery reports 2, while cancel only closes the dialog without
        // calling the listener.
        assertEquals(Arrays.asList(1, 2), chosen);
    }
}
