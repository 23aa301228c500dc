/*
 * Checks the in-app web screens: the agreement page that fetches its title and text from the
 * server, and ad-click reports sent as buried points only when a screen was opened for an ad. It
 * also covers the title-less variant and the JavaScript bridge named android, which is attached
 * only to pages under the server's own URL. Each screen is built from its intent factory and
 * inspected through Robolectric's WebView shadow.
 */
package cn.qualator.app.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mine.activity.AgreementTermsActivity;
import cn.qualator.app.web.WebProtocolActivity;
import cn.qualator.app.web.WebViewActivity;
import cn.qualator.app.web.WebViewNoTitleActivity;

/** The web screen, agreements, the page-to-app bridge (the splash ad entry: SplashAdWebTest). */
public class WebPageTest extends AppTestBase {

    /**
     * The WebView is read as child 0 of web_container, not looked up by its own id.
     */
    private static WebView webViewOf(WebViewActivity activity) {
        FrameLayout container = activity.findViewById(R.id.web_container);
        return (WebView) container.getChildAt(0);
    }

    @Test
    public void agreementTermsOpenTheUserAgreementFromTheStandIn() {
        AgreementTermsActivity terms = Robolectric.buildActivity(AgreementTermsActivity.class).setup().get();
        click(terms.findViewById(R.id.txt_user_agreement));
        Intent intent = shadowOf(terms).getNextStartedActivity();
        assertEquals(WebProtocolActivity.class.getName(), intent.getComponent().getClassName());
        WebProtocolActivity activity = Robolectric.buildActivity(WebProtocolActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.txt_title);
        // Polling on the title waits for the agreement fetch to finish before the page body is
        // checked.
        waitFor(() -> "用户协议".equals(title.getText().toString()));
        WebView webView = activity.findViewById(R.id.webView);
        // The text is loaded as data with a base URL, so the shadow's last loadDataWithBaseURL
        // call holds it.
        assertEquals("用户协议全文", shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void adClickInsideThePageIsReportedWithTheAdId() {
        // Opening the screen for an ad attaches ad id 7, which the click report must carry as
        // object_id.
        Intent intent = WebViewActivity.createAdvertiseIntent(RuntimeEnvironment.getApplication(), "https://www.example.com/a", 7);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The click is triggered directly on the activity, with no page script involved.
        web.onAdvertiseClick(0, 3);
        waitFor(() -> !server.store.table("buried_points").isEmpty());
        List<Map<String, Object>> points = server.store.table("buried_points");
        assertEquals(7, ((Number) points.get(0).get("object_id")).intValue());
    }

    @Test
    public void pageWithoutAnAdIdReportsNothing() throws Exception {
        Intent intent = WebViewActivity.createUrlIntent(RuntimeEnvironment.getApplication(), "https://www.example.com/b");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        web.onAdvertiseClick(0, 3);
        // When nothing is sent, no condition ever turns true to wait on. So the test waits a fixed
        // 300 ms and drains the main looper before checking that the table is still empty.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(server.store.table("buried_points").isEmpty());
    }

    @Test
    public void noTitlePageHidesTheTitleBar() {
        Intent intent = WebViewNoTitleActivity.createIntent(RuntimeEnvironment.getApplication(), "https://www.example.com/c");
        WebViewNoTitleActivity web = Robolectric.buildActivity(WebViewNoTitleActivity.class, intent).setup().get();
        assertEquals(View.GONE, web.findViewById(R.id.fl_title).getVisibility());
        assertEquals("https://www.example.com/c", shadowOf(webViewOf(web)).getLastLoadedUrl());
    }

    @Test
    public void onlyTheAppsOwnPagesReachTheBridge() {
        // A URL under the server's own address counts as the app's own page.
        Intent own = WebViewActivity.createUrlIntent(RuntimeEnvironment.getApplication(), server.url() + "luck");
        WebView ownView = webViewOf(Robolectric.buildActivity(WebViewActivity.class, own).setup().get());
        assertNotNull(shadowOf(ownView).getJavascriptInterface("android"));
        // a link on the app's page to another site: that site gets no bridge
        shadowOf(ownView).getWebViewClient().shouldOverrideUrlLoading(ownView, "https://www.example.com/d");
        assertNull(shadowOf(ownView).getJavascriptInterface("android"));

        Intent other = WebViewActivity.createUrlIntent(RuntimeEnvironment.getApplication(), "https://www.example.com/d");
        WebView otherView = webViewOf(Robolectric.buildActivity(WebViewActivity.class, other).setup().get());
        // An outside site opened directly never gets the bridge.
        assertNull(shadowOf(otherView).getJavascriptInterface("android"));
    }
}
