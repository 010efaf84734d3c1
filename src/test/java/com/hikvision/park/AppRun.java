/*
 * A Robolectric run, not a check. It points the app at the stub server, logs a user in and starts
 * MainActivity. After letting it settle for about three seconds, it draws the window to a PNG and
 * prints every visible text. The server and login are set up before the activity is built, since
 * its first resume may already use them.
 */
package com.hikvision.park;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hikvision.park.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric against the stub server, with a logged-in user: saves a
 * screenshot of MainActivity (target/screenshot.png, or -Dscreenshot=FILE) and prints its texts.
 * Started by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
public class AppRun {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.useStubServer(app);
        System.out.println("Stub server: " + TestSupport.server().baseUrl());
        TestSupport.loginAlice(app);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
                .setup();
        View decor = controller.get().getWindow().getDecorView();
        // Keeps calling TestSupport.waitFor with an always-true condition, sleeping 50 ms between
        // calls, until three seconds of wall time pass. This gives late results time to reach the
        // screen.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            TestSupport.waitFor(() -> true);
            Thread.sleep(50);
        }
        // Measured and laid out again at the window's current size, so the drawn tree matches it.
        // At xhdpi, scale 2, the 400dp by 860dp qualifier means a screen of 800 by 1720 pixels.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String file = System.getProperty("screenshot", "target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
        printTexts(decor);
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped along with all its children. The rest is walked
        // depth-first in child order, and empty texts are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
