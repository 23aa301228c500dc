/*
 * Drives the bargain screens under Robolectric against the in-memory server, checking both what
 * the screens show and the rows the server's store keeps. The two cutting cases replace RxJava's
 * computation scheduler with a counting wrapper around a TestScheduler, so countdown time moves
 * only when pass advances it. The third case runs on the real schedulers. Each case opens the
 * subsidy screen for activity 840 and rule 841, then follows the intents it starts by building the
 * next activity from them. realClock resets the replaced scheduler after every case.
 */
package cn.qualator.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ShoppingCart;
import cn.qualator.app.ui.mall.activity.BargainPriceActivity;
import cn.qualator.app.ui.mall.activity.BargainPriceDetailsActivity;
import cn.qualator.app.ui.mall.activity.BargainRuleActivity;
import cn.qualator.app.ui.mall.activity.ProductSubmitOrderActivity;

/**
 * Bargain: a goods of the official subsidy is cut down in the ten seconds the screen gives, the price held is
 * ordered at and the bargain holds the order; a held bargain shows on the subsidy page; the rules open from it; a goods sold out cannot be bargained.
 */
public class BargainTest extends MallTestBase {

    /** Countdowns started on the clock (each subscribes on another thread first). */
    private final java.util.concurrent.atomic.AtomicInteger countdowns = new java.util.concurrent.atomic.AtomicInteger();
    /** The screen's countdowns run on this clock. */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Wraps the test clock and counts every worker the app asks of the computation scheduler
     * before handing it out. pass uses that count to know a countdown has subscribed before it
     * moves time, because advancing earlier would fire nothing.
     */
    private final io.reactivex.Scheduler countedClock = new io.reactivex.Scheduler() {
        @Override
        public Worker createWorker() {
            countdowns.incrementAndGet();
            return clock.createWorker();
        }

        // Time is read from the same TestScheduler, so only advanceTimeBy changes what the app
        // sees as now.
        @Override
        public long now(TimeUnit unit) {
            return clock.now(unit);
        }
    };

    @After
    public void realClock() {
        // Drops the scheduler handler set by the cutting cases, so later cases get RxJava's real
        // schedulers again.
        RxJavaPlugins.reset();
    }

    private static BargainPriceActivity openSubsidy() {
        return Robolectric.buildActivity(BargainPriceActivity.class,
                BargainPriceActivity.newIntent(RuntimeEnvironment.getApplication(), 840, 841)).setup().get();
    }

    /** Opens the subsidy goods and taps 开始砍价, as a signed-in user does: the bargain screen it starts. */
    private static BargainPriceDetailsActivity startBargain() {
        BargainPriceActivity subsidy = openSubsidy();
        // The tap waits until the button reads 开始砍价, so it never lands while the page shows
        // another state, such as 此商品已抢光 for a sold-out goods.
        TextView start = subsidy.findViewById(R.id.txt_btn);
        waitFor(() -> "开始砍价".equals(start.getText().toString()));
        click(start);
        // The bargain screen is built from the intent the subsidy screen started, so it receives
        // the extras the app put there.
        return Robolectric.buildActivity(BargainPriceDetailsActivity.class,
                shadowOf(subsidy).getNextStartedActivity()).setup().get();
    }

    /** Once the countdown-th countdown is running, lets that many seconds pass on the clock. */
    private void pass(int countdown, long seconds) {
        // The count grows over the whole case. The first countdown is the 3-2-1 lead-in and the
        // second is the ten-second cut window, so pass(2, 10) waits for the second subscription
        // before spending ten seconds.
        waitFor(() -> countdowns.get() >= countdown);
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        // Idling the main looper runs the UI work the timer ticks posted, so assertions after pass
        // see the screen in its new state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cutsAGoodsDownAndOrdersItAtTheBargainedPrice() {
        // Installed before anything is built, so every later call for the computation scheduler
        // gets countedClock and is counted.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> countedClock);
        signIn(1001);
        BargainPriceDetailsActivity bargain = startBargain();

        // The first tap opens a bargain session on the server and shows the rl_dialog_num lead-in.
        // Both are waited on before time moves.
        click(bargain.findViewById(R.id.btn_bargain));
        waitFor(() -> !server.store.table("bargain_sessions").isEmpty());
        waitFor(() -> bargain.findViewById(R.id.rl_dialog_num).getVisibility() == View.VISIBLE);
        // 3, 2, 1, go: then ten seconds to cut
        pass(1, 4);
        // Three cuts, with 700 ms of main-looper time between taps so each tap's posted work runs
        // before the next.
        for (int cut = 0; cut < 3; cut++) {
            click(bargain.findViewById(R.id.btn_bargain));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        }
        // This is the amount cut after three taps. The price held plus the amount cut is 88 here
        // and in the next case: 70 + 18 and 58 + 30.
        assertEquals("已砍¥18.0", ((TextView) bargain.findViewById(R.id.txt_schedule)).getText().toString());
        // Ending the ten-second window shows the order panel with the price held.
        pass(2, 10);
        waitFor(() -> bargain.findViewById(R.id.ll_create_order).getVisibility() == View.VISIBLE);
        assertEquals("70", ((TextView) bargain.findViewById(R.id.txt_bargain_success_price)).getText().toString());

        waitOutClickGuard();
        click(bargain.findViewById(R.id.txt_create_order));
        // Ordering first opens a spec dialog priced at the bargained ¥70. Confirming it starts
        // checkout.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog skus = ShadowDialog.getLatestDialog();
        assertEquals("¥70", ((TextView) skus.findViewById(R.id.txt_price)).getText().toString());
        click(skus.findViewById(R.id.txt_confirm));
        Intent checkout = shadowOf(bargain).getNextStartedActivity();
        assertEquals(ProductSubmitOrderActivity.class.getName(), checkout.getComponent().getClassName());
        // Checkout receives the amount as a two-decimal string and a shopping-cart list whose
        // first entry is sku 802.
        assertEquals("70.00", checkout.getStringExtra("goods_amount"));
        ShoppingCart cart = ((List<ShoppingCart>) checkout.getSerializableExtra("shoppingCart")).get(0);
        assertEquals(802, cart.getSku());
        java.util.Map<String, Object> order = placeOrder(checkout, "70.00");
        // Placing the order at 70.00 ties it to the bargain: the held result row carries the same
        // order_no as the order.
        assertEquals(order.get("order_no"), server.store.table("bargain_results").get(0).get("order_no"));
    }

    @Test
    public void tapsPastTheLastCutStillHoldTheLowestPrice() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> countedClock);
        signIn(1001);
        BargainPriceDetailsActivity bargain = startBargain();
        click(bargain.findViewById(R.id.btn_bargain));
        waitFor(() -> bargain.findViewById(R.id.rl_dialog_num).getVisibility() == View.VISIBLE);
        pass(1, 4);
        // the schedule has five cuts; the user keeps tapping
        for (int cut = 0; cut < 7; cut++) {
            click(bargain.findViewById(R.id.btn_bargain));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        }
        assertEquals("已砍¥30.0", ((TextView) bargain.findViewById(R.id.txt_schedule)).getText().toString());
        pass(2, 10);
        waitFor(() -> bargain.findViewById(R.id.ll_create_order).getVisibility() == View.VISIBLE);
        // 58 is the price after all five cuts, so the extra taps lowered nothing further.
        assertEquals("58", ((TextView) bargain.findViewById(R.id.txt_bargain_success_price)).getText().toString());
        assertEquals(5, server.store.table("bargain_results").get(0).get("bargainNum"));
    }

    @Test
    public void aHeldBargainShowsTheRulesOpenAndASoldOutGoodsCannotBeCut() {
        signIn(1);
        // A held bargain for user 1 on activity 840 and rule 841 takes 88 down by 24 to 64. Its
        // deadline is ten minutes ahead, so it is still open when the page loads. withNano(0)
        // keeps fractions of a second out of the stored string.
        server.store.insert("bargain_results", record("userId", 1, "activityId", 840, "ruleId", 841, "skuId", 802, "spuId", 801,
                "spuCategory", 2, "spuTitle", "三文鱼全价猫粮 1.5kg", "originalPrice", 99.0, "salePrice", 88.0, "bargainSalePrice", 64.0,
                "discountPrice", 24.0, "deadline", LocalDateTime.now().plusMinutes(10).withNano(0).toString()));
        BargainPriceActivity subsidy = openSubsidy();
        // With a held bargain, the subsidy page shows the order panel at once, at the held price.
        waitFor(() -> subsidy.findViewById(R.id.ll_create_order).getVisibility() == View.VISIBLE);
        assertEquals("64", ((TextView) subsidy.findViewById(R.id.txt_bargain_success_price)).getText().toString());

        // The title bar's right-hand text opens the rules screen.
        click(subsidy.findViewById(R.id.txt_right_title));
        Intent rules = shadowOf(subsidy).getNextStartedActivity();
        assertEquals(BargainRuleActivity.class.getName(), rules.getComponent().getClassName());

        ((java.util.Map<String, Object>) ((List<?>) server.store.find("bargain_activities", 840).get("skus")).get(0)).put("stockQuantity", 0);
        // Clearing the held bargain keeps the page from showing the order panel instead of the
        // start button.
        server.store.table("bargain_results").clear();
        BargainPriceActivity soldOut = openSubsidy();
        TextView start = soldOut.findViewById(R.id.txt_btn);
        waitFor(() -> "此商品已抢光".equals(start.getText().toString()));
        // A sold-out goods leaves the start button reading 此商品已抢光 and not clickable.
        assertFalse(start.isClickable());
    }
}
