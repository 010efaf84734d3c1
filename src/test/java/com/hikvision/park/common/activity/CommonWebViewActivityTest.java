/*
 * Starts CommonWebViewActivity with and without its extras, then checks the app bar, the loaded
 * URL, the text zoom and how followed links are handled. start() puts the extras on an explicit
 * intent and takes the activity through setup. clickLink asks the WebView's installed client
 * whether it takes over a navigation, passing it a proxy request. When the client returns true the
 * activity handles the link itself, here by starting an ACTION_VIEW intent; when it returns false
 * the link stays inside the WebView.
 */
package com.hikvision.park.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Toolbar;

import com.hikvision.park.TestSupport;
import com.hikvision.park.jilin.R;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    @Test
    public void showsTheTitledPageZoomedAndLinksLeaveTheApp() throws Exception {
        // The page comes from the shared StubServer, so the URL includes the port the server
        // picked.
        String url = TestSupport.server().baseUrl() + "web/help";
        CommonWebViewActivity activity = start(new Intent().putExtra("web_title", "帮助")
                .putExtra("web_url", url).putExtra("is_intercept", false).putExtra("text_zoom", 150)).get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_bar_layout).getVisibility());
        assertEquals("帮助", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(150, webView.getSettings().getTextZoom());

        // true means the client took the link, and the activity it starts is an ACTION_VIEW intent
        // for the same address.
        assertTrue(clickLink(webView, url + "-next"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(url + "-next"), view.getData());

        // The home item in the app bar finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutExtrasLinksStayInsideAtZoom100AndTheAppBarIsHidden() throws Exception {
        String url = TestSupport.server().baseUrl() + "web/help";
        // Only web_url is given, so the title, interception and zoom all take their default
        // values.
        ActivityController<CommonWebViewActivity> controller = start(new Intent().putExtra("web_url", url));
        CommonWebViewActivity activity = controller.get();
        assertEquals(View.GONE, activity.findViewById(R.id.app_bar_layout).getVisibility());
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(100, webView.getSettings().getTextZoom());
        assertFalse(clickLink(webView, url + "-next"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // made again after rotation: one page, not a second one on top of the restored one
        assertEquals(1, controller.recreate().get().getSupportFragmentManager().getFragments().size());
    }

    private static ActivityController<CommonWebViewActivity> start(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtras(extras);
        // setup takes the activity through create, start, resume and visible, so the views and the
        // WebView client exist when it returns.
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup();
    }

    /** What the WebView asks its client when the user follows a link to url. */
    private static boolean clickLink(WebView webView, String url) {
        // The dynamic proxy answers only getUrl; every other WebResourceRequest method returns
        // null.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(
                WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> "getUrl".equals(method.getName()) ? Uri.parse(url) : null);
        // Calls the client directly instead of loading a page, and returns the boolean the WebView
        // would act on.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
    }
}
