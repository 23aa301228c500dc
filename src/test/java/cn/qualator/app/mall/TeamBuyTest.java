/*
 * Drives the team-buy screens against the backend store: the list activity opens
 * TeamBuyStartActivity, whose one confirm button changes its label as a team is started, joined,
 * filled and ordered, and the tests wait for each label before acting. Calling signIn with
 * different ids in turn (1, 1001, 301) lets one test play the leader, the friend and an outsider.
 * Teams are set up by inserting team_buy_teams rows for activity 850 with deadlines relative to
 * now. The countdown tests either swap RxJava's computation scheduler for a TestScheduler, undone
 * in a finally block, or read the first row's time text through timeLeft.
 */
package cn.qualator.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ShoppingCart;
import cn.qualator.app.ui.mall.activity.ProductSubmitOrderActivity;
import cn.qualator.app.ui.mall.activity.TeamBuyListActivity;
import cn.qualator.app.ui.mall.activity.TeamBuyRecordActivity;
import cn.qualator.app.ui.mall.activity.TeamBuyStartActivity;

/**
 * Team buy: a user starts a team from the list, a friend opens the shared team and joins it, the full team
 * orders at the team price and the team page then shows the order; each sees the team in their records. A
 * forming team's countdown in the list goes on from the time left when its row comes back and stops with the list.
 */
public class TeamBuyTest extends MallTestBase {

    /**
     * Returns the team screen's confirm button once its label equals text, then calls
     * waitOutClickGuard, because callers usually click it straight away.
     */
    private static TextView confirmButton(TeamBuyStartActivity team, String text) {
        TextView button = team.findViewById(R.id.txt_team_confirm);
        waitFor(() -> text.equals(button.getText().toString()));
        waitOutClickGuard();
        return button;
    }

    @Test
    public void aFriendJoinsTheTeamStartedAndTheFullTeamOrdersAtTheTeamPrice() {
        signIn(1);
        // Opens the list as signed-in user 1; the one seeded activity is the only row, and id 0 in
        // row() means the row itself.
        TeamBuyListActivity list = Robolectric.buildActivity(TeamBuyListActivity.class,
                TeamBuyListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView activities = list.findViewById(R.id.recyclerView);
        waitFor(() -> activities.getAdapter().getItemCount() == 1);
        click(row(activities, 0, 0));
        // The start screen is built from the intent the list tap started, so it gets whatever
        // extras the list put in.
        TeamBuyStartActivity mine = Robolectric.buildActivity(TeamBuyStartActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The first click starts the team; the label then turns to 邀请好友参团, and clicking that
        // creates the share link checked below.
        click(confirmButton(mine, "发起拼团"));
        click(confirmButton(mine, "邀请好友参团"));
        // The count 1/2 shows the leader as the only member of a two-person team.
        assertEquals("2人团（1/2）", ((TextView) mine.findViewById(R.id.txt_team_num)).getText().toString());
        // the invitation's link carries the signed-in user
        waitFor(() -> server.store.table("short_links").size() == 1);
        // The stored link ends with &userId=1, the id of the user signed in when it was made.
        assertTrue(String.valueOf(server.store.table("short_links").get(0).get("link")).endsWith("&userId=1"));
        // The team just started is read back as the first row of team_buy_teams, and its id goes
        // into the friend's intent.
        String team = String.valueOf(server.store.table("team_buy_teams").get(0).get("id"));

        // the friend opens the shared team
        signIn(1001);
        // Builds the intent a shared link opens: the same 850, 851, 2 and 802 arguments as the
        // other tests' createIntent calls, plus the team id and the inviting user "1".
        Intent shared = TeamBuyStartActivity.createIntentWithUser(RuntimeEnvironment.getApplication(), 850, 851, 2, 802, team, "1");
        TeamBuyStartActivity friends = Robolectric.buildActivity(TeamBuyStartActivity.class, shared).setup().get();
        // The friend's screen first reads 参与拼团; a dialog then shows, and confirming it joins the
        // team, after which the full team's button reads 立即下单.
        confirmButton(friends, "参与拼团");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog invite = ShadowDialog.getLatestDialog();
        click(invite.findViewById(R.id.txt_confirm));
        click(confirmButton(friends, "立即下单"));
        // The checkout intent carries the amount 66.00 and a shoppingCart list whose first item
        // has sku 802.
        Intent checkout = shadowOf(friends).getNextStartedActivity();
        assertEquals(ProductSubmitOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("66.00", checkout.getStringExtra("goods_amount"));
        assertEquals(802, ((List<ShoppingCart>) checkout.getSerializableExtra("shoppingCart")).get(0).getSku());
        // placeOrder looks up orders of user 1001, which is the friend signed in here.
        placeOrder(checkout, "66.00");
        // A fresh screen for the same shared team now reads 查看订单, since the team's order exists.
        confirmButton(Robolectric.buildActivity(TeamBuyStartActivity.class, shared).setup().get(), "查看订单");

        // The records list shows the one team of the signed-in friend.
        TeamBuyRecordActivity records = Robolectric.buildActivity(TeamBuyRecordActivity.class,
                TeamBuyRecordActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView teams = records.findViewById(R.id.recyclerView);
        waitFor(() -> teams.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aUserInATeamCannotStartAnotherAndAFullTeamTakesNoOneElse() {
        // Seeds a team with members 1 and 2 in state 2, joinable for another hour and orderable
        // for 30 minutes; withNano(0) keeps fractional seconds out of the ISO text.
        server.store.insert("team_buy_teams", record("activity_id", 850, "leader", 1, "members", new java.util.ArrayList<>(java.util.Arrays.asList(1, 2)),
                "state", 2, "deadline", java.time.LocalDateTime.now().plusHours(1).withNano(0).toString(),
                "order_deadline", java.time.LocalDateTime.now().plusMinutes(30).withNano(0).toString()));
        String team = String.valueOf(server.store.table("team_buy_teams").get(0).get("id"));
        // User 301 is not a member, so the full team offers 再开一团, and clicking it leads back to
        // the team-buy list.
        signIn(301);
        TeamBuyStartActivity other = Robolectric.buildActivity(TeamBuyStartActivity.class, TeamBuyStartActivity.createIntent(
                RuntimeEnvironment.getApplication(), 850, 851, 2, 802, team)).setup().get();
        click(confirmButton(other, "再开一团"));
        assertEquals(TeamBuyListActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());

        // Member 1 opens the activity with no team id and is shown the own team's 立即下单 button; the
        // table still holding one row shows no new team was made.
        signIn(1);
        TeamBuyStartActivity member = Robolectric.buildActivity(TeamBuyStartActivity.class, TeamBuyStartActivity.createIntent(
                RuntimeEnvironment.getApplication(), 850, 851, 2, 802, null)).setup().get();
        // the user's own full team, not a new one
        confirmButton(member, "立即下单");
        assertEquals(1, server.store.table("team_buy_teams").size());
    }

    @Test
    public void aFormingTeamsCountdownStopsWithTheList() {
        // With the TestScheduler in place, countdown ticks run only when the test triggers or
        // advances it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            // One forming team, state 1 with only the leader, ending an hour from now.
            server.store.insert("team_buy_teams", record("activity_id", 850, "leader", 1, "members", new java.util.ArrayList<>(java.util.Arrays.asList(1)),
                    "state", 1, "deadline", java.time.LocalDateTime.now().plusHours(1).withNano(0).toString()));
            signIn(1);
            ActivityController<TeamBuyListActivity> list = Robolectric.buildActivity(TeamBuyListActivity.class,
                    TeamBuyListActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
            RecyclerView activities = list.get().findViewById(R.id.recyclerView);
            waitFor(() -> activities.getAdapter().getItemCount() == 1);
            // The time view is kept before the activity is destroyed so its text can be compared
            // afterwards.
            TextView time = (TextView) row(activities, 0, R.id.txt_group_time);
            // Runs the actions due at the scheduler's current time, which lets the first countdown
            // text appear.
            clock.triggerActions();
            waitFor(() -> time.getText().toString().startsWith("剩余"));
            String shown = time.getText().toString();
            // Destroys the list, then advances the clock 10 s and drains the main looper; an
            // unchanged text shows no tick reached the view after destruction.
            list.pause().stop().destroy();
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown, time.getText().toString());
        } finally {
            // Restores the default schedulers so later tests do not run on the frozen clock.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aFormingTeamScrolledBackShowsTheTimeLeft() {
        // Builds 12 activities from a copy of 850: i = 0 keeps 850 itself, and i = 3, say, inserts
        // 880; each gets a forming team of user 1 ending in an hour.
        for (int i = 0; i < 12; i++) {
            java.util.Map<String, Object> activity = new java.util.LinkedHashMap<>(server.store.get("team_buy_activities", 850));
            if (i > 0) activity.put("id", 850L + 10 * i);
            if (i > 0) server.store.insert("team_buy_activities", activity);
            server.store.insert("team_buy_teams", record("activity_id", activity.get("id"), "leader", 1, "members", new java.util.ArrayList<>(java.util.Arrays.asList(1)),
                    "state", 1, "deadline", java.time.LocalDateTime.now().plusHours(1).withNano(0).toString()));
        }
        signIn(1);
        TeamBuyListActivity list = Robolectric.buildActivity(TeamBuyListActivity.class,
                TeamBuyListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView activities = list.findViewById(R.id.recyclerView);
        // A first row above 3590 s means the countdown started from the full hour.
        waitFor(() -> activities.getAdapter().getItemCount() == 12 && timeLeft(activities) > 3590);
        tenMinutesFurtherDown(activities);
        // After scrolling away and back, the row must show between 1 and 3000 s: at least 600 s
        // below the hour, so the time left is carried on rather than restarted.
        waitFor(() -> timeLeft(activities) > 0 && timeLeft(activities) <= 3000);
    }

    /** The seconds left that the first row shows (-1: not shown yet). */
    private static int timeLeft(RecyclerView list) {
        // Drains the main looper first so pending binds and ticks reach the row; with no holder
        // for position 0 the text is empty and the answer is -1.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        String left = first == null ? "" : ((TextView) first.itemView.findViewById(R.id.txt_group_time)).getText().toString();
        // Strips 剩余 and spaces before splitting: "剩余 00:59:50" gives 0*3600 + 59*60 + 50 = 3590,
        // and a two-part "09:30" gives 9*60 + 30 = 570.
        String[] hms = left.replace("剩余", "").replace(" ", "").split(":");
        return left.startsWith("剩余") ? hms.length == 3 ? Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2])
                : Integer.parseInt(hms[0]) * 60 + Integer.parseInt(hms[1]) : -1;
    }
}
