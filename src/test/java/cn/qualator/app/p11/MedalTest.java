package cn.qualator.app.p11;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.model.bean.MedalInfoList;
import cn.qualator.app.ui.mine.activity.MedalShoppingActivity;
import cn.qualator.app.ui.mine.activity.MedalShoppingDetailsActivity;
import cn.qualator.app.ui.mine.activity.MedalShoppingListActivity;

/** J74: a medal just got, all my shopping medals, a medal's details. */
public class MedalTest extends P11TestBase {

    @Test
    public void medalGotLeadsToAllMyMedalsAndTheirDetails() throws Exception {
        signIn(1101);
        // the payment result hands on the medal the order brought
        List<MedalInfoList> mine = answer("api/medal/list/", 1101, new TypeToken<List<MedalInfoList>>() {}.getType());
        MedalInfo got = mine.get(0).getMedalInfoList().get(0);
        MedalShoppingActivity medal = Robolectric.buildActivity(MedalShoppingActivity.class,
                MedalShoppingActivity.createIntent(app(), got)).setup().get();
        assertEquals("小馋猫勋章", ((TextView) medal.findViewById(R.id.txt_medal_name)).getText().toString());
        assertEquals("2026.02.01获得", ((TextView) medal.findViewById(R.id.txt_medal_time)).getText().toString());

        click(medal.findViewById(R.id.txt_all));
        Intent all = nextStarted(medal);
        assertEquals(MedalShoppingListActivity.class.getName(), all.getComponent().getClassName());

        MedalShoppingListActivity list = Robolectric.buildActivity(MedalShoppingListActivity.class, all).setup().get();
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        // two medals and the "more to come" cell
        waitFor(() -> count(grid) == 3);
        assertEquals("2", ((TextView) list.findViewById(R.id.txt_medal_sum)).getText().toString());
        click(row(grid, 1));
        Intent details = nextStarted(list);
        assertEquals(MedalShoppingDetailsActivity.class.getName(), details.getComponent().getClassName());

        clickAgain(row(grid, 2));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }
}
