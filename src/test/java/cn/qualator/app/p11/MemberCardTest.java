package cn.qualator.app.p11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.mine.activity.CardReceiveActivity;
import cn.qualator.app.ui.mine.fragment.CardFragment;

/** J75: my membership cards, and joining one. */
public class MemberCardTest extends P11TestBase {

    @Test
    public void cardListOpensACardToJoinThenJoiningLeadsToTheMall() throws Exception {
        signIn(1101);
        CardFragment cards = host(new CardFragment());
        RecyclerView list = cards.getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);

        click(row(list, 0));
        Intent open = nextStarted(cards.getActivity());
        assertEquals(CardReceiveActivity.class.getName(), open.getComponent().getClassName());

        CardReceiveActivity join = Robolectric.buildActivity(CardReceiveActivity.class, open).setup().get();
        assertEquals("萌宠会员卡", ((TextView) join.findViewById(R.id.txt_card_name)).getText().toString());
        clickAgain(join.findViewById(R.id.img_receive));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store.where("user_member_cards", "user", 1101).size());

        clickAgain(join.findViewById(R.id.img_receive));
        Intent mall = nextStarted(join);
        assertEquals(MainActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals(1, mall.getIntExtra("index", -1));
        assertTrue(join.isFinishing());
    }

    @Test
    public void cardAlreadyHeldGoesStraightToTheMall() {
        signIn(1101);
        CardFragment cards = host(new CardFragment());
        RecyclerView list = cards.getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);

        click(row(list, 1).findViewById(R.id.img_receive));

        Intent mall = nextStarted(cards.getActivity());
        assertEquals(MainActivity.class.getName(), mall.getComponent().getClassName());
        assertTrue(cards.getActivity().isFinishing());
    }
}
