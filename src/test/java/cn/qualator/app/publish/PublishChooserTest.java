/*
 * Tests PublishDialog, the publish sheet, by showing it over a bare Activity held in host. Each
 * screen that the sheet or its follow-up dialogs start can then be read from host with
 * nextStarted. The no-argument openSheet takes points and coupons from the signed-in user, while
 * the shortage test passes fixed counts. Each follow-up dialog is taken as the latest one shown.
 */
package cn.qualator.app.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.dialog.PublishDialog;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.ui.mine.activity.MyCertificationActivity;
import cn.qualator.app.ui.mine.activity.PublishCouponActivity;
import cn.qualator.app.ui.mine.activity.SignActivity;
import cn.qualator.app.ui.publish.activity.PersonalVerifiedActivity;
import cn.qualator.app.ui.publish.activity.PublishPetActivity;
import cn.qualator.app.ui.publish.activity.PublishTrendActivity;

/** The publish button's sheet (trend, pet, community post) and its verification prompts. */
public class PublishChooserTest extends PublishTestBase {

    /**
     * Replaced on every openSheet, so nextStarted(host) reads from the activity under the most
     * recent sheet.
     */
    private Activity host;

    /** The sheet as the main screen's publish button opens it, with the signed-in user's points and coupons. */
    private Dialog openSheet(int integral, int coupon) {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        return PublishDialog.create(host, integral, coupon).show();
    }

    private Dialog openSheet() {
        UserBean user = UserManager.getUser();
        // The user's score serves as points and public_tickets as coupons.
        return openSheet(user.getScore(), user.getPublic_tickets());
    }

    private static String component(Intent intent) {
        // Read only for explicit intents; a null component would throw here.
        return intent.getComponent().getClassName();
    }

    @Test
    public void chooseCommunityTrendOrPetForSale() {
        signIn(702);
        Dialog sheet = openSheet();
        click(sheet.findViewById(R.id.rl_publish_trend));
        // community users choose between a plain trend and a community post
        Dialog chooser = latestDialog();
        // Choosing rl_head and confirming starts PublishTrendActivity with the community extra set
        // to true.
        click(chooser.findViewById(R.id.rl_head));
        click(chooser.findViewById(R.id.txt_confirm));
        Intent trend = nextStarted(host);
        assertEquals(PublishTrendActivity.class.getName(), component(trend));
        assertTrue(trend.getBooleanExtra("community", false));

        sheet = openSheet();
        click(sheet.findViewById(R.id.rl_publish_pet));
        Dialog type = latestDialog();
        // Choosing to publish with points starts PublishPetActivity with publishType 1.
        click(type.findViewById(R.id.txt_integral_publish));
        Intent pet = nextStarted(host);
        assertEquals(PublishPetActivity.class.getName(), component(pet));
        assertEquals(1, pet.getIntExtra("publishType", 0));
    }

    @Test
    public void unverifiedUsersArePromptedToVerify() {
        signIn(701);
        Dialog sheet = openSheet();
        click(sheet.findViewById(R.id.rl_publish_pet));
        Dialog verify = latestDialog();
        pause();
        // User 701 is unverified, so the pet option shows the verify dialog; its personal row
        // starts PersonalVerifiedActivity.
        click(verify.findViewById(R.id.rl_personal_verified));
        assertEquals(PersonalVerifiedActivity.class.getName(), component(nextStarted(host)));

        // a merchant still under review is sent to the status screen
        signIn(703);
        sheet = openSheet();
        click(sheet.findViewById(R.id.rl_publish_pet));
        assertEquals(MyCertificationActivity.class.getName(), component(nextStarted(host)));
    }

    @Test
    public void shortOfPointsOrCouponsOffersToGetThem() {
        signIn(702);
        // With 3 points and 0 coupons, the prompt names a cost of 5 points against the current 3,
        // and confirming starts SignActivity.
        Dialog sheet = openSheet(3, 0);
        click(sheet.findViewById(R.id.rl_publish_pet));
        click(latestDialog().findViewById(R.id.txt_integral_publish));
        Dialog prompt = latestDialog();
        assertEquals("发布宠物将消耗5积分/次", ((TextView) prompt.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("当前积分：3", ((TextView) prompt.findViewById(R.id.txt_integral)).getText().toString());
        click(prompt.findViewById(R.id.txt_confirm));
        assertEquals(SignActivity.class.getName(), component(nextStarted(host)));

        sheet = openSheet(3, 0);
        click(sheet.findViewById(R.id.rl_publish_pet));
        // The coupon route shows the current 0, and confirming starts the coupon purchase screen.
        click(latestDialog().findViewById(R.id.txt_coupon_publish));
        prompt = latestDialog();
        assertEquals("当前发布券：0", ((TextView) prompt.findViewById(R.id.txt_integral)).getText().toString());
        click(prompt.findViewById(R.id.txt_confirm));
        assertEquals(PublishCouponActivity.class.getName(), component(nextStarted(host)));
    }
}
