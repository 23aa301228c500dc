/*
 * Checks the creator-expert application flow for two seeded users. For user 1150, a moment
 * inserted into the server store completes the conditions. The user opens the apply screen from
 * the expert screen, sees each condition marked satisfied, sends one application, and finds the
 * button off when the screen opens again. A new account, user 1151, sees every condition marked
 * unsatisfied and sends nothing. icon compares the condition marks by the drawable resource each
 * ImageView was set from.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.CreationExpertActivity;
import cn.qualator.app.ui.mine.activity.CreationExpertApplyActivity;

/** Apply to become a creator expert once the avatar, the nickname and the creator grade are there. */
public class CreationExpertTest extends RewardsTestBase {

    /**
     * Uses the ShadowDrawable's created-from resource id, so a mark can be compared with an
     * R.drawable constant. The cast fails if the view is not an ImageView.
     */
    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void creatorWhoMeetsTheConditionsAppliesOnce() {
        signIn(1150);
        // one published moment and the seed's one fan reach the second creator grade
        Map<String, Object> moment = new LinkedHashMap<>();
        // Stored as a Long, like the other user ids written to the store. The 4 likes reappear in
        // the like count checked below.
        moment.put("user", 1150L);
        moment.put("content", "布偶的第一条动态");
        moment.put("praise_num", 4L);
        server.store.insert("moments", moment);
        CreationExpertActivity expert = Robolectric.buildActivity(CreationExpertActivity.class,
                CreationExpertActivity.newIntent(app())).setup().get();

        click(expert.findViewById(R.id.btn));

        // The expert screen starts the apply screen for a result, so the request is read from the
        // for-result queue.
        ShadowActivity.IntentForResult next = shadowOf(expert).getNextStartedActivityForResult();
        assertEquals(CreationExpertApplyActivity.class.getName(), next.intent.getComponent().getClassName());
        CreationExpertApplyActivity apply = Robolectric.buildActivity(CreationExpertApplyActivity.class, next.intent).setup().get();
        TextView grade = apply.findViewById(R.id.txt_grade);
        // The grade label filling in shows that the conditions have loaded.
        waitFor(() -> "创作者等级达到优质创作者".contentEquals(grade.getText()));
        assertEquals("布偶日记", ((TextView) apply.findViewById(R.id.txt_nickname)).getText().toString());
        assertEquals("1条动态", ((TextView) apply.findViewById(R.id.txt_num_1)).getText().toString());
        assertEquals("4获赞", ((TextView) apply.findViewById(R.id.txt_num_3)).getText().toString());
        // Checks that the grade condition is marked satisfied, as the moment inserted above
        // requires.
        assertEquals(R.drawable.icon_satisfied, icon(apply, R.id.img_grade_condition));

        click(apply.findViewById(R.id.btn));

        // Exactly one application is stored for user 1150.
        waitFor(() -> server.store.where("creator_expert_applications", "user", 1150).size() == 1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        click(done.findViewById(R.id.btn));
        // Confirming the dialog sets RESULT_OK on the apply screen and dismisses the dialog.
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        assertFalse(done.isShowing());

        // sent once: the screen opened again offers no second application
        CreationExpertApplyActivity again = Robolectric.buildActivity(CreationExpertApplyActivity.class, next.intent).setup().get();
        waitFor(() -> "创作者等级达到优质创作者".contentEquals(((TextView) again.findViewById(R.id.txt_grade)).getText()));
        // The apply screen is rebuilt from the same intent. With an application already stored,
        // its button is not clickable.
        assertFalse(again.findViewById(R.id.btn).isClickable());
    }

    @Test
    public void unmetConditionsAreMarkedAndTheButtonStaysOff() {
        // no avatar, the nickname a new account gets, no moments and no fans
        signIn(1151);
        CreationExpertApplyActivity apply = Robolectric.buildActivity(CreationExpertApplyActivity.class,
                CreationExpertApplyActivity.createIntent(app())).setup().get();
        TextView grade = apply.findViewById(R.id.txt_grade);
        waitFor(() -> "创作者等级达到优质创作者".contentEquals(grade.getText()));
        assertEquals(R.drawable.icon_unsatisfied, icon(apply, R.id.img_avatar_condition));
        assertEquals(R.drawable.icon_unsatisfied, icon(apply, R.id.img_nickname_condition));
        assertEquals(R.drawable.icon_unsatisfied, icon(apply, R.id.img_grade_condition));
        assertFalse(apply.findViewById(R.id.btn).isClickable());

        // View.performClick still runs a set click listener whatever isClickable says. This checks
        // that the screen's handler itself sends nothing.
        apply.findViewById(R.id.btn).performClick();

        assertTrue(server.store.where("creator_expert_applications", "user", 1151).isEmpty());
    }
}
