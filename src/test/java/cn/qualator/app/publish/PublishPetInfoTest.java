/*
 * Drives the second publishing screen for a pet, starting from a PublishPet built as the first
 * page would hand it over. Each test signs in as user 702, opens the screen on that pet, answers
 * the choices and pickers through their dialogs, then taps next. The first test checks the points
 * prompt and the record the server stores, the second the dose photo list after a refused next,
 * and the third the order in which missing details are reported.
 */
package cn.qualator.app.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PublishPet;
import cn.qualator.app.ui.publish.activity.PublishPetInfoActivity;

/** Publishing a pet, second page: a pet whose breed needs the vaccine step gets its details (sex, birth, deworming), then is published. */
public class PublishPetInfoTest extends PublishTestBase {

    /** The pet as the first page hands it over (photo already uploaded, points path). */
    private static PublishPet firstPage() {
        // Category 421 under master category 411 is what the tests rely on for the vaccine and
        // deworming sections to appear.
        PublishPet pet = new PublishPet();
        pet.setTitle("柯基妹妹");
        pet.setDesc("疫苗齐全");
        pet.setCategory(421);
        pet.setMasterCategoryId(411);
        pet.setPrice("2800");
        // The single URL is wrapped in an ArrayList because Arrays.asList returns a fixed-size
        // list, which throws if the screen adds or removes a photo.
        pet.setPhotos(new ArrayList<>(Arrays.asList("http://127.0.0.1/upload/9.jpg")));
        pet.setSend_address("上海");
        pet.setShipping_method(2);
        pet.setConsume_state(1);
        return pet;
    }

    private PublishPetInfoActivity open() {
        // The pet and a false flag go into newIntent; setup() runs create, start and resume, so
        // the views can be found right away.
        return Robolectric.buildActivity(PublishPetInfoActivity.class,
                PublishPetInfoActivity.newIntent(RuntimeEnvironment.getApplication(), firstPage(), false)).setup().get();
    }

    /** Dates and names the first dose row. */
    private static RecyclerView fillFirstDose(PublishPetInfoActivity screen) {
        RecyclerView doses = screen.findViewById(R.id.vaccineCountRecyclerView);
        // The date picker is confirmed without changing it, so the dose gets whatever date the
        // picker offers first.
        click(row(doses, 0).findViewById(R.id.txt_time));
        click(latestDialog().findViewById(R.id.txt_confirm));
        // The brand tap and its confirm sit inside the waitFor condition, so each check of the
        // brand text follows a fresh pick, and the wait ends only once the row's brand is
        // non-empty.
        waitFor(() -> {
            click(row(doses, 0).findViewById(R.id.txt_brand));
            click(latestDialog().findViewById(R.id.txt_confirm));
            return ((TextView) row(doses, 0).findViewById(R.id.txt_brand)).length() > 0;
        });
        return doses;
    }

    @Test
    public void detailsWithInnerDewormingThenPublish() {
        signIn(702);
        PublishPetInfoActivity screen = open();
        // Female, "no" and small body are expected in the stored record as sex 1, sterilization 2
        // and body 1, as the asserts below check.
        click(screen.findViewById(R.id.button_female));
        click(screen.findViewById(R.id.button_no));
        click(screen.findViewById(R.id.button_body_small));
        click(screen.findViewById(R.id.txt_birth_date));
        click(latestDialog().findViewById(R.id.txt_confirm));
        TextView brand = screen.findViewById(R.id.txt_internal_brand);
        // The same pick-and-check loop as for a dose's brand, here ending once the inner deworming
        // brand reads 拜宠清, the name later asserted on the stored record.
        waitFor(() -> {
            click(brand);
            click(latestDialog().findViewById(R.id.txt_confirm));
            return "拜宠清".contentEquals(brand.getText());
        });
        click(screen.findViewById(R.id.txt_internal_time));
        click(latestDialog().findViewById(R.id.txt_confirm));
        // a dose filled in, then "no vaccine" chosen: the dose is not sent
        fillFirstDose(screen);
        // Tapped after a dose row was filled in, so the empty vaccination list asserted below
        // shows the no-vaccine choice overrides filled rows.
        click(screen.findViewById(R.id.txt_no_vaccine));

        // Next shows the cost prompt first; nothing is stored until its confirm is tapped.
        click(screen.findViewById(R.id.txt_next));
        Dialog cost = latestDialog();
        assertEquals("发布宠物将消耗5积分/次", ((TextView) cost.findViewById(R.id.txt_title)).getText().toString());
        click(cost.findViewById(R.id.txt_confirm));
        waitFor(() -> server.store.where("pets", "user", 702).size() == 1);
        Map<String, Object> pet = server.store.where("pets", "user", 702).get(0);
        assertEquals("柯基妹妹", pet.get("title"));
        assertEquals(1, num(pet.get("sex")));
        assertEquals(2, num(pet.get("sterilization")));
        assertEquals(1, num(pet.get("body")));
        // Only the yyyy-MM-dd prefix is checked, since the birth date is whatever the picker
        // offered by default.
        assertTrue(String.valueOf(pet.get("birthdate")).matches("\\d{4}-\\d{2}-\\d{2}.*"));
        assertEquals("拜宠清", ((Map<?, ?>) pet.get("inner_deworm")).get("name"));
        assertTrue(((List<?>) pet.get("vaccination")).isEmpty());
        waitFor(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDosePhotoCanBeRemovedAfterAFailedNext() throws Exception {
        signIn(702);
        // Camera and storage permissions are granted up front, so tapping the add tile goes on to
        // the file pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PublishPetInfoActivity screen = open();
        click(screen.findViewById(R.id.button_male));
        click(screen.findViewById(R.id.button_yes));
        click(screen.findViewById(R.id.button_body_big));
        click(screen.findViewById(R.id.txt_birth_date));
        click(latestDialog().findViewById(R.id.txt_confirm));
        RecyclerView doses = fillFirstDose(screen);
        // Position 0 of a dose's photo list is the add tile while the dose has no photos.
        click(row(row(doses, 0).findViewById(R.id.vaccineImgRecyclerView), 0).findViewById(R.id.rl_add_img));
        pickOneFile(screen, ".jpg");
        RecyclerView photos = row(doses, 0).findViewById(R.id.vaccineImgRecyclerView);
        // Two items: the picked photo followed by the add tile.
        waitFor(() -> count(photos) == 2);
        click(screen.findViewById(R.id.txt_next));
        // No deworming details were given, so next is refused with this toast and the form keeps
        // its dose photo.
        assertEquals("请填写驱虫信息", ShadowToast.getTextOfLatestToast());
        // the photo's cross, then the add tile is there again
        click(row(photos, 0).findViewById(R.id.img_cancel));
        // The photo list is fetched again from a freshly laid-out row; one item left means only
        // the add tile remains.
        assertEquals(1, count(row(doses, 0).findViewById(R.id.vaccineImgRecyclerView)));
    }

    @Test
    public void detailsAreCheckedInOrder() {
        signIn(702);
        PublishPetInfoActivity screen = open();
        // The checks run sex first, then birth date, then deworming; each tap on next reports only
        // the first missing item.
        click(screen.findViewById(R.id.txt_next));
        assertEquals("请选择宠物性别", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.button_male));
        click(screen.findViewById(R.id.button_yes));
        click(screen.findViewById(R.id.button_body_big));
        click(screen.findViewById(R.id.txt_next));
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.txt_birth_date));
        click(latestDialog().findViewById(R.id.txt_confirm));
        click(screen.findViewById(R.id.txt_next));
        assertEquals("请填写驱虫信息", ShadowToast.getTextOfLatestToast());
        // None of the refused taps stored a pet.
        assertEquals(0, server.store.where("pets", "user", 702).size());
    }
}
