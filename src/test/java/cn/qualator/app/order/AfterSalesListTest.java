/*
 * Tests of AfterSalesFragment hosted in a MainActivity. The fragment is added straight into the
 * content view with commitNow, so its view exists at once. Its list is filled from after_sales
 * rows for user 1001 inserted into the stub store, and paging is driven through its
 * SmartRefreshLayout.
 */
package cn.qualator.app.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.mine.fragment.AfterSalesFragment;

/** Follow my after-sales requests in the order screen's after-sales tab. */
public class AfterSalesListTest extends OrderTestBase {

    @Test
    public void listsMyAfterSalesRequests() {
        signIn(1001);
        // Numeric fields are stored as Long, like the other after-sales rows in these tests.
        // Status 1 is expected to show as the pending-merchant label.
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("app_user", 1001L);
        request.put("order", 904L);
        request.put("order_item", 4L);
        request.put("sku", 9101L);
        request.put("as_type", 1L);
        request.put("as_reason", 3L);
        request.put("image_url", new ArrayList<>());
        request.put("status", 1L);
        server.store.insert("after_sales", request);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        AfterSalesFragment tab = new AfterSalesFragment();
        // commitNow attaches the fragment synchronously, so getView() is not null on the next
        // line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("待商家处理", ((TextView) row(list, 0, R.id.txt_status)).getText().toString());
    }

    /** A next page that failed (the session had run out) is asked for again by the next load-more, not skipped. */
    @Test
    public void aFailedPageIsAskedForAgain() {
        signIn(1001);
        // 25 rows give a first page of 20 and a second page of 5.
        for (int i = 0; i < 25; i++) {
            server.store.insert("after_sales", record("app_user", 1001L, "order", 904L, "order_item", 4L, "sku", 9101L,
                    "as_type", 1L, "as_reason", 3L, "image_url", new ArrayList<>(), "status", 1L));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        AfterSalesFragment tab = new AfterSalesFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = tab.getView().findViewById(R.id.refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Clearing the server's tokens makes the next page request fail as a lost session. The
        // load-more waits until the app has logged out and the layout is idle again.
        server.tokens.clear();
        loadMore(refresh, () -> !UserManager.isLoggedIn() && refresh.getState() == RefreshState.None);
        signIn(1001);
        // After signing in again, the next load-more must still request the second page and end
        // with all 25 rows.
        loadMore(refresh, () -> list.getAdapter().getItemCount() == 25);
    }
}
