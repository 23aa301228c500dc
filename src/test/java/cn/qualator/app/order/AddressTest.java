/*
 * Address tests on OrderTestBase, whose seeded store gives user 1001 two addresses, 901 and 902,
 * with 901 the default. Screens are built with Robolectric, and rows are reached through row(list,
 * position, viewId). Saves are checked in the stub server's addresses table. loadMore and
 * loadMoreWhileDown drive paging on the SmartRefreshLayout, including a failed page that must be
 * requested again.
 */
package cn.qualator.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.ui.mine.activity.AddAddressActivity;
import cn.qualator.app.ui.mine.activity.AddressManageActivity;
import stub.server.BackendServer;

/** Manage receiving addresses: list (default first), add, edit, delete, pick one in select mode. */
public class AddressTest extends OrderTestBase {

    /**
     * In select mode a tap on a row returns that address as the activity result. The trailing 1 is
     * passed as in AddAddressActivity.newIntent, and the inserted rows use category 1.
     */
    private AddressManageActivity openList(boolean select) {
        return Robolectric.buildActivity(AddressManageActivity.class,
                AddressManageActivity.createIntent(RuntimeEnvironment.getApplication(), select, 1)).setup().get();
    }

    @Test
    public void listsMyAddressesAndPicksOneInSelectMode() {
        signIn(1001);
        AddressManageActivity screen = openList(true);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Two rows, the default first. The address text joins province, city, district and detail.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("豆豆妈", ((TextView) row(list, 0, R.id.txt_name)).getText().toString());
        assertEquals("上海市上海市徐汇区漕溪北路 1 号", ((TextView) row(list, 0, R.id.txt_address)).getText().toString());
        // Tapping the second row sets RESULT_OK with the Address as the Serializable extra
        // "address" and finishes. Id 902 shows the non-default address is listed second.
        click(row(list, 1, R.id.ll_layout));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Address picked = (Address) shadowOf(screen).getResultIntent().getSerializableExtra("address");
        assertEquals(902, picked.getId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() throws Exception {
        signIn(1001);
        // 20 new rows plus the 2 seeded make 22. The first load stops at 20, leaving a second page
        // of 2.
        for (int i = 0; i < 20; i++) {
            server.store.insert("addresses", record("user", 1001, "user_id", 1001, "category", 1, "contact", "豆豆" + i,
                    "mobile", "13900001003", "detail_address", "中山路 " + i + " 号", "is_default", false));
        }
        AddressManageActivity screen = openList(false);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        // the second page fails: the network is down
        loadMoreWhileDown(refresh);
        // After the failed attempt, a new load-more must fetch the second page again and end with
        // all 22 rows. If the failed page counted as loaded, the next request would skip it.
        loadMore(refresh, () -> list.getAdapter().getItemCount() == 22);
    }

    @Test
    public void addsAnAddressAsTheNewDefault() {
        signIn(1001);
        AddAddressActivity screen = Robolectric.buildActivity(AddAddressActivity.class,
                AddAddressActivity.newIntent(RuntimeEnvironment.getApplication(), null, 1)).setup().get();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("豆豆姐");
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("13900001003");
        // the area picker's result
        ((TextView) screen.findViewById(R.id.txt_select_address)).setText("江苏省 南京市 玄武区");
        ((EditText) screen.findViewById(R.id.edit_detail_address)).setText("中山路 3 号");
        // Ticking img_default makes the new address the default. Saving must then clear the flag
        // on 901, the earlier default.
        click(screen.findViewById(R.id.img_default));
        click(screen.findViewById(R.id.txt_save_address));
        waitFor(screen::isFinishing);
        // The user now has three rows. The test reads the new one at index 2, after the two seeded
        // ones.
        List<Map<String, Object>> mine = server.store.where("addresses", "user", 1001);
        assertEquals(3, mine.size());
        assertEquals("豆豆姐", mine.get(2).get("contact"));
        assertEquals(true, mine.get(2).get("is_default"));
        assertEquals(false, server.store.get("addresses", 901).get("is_default"));
    }

    @Test
    public void picksAProvinceAgainAfterGoingBackToTheProvinceTab() {
        signIn(1001);
        AddAddressActivity screen = Robolectric.buildActivity(AddAddressActivity.class,
                AddAddressActivity.newIntent(RuntimeEnvironment.getApplication(), null, 1)).setup().get();
        // the area file is read on a thread of its own; the picker opens once it is read
        waitFor(() -> {
            // The tap is retried inside waitFor until the dialog exists and its list has rows.
            // Taps made before the area data is read may open nothing.
            click(screen.findViewById(R.id.txt_select_address));
            return ShadowDialog.getLatestDialog() != null
                    && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0;
        });
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Picks the province in row 2; row(list, 2, 0) clicks the row's child with id 0. The list
        // then shows that province's cities.
        click(row(list, 2, 0));
        // back to the provinces, then a tap on the city tab while they still show
        click(picker.findViewById(R.id.rl_province));
        // A tap on the city tab while provinces still show must not break the picker. Picking row
        // 2 again, then row 0 twice for city and district, gives a text starting with that
        // province and its first city.
        click(picker.findViewById(R.id.rl_city));
        click(row(list, 2, 0));
        click(row(list, 0, 0));
        click(row(list, 0, 0));
        assertTrue(((TextView) screen.findViewById(R.id.txt_select_address)).getText().toString().startsWith("河北省 石家庄市 "));
    }

    @Test
    public void editsAndDeletesAnAddress() {
        signIn(1001);
        // Round-trips the stored row through the server's Gson to get an Address with the same
        // fields. This is the object the editor receives in edit mode.
        Address a = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(server.store.get("addresses", 902)), Address.class);
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class,
                AddAddressActivity.newIntent(RuntimeEnvironment.getApplication(), a, 1)).setup().get();
        // Given an Address, the editor opens prefilled from it.
        assertEquals("豆豆爸", ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_detail_address)).setText("文三路 20 号");
        click(edit.findViewById(R.id.txt_save_address));
        waitFor(edit::isFinishing);
        assertEquals("文三路 20 号", server.store.get("addresses", 902).get("detail_address"));
        // the area, not picked again, stays
        assertEquals("浙江省", server.store.get("addresses", 902).get("province_name"));

        AddAddressActivity del = Robolectric.buildActivity(AddAddressActivity.class,
                AddAddressActivity.newIntent(RuntimeEnvironment.getApplication(), a, 1)).setup().get();
        // In edit mode the title bar's right action starts a delete. Its confirm dialog must be
        // accepted before the row is removed.
        click(del.findViewById(R.id.txt_right_title));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(del::isFinishing);
        assertNull(server.store.find("addresses", 902));
    }

    @Test
    public void refusesAWrongPhoneNumber() {
        signIn(1001);
        AddAddressActivity screen = Robolectric.buildActivity(AddAddressActivity.class,
                AddAddressActivity.newIntent(RuntimeEnvironment.getApplication(), null, 1)).setup().get();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("豆豆姐");
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("1390000");
        // A 7-digit mobile number is refused: the screen stays open and the user keeps two
        // addresses.
        click(screen.findViewById(R.id.txt_save_address));
        assertFalse(screen.isFinishing());
        assertEquals(2, server.store.where("addresses", "user", 1001).size());
    }
}
