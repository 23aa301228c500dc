package cn.qualator.app.p12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mine.activity.EditStoreInfoActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;

/** J78 view a merchant's homepage: store header, follow, owner's edit entry. */
public class MerchantHomeTest extends AppTestBase {

    private static final int MERCHANT = 401;

    private MerchantHomeActivity open() {
        ActivityController<MerchantHomeActivity> controller = Robolectric.buildActivity(MerchantHomeActivity.class,
                MerchantHomeActivity.createIntent(RuntimeEnvironment.getApplication(), MERCHANT)).create().start().resume();
        MerchantHomeActivity screen = controller.get();
        // the store and homepage answers come before the pager has laid out its pages
        waitFor(() -> "萌宠名犬舍".equals(((TextView) screen.findViewById(R.id.txt_name)).getText().toString())
                && ((TextView) screen.findViewById(R.id.txt_subscribe_num)).getText().toString().endsWith("人关注"));
        controller.visible();
        return screen;
    }

    @Test
    public void visitorFollowsMerchant() {
        signIn(1);
        MerchantHomeActivity screen = open();
        TextView collect = screen.findViewById(R.id.txt_collect);
        assertEquals("关注", collect.getText().toString());
        click(collect);
        waitFor(() -> "已关注".equals(collect.getText().toString()));
        assertNotNull(server.store.table("follows").stream()
                .filter(f -> ((Number) f.get("user")).intValue() == 1 && ((Number) f.get("follow")).intValue() == MERCHANT)
                .findFirst().orElse(null));
    }

    @Test
    public void ownerGetsEditInsteadOfFollow() {
        signIn(MERCHANT);
        MerchantHomeActivity screen = open();
        waitFor(() -> screen.findViewById(R.id.txt_collect).getVisibility() == View.GONE);
        click(screen.findViewById(R.id.img_message));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditStoreInfoActivity.class.getName(), next.getComponent().getClassName());
    }
}
