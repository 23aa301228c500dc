/*
 * Tests how a pet's unboxing posts are filtered and shown, and how likes on them are stored. The
 * moment helper inserts posts straight into the server's moments table, tagged with pet ids. Each
 * test mixes posts for pet 501 with posts for another pet or for no pet, then checks that a screen
 * opened for 501 shows only its own posts. The screens checked are the unboxing screen, the strip
 * on the pet page and the counted list. The two like tests read praise_num back from the store,
 * and one also checks which adapter item is marked liked when a second tap comes before the
 * answer.
 */
package cn.qualator.app.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.home.activity.UnpackActivity;
import cn.qualator.app.ui.home.activity.UnpackListActivity;

/** Unboxing posts of a pet: the pet page's strip, the picked list with its count, the posts unfolded, and a like on one. */
public class UnpackTest extends PetOrderTestBase {

    /**
     * The products varargs may be empty, which makes a post tied to no pet. Likes start at zero so
     * a single like reads back as 1, and the id the store assigns is returned for later lookups.
     */
    private static int moment(int user, String content, Object... products) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", (long) user);
        m.put("content", content);
        m.put("photos", Arrays.asList("http://127.0.0.1/img/unpack.jpg"));
        m.put("products", Arrays.asList(products));
        m.put("praise_num", 0L);
        m.put("created_at", "2026-03-10T09:00:00");
        return num(server.store.insert("moments", m).get("id"));
    }

    @Test
    public void thePetsUnboxingPostsAndALike() {
        int post = moment(BUYER, "布偶妹妹到家了", 501L);
        // The post for pet 502 must not appear, so a list of exactly one row proves the filter.
        moment(BUYER, "别的宠物", 502L);
        signIn(BUYER);
        UnpackActivity screen = Robolectric.buildActivity(UnpackActivity.class,
                UnpackActivity.createIntent(RuntimeEnvironment.getApplication(), 501)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 1);
        // The row shows the author's name taken from the BUYER user's record, not the post
        // content.
        assertEquals("想养猫的小王", ((TextView) row(list, 0).findViewById(R.id.txt_name)).getText().toString());

        click(row(list, 0).findViewById(R.id.img_praised));
        // The like is checked on the stored post by its id, so it must have reached the server.
        waitFor(() -> num(server.store.get("moments", post).get("praise_num")) == 1);
    }

    /** The like's answer marks the liked post, even when another post was tapped before it came. */
    @Test
    public void aLikeMarksTheLikedPostAfterATapOnAnother() {
        moment(BUYER, "布偶妹妹到家了", 501L);
        moment(BUYER, "第二天就会踩奶", 501L);
        signIn(BUYER);
        UnpackActivity screen = Robolectric.buildActivity(UnpackActivity.class,
                UnpackActivity.createIntent(RuntimeEnvironment.getApplication(), 501)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);
        // The item is captured before any tap, so the later assertions check this same object and
        // not a reloaded copy.
        BaseQuickAdapter<?, ?> posts = (BaseQuickAdapter<?, ?>) list.getAdapter();
        TrendInfo liked = (TrendInfo) posts.getItem(0);
        View like = row(list, 0).findViewById(R.id.img_praised);
        View otherAuthor = row(list, 1).findViewById(R.id.rl_user_title);
        // Both taps use performClick back to back, so the second tap on the other row lands while
        // the like's answer is still pending.
        like.performClick();
        otherAuthor.performClick();
        // getDynamicId gives the store id of the captured post, so the wait watches the post that
        // was liked.
        waitFor(() -> num(server.store.get("moments", liked.getDynamicId()).get("praise_num")) == 1);
        assertTrue(liked.isLiked());
        // Only the liked post is marked; the other row's item keeps its unliked state.
        assertFalse(((TrendInfo) posts.getItem(1)).isLiked());
    }

    @Test
    public void thePetPageStripShowsThePetsPostsOnly() {
        moment(BUYER, "布偶妹妹到家了", 501L);
        // A seller post with no products is tied to no pet and must stay out of the strip.
        moment(SELLER, "猫舍的日常");
        PetDetailsActivity screen = Robolectric.buildActivity(PetDetailsActivity.class,
                PetDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 501)).setup().get();
        RecyclerView strip = screen.findViewById(R.id.unpackRecyclerView);
        // The test first waits for any row and then asserts exactly one, so an extra row showing
        // late would still fail.
        waitFor(() -> count(strip) > 0);
        assertEquals(1, count(strip));
        assertEquals("布偶妹妹到家了", ((Trend) ((BaseQuickAdapter<?, ?>) strip.getAdapter()).getItem(0)).getContent());
    }

    @Test
    public void theUnboxingListCountsThePetsPosts() {
        moment(BUYER, "布偶妹妹到家了", 501L);
        moment(BUYER, "第二天就会踩奶", 501L);
        moment(BUYER, "别的宠物", 502L);
        UnpackListActivity screen = Robolectric.buildActivity(UnpackListActivity.class,
                UnpackListActivity.createIntent(RuntimeEnvironment.getApplication(), 1, 501)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);
        // The title shows the number of posts for the pet, here two of the three inserted.
        assertEquals("开箱精选(2)", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
    }
}
