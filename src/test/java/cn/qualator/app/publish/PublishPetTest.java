/*
 * Fills in the first publish screen for a pet as a user would, answering the breed and city
 * screens by handing results back to the activity through answer. The breed pick brings a price
 * range hint, and the form checks its fields in a fixed order. A new pet is stored with status 1
 * after a 5-point prompt, leaving the user 15 points, five fewer than the 20 the edit test finds
 * untouched. Editing through the alter intent stores the change, sets status back to 1 and asks
 * for no points. The draft test checks that removing the video keeps the picked photo when the
 * form is kept on leaving.
 */
package cn.qualator.app.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetCategory;
import cn.qualator.app.model.bean.PetDetails;
import cn.qualator.app.model.bean.PublishPet;
import cn.qualator.app.ui.publish.activity.PublishPetActivity;
import stub.server.BackendServer;

/** Publish a pet for sale (photo, breed, price, city, shipping), paid with points. */
public class PublishPetTest extends PublishTestBase {

    private PublishPetActivity open(int publishType) {
        // Camera and storage permissions are granted so the picture and video choices go straight
        // on to the file pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // publishType is handed to buildPublishIntent; every test here passes 1.
        return Robolectric.buildActivity(PublishPetActivity.class,
                PublishPetActivity.buildPublishIntent(RuntimeEnvironment.getApplication(), publishType)).setup().get();
    }

    /** What the category screen hands back: the stand-in's category tree and the picked positions (狗狗-柯基-彭布罗克柯基). */
    private static Intent pickedBreed() {
        // The category table is turned into JSON and read back as PetCategory objects, so the
        // result carries the same tree the server holds; positions 0, 0 and 0 pick the first entry
        // at each of the three levels.
        ArrayList<PetCategory> tree = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(server.store.table("pet_categories")),
                new TypeToken<ArrayList<PetCategory>>() {}.getType());
        return new Intent().putExtra("petCategoryList", (Serializable) tree)
                .putExtra("categoryTitlePosition", 0).putExtra("categoryLeftPosition", 0).putExtra("categoryRightPosition", 0);
    }

    private static void answer(Activity screen, int resultCode, Intent data) {
        // Takes the intent the screen last started for a result and delivers resultCode and data
        // to it, as if that screen had just closed.
        Intent launched = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(launched, resultCode, data);
    }

    @Test
    public void publishACorgiForPoints() throws Exception {
        signIn(702);
        PublishPetActivity screen = open(1);
        ((EditText) screen.findViewById(R.id.edit_title)).setText("纯种柯基弟弟");
        ((EditText) screen.findViewById(R.id.edit_content)).setText("两个月，已驱虫");
        // Tile 0 opens a dialog offering picture or video; the picture choice leads on to the file
        // pick.
        tap(screen.findViewById(R.id.dragRecyclerView), 0);
        click(latestDialog().findViewById(R.id.txt_picture));
        pickOneFile(screen, ".jpg");

        click(screen.findViewById(R.id.rl_pet_type));
        // 100 is the result code this test uses for a breed pick.
        answer(screen, 100, pickedBreed());
        TextView hint = screen.findViewById(R.id.txt_price_description);
        // The range 1000 to 8000 comes with the picked breed;
        // formChecksTitleBreedPriceRangeAndCity gets the same text as a toast for a price of 9000.
        assertEquals("您发布的该类别宠物参考价在¥1000.00-¥8000.00之间", hint.getText().toString());
        TextView next = screen.findViewById(R.id.txt_next);
        // Waiting for the next button to read 发布 keeps the price and city steps from running
        // before the screen has switched to publishing.
        waitFor(() -> "发布".contentEquals(next.getText()));
        ((EditText) screen.findViewById(R.id.edit_price)).setText("3000");
        click(screen.findViewById(R.id.rl_add_address));
        // 10001 is the result code used for the address pick; the city handed back is 上海市, while
        // the stored send_address is expected as 上海.
        answer(screen, 10001, new Intent().putExtra("city", "上海市"));
        ((CheckBox) screen.findViewById(R.id.checkbox_express)).setChecked(true);
        click(screen.findViewById(R.id.txt_free_shipping));

        click(next);
        // the points prompt, then the pet is published and waits for review
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView title = d == null ? null : d.findViewById(R.id.txt_title);
            return d.isShowing() && title != null && "发布宠物将消耗5积分/次".contentEquals(title.getText());
        });
        click(latestDialog().findViewById(R.id.txt_confirm));
        waitFor(() -> server.store.where("pets", "user", 702).size() == 1);
        Map<String, Object> pet = server.store.where("pets", "user", 702).get(0);
        assertEquals("纯种柯基弟弟", pet.get("title"));
        assertEquals(421, num(pet.get("category")));
        assertEquals(3000.0, ((Number) pet.get("price")).doubleValue(), 0);
        assertEquals("上海", pet.get("send_address"));
        // Status 1 is the under-review value that a new pet gets.
        assertEquals(1, num(pet.get("status")));
        assertEquals(1, ((List<?>) pet.get("photos")).size());
        // 15 is five below the 20 points the edit test leaves unchanged, matching the 5 points
        // named in the prompt.
        assertEquals(15, num(server.store.get("users", 702).get("score")));
        waitFor(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editAPetGoesBackToReview() {
        signIn(702);
        // Seeds an on-sale pet (status 3) owned by user 702 for the edit screen to change.
        Map<String, Object> row = new java.util.LinkedHashMap<>();
        row.put("user", 702L);
        row.put("category", 421L);
        row.put("title", "柯基");
        row.put("desc", "乖巧");
        row.put("photos", java.util.Arrays.asList("http://127.0.0.1/pet/corgi.png"));
        row.put("video", "");
        row.put("price", 3000.0);
        row.put("send_address", "上海");
        row.put("shipping_method", 2L);
        row.put("status", 3L);
        int id = num(server.store.insert("pets", row).get("id"));
        // the pet's details screen hands over what it shows
        Map<String, Object> shown = new java.util.LinkedHashMap<>(row);
        shown.put("id", id);
        shown.put("category", BackendServer.GSON.fromJson("{\"id\":421,\"name\":\"彭布罗克柯基\",\"need_vaccine\":false}", Map.class));
        shown.put("full_category_name", "狗狗-柯基-彭布罗克柯基");
        // Going through JSON lets GSON fill PetDetails from the map, including the nested
        // category.
        PetDetails details = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(shown), PetDetails.class);
        PublishPetActivity screen = Robolectric.buildActivity(PublishPetActivity.class,
                PublishPetActivity.buildAlterIntent(RuntimeEnvironment.getApplication(), true, id, details)).setup().get();
        EditText title = screen.findViewById(R.id.edit_title);
        assertEquals("柯基", title.getText().toString());
        title.setText("柯基（已驱虫）");
        // A single tap on next saves the edit; no points prompt is answered here.
        click(screen.findViewById(R.id.txt_next));
        waitFor(screen::isFinishing);
        // RESULT_OK is what the caller receives when the edit is saved.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Map<String, Object> pet = server.store.get("pets", id);
        assertEquals("柯基（已驱虫）", pet.get("title"));
        assertEquals(1, num(pet.get("status")));
        // The score stays at 20, so editing costs no points.
        assertEquals(20, num(server.store.get("users", 702).get("score")));
    }

    @Test
    public void deletingTheVideoKeepsThePhotoInTheDraft() throws Exception {
        signIn(702);
        PublishPetActivity screen = open(1);
        ((EditText) screen.findViewById(R.id.edit_title)).setText("柯基");
        RecyclerView tiles = screen.findViewById(R.id.dragRecyclerView);
        tap(tiles, 0);
        click(latestDialog().findViewById(R.id.txt_picture));
        File photo = pickOneFile(screen, ".jpg");
        // The screens accept at most one tap a second, so without this wait the tap on tile 1
        // could be ignored.
        pause();
        // Tile 1 is the add tile once one photo is in place.
        tap(tiles, 1);
        click(latestDialog().findViewById(R.id.txt_video));
        pickOneFile(screen, ".mp4");
        // the video shows first; its cross removes it, then the form is kept as a draft
        click(row(tiles, 0).findViewById(R.id.img_cancel));
        // Back asks whether to keep the form; confirming saves it as the draft that UserManager
        // returns below.
        click(screen.findViewById(R.id.img_back));
        click(latestDialog().findViewById(R.id.txt_confirm));
        PublishPet draft = UserManager.getPublishDraft();
        // The draft holds the local path of the picked file, not an uploaded URL.
        assertEquals(Arrays.asList(photo.getPath()), draft.getPhotos());
        assertTrue(TextUtils.isEmpty(draft.getVideo()));
    }

    @Test
    public void formChecksTitleBreedPriceRangeAndCity() throws Exception {
        signIn(702);
        PublishPetActivity screen = open(1);
        TextView next = screen.findViewById(R.id.txt_next);
        // The checks run title, then photo or video, then breed, then price range, then city; each
        // tap reports only the first problem.
        click(next);
        assertEquals("请填写宠物标题", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_title)).setText("柯基");
        ((EditText) screen.findViewById(R.id.edit_content)).setText("乖巧");
        click(next);
        assertEquals("请添加宠物图片或视频", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.dragRecyclerView), 0);
        click(latestDialog().findViewById(R.id.txt_picture));
        pickOneFile(screen, ".jpg");
        click(next);
        assertEquals("请选择宠物类别", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.rl_pet_type));
        answer(screen, 100, pickedBreed());
        ((EditText) screen.findViewById(R.id.edit_price)).setText("9000");
        click(next);
        assertEquals("您发布的该类别宠物参考价在¥1000.00-¥8000.00之间", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_price)).setText("3000");
        click(next);
        assertEquals("请选择发货地", ShadowToast.getTextOfLatestToast());
        // None of the refused taps stored a pet.
        assertEquals(0, server.store.where("pets", "user", 702).size());
    }
}
