/*
 * Robolectric tests of the card list in CardFragment, shown through host, and of claiming a card
 * through CardReceiveActivity. Each claim becomes a member_cards row for user 1150. A card the
 * user already holds makes its row's receive button open MainActivity and finish the host
 * activity. An expired card's claim is refused with a toast and leaves member_cards unchanged.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.qualator.app.R;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.mine.activity.CardReceiveActivity;
import cn.qualator.app.ui.mine.fragment.CardFragment;

/** The membership cards on offer, and claiming one. */
public class MemberCardTest extends RewardsTestBase {

    /**
     * Waits until both offered cards are listed before returning, so callers can click any row at
     * once.
     */
    private static RecyclerView cards(CardFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);
        return list;
    }

    @Test
    public void claimACardFromTheList() {
        signIn(1150);
        CardFragment fragment = host(new CardFragment());
        RecyclerView list = cards(fragment);

        click(row(list, 0));

        CardReceiveActivity receive = Robolectric.buildActivity(CardReceiveActivity.class, nextStarted(fragment.getActivity())).setup().get();
        assertEquals("萌宠会员卡", ((TextView) receive.findViewById(R.id.txt_card_name)).getText().toString());
        click(receive.findViewById(R.id.img_receive));
        waitFor(() -> server.store.where("member_cards", "user", 1150).size() == 1);
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new row stores template MC1001, the card behind row 0.
        assertEquals("MC1001", server.store.where("member_cards", "user", 1150).get(0).get("memberCardTemplateId"));
    }

    @Test
    public void receivedCardLeadsToTheMallAndAnExpiredOneIsRefused() {
        signIn(1150);
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("user", 1150L);
        mine.put("memberCardTemplateId", "MC1001");
        // Pre-inserts a held MC1001 card, so row 0 counts as already received.
        server.store.insert("member_cards", mine);
        CardFragment fragment = host(new CardFragment());
        RecyclerView list = cards(fragment);

        // Clicks the row's own img_receive button rather than the row, which is the path taken for
        // a held card.
        click(row(list, 0).findViewById(R.id.img_receive));

        Intent main = nextStarted(fragment.getActivity());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(fragment.getActivity().isFinishing());

        click(row(list, 1));
        CardReceiveActivity receive = Robolectric.buildActivity(CardReceiveActivity.class, nextStarted(fragment.getActivity())).setup().get();
        click(receive.findViewById(R.id.img_receive));
        waitFor(() -> "会员卡已过期".equals(ShadowToast.getTextOfLatestToast()));
        // Only the pre-inserted card remains, so the refused claim added no row.
        assertEquals(1, server.store.where("member_cards", "user", 1150).size());
    }
}
