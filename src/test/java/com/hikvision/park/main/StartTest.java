/*
 * Smoke test that Robolectric starts the app's own GlobalApplication and that MainActivity opens
 * on the mine tab with no stored user. It checks that the login prompt shows while the nickname
 * and phone stay hidden.
 */
package com.hikvision.park.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.hikvision.park.common.GlobalApplication;
import com.hikvision.park.jilin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsOnTheMineTabLoggedOut() {
        // Confirms the runner uses the app's application class, which sets the app up before the
        // activity starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalApplication);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_register_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nick_name_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.phone_num_tv).getVisibility());
    }
}
