/*
 * Exercises the share sheet built by ShareDialogBuilder from three places: the invite page's share
 * icon, a plain activity in mode 0 with fixed share info, and a pet page's menu. On the pet page,
 * the QR tile opens a separate poster dialog that can save itself as an image. Tiles for apps not
 * installed under test only show a toast and close the sheet. Indices the sheet reports to its
 * listener are collected in reported.
 */
package cn.qualator.app.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.BitmapSaver;
import cn.qualator.app.R;
import cn.qualator.app.dialog.ShareDialogBuilder;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mine.activity.InviteActivity;

/** The share sheet from the invite page and from a page in mode 0 (copy link, a pet's QR poster and its save); the not-installed rule. */
public class ShareTest extends AppTestBase {

    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time.
     */
    private final List<Integer> reported = new ArrayList<>();

    private Dialog openSheet(Activity host) {
        // Mode 0 is the mode these tests cover. The link the sheet copies comes from the ShareInfo
        // URL set below.
        ShareDialogBuilder builder = ShareDialogBuilder.create(host, 0);
        ShareInfo info = new ShareInfo();
        info.setTitle("宠物");
        info.setUrl("https://share.example/pet?id=3");
        builder.setShareInfo(info);
        // The listener records each index it receives, so a test can check which tile was
        // reported, or that none was.
        return builder.setListener((dialog, which) -> reported.add(which)).buildDialog();
    }

    @Test
    public void inviteShareIconOpensTheSheetWithoutTheBottomRow() {
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class,
                InviteActivity.newIntent(RuntimeEnvironment.getApplication(), "AB12")).setup().get();
        click(invite.findViewById(R.id.img_right_1));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet opened from the invite page hides its bottom row.
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_bottom).getVisibility());
        click(sheet.findViewById(R.id.rl_qq));
        assertEquals("您尚未安装QQ", ShadowToast.getTextOfLatestToast());
        // A tile for an app that isn't installed shows the not-installed toast and still dismisses
        // the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void copyLinkPutsThePageUrlOnTheClipboard() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog sheet = openSheet(host);
        click(sheet.findViewById(R.id.rl_link));
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://share.example/pet?id=3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy-link tile is reported as index 3, and the copied text is exactly the ShareInfo
        // URL.
        assertEquals(3, (int) reported.get(0));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void qrTileOpensThePetsPoster() {
        PetDetailsActivity pet = Robolectric.buildActivity(PetDetailsActivity.class,
                PetDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 501)).setup().get();
        waitFor(() -> "蓝双布偶妹妹".equals(((TextView) pet.findViewById(R.id.txt_pet_title)).getText().toString()));
        click(pet.findViewById(R.id.img_right_1));
        // The share entry sits in a popup menu opened from the top-right icon, so the test reaches
        // it through the application's latest popup window.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.rl_share_qr));
        Dialog poster = ShadowDialog.getLatestDialog();
        // The QR tile opens a new dialog instead of changing the sheet.
        assertNotSame(sheet, poster);
        assertEquals("四个月，已驱虫", ((TextView) poster.findViewById(R.id.txt_content)).getText().toString());
        ImageView code = poster.findViewById(R.id.img_qr_code);
        assertTrue(code.getDrawable() instanceof BitmapDrawable);
        // saving captures the poster card as drawn
        click(poster.findViewById(R.id.rl_save_pic));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Success is checked twice: the toast, and a non-empty file at BitmapSaver.imagePath.
        assertTrue(new File(BitmapSaver.imagePath).length() > 0);
    }

    @Test
    public void wechatNotInstalledOnlyTellsTheUser() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog sheet = openSheet(host);
        click(sheet.findViewById(R.id.rl_wechat));
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());
        // Unlike copy-link, this tile reports nothing to the listener.
        assertTrue(reported.isEmpty());
        assertFalse(sheet.isShowing());
    }
}
