package cn.qualator.app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.account.UserManager;
import cn.qualator.app.model.bean.UserBean;
import stub.server.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in on 127.0.0.1. One server serves each
 * sandbox for the whole run (ApiClient keeps the base URL it was made with); each test starts from
 * the seed state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            server = new BackendServer().start(0);
        } else {
            server.reset();
        }
        // a test with shadows of its own runs in another sandbox, whose classes hold a server of their
        // own; the settings are the JVM's, so they point again at the server of this test's sandbox
        System.setProperty("api.base.url", server.url());
        System.setProperty("oss.endpoint", server.url().replaceAll("/$", ""));
        System.setProperty("oss.base.url", server.url() + "app-bucket/");
        // each test is a fresh start of the app: no click of an earlier test counts against
        // AppUtils' one-second double-click guard
        waitOutClickGuard();
        // nor does ButterKnife's debounce, which an earlier test may have left closed
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // requests run where they are subscribed, so none of them outlives its test and answers
        // into the next one (a late user-info answer would sign another user in)
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
        // a fresh start of the app has no EventBus subscribers: screens that earlier tests left open
        // would otherwise still answer the events this test posts
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Stops the countdowns of this test's screens: a tick after the test would run while Robolectric
     * sets up the next test, before its app exists (its text layout or toast then fails there).
     */
    @After
    public void stopCountdowns() {
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
    }

    /** As if a second had passed since the last guarded tap (AppUtils lets one tap a second through). */
    public static void waitOutClickGuard() {
        try {
            java.lang.reflect.Field last = app.util.AppUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs a user of the stand-in's seed in, the way the login screens leave the session. */
    public static void signIn(int userId) {
        String token = "token-" + userId;
        server.tokens.put(token, userId);
        UserManager.saveToken(token);
        UserManager.setLoggedIn(true);
        UserManager.saveUser(BackendServer.GSON.fromJson(BackendServer.GSON.toJson(server.store.get("users", userId)), UserBean.class));
    }

    /** Idles the main looper until the condition holds (requests run on other threads); fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Pulls the list up for more, letting the refresh layout's animation run, until the condition holds. */
    public static void loadMore(SmartRefreshLayout refresh, BooleanSupplier until) {
        refresh.autoLoadMore();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return until.getAsBoolean();
        });
    }

    /** Pulls the list up for more while the stand-in is down, so the next page fails (a toast says so); the stand-in is back on its port after. */
    public static void loadMoreWhileDown(SmartRefreshLayout refresh) throws IOException {
        int port = java.net.URI.create(server.url()).getPort();
        server.stop();
        try {
            ShadowToast.reset();
            loadMore(refresh, () -> ShadowToast.shownToastCount() > 0 && refresh.getState() == RefreshState.None);
        } finally {
            server.start(port);
        }
    }

    /** Ten minutes spent further down the list, then back at its first row. */
    public static void tenMinutesFurtherDown(RecyclerView list) {
        list.scrollBy(0, 100000);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        list.scrollBy(0, -100000);
    }

    /** Clicks and lets the main looper run, so ButterKnife's debounce lets the next click through. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the album the screen opened with one picked file (the system chooser behind it). */
    public static File pickOneFile(Activity screen, String suffix) throws IOException {
        Activity album = Robolectric.buildActivity(EasyPhotosActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        File file = File.createTempFile("picked", suffix);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        Intent chooser = shadowOf(album).getNextStartedActivityForResult().intent;
        shadowOf(album).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        return file;
    }

    /** A record for the stand-in's store, from keys and values. */
    public static java.util.Map<String, Object> record(Object... keysAndValues) {
        java.util.Map<String, Object> row = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return row;
    }
}
