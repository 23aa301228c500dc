package cn.qualator.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.ViewJumpActivity;
import cn.qualator.app.ui.home.activity.ArticleActivity;
import cn.qualator.app.ui.mall.activity.ProductOrderDetailsActivity;
import cn.qualator.app.ui.mine.activity.OrderDetailsActivity;
import cn.qualator.app.web.WebViewNoTitleActivity;

/** A shared link and a tapped push notification, through the manifest's entries. */
public class EntryTest extends AppTestBase {

    private Intent openLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // Resolving through the package manager checks that the manifest's intent filter sends the
        // link to the jump activity, not only that the activity works when started directly.
        assertEquals(ViewJumpActivity.class.getName(), handler.activityInfo.name);
        ActivityController<ViewJumpActivity> jump = Robolectric.buildActivity(ViewJumpActivity.class, view).setup();
        // The jump activity finishes after one pass, whether or not it starts anything.
        assertTrue(jump.get().isFinishing());
        // A null result means the link was refused.
        return shadowOf(jump.get()).getNextStartedActivity();
    }

    @Test
    public void sharedArticleLinkOpensTheArticle() {
        Intent next = openLink("qualator://jump?key=article&id=7");
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        // The numeric id parameter becomes the articleId extra, here 7.
        assertEquals(7, next.getIntExtra("articleId", 0));
    }

    @Test
    public void linkWithoutIdOrWithUnknownKeyOpensNothing() {
        assertNull(openLink("qualator://jump?key=article"));
        assertNull(openLink("qualator://jump?key=nothing&id=3"));
    }

    @Test
    public void linkWithoutKeyOrWithAWrongIdOpensNothing() {
        assertNull(openLink("qualator://jump"));
        // A link with no key, or with an id that is not a number, opens nothing.
        assertNull(openLink("qualator://jump?key=article&id=abc"));
    }

    @Test
    public void luckyDrawLinkOpensOnlyTheAppsOwnPage() {
        Intent next = openLink("qualator://jump?key=luck_draw&no_header=1&share_code=ab12&url=" + server.url() + "luck");
        assertEquals(WebViewNoTitleActivity.class.getName(), next.getComponent().getClassName());
        // The url parameter is opened with the remaining parameters appended as its query: luck
        // plus no_header=1 and share_code=ab12 becomes luck?no_header=1&share_code=ab12.
        // no_header=1 picks the screen without a title bar.
        assertEquals(server.url() + "luck?no_header=1&share_code=ab12", next.getStringExtra("url"));
        // The same kind of link pointing at an outside site opens nothing.
        assertNull(openLink("qualator://jump?key=luck_draw&no_header=1&url=https://www.example.com/luck"));
    }

    private Intent tap(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        // The extras string is the notification's JSON. After delivery, the main looper is drained
        // so the started activity is recorded on the application.
        JPushInterface.deliverNotification(app, message, true);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notificationOpensTheOrderItNames() {
        assertEquals(OrderDetailsActivity.class.getName(), tap("{\"jump_url\":\"order://12\"}").getComponent().getClassName());
        assertEquals(ProductOrderDetailsActivity.class.getName(), tap("{\"jump_url\":\"goods_order://5\"}").getComponent().getClassName());
    }

    @Test
    public void messageOrPlainNotificationOpensMainAtItsTab() {
        Intent message = tap("{\"jump_url\":\"message://\"}");
        assertEquals(MainActivity.class.getName(), message.getComponent().getClassName());
        assertEquals(3, message.getIntExtra("index", -1));
        Intent plain = tap(null);
        assertEquals(0, plain.getIntExtra("index", -1));
        // An order link without an id opens nothing.
        assertNull(tap("{\"jump_url\":\"order://\"}"));
    }
}
