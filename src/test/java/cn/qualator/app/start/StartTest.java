/*
 * Exercises the app's start-up screens under Robolectric through AppTestBase's backend, sign-in
 * and click helpers. Each test sets UserManager state (guide flag, session, saved splash ad)
 * before building SplashActivity or MainActivity, so that state is already in place when the
 * screen starts. It then drives the main looper with idle, idleFor or waitFor and checks which
 * activity was launched next, which page the tab pager shows and which views are visible.
 */
package cn.qualator.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.model.bean.SplashAd;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.SplashActivity;
import cn.qualator.app.ui.mine.activity.LoginActivity;

/** Splash, guide and privacy, and the main shell (Mine asks a visitor to log in). */
public class StartTest extends AppTestBase {

    /**
     * getNextStartedActivity removes the intent it returns from the recorded queue, so each test
     * calls this once per expected launch; it gives null when nothing was started.
     */
    private Intent startedFrom(ActivityController<SplashActivity> splash) {
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsGuideAndPrivacyThenMain() {
        UserManager.setGuideNeeded(true);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and can be looked up right after.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ViewPager pager = splash.get().findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // the privacy text comes from the stand-in's agreement of type 2
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Taken only after waitFor has seen a dialog, so this is never null here.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        pager.setCurrentItem(2);
        // Idling lets the pager lay out around item 2 before its children are searched.
        shadowOf(Looper.getMainLooper()).idle();
        View last = null;
        // The loop keeps the last child, in child order, whose image has a click listener; if none
        // has one, last stays null and click fails with a NullPointerException.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View img = pager.getChildAt(i).findViewById(R.id.img);
            if (img.hasOnClickListeners()) last = img;
        }
        click(last);
        // Tapping through the guide must clear the flag, so the next start goes straight to Main.
        assertFalse(UserManager.isGuideNeeded());
        assertEquals(MainActivity.class.getName(), startedFrom(splash).getComponent().getClassName());
    }

    @Test
    public void laterRunGoesStraightToMain() {
        UserManager.setGuideNeeded(false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // idleFor moves the looper clock on by two seconds and runs every delayed task due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), startedFrom(splash).getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void signedInUserSeesSavedAdAndCanSkipIt() {
        UserManager.setGuideNeeded(false);
        signIn(1);
        // Gson maps the JSON keys straight onto SplashAd's fields; image and jump_url are empty,
        // so the ad has nothing to load or open.
        SplashAd ad = new com.google.gson.Gson().fromJson("{\"is_show\":true,\"image\":\"\",\"jump_url\":\"\"}", SplashAd.class);
        UserManager.setSplashAd(ad);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, splash.get().findViewById(R.id.ll_ad).getVisibility());
        // txt_time is the skip control: clicking it must launch Main at once, without the ad
        // running out.
        click(splash.get().findViewById(R.id.txt_time));
        assertEquals(MainActivity.class.getName(), startedFrom(splash).getComponent().getClassName());
        // the ad list is fetched again for the next start (the stand-in's ad 1)
        waitFor(() -> UserManager.getSplashAd() != null && "article://1".equals(UserManager.getSplashAd().getJump_url()));
        // the app starts with its logs off (MyApp), so no request writes the session's token to the device log
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains("token-1"));
    }

    @Test
    public void mainShellSwitchesTabsFromIndexExtra() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        androidx.viewpager.widget.ViewPager pages = main.get().findViewById(R.id.vp_content);
        // a visitor who picks Mine is asked to log in first and stays on Home
        click(main.get().findViewById(R.id.ll_tab_mine));
        // The recorded launch is read from the application's shadow rather than from the
        // activity's.
        Intent login = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login prompt leaves the pager where it was, on page 0.
        assertEquals(0, pages.getCurrentItem());
        assertTrue(main.get().findViewById(R.id.img_tab_home).isSelected());

        signIn(1);
        // The extra is one above the page index: index 4 shows page 3 (Mine), and index 3 below
        // shows page 2.
        main.newIntent(new Intent(main.get(), MainActivity.class).putExtra("index", 4));
        assertEquals(3, pages.getCurrentItem());
        assertTrue(main.get().findViewById(R.id.img_tab_mine).isSelected());
        // Now signed in, so a tab click switches pages directly instead of asking for a login.
        click(main.get().findViewById(R.id.ll_tab_group));
        assertEquals(1, pages.getCurrentItem());
        Intent back = new Intent(main.get(), MainActivity.class).putExtra("index", 3);
        main.newIntent(back);
        assertEquals(2, pages.getCurrentItem());
        // 120 is over 99, so the badge shows "99+" rather than the number.
        main.get().showUnreadCount(120);
        // the tab bar's badge: rows of the Group tab's feed carry the same id
        TextView badge = main.get().findViewById(R.id.ll_bottom_tab).findViewById(R.id.txt_message_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("99+", badge.getText().toString());
    }

    @Test
    public void expandBottomSheetOpensTheSheet() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View space = main.get().findViewById(R.id.view_space);
        assertEquals(View.GONE, space.getVisibility());
        // expandBottomSheet is static and is given no activity, so the MainActivity built above
        // must already exist when it is called.
        MainActivity.expandBottomSheet();
        // The idle runs whatever the call posted to the main looper before the sheet and the space
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.get().findViewById(R.id.bottom_sheet));
        assertEquals(View.VISIBLE, space.getVisibility());
        // A click on the space closes the sheet again and hides the space.
        click(space);
        assertEquals(View.GONE, space.getVisibility());
    }
}
