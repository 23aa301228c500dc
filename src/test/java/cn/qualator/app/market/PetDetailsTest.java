/*
 * Runs the pet details screen for pet 501 against the stub backend, as the buyer and as the
 * seller. Extra rows (reviews, follows, vaccine records, categories) are seeded in the store
 * before the screen is built, so the first load already sees them. Every test waits for the title
 * to appear, which marks the end of the load, before asserting. Tabs are reached through the
 * fragment manager, and list rows through row(), which lays the list out first. The last test
 * drives the package adapter directly on a bare RecyclerView, with no screen at all.
 */
package cn.qualator.app.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.chad.library.adapter.base.BaseViewHolder;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetDetails;
import cn.qualator.app.model.bean.PetPackageDetails;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.home.activity.SubmitOrderActivity;
import cn.qualator.app.ui.home.adapter.PetPackageAdapter;
import cn.qualator.app.ui.home.fragment.PetDetailsAgeFragment;
import cn.qualator.app.ui.home.fragment.PetVaccineFragment;

/** A pet's details page for a buyer (price, shipping, seller, buy) and for its seller (take down). */
public class PetDetailsTest extends PetOrderTestBase {

    private static String text(PetDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void buyerSeesThePetAndGoesOnToBuyIt() {
        signIn(BUYER);
        // The plain intent carries only the pet id, which gives the buyer's layout with chat and
        // buy.
        PetDetailsActivity screen = Robolectric.buildActivity(PetDetailsActivity.class,
                PetDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 501)).setup().get();
        waitFor(() -> "蓝双布偶妹妹".equals(text(screen, R.id.txt_pet_title)));
        assertEquals("4500.00", text(screen, R.id.txt_price));
        assertEquals("包邮", text(screen, R.id.txt_pick_up));
        assertEquals("布偶猫舍", text(screen, R.id.txt_name));
        assertEquals("母", text(screen, R.id.txt_gender));
        assertEquals("3人想要", text(screen, R.id.txt_want_count));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_chat).getVisibility());

        click(screen.findViewById(R.id.txt_buy));
        // The buy button starts the order form for a result, so the intent has to be read from the
        // for-result queue; the serialized PetDetails it carries must be pet 501.
        Intent buy = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SubmitOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(501, ((PetDetails) buy.getSerializableExtra("order_details")).getId());
    }

    @Test
    public void sellerTakesThePetDown() {
        signIn(SELLER);
        PetDetailsActivity screen = Robolectric.buildActivity(PetDetailsActivity.class,
                PetDetailsActivity.createIntentWithFlags(RuntimeEnvironment.getApplication(), 501, true, true)).setup().get();
        waitFor(() -> "蓝双布偶妹妹".equals(text(screen, R.id.txt_pet_title)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_edit).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_buy).getVisibility());

        click(screen.findViewById(R.id.txt_take_down));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.txt_confirm));
        // Taking down ends the screen with RESULT_OK and leaves the stored pet at status 4.
        waitFor(screen::isFinishing);
        assertEquals(4, num(server.store.get("pets", 501).get("status")));
        assertTrue(shadowOf(screen).getResultCode() == android.app.Activity.RESULT_OK);
    }

    /** The seller card counts the seller's finished deals, their reviews and followers; the age tab lists the seller's records. */
    @Test
    public void sellerCardAndAgeTabShowTheSellersRecords() {
        // One review of a status-5 order from the buyer to the seller. With scores 5, 4 and 5, the
        // expected index 4.7 matches their mean of 14/3, about 4.67, rounded to one place.
        Map<String, Object> review = new LinkedHashMap<>();
        review.put("order", (long) order(502, 5));
        review.put("seller", (long) SELLER);
        review.put("user", (long) BUYER);
        review.put("desc_score", 5.0);
        review.put("server_score", 4.0);
        review.put("ship_score", 5.0);
        server.store.insert("pet_order_comments", review);
        // The buyer following the seller gives the follower count of one.
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("user", (long) BUYER);
        follow.put("follow", (long) SELLER);
        server.store.insert("follows", follow);
        // An age record of pet 501, which the age tab lists.
        Map<String, Object> age = new LinkedHashMap<>();
        age.put("pet_product", 501L);
        age.put("desc", "满四个月，打完第二针");
        age.put("created_at", "2026-11-01T10:00:00");
        server.store.insert("vaccine_records", age);
        signIn(BUYER);
        PetDetailsActivity screen = Robolectric.buildActivity(PetDetailsActivity.class,
                PetDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 501)).setup().get();
        waitFor(() -> "蓝双布偶妹妹".equals(text(screen, R.id.txt_pet_title)));
        assertEquals("1笔交易", text(screen, R.id.txt_trade_num));
        assertEquals("1条好评", text(screen, R.id.txt_praise_num));
        assertEquals("1人关注", text(screen, R.id.txt_subscribe_num));
        assertEquals("4.7", text(screen, R.id.txt_index));

        // The tab's fragment is found by type in the activity's manager, and its list is taken
        // from the fragment's view.
        RecyclerView ages = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PetDetailsAgeFragment) ages = f.getView().findViewById(R.id.recyclerView);
        }
        // Copied into a variable that is never reassigned, so the lambda below can capture it.
        RecyclerView list = ages;
        waitFor(() -> count(list) == 1);
        assertEquals("满四个月，打完第二针", ((TextView) row(list, 0).findViewById(R.id.txt_desc)).getText().toString());
    }

    /** A category that needs vaccines gets the vaccine tab; its next page adds to the first. */
    @Test
    public void vaccineTabAddsTheNextPageOfRecords() {
        // Marking the first seeded category as needing vaccines and moving pet 501 into it is what
        // makes the screen add the vaccine tab.
        Map<String, Object> category = server.store.table("pet_categories").get(0);
        category.put("need_vaccine", true);
        server.store.get("pets", 501).put("category", category.get("id"));
        // Twenty-one records on successive days, one vaccine each, so a first page of 20 leaves
        // exactly one for the next page.
        for (int i = 1; i <= 21; i++) {
            Map<String, Object> vaccine = new LinkedHashMap<>();
            vaccine.put("date", "2026-10-01");
            vaccine.put("name", "疫苗" + i);
            Map<String, Object> age = new LinkedHashMap<>();
            age.put("pet_product", 501L);
            age.put("vaccination", list(vaccine));
            age.put("created_at", String.format("2026-11-%02dT10:00:00", i));
            server.store.insert("vaccine_records", age);
        }
        signIn(BUYER);
        PetDetailsActivity screen = Robolectric.buildActivity(PetDetailsActivity.class,
                PetDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 501)).setup().get();
        waitFor(() -> "蓝双布偶妹妹".equals(text(screen, R.id.txt_pet_title)));
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        PetVaccineFragment tab = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PetVaccineFragment) tab = (PetVaccineFragment) f;
        }
        RecyclerView vaccines = tab.getView().findViewById(R.id.recyclerView);
        // The first page stops at 20 of the 21 records.
        waitFor(() -> count(vaccines) == 20);
        // what the screen's pull-up asks of each tab
        tab.loadNextPage();
        // The next page appends one row. The order, newest first, puts record 21 at row 0 and
        // record 1 at row 20.
        waitFor(() -> count(vaccines) == 21);
        assertEquals("疫苗21", ((TextView) row(vaccines, 0).findViewById(R.id.txt_stitch_vaccine)).getText().toString());
        assertEquals("疫苗1", ((TextView) row(vaccines, 20).findViewById(R.id.txt_stitch_vaccine)).getText().toString());
    }

    /** A pet whose breed is in no category (the details answer it as null) still shows, seller and all. */
    @Test
    public void petWithoutACategoryStillShows() {
        // Dropping the key from the stored pet is all it takes; the seller name still loading
        // shows the rest of the page survived the null.
        server.store.get("pets", 501).remove("category");
        signIn(BUYER);
        PetDetailsActivity screen = Robolectric.buildActivity(PetDetailsActivity.class,
                PetDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 501)).setup().get();
        waitFor(() -> "蓝双布偶妹妹".equals(text(screen, R.id.txt_pet_title)));
        assertEquals("布偶猫舍", text(screen, R.id.txt_name));
    }

    /** Package options (nothing here shows them yet): a row reused for a package in stock is not left grey. */
    @Test
    public void aPackageInStockIsNotLeftGreyByARecycledRow() {
        Context host = RuntimeEnvironment.getApplication();
        PetPackageAdapter adapter = new PetPackageAdapter(host);
        PetPackageDetails soldOut = new PetPackageDetails();
        PetPackageDetails inStock = new PetPackageDetails();
        inStock.setCurrentStockQuantity(2);
        // The first item has no stock set, the second a stock of 2.
        adapter.setNewData(Arrays.asList(soldOut, inStock));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // One holder bound to item 0 and then to item 1 goes through what a recycled row goes
        // through.
        BaseViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        // After the second bind, the card background must be back to white; a shade left over from
        // item 0 would fail here.
        GradientDrawable card = (GradientDrawable) holder.getView(R.id.rl_view).getBackground();
        assertEquals(ContextCompat.getColor(host, R.color.white), card.getColor().getDefaultColor());
    }
}
