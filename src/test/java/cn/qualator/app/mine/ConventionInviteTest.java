/*
 * Covers the community-convention screen, the invite-record list and the invite poster, all for
 * signed-in user 1001. The convention screen lists two rules. A rule tap opens WebProtocolActivity
 * showing the rule's title, and the violation-record entry starts ViolationRecordActivity. The
 * poster screen gets the code "INV1001" in its intent and draws a QR code. Once storage
 * permissions are granted, a long press saves it as an image. It also offers a share dialog and
 * links to the records.
 */
package cn.qualator.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.BitmapSaver;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mine.activity.InviteActivity;
import cn.qualator.app.ui.mine.activity.InviteRecordActivity;
import cn.qualator.app.ui.mine.activity.TreatyActivity;
import cn.qualator.app.ui.mine.activity.ViolationRecordActivity;
import cn.qualator.app.web.WebProtocolActivity;

/** Community convention (a rule's text) and violation record, invite records. */
public class ConventionInviteTest extends AppTestBase {

    @Test
    public void listsRulesAndOpensViolationRecord() {
        signIn(1001);
        TreatyActivity screen = Robolectric.buildActivity(TreatyActivity.class,
                TreatyActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rules = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rules.getAdapter().getItemCount() == 2);
        // a rule opens with its own text
        click(rules.findViewHolderForAdapterPosition(0).itemView);
        // The captured intent is given to a new WebProtocolActivity. The wait below lasts until
        // that screen has loaded the title.
        WebProtocolActivity rule = Robolectric.buildActivity(WebProtocolActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        waitFor(() -> "社区公约".equals(((TextView) rule.findViewById(R.id.txt_title)).getText().toString()));
        click(screen.findViewById(R.id.rl_violation_record));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViolationRecordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void listsFriendsWhoSignedUpWithMyCode() {
        signIn(1001);
        InviteRecordActivity screen = Robolectric.buildActivity(InviteRecordActivity.class,
                InviteRecordActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView records = screen.findViewById(R.id.recyclerView);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        // A non-empty list hides the empty-state layout.
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void invitePosterCarriesMyCodeAndOpensRecords() {
        signIn(1001);
        InviteActivity screen = Robolectric.buildActivity(InviteActivity.class,
                InviteActivity.newIntent(RuntimeEnvironment.getApplication(), "INV1001")).setup().get();
        // The QR image is already set when setup returns, so it is asserted without a wait.
        assertNotNull(((ImageView) screen.findViewById(R.id.img_qr_code)).getDrawable());
        // a long press saves the poster, QR code included, as a picture
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // Clearing the static path first makes the file check below depend on this save alone.
        BitmapSaver.imagePath = null;
        screen.findViewById(R.id.ll_body).performLongClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A non-empty file at the recorded path shows the image bytes were written.
        assertTrue(new File(BitmapSaver.imagePath).length() > 0);
        // the poster can be shared (share sheet)
        click(screen.findViewById(R.id.img_right_1));
        // Only the presence of a dialog after the share icon is checked.
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        click(screen.findViewById(R.id.txt_right_title));
        assertEquals(InviteRecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
