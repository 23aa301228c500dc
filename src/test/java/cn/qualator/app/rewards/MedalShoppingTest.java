/*
 * Robolectric tests of the medal screens. A MedalInfo is built from store row 901 through a GSON
 * round trip and passed to MedalShoppingActivity. Its share sheet either copies a link or opens a
 * QR poster, and its all-medals link opens MedalShoppingListActivity. The list's grid leads on to
 * MedalShoppingDetailsActivity. User 1150's orders decide the medal count shown in the list.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.ui.mine.activity.MedalShoppingActivity;
import cn.qualator.app.ui.mine.activity.MedalShoppingDetailsActivity;
import cn.qualator.app.ui.mine.activity.MedalShoppingListActivity;

import stub.server.BackendServer;

/** The medal a payment brought (as the payment-result screens hand it on), all my medals, one medal, sharing. */
public class MedalShoppingTest extends RewardsTestBase {

    @Test
    public void medalOfAPaidOrderLeadsToMyMedalsAndItsDetails() {
        signIn(1150);
        // Copies the medal row before adding createDateTime, so the store's own row is not
        // altered.
        Map<String, Object> got = new java.util.LinkedHashMap<>(server.store.get("medals", 901));
        got.put("createDateTime", "2026-07-01 10:00:00");
        // Serialising the map and parsing it back with BackendServer.GSON yields a MedalInfo that
        // uses the same field names the server sends.
        MedalInfo medal = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(got), MedalInfo.class);
        MedalShoppingActivity shopping = Robolectric.buildActivity(MedalShoppingActivity.class,
                MedalShoppingActivity.createIntent(app(), medal)).setup().get();
        assertEquals("小馋猫勋章", ((TextView) shopping.findViewById(R.id.txt_medal_name)).getText().toString());
        // The time label keeps only the date part of createDateTime, with dots in place of dashes
        // and the obtained suffix after it.
        assertEquals("2026.07.01获得", ((TextView) shopping.findViewById(R.id.txt_medal_time)).getText().toString());
        click(shopping.findViewById(R.id.fl_share));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 复制链接 copies the medal's link
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_link));
        ClipboardManager clipboard = (ClipboardManager) shopping.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://app.example/share?medal=901", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(shopping.findViewById(R.id.txt_all));

        MedalShoppingListActivity list = Robolectric.buildActivity(MedalShoppingListActivity.class, nextStarted(shopping)).setup().get();
        TextView sum = list.findViewById(R.id.txt_medal_sum);
        // the paid order's goods brought a medal; the unpaid order's did not
        waitFor(() -> "1".contentEquals(sum.getText()));
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        // There are two cells although the sum is one; the second is a medal not yet offered,
        // which only toasts and starts nothing.
        assertEquals(2, count(grid));
        click(row(grid, 1));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        click(row(grid, 0));

        Intent next = nextStarted(list);
        MedalShoppingDetailsActivity details = Robolectric.buildActivity(MedalShoppingDetailsActivity.class, next).setup().get();
        assertEquals("为毛孩子买过零食", ((TextView) details.findViewById(R.id.txt_medal_desc)).getText().toString());
        // The details screen shows the same formatted time as the first screen, taken from the
        // Intent the grid started.
        assertEquals("2026.07.01获得", ((TextView) details.findViewById(R.id.txt_medal_time)).getText().toString());
    }

    @Test
    public void medalSheetsQrTileOpensTheQrPoster() {
        // No signIn: the share sheet and its QR tile work from the MedalInfo alone.
        MedalInfo medal = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(server.store.get("medals", 901)), MedalInfo.class);
        MedalShoppingActivity shopping = Robolectric.buildActivity(MedalShoppingActivity.class,
                MedalShoppingActivity.createIntent(app(), medal)).setup().get();
        click(shopping.findViewById(R.id.fl_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_share_qr));
        // The latest dialog is now the QR poster, identified by its save-picture tile.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rl_save_pic));
    }
}
