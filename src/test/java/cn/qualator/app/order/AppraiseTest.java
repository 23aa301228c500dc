/*
 * Opens the review screen for an order with the snapshot that the order details endpoint returns,
 * then checks what submitting writes to the backend's store. The details helper fetches that
 * snapshot through answer, so each test signs in as user 1001 first. The positive case rates order
 * 903 and expects one comment plus a status change. The negative case submits order 902 without
 * rating it and expects a toast and no comment.
 */
package cn.qualator.app.order;

import static org.junit.Assert.assertEquals;

import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsOrderDetails;
import cn.qualator.app.ui.mall.activity.AppraiseActivity;

/** Review the goods of a received order. */
public class AppraiseTest extends OrderTestBase {

    /** The order's snapshot as the order details screen hands it over. */
    private GoodsOrderDetails details(int orderId) throws Exception {
        // answer unwraps the response's "data" field, which this endpoint gives as a list; only
        // its first entry is used, so an empty list would throw here.
        List<GoodsOrderDetails> list = answer("api/goods_store/order/" + orderId + "/", 1001,
                new TypeToken<List<GoodsOrderDetails>>() {}.getType());
        return list.get(0);
    }

    @Test
    public void reviewsTheGoodsOfAReceivedOrder() throws Exception {
        signIn(1001);
        AppraiseActivity screen = Robolectric.buildActivity(AppraiseActivity.class, AppraiseActivity.getStartIntent(
                RuntimeEnvironment.getApplication(), 903, 3, details(903).getSnapshot_info())).setup().get();
        RecyclerView goods = screen.findViewById(R.id.recyclerView);
        ((RatingBar) row(goods, 0, R.id.rb_star_goods)).setRating(5f);
        ((RatingBar) row(goods, 0, R.id.rb_star_server)).setRating(4f);
        click(screen.findViewById(R.id.txt_submit));
        // Waiting until the screen finishes lets the asynchronous submit reach the store before
        // the asserts read it.
        waitFor(screen::isFinishing);
        List<Map<String, Object>> comments = server.store.where("goods_comments", "order", 903);
        assertEquals(1, comments.size());
        assertEquals(9103L, comments.get(0).get("sku"));
        // The score is read through Number and compared as a double with a tolerance, so the check
        // does not depend on which numeric type the store keeps.
        assertEquals(5.0, ((Number) comments.get(0).get("quality_score")).doubleValue(), 0.01);
        // The store hands back whole numbers as Long, so expected values are written as 4L; an
        // Integer 4 would not be equal to it.
        assertEquals(4L, server.store.get("goods_orders", 903).get("order_status"));
    }

    @Test
    public void anOrderNotYetReceivedCannotBeReviewed() throws Exception {
        signIn(1001);
        AppraiseActivity screen = Robolectric.buildActivity(AppraiseActivity.class, AppraiseActivity.getStartIntent(
                RuntimeEnvironment.getApplication(), 902, 2, details(902).getSnapshot_info())).setup().get();
        click(screen.findViewById(R.id.txt_submit));
        // Submit on this order answers with a toast rather than a review; the wait polls for that
        // exact toast text.
        waitFor(() -> "确认收货后才能评价".equals(ShadowToast.getTextOfLatestToast()));
        // The store must hold no comment for order 902, which shows that nothing was recorded
        // despite the tap.
        assertEquals(0, server.store.where("goods_comments", "order", 902).size());
    }
}
