/*
 * Drives the shopping cart screen against the backend seeded for user 1001. Quantity changes land
 * in the "carts" table, the "guess you like" list and the total follow them, and the pay tap
 * starts the submit-order screen with the selected rows. Each test opens a fresh screen through
 * open and waits until the adapter exists and holds the expected rows before touching them,
 * because the cart loads asynchronously. row lays the list out so that view holders exist for the
 * tapped positions.
 */
package cn.qualator.app.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.qualator.app.R;
import cn.qualator.app.ui.mall.activity.ProductSubmitOrderActivity;
import cn.qualator.app.ui.mall.activity.ShoppingCartActivity;

/** Manage the cart: quantities (within the stock), "guess you like", select and merge into one order. */
public class CartTest extends OrderTestBase {

    /**
     * setup runs create, start and resume, so the screen has begun its first load by the time this
     * returns.
     */
    private ShoppingCartActivity open() {
        return Robolectric.buildActivity(ShoppingCartActivity.class,
                ShoppingCartActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void changesQuantitiesAndMergesTheSelectionIntoAnOrder() {
        signIn(1001);
        ShoppingCartActivity screen = open();
        RecyclerView carts = screen.findViewById(R.id.swipeRecyclerView);
        // The adapter can be null until the first page arrives; the null check keeps the poll from
        // throwing.
        waitFor(() -> carts.getAdapter() != null && carts.getAdapter().getItemCount() == 2);
        // newest first: the water fountain, then the treats (2 of them)
        assertEquals("白色 2L", ((TextView) row(carts, 0, R.id.txt_norm)).getText().toString());
        // Row 1 is cart 901, the treats with quantity 2, so one tap on the plus button should
        // leave 3 in the store.
        click(row(carts, 1, R.id.img_add));
        waitFor(() -> Long.valueOf(3L).equals(server.store.get("carts", 901).get("quantity")));
        // the goods that share a tag with any goods in the cart: all three of seed-order.json's
        RecyclerView like = screen.findViewById(R.id.likeRecyclerView);
        waitFor(() -> like.getAdapter().getItemCount() == 3);

        click(screen.findViewById(R.id.txt_title_right));
        click(row(carts, 0, R.id.img_select));
        click(row(carts, 1, R.id.img_select));
        // The total covers both selected rows at their current quantities, including the treat
        // just added, formatted with two decimals.
        assertEquals("248.70", ((TextView) screen.findViewById(R.id.txt_total_amount)).getText().toString());
        click(screen.findViewById(R.id.txt_pay));
        Intent checkout = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductSubmitOrderActivity.class.getName(), checkout.getComponent().getClassName());
        // The started intent carries the selected cart rows as a serializable list, plus the same
        // amount string the screen shows.
        assertEquals(2, ((List<?>) checkout.getSerializableExtra("shoppingCart")).size());
        assertEquals("248.70", checkout.getStringExtra("goods_amount"));
    }

    @Test
    public void aQuantityCannotGoAboveTheStock() {
        signIn(1001);
        // Setting cart 902 to 5 before the screen loads makes the next increment go past the SKU's
        // stock, so the tap is refused.
        server.store.get("carts", 902).put("quantity", 5L);
        ShoppingCartActivity screen = open();
        RecyclerView carts = screen.findViewById(R.id.swipeRecyclerView);
        waitFor(() -> carts.getAdapter() != null && carts.getAdapter().getItemCount() == 2);
        click(row(carts, 0, R.id.img_add));
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // The stored quantity is still 5, so the refusal leaves no change behind.
        assertEquals(5L, server.store.get("carts", 902).get("quantity"));
    }

    /** A next page of the cart that failed (the stand-in was down) is asked for again by the next load-more, not skipped. */
    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        signIn(1001);
        // These 23 rows join the user's 2 seeded ones for 25 in total, so the first page of 20
        // leaves a second page of 5.
        for (int i = 0; i < 23; i++) {
            server.store.insert("carts", record("user", 1001L, "goods", 9001L, "sku", 9101L, "quantity", 1L,
                    "created_at", "2026-05-01T10:00:00"));
        }
        ShoppingCartActivity screen = open();
        RecyclerView carts = screen.findViewById(R.id.swipeRecyclerView);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        waitFor(() -> carts.getAdapter() != null && carts.getAdapter().getItemCount() == 20);
        // loadMoreWhileDown asks for the next page while the backend is unreachable. The following
        // loadMore must request that same page again and reach 25 rows; if the page were skipped,
        // the list would stay at 20.
        loadMoreWhileDown(refresh);
        loadMore(refresh, () -> carts.getAdapter().getItemCount() == 25);
    }
}
