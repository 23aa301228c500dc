/*
 * Feeds decoded scan text straight into the scan screen's result callback, without the camera, and
 * checks which screen it starts. A page_manage code is rewritten into a page address that keeps
 * its activity_page, and its raw text is also returned as the scan_code result. no_header=1
 * switches to the screen without a title bar. Base64 JSON with a path opens that path. Anything
 * else starts nothing and only shows a toast.
 */
package cn.qualator.app.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mine.activity.ScanActivity;
import cn.qualator.app.web.WebViewActivity;
import cn.qualator.app.web.WebViewNoTitleActivity;

/** A scanned code opens its page; the rules on which page and on unreadable codes. */
public class ScanTest extends AppTestBase {

    private ScanActivity scan() {
        return Robolectric.buildActivity(ScanActivity.class, ScanActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void pageCodeOpensThatActivityPage() {
        ScanActivity scan = scan();
        scan.onResultCallback("https://qr.example/s?key=page_manage&activity_page=12");
        Intent opened = shadowOf(scan).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The key becomes the path and activity_page becomes the only query parameter. So
        // key=page_manage&activity_page=12 gives page_manage?activity_page=12 on the page host.
        assertEquals("https://d.mall.example/page_manage?activity_page=12", opened.getStringExtra("url"));
        assertEquals("https://qr.example/s?key=page_manage&activity_page=12",
                shadowOf(scan).getResultIntent().getStringExtra("scan_code"));
    }

    @Test
    public void noHeaderCodeOpensThePageWithoutTitleBar() {
        ScanActivity scan = scan();
        scan.onResultCallback("https://qr.example/s?key=page_manage&activity_page=3&no_header=1");
        Intent opened = shadowOf(scan).getNextStartedActivity();
        assertEquals(WebViewNoTitleActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void sceneCodeOpensItsPath() {
        ScanActivity scan = scan();
        String json = "{\"scene\":\"1\",\"path\":\"https://h5.example/p/9\"}";
        // NO_WRAP keeps the encoded text on one line, as a single scanned code.
        scan.onResultCallback(Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        Intent opened = shadowOf(scan).getNextStartedActivity();
        assertEquals(WebViewNoTitleActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://h5.example/p/9", opened.getStringExtra("url"));
    }

    @Test
    public void unreadableCodeIsRefused() {
        ScanActivity scan = scan();
        scan.onResultCallback("not a code we know");
        // Text in neither form starts no screen and shows the "无效二维码" toast.
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
    }
}
