package cn.qualator.app.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import cn.qualator.app.R;
import cn.qualator.app.listener.ToggleListener;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mall.activity.ProductSubmitOrderActivity;
import cn.qualator.app.ui.mall.fragment.MallFragment;

/** Shared bits of the mall tests: the mall as MainActivity's bottom sheet hosts it, rows of a list laid out for taps. */
public abstract class MallTestBase extends AppTestBase {

    /** The mall in a host activity; the sheet's toolbar follows the grid as in MainActivity. */
    public static MallFragment openMall() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        MallFragment mall = new MallFragment();
        mall.setToolbarListener(new ToggleListener() {
            @Override
            public void onToggled(boolean selected) {
            }

            @Override
            public void onReset() {
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mall).commitNow();
        return mall;
    }

    /**
     * User 1001 places the order of the checkout opened by {@code checkout} (at the seed's default address, 豆豆妈): the
     * checkout and the new order, still unpaid, both come to {@code amount}. Answers the order.
     */
    public static java.util.Map<String, Object> placeOrder(Intent checkout, String amount) {
        ProductSubmitOrderActivity submit = Robolectric.buildActivity(ProductSubmitOrderActivity.class, checkout).setup().get();
        assertEquals(amount, ((TextView) submit.findViewById(R.id.txt_total_amount)).getText().toString());
        waitFor(() -> "豆豆妈".equals(((TextView) submit.findViewById(R.id.txt_name)).getText().toString()));
        click(submit.findViewById(R.id.txt_submit_order));
        waitFor(submit::isFinishing);
        java.util.List<java.util.Map<String, Object>> orders = server.store.where("goods_orders", "user", 1001);
        java.util.Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals(amount, order.get("total_amount"));
        assertEquals(0L, order.get("order_status"));
        return order;
    }

    /** The view with the given id (0: the row itself) in row {@code position} of the list, after a layout pass. */
    public static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }
}
