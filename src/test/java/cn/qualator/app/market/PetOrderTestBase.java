package cn.qualator.app.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.testing.AppTestBase;
import stub.server.BackendServer;

/** Shared steps of the pet details and pet orders tests: seed users 501 (seller) and 502 (buyer), pets 501/502. */
public abstract class PetOrderTestBase extends AppTestBase {

    protected static final int SELLER = 501;
    protected static final int BUYER = 502;

    /** A pet order of the seed pet between the seed seller and buyer, in the given status. */
    protected static int order(int pet, int status) {
        Map<String, Object> p = server.store.get("pets", pet);
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("id", p.get("id"));
        product.put("title", p.get("title"));
        product.put("photos", p.get("photos"));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("buyer", (long) BUYER);
        o.put("seller", (long) SELLER);
        o.put("product", p.get("id"));
        o.put("order_no", "P-test-" + pet);
        o.put("amount", p.get("price"));
        o.put("shipping_price", p.get("shipping_price"));
        o.put("shipping_method", p.get("shipping_method"));
        o.put("status", (long) status);
        o.put("address", server.store.get("addresses", 501));
        o.put("product_snapshot", product);
        o.put("hidden_for", new ArrayList<>());
        o.put("created_at", "2026-03-05T10:00:00");
        return num(server.store.insert("pet_orders", o).get("id"));
    }

    /** The order as the order list hands it to the next screen. */
    protected static OrderDetails details(int id) {
        Map<String, Object> v = new LinkedHashMap<>(orderRow(id));
        v.remove("hidden_for");
        Map<String, Object> snapshot = new LinkedHashMap<>();
        snapshot.put("address", v.get("address"));
        snapshot.put("product", v.remove("product_snapshot"));
        v.put("snapshot_info", snapshot);
        return BackendServer.GSON.fromJson(BackendServer.GSON.toJson(v), OrderDetails.class);
    }

    protected static Map<String, Object> orderRow(int id) {
        return server.store.get("pet_orders", id);
    }

    /** A shipping address (category 2) of the seller. */
    protected static void sellerAddress() {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("user", (long) SELLER);
        a.put("user_id", (long) SELLER);
        a.put("category", 2L);
        a.put("contact", "布偶猫舍");
        a.put("mobile", "13800000501");
        a.put("province_name", "浙江省");
        a.put("city_name", "杭州市");
        a.put("area_name", "西湖区");
        a.put("detail_address", "文三路1号");
        a.put("is_default", true);
        server.store.insert("addresses", a);
    }

    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Lays the list out in a tall frame and returns the row at position. The main looper runs
     * first: idling after the layout may let a frame (the clock moves while it idles) lay the list
     * out again in its real, empty-high frame, and the row is gone.
     */
    protected static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + count(list));
        return holder.itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started");
        return intent;
    }

    protected static int num(Object o) {
        return ((Number) o).intValue();
    }

    protected static <T> java.util.List<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
