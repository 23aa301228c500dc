/*
 * Covers the Mine tab, opened inside MainActivity with extra index 4, and the pet editor it leads
 * to, against the test server whose store the tests seed and read back. mineTab scans the main
 * screen's fragments for the MineFragment view, and tests poll it through waitFor because the
 * tab's data arrives asynchronously. editPet and petView build an edit intent for stored pet 1001
 * by round-tripping a copy of its row through the server's Gson into a PetFile. Results are
 * checked through text on the tab, toasts, the next started activity, the chat member cache, or
 * rows in the store.
 */
package cn.qualator.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.model.EaseGlobal;
import com.hyphenate.exceptions.HyphenateException;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetFile;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.home.activity.PetCategoryActivity;
import cn.qualator.app.ui.mine.activity.AddPetActivity;
import cn.qualator.app.ui.mine.activity.InviteActivity;
import cn.qualator.app.ui.mine.activity.PetDailyRecordActivity;
import cn.qualator.app.ui.mine.activity.SettingActivity;
import cn.qualator.app.ui.mine.fragment.CategoryFragment;
import cn.qualator.app.ui.mine.fragment.MineFragment;
import stub.server.BackendServer;

/** Open the Mine tab (from the main shell) and its pet records; add, edit or delete one of my pets (the Mine tab's pet list). */
public class MineTabTest extends AppTestBase {

    /**
     * Returns null until the fragment exists and has inflated its view, so callers can use it
     * directly as a waitFor condition.
     */
    private View mineTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.getView() != null) return f.getView();
        }
        return null;
    }

    @Test
    public void showsMyCountsPetsIncomeAndOpensSettings() {
        signIn(1001);
        Map<String, Object> income = new LinkedHashMap<>();
        // One income record for user 1001, timestamped now, with an amount of 20.5.
        income.put("user", 1001L);
        income.put("amount", 20.5);
        income.put("created_at", LocalDateTime.now().toString());
        server.store.insert("balance_records", income);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 4)).setup().get();
        // The name changes only after the profile request answers, so this wait holds until the
        // tab is filled.
        waitFor(() -> mineTab(main) != null && "豆豆妈".equals(((TextView) mineTab(main).findViewById(R.id.txt_name)).getText().toString()));
        View mine = mineTab(main);
        assertEquals("积分值12", ((TextView) mine.findViewById(R.id.txt_integral)).getText().toString());
        assertEquals("个人认证", ((TextView) mine.findViewById(R.id.txt_verified_type)).getText().toString());
        // the counts of my trends, the likes they got, collections, footprints, cart and coupons in the store
        int[] ids = {R.id.txt_trend, R.id.txt_liked, R.id.txt_collect, R.id.txt_footprint, R.id.txt_want, R.id.txt_card_coupon};
        StringBuilder counts = new StringBuilder();
        for (int id : ids) counts.append(((TextView) mine.findViewById(id)).getText()).append(' ');
        // Each count is followed by one space, so the six counts give a string with a trailing
        // space; only the cart count is 2.
        assertEquals("1 1 1 1 2 1 ", counts.toString());
        RecyclerView pets = mine.findViewById(R.id.petRecyclerView);
        waitFor(() -> pets.getAdapter().getItemCount() == 1);
        TextView amount = mine.findViewById(R.id.txt_amount);
        // The amount 20.5 shows with a currency sign and two decimals.
        waitFor(() -> "￥20.50".equals(amount.getText().toString()));
        // the eye hides the amount
        click(mine.findViewById(R.id.img_eye));
        // The mask is a fixed pattern, whatever the amount.
        assertEquals("*****.**", amount.getText().toString());
        waitFor(() -> mine.findViewById(R.id.bulletin_view).getVisibility() == View.VISIBLE);
        // the shortcuts ignore taps within a second of the previous throttled tap anywhere in the app
        waitOutClickGuard();
        click(mine.findViewById(R.id.img_setting));
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortcutsThatNeedMyProfileWaitForIt() throws Exception {
        signIn(1001);
        // the profile request fails: the stand-in is down while the tab opens
        int port = java.net.URI.create(server.url()).getPort();
        server.stop();
        ActivityController<MainActivity> opened;
        try {
            opened = Robolectric.buildActivity(MainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 4)).setup();
            waitFor(() -> mineTab(opened.get()) != null);
        } finally {
            // Restarting in finally keeps the server up for the rest of the test and its teardown,
            // even if the wait throws.
            server.start(port);
        }
        // Next, every activity started during setup is popped from the queue, so the later null
        // check sees only starts caused by the taps.
        MainActivity main = opened.get();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // invite, following, fans and likes do nothing yet instead of crashing
        for (int id : new int[]{R.id.rl_invite, R.id.rl_attention, R.id.rl_fans, R.id.rl_liked}) {
            // Each tap waits out the one-second guard; otherwise the later taps would be dropped
            // for timing rather than for the missing profile.
            waitOutClickGuard();
            click(mineTab(main).findViewById(id));
        }
        // None of the four shortcuts started anything while the profile was missing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // back on the tab the profile comes, and invite opens
        opened.pause().resume();
        // The name appears only once the repeated profile request succeeds.
        waitFor(() -> "豆豆妈".equals(((TextView) mineTab(main).findViewById(R.id.txt_name)).getText().toString()));
        waitOutClickGuard();
        click(mineTab(main).findViewById(R.id.rl_invite));
        // With the profile loaded, invite opens InviteActivity.
        assertEquals(InviteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cachesTheProfileOfAPetChatPartner() {
        signIn(1001);
        // The chat client is a process-wide singleton; it is logged out first so the account is
        // set up from a clean state.
        EMClient chat = EMClient.getInstance();
        chat.logout(false);
        try {
            // Creating the account throws when it already exists, and the empty catch accepts
            // that.
            chat.createAccount("1001", "CHAT_PASSWORD_PLACEHOLDER");
        } catch (HyphenateException alreadyThere) {
        }
        chat.login("1001", "CHAT_PASSWORD_PLACEHOLDER", null);
        // The conversation with "pet_401" gives user 1001 one chat partner; true asks the chat
        // manager to create it if absent.
        chat.chatManager().getConversation("pet_401", EMConversation.EMConversationType.Chat, true);
        // Logging out again leaves the chat sign-in to the Mine tab itself.
        chat.logout(false);
        // Clearing the shared member cache means any entry found later was put there during this
        // run.
        EaseGlobal.memberList.clear();
        Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 4)).setup();
        // the tab signs in to chat, asks for its partners by id (401 for "pet_401") and caches them, then itself
        waitFor(() -> EaseGlobal.memberList.containsKey(1001));
        // The conversation is deleted and the client logged out before asserting, so a failing
        // assertion leaves no chat state behind for other tests.
        chat.chatManager().deleteConversation("pet_401", true);
        chat.logout(false);
        assertTrue(EaseGlobal.memberList.containsKey(401));
        // The cache key is the numeric part of the name, 401 for "pet_401", while the entry keeps
        // the full name as its username.
        assertEquals("pet_401", EaseGlobal.memberList.get(401).getUsername());
        assertEquals("萌宠名犬舍", EaseGlobal.memberList.get(401).getNickname());
    }

    @Test
    public void addsAPetFromTheMineTab() throws Exception {
        signIn(1001);
        // Camera and storage permissions are granted before the avatar tap, which opens the photo
        // picker below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 4)).setup().get();
        waitFor(() -> mineTab(main) != null);
        click(mineTab(main).findViewById(R.id.img_add_pet));
        // The add screen is built from the intent that the tab's add button started, so it opens
        // in add mode.
        AddPetActivity screen = Robolectric.buildActivity(AddPetActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("添加宠物", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        // In add mode the right-hand title, which deletes in edit mode, is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.txt_right_title).getVisibility());
        // the fields are checked in order, the first one missing is named and nothing is sent
        click(screen.findViewById(R.id.txt_confirm));
        // The avatar is checked first, so an empty form names it.
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());

        // the avatar: picked in the album, uploaded
        click(screen.findViewById(R.id.img_head));
        // The picker is built from the started intent; it then starts its own activity for a
        // result, which is answered with a temporary file's URI.
        Activity album = Robolectric.buildActivity(EasyPhotosActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        File photo = File.createTempFile("pet", ".jpg");
        // The file holds three bytes; only the fact that an upload happened is checked.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        ((EditText) screen.findViewById(R.id.edit_name)).setText("咪咪");
        // once the upload has answered, the sex is the next field missing
        waitFor(() -> {
            click(screen.findViewById(R.id.txt_confirm));
            return "请选择性别".equals(ShadowToast.getTextOfLatestToast());
        });
        // The first uploads row holds the URL that the new pet's avatar must match.
        String avatar = String.valueOf(server.store.table("uploads").get(0).get("file_url"));
        click(screen.findViewById(R.id.button_female));

        // the breed: picked on the category screen, which answers with result code 100
        click(screen.findViewById(R.id.rl_pet_type));
        // The pending request is kept so the category screen's result can be routed back to the
        // add screen by hand.
        ShadowActivity.IntentForResult pickFor = shadowOf(screen).getNextStartedActivityForResult();
        PetCategoryActivity pick = Robolectric.buildActivity(PetCategoryActivity.class, pickFor.intent).setup().get();
        waitFor(() -> pick.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CategoryFragment && f.getView() != null));
        Fragment dogs = pick.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CategoryFragment).findFirst().get();
        RecyclerView breeds = dogs.getView().findViewById(R.id.recycler_view_right);
        // Each poll idles the main looper for 50 ms, so delayed list updates run until one breed
        // row shows.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return breeds.getChildCount() == 1;
        });
        click(breeds.getChildAt(0));
        click(pick.findViewById(R.id.txt_confirm));
        // The category screen's result code and intent are delivered to the add screen as its
        // activity result.
        shadowOf(screen).receiveResult(pickFor.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("狗狗-柯基-彭布罗克柯基", ((TextView) screen.findViewById(R.id.txt_pet_type)).getText().toString());

        // the birthday: the picker's own confirm takes the date on its wheels
        click(screen.findViewById(R.id.txt_confirm));
        assertEquals("请选择宠物生日", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.rl_time));
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The date picker is the last child added to the content view; its confirm takes the date
        // currently on its wheels.
        click(content.getChildAt(content.getChildCount() - 1).findViewById(R.id.txt_confirm));
        String birthday = ((TextView) screen.findViewById(R.id.txt_time)).getText().toString();
        // Only the yyyy-MM-dd shape is checked, not a particular date.
        assertTrue(birthday.matches("\\d{4}-\\d{2}-\\d{2}"));
        click(screen.findViewById(R.id.txt_confirm));
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
        // the weight is capped at 100
        EditText weight = screen.findViewById(R.id.edit_weight);
        weight.setText("150");
        // 150 is above the cap, so the field is rewritten to 100.0.
        assertEquals("100.0", weight.getText().toString());
        weight.setText("3.5");

        click(screen.findViewById(R.id.txt_confirm));
        waitFor(screen::isFinishing);
        List<Map<String, Object>> pets = server.store.where("pet_files", "user", 1001);
        // Two pets: the stored pet 1001 plus the new one, which is last in the list.
        assertEquals(2, pets.size());
        Map<String, Object> added = pets.get(1);
        assertEquals("咪咪", added.get("name"));
        assertEquals(avatar, added.get("avatar"));
        // Tapping female stored sex 1; in editsMyPet, male stores 2.
        assertEquals(1, ((Number) added.get("sex")).intValue());
        // 421 is the id of the single breed row chosen on the category screen.
        assertEquals(421, ((Number) added.get("category")).intValue());
        assertEquals(birthday, added.get("birthdate"));
        assertEquals("3.5", added.get("weight"));
    }

    private AddPetActivity editPet() {
        signIn(1001);
        // Serialising the row to JSON and reading it back as PetFile turns the map into the bean
        // that the edit intent carries.
        PetFile pet = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(petView()), PetFile.class);
        return Robolectric.buildActivity(AddPetActivity.class,
                AddPetActivity.createEditIntent(RuntimeEnvironment.getApplication(), pet)).setup().get();
    }

    private Map<String, Object> petView() {
        // Works on a copy of stored pet 1001, so replacing the category below leaves the stored
        // row unchanged.
        Map<String, Object> v = new LinkedHashMap<>(server.store.get("pet_files", 1001));
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("id", 412);
        category.put("name", "布偶猫");
        // The category becomes an object with id 412 and a name, in place of the stored value.
        v.put("category", category);
        return v;
    }

    @Test
    public void editsMyPet() {
        AddPetActivity screen = editPet();
        // Edit mode shows the second title.
        assertEquals("修改宠物", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        ((EditText) screen.findViewById(R.id.edit_name)).setText("豆豆二号");
        ((EditText) screen.findViewById(R.id.edit_weight)).setText("5.2");
        click(screen.findViewById(R.id.button_male));
        click(screen.findViewById(R.id.txt_confirm));
        waitFor(screen::isFinishing);
        Map<String, Object> stored = server.store.get("pet_files", 1001);
        assertEquals("豆豆二号", stored.get("name"));
        // Male maps to sex 2.
        assertEquals(2, ((Number) stored.get("sex")).intValue());
        assertEquals("5.2", stored.get("weight"));
    }

    @Test
    public void deletesMyPetAfterConfirming() {
        AddPetActivity screen = editPet();
        // In edit mode the right-hand title deletes, after a confirm dialog.
        click(screen.findViewById(R.id.txt_right_title));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(screen::isFinishing);
        // find returns null once the row is gone.
        assertEquals(null, server.store.find("pet_files", 1001));
    }

    @Test
    public void listsAllMyPetsAndOpensOneForEditing() {
        signIn(1001);
        PetDailyRecordActivity screen = Robolectric.buildActivity(PetDailyRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetDailyRecordActivity.class)).setup().get();
        RecyclerView pets = screen.findViewById(R.id.recyclerView);
        waitFor(() -> pets.getAdapter().getItemCount() == 1);
        // Measuring with unspecified specs and laying out at 1000 by 1000 px creates the row
        // views; without this, findViewByPosition would return null.
        pets.measure(0, 0);
        pets.layout(0, 0, 1000, 1000);
        click(pets.getLayoutManager().findViewByPosition(0));
        assertEquals(AddPetActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
