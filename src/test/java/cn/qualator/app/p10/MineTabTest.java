package cn.qualator.app.p10;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetFile;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.mine.activity.AddPetActivity;
import cn.qualator.app.ui.mine.activity.PetDailyRecordActivity;
import cn.qualator.app.ui.mine.activity.SettingActivity;
import cn.qualator.app.ui.mine.fragment.MineFragment;
import stub.server.BackendServer;

/** J52 open the Mine tab (from the main shell) and its pet records, J59 edit or delete one of my pets (the Mine tab's pet list). */
public class MineTabTest extends AppTestBase {

    private View mineTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.getView() != null) return f.getView();
        }
        return null;
    }

    @Test
    public void showsMyCountsPetsIncomeAndOpensSettings() throws InterruptedException {
        signIn(1001);
        Map<String, Object> income = new LinkedHashMap<>();
        income.put("user", 1001L);
        income.put("amount", 20.5);
        income.put("created_at", LocalDateTime.now().toString());
        server.store.insert("balance_records", income);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 4)).setup().get();
        waitFor(() -> mineTab(main) != null && "豆豆妈".equals(((TextView) mineTab(main).findViewById(R.id.txt_name)).getText().toString()));
        View mine = mineTab(main);
        assertEquals("积分值12", ((TextView) mine.findViewById(R.id.txt_integral)).getText().toString());
        assertEquals("个人认证", ((TextView) mine.findViewById(R.id.txt_verified_type)).getText().toString());
        RecyclerView pets = mine.findViewById(R.id.petRecyclerView);
        waitFor(() -> pets.getAdapter().getItemCount() == 1);
        TextView amount = mine.findViewById(R.id.txt_amount);
        waitFor(() -> "￥20.50".equals(amount.getText().toString()));
        // the eye hides the amount
        click(mine.findViewById(R.id.img_eye));
        assertEquals("*****.**", amount.getText().toString());
        waitFor(() -> mine.findViewById(R.id.bulletin_view).getVisibility() == View.VISIBLE);
        // the shortcuts ignore taps within a second of the previous throttled tap anywhere in the app
        Thread.sleep(1100);
        click(mine.findViewById(R.id.img_setting));
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private AddPetActivity editPet() {
        signIn(1001);
        PetFile pet = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(petView()), PetFile.class);
        return Robolectric.buildActivity(AddPetActivity.class,
                AddPetActivity.createEditIntent(RuntimeEnvironment.getApplication(), pet)).setup().get();
    }

    private Map<String, Object> petView() {
        Map<String, Object> v = new LinkedHashMap<>(server.store.get("pet_files", 1001));
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("id", 412);
        category.put("name", "布偶猫");
        v.put("category", category);
        return v;
    }

    @Test
    public void editsMyPet() {
        AddPetActivity screen = editPet();
        assertEquals("修改宠物", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        ((EditText) screen.findViewById(R.id.edit_name)).setText("豆豆二号");
        ((EditText) screen.findViewById(R.id.edit_weight)).setText("5.2");
        click(screen.findViewById(R.id.button_male));
        click(screen.findViewById(R.id.txt_confirm));
        waitFor(screen::isFinishing);
        Map<String, Object> stored = server.store.get("pet_files", 1001);
        assertEquals("豆豆二号", stored.get("name"));
        assertEquals(2, ((Number) stored.get("sex")).intValue());
        assertEquals("5.2", stored.get("weight"));
    }

    @Test
    public void deletesMyPetAfterConfirming() {
        AddPetActivity screen = editPet();
        click(screen.findViewById(R.id.txt_right_title));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(screen::isFinishing);
        assertEquals(null, server.store.find("pet_files", 1001));
    }

    @Test
    public void listsAllMyPetsAndOpensOneForEditing() {
        signIn(1001);
        PetDailyRecordActivity screen = Robolectric.buildActivity(PetDailyRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetDailyRecordActivity.class)).setup().get();
        RecyclerView pets = screen.findViewById(R.id.recyclerView);
        waitFor(() -> pets.getAdapter().getItemCount() == 1);
        pets.measure(0, 0);
        pets.layout(0, 0, 1000, 1000);
        click(pets.getLayoutManager().findViewByPosition(0));
        assertEquals(AddPetActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
