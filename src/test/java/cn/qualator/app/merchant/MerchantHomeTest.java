/*
 * Drives the merchant homepage for merchant 401 under Robolectric against the test server, once as
 * a visitor (user 1) and once as the owner (signing in as 401 itself). Each test signs in before
 * open(), so the page loads as that user. open() returns only after the store header and follower
 * count are filled in. Tests then tap views or fill dialogs, and check both the screen and the
 * rows written to server.store. Introductions a test needs are inserted into store_extras before
 * open(), so the first homepage answer already carries them.
 */
package cn.qualator.app.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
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

/** View a merchant's homepage: store header, follow, owner's edit entry; the owner writes its culture and team. */
public class MerchantHomeTest extends AppTestBase {

    /**
     * The merchant whose store the fixture data holds; signing in with this same id makes the
     * viewer the owner.
     */
    private static final int MERCHANT = 401;

    private MerchantHomeActivity open() {
        // Only create, start and resume run here, not visible(), so the page's data can arrive
        // before the window is attached.
        ActivityController<MerchantHomeActivity> controller = Robolectric.buildActivity(MerchantHomeActivity.class,
                MerchantHomeActivity.createIntent(RuntimeEnvironment.getApplication(), MERCHANT)).create().start().resume();
        MerchantHomeActivity screen = controller.get();
        // the store and homepage answers come before the pager has laid out its pages
        waitFor(() -> "萌宠名犬舍".equals(((TextView) screen.findViewById(R.id.txt_name)).getText().toString())
                && ((TextView) screen.findViewById(R.id.txt_subscribe_num)).getText().toString().endsWith("人关注"));
        // Attaching the window only after the wait means the pager's pages are laid out with the
        // store data already present.
        controller.visible();
        return screen;
    }

    @Test
    public void visitorFollowsMerchant() {
        // User 1 is not the merchant, so the page shows the follow button rather than the owner's
        // edit entry.
        signIn(1);
        MerchantHomeActivity screen = open();
        TextView collect = screen.findViewById(R.id.txt_collect);
        assertEquals("关注", collect.getText().toString());
        // The tap must both flip the label and write a follows row; the wait covers the label, and
        // the assert below covers the row.
        click(collect);
        waitFor(() -> "已关注".equals(collect.getText().toString()));
        // Fields are read as Number and compared by intValue, so the match works whether the store
        // holds Integer or Long ids; orElse(null) turns a missing row into an assertNotNull
        // failure.
        assertNotNull(server.store.table("follows").stream()
                .filter(f -> ((Number) f.get("user")).intValue() == 1 && ((Number) f.get("follow")).intValue() == MERCHANT)
                .findFirst().orElse(null));
    }

    /** A visitor reads each of the merchant's introductions, not only the last one bound. */
    @Test
    public void visitorReadsEveryIntroduction() {
        // Category 1 fills the brand fields and category 3 the honor fields, as the asserts below
        // show; the second row's empty desc must not stop it showing.
        server.store.insert("store_extras", record("merchant", (long) MERCHANT, "category", 1L, "title", "二十年柯基犬舍",
                "desc", "只做健康的柯基", "url", new ArrayList<>()));
        server.store.insert("store_extras", record("merchant", (long) MERCHANT, "category", 3L, "title", "全国冠军犬舍",
                "desc", "", "url", new ArrayList<>()));
        signIn(1);
        MerchantHomeActivity screen = open();
        // The info page is found through the fragment manager; get() throws if no
        // MerchantInfoFragment has been added yet.
        View info = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MerchantInfoFragment).findFirst().get().getView();
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(0);
        // Each poll advances the main looper by 100 ms of fake time before checking, so delayed
        // work posted while binding gets to run.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "全国冠军犬舍".contentEquals(((TextView) info.findViewById(R.id.txt_honor_title)).getText());
        });
        // Checked after the honor title is showing: the category 1 entry, bound before the
        // category 3 one, must still be on screen.
        assertEquals("二十年柯基犬舍", ((TextView) info.findViewById(R.id.txt_brand_title)).getText().toString());
        assertEquals("只做健康的柯基", ((TextView) info.findViewById(R.id.txt_brand_desc)).getText().toString());
    }

    @Test
    public void ownerGetsEditInsteadOfFollow() {
        // Signing in as the merchant id makes this user the store's owner.
        signIn(MERCHANT);
        MerchantHomeActivity screen = open();
        // The follow button is hidden only once the page knows the viewer is the owner, hence the
        // wait rather than a direct check.
        waitFor(() -> screen.findViewById(R.id.txt_collect).getVisibility() == View.GONE);
        // For the owner this icon leads to the store editor; getNextStartedActivity returns null
        // if nothing was started, which fails at getComponent().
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
        // The edit icon shows only once the info fragment has applied owner mode; tapping before
        // then would not open an editor.
        waitFor(() -> info.findViewById(R.id.img_edit).getVisibility() == View.VISIBLE);

        click(info.findViewById(R.id.ll_brand_edit));
        // The brand editor is taken as the most recent dialog, so no other dialog may open between
        // the tap and this line.
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.edit_title)).setText("二十年柯基犬舍");
        ((EditText) editor.findViewById(R.id.edit_content)).setText("只做健康的柯基");
        click(editor.findViewById(R.id.txt_save));
        // The brand title changes only after the save answer returns, so the server row is read
        // after this wait.
        waitFor(() -> "二十年柯基犬舍".contentEquals(((TextView) info.findViewById(R.id.txt_brand_title)).getText()));
        // get(0) takes the first store_extras row for the merchant; this test inserts none before
        // saving.
        Map<String, Object> brand = server.store.where("store_extras", "merchant", MERCHANT).get(0);
        assertEquals(1, ((Number) brand.get("category")).intValue());
        assertEquals("只做健康的柯基", brand.get("desc"));

        // The team editor reuses the edit_title field id; only the title is filled in, and it
        // becomes the director name.
        click(info.findViewById(R.id.ll_principal_edit));
        Dialog team = ShadowDialog.getLatestDialog();
        ((EditText) team.findViewById(R.id.edit_title)).setText("王店长");
        click(team.findViewById(R.id.txt_save));
        // The wait checks for the store_teams row itself, so the asserts below read it only after
        // the save has landed.
        waitFor(() -> !server.store.where("store_teams", "merchant", MERCHANT).isEmpty());
        assertEquals("王店长", server.store.where("store_teams", "merchant", MERCHANT).get(0).get("director_name"));
        assertEquals("王店长", ((TextView) info.findViewById(R.id.txt_principal_title)).getText().toString());
    }
}
