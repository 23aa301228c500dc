package cn.qualator.app.p12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mine.activity.EditStoreInfoActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.fragment.MerchantInfoFragment;

/** J78 view a merchant's homepage: store header, follow, owner's edit entry; the owner writes its culture and team. */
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

    @Test
    public void ownerWritesBrandStoryAndTeam() {
        signIn(MERCHANT);
        MerchantHomeActivity screen = open();
        View info = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MerchantInfoFragment).findFirst().get().getView();
        waitFor(() -> info.findViewById(R.id.img_edit).getVisibility() == View.VISIBLE);

        click(info.findViewById(R.id.ll_brand_edit));
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.edit_title)).setText("二十年柯基犬舍");
        ((EditText) editor.findViewById(R.id.edit_content)).setText("只做健康的柯基");
        click(editor.findViewById(R.id.txt_save));
        waitFor(() -> "二十年柯基犬舍".contentEquals(((TextView) info.findViewById(R.id.txt_brand_title)).getText()));
        Map<String, Object> brand = server.store.where("store_extras", "merchant", MERCHANT).get(0);
        assertEquals(1, ((Number) brand.get("category")).intValue());
        assertEquals("只做健康的柯基", brand.get("desc"));

        click(info.findViewById(R.id.ll_principal_edit));
        Dialog team = ShadowDialog.getLatestDialog();
        ((EditText) team.findViewById(R.id.edit_title)).setText("王店长");
        click(team.findViewById(R.id.txt_save));
        waitFor(() -> !server.store.where("store_teams", "merchant", MERCHANT).isEmpty());
        assertEquals("王店长", server.store.where("store_teams", "merchant", MERCHANT).get(0).get("director_name"));
        assertEquals("王店长", ((TextView) info.findViewById(R.id.txt_principal_title)).getText().toString());
    }
}
