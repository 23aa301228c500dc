/*
 * Starts the splash screen with a stored splash ad, taps the ad and follows the started intent
 * into the web screen. The test then checks that the page loaded is the ad's jump_url.
 */
package cn.qualator.app.shared;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.model.bean.SplashAd;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.SplashActivity;
import cn.qualator.app.web.WebViewActivity;

/** From where the app opens it: the splash ad's page. */
public class SplashAdWebTest extends AppTestBase {

    @Test
    public void splashAdOpensItsPageInTheWebScreen() {
        // The guide setting and the ad are both stored before the splash screen is built, so the
        // screen finds them when it starts.
        UserManager.setGuideNeeded(false);
        SplashAd ad = new com.google.gson.Gson().fromJson(
                "{\"is_show\":true,\"image\":\"\",\"jump_url\":\"https://www.example.com/ad\"}", SplashAd.class);
        UserManager.setSplashAd(ad);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper by 500 ms, so work the splash screen posted with a delay runs
        // before the ad is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(splash.get().findViewById(R.id.ll_ad));
        Intent opened = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        FrameLayout container = web.findViewById(R.id.web_container);
        // The web screen's WebView is the first child of web_container, so the loaded URL is read
        // from that child.
        assertEquals("https://www.example.com/ad", shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl());
    }

}
