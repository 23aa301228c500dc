/*
 * Opens WalletNoticeActivity and LogisticsMessageActivity with user 1 signed in. Each test checks
 * what a row tap starts and which stored message becomes read. A wallet row's details area starts
 * WithdrawalMessageActivity and marks 1308 read. The first logistics row starts
 * OrderDetailsActivity and marks 1304 read. The second logistics row shows a toast and starts
 * nothing.
 */
package cn.qualator.app.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.message.activity.LogisticsMessageActivity;
import cn.qualator.app.ui.message.activity.WalletNoticeActivity;
import cn.qualator.app.ui.message.activity.WithdrawalMessageActivity;
import cn.qualator.app.ui.mine.activity.OrderDetailsActivity;

/** Wallet and logistics notices open the withdrawal or the order; a deleted order only tells the user. */
public class TradeNoticeTest extends ChatTestSupport {

    /**
     * Same lookup as in SystemNoticeTest: a null or missing have_read counts as unread.
     */
    private static boolean read(int id) {
        return Boolean.TRUE.equals(server.store.get("messages", id).get("have_read"));
    }

    @Test
    public void walletNoticeOpensTheWithdrawalAndLogisticsNoticeTheOrder() {
        signIn(1);
        ActivityController<WalletNoticeActivity> wallet = Robolectric.buildActivity(WalletNoticeActivity.class,
                WalletNoticeActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView walletList = wallet.get().findViewById(R.id.recyclerView);
        waitFor(() -> count(walletList) == 2);
        // The tap goes to the rl_details area inside the row, not to the row itself.
        click(row(walletList, 0).findViewById(R.id.rl_details));
        Intent withdrawal = shadowOf(wallet.get()).getNextStartedActivity();
        assertEquals(WithdrawalMessageActivity.class.getName(), withdrawal.getComponent().getClassName());
        // The read flag is polled, because it is set in the store after the tap rather than during
        // it.
        waitFor(() -> read(1308));

        ActivityController<LogisticsMessageActivity> logistics = Robolectric.buildActivity(LogisticsMessageActivity.class,
                LogisticsMessageActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView logisticsList = logistics.get().findViewById(R.id.recyclerView);
        waitFor(() -> count(logisticsList) == 2);
        click(row(logisticsList, 0));
        Intent order = shadowOf(logistics.get()).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        waitFor(() -> read(1304));
    }

    @Test
    public void deletedOrderOnlyTellsTheUser() {
        signIn(1);
        ActivityController<LogisticsMessageActivity> logistics = Robolectric.buildActivity(LogisticsMessageActivity.class,
                LogisticsMessageActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView logisticsList = logistics.get().findViewById(R.id.recyclerView);
        waitFor(() -> count(logisticsList) == 2);
        // Row 1 is the second logistics notice, the one whose order is gone in the seed data.
        click(row(logisticsList, 1));
        assertEquals("相关内容已删除", ShadowToast.getTextOfLatestToast());
        // A null next start shows the tap did nothing beyond the toast.
        assertEquals(null, shadowOf(logistics.get()).getNextStartedActivity());
    }
}
