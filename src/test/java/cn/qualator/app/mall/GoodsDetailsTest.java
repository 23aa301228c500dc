/*
 * Opens ProductDetailsActivity for a goods id and checks the details it shows, the login gate for
 * visitors, the spec dialog's cart toggling, the quantity cap and the review list. Cart effects
 * are checked in the server's carts table rather than on screen. Dialogs are reached through
 * ShadowDialog.getLatestDialog, so each dialog check comes right after the tap that opened it. The
 * cases use goods 801 and goods 805; the stock cap and the shop name are checked on 805.
 */
package cn.qualator.app.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.ui.mall.activity.ProductAppraiseListActivity;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mall.activity.ProductSubmitOrderActivity;
import cn.qualator.app.ui.mine.activity.LoginActivity;

/** View goods details: name, sales and review count from the stand-in; buying asks a visitor to log in; a spec in and out of the cart; reviews. */
public class GoodsDetailsTest extends MallTestBase {

    private ProductDetailsActivity open(int goodsId) {
        // Builds and resumes the details screen for one goods id.
        return Robolectric.buildActivity(ProductDetailsActivity.class,
                ProductDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), goodsId)).setup().get();
    }

    @Test
    public void showsTheGoodsAndSendsAVisitorToLogIn() {
        // No sign-in, so the screen is seen as a visitor sees it.
        ProductDetailsActivity screen = open(801);
        TextView name = screen.findViewById(R.id.txt_desc);
        waitFor(() -> "三文鱼全价猫粮".equals(name.getText().toString()));
        // The review count and the payer count come from the server's data for goods 801.
        assertEquals("商品评价（1）", ((TextView) screen.findViewById(R.id.txt_comment_num)).getText().toString());
        assertEquals("12人付款", ((TextView) screen.findViewById(R.id.txt_paying_count)).getText().toString());

        // Buying as a visitor starts LoginActivity instead of going on to buy.
        click(screen.findViewById(R.id.txt_buy));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void removingASpecFromTheCartLeavesTheCollectIconAsItWas() {
        signIn(1);
        ProductDetailsActivity screen = open(801);
        ImageView collect = screen.findViewById(R.id.img_plant_grass);
        waitFor(() -> collect.getDrawable() != null);
        // The collect icon's resource id is recorded before any cart change, to compare against
        // afterwards.
        int icon = shadowOf(collect.getDrawable()).getCreatedFromResId();
        // ll_want opens the spec dialog, whose row 1 carries the select toggle.
        click(screen.findViewById(R.id.ll_want));
        RecyclerView specs = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        View select = row(specs, 1, R.id.img_select);
        // Each tap on the select toggle flips the spec into or out of user 1's cart, adding or
        // deleting a row in carts.
        click(select);
        waitFor(() -> server.store.where("carts", "user", 1).size() == 1);
        click(select);
        waitFor(() -> server.store.where("carts", "user", 1).isEmpty());
        // Taking the spec out of the cart must leave the collect icon unchanged.
        assertEquals(icon, shadowOf(collect.getDrawable()).getCreatedFromResId());
        // the spec is out of the cart again: a tap adds it anew
        click(select);
        waitFor(() -> server.store.where("carts", "user", 1).size() == 1);
    }

    /** Goods with a tag: the spec already in the user's cart shows so (a tap takes it out); buying now checks out at its shop. */
    @Test
    public void theSpecInMyCartShowsAndBuyingNowChecksOutAtTheShop() {
        signIn(1001);
        // Inserted before the screen opens, so sku 808 loads as already in user 1001's cart.
        Map<String, Object> cart = server.store.insert("carts", record("user", 1001L, "goods", 805L, "sku", 808L, "quantity", 1L));
        ProductDetailsActivity screen = open(805);
        TextView name = screen.findViewById(R.id.txt_desc);
        waitFor(() -> "鸡肉冻干狗粮".equals(name.getText().toString()));

        click(screen.findViewById(R.id.ll_want));
        RecyclerView specs = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        click(row(specs, 1, R.id.img_select));
        // One tap on the spec that is already in the cart deletes that exact row, found by its id.
        waitFor(() -> server.store.find("carts", cart.get("id")) == null);

        click(screen.findViewById(R.id.txt_buy));
        Dialog buy = ShadowDialog.getLatestDialog();
        click(buy.findViewById(R.id.img_increase));
        click(buy.findViewById(R.id.txt_confirm));
        ProductSubmitOrderActivity checkout = Robolectric.buildActivity(ProductSubmitOrderActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView goods = checkout.findViewById(R.id.recyclerView);
        // Buying now with one unit more checks out with the goods' shop name on the first row.
        assertEquals("萌宠优选旗舰店", ((TextView) row(goods, 0, R.id.txt_shop_name)).getText().toString());
    }

    @Test
    public void aQuantityPastTheStockIsCutToTheStock() {
        signIn(1001);
        ProductDetailsActivity screen = open(805);
        TextView name = screen.findViewById(R.id.txt_desc);
        waitFor(() -> "鸡肉冻干狗粮".equals(name.getText().toString()));
        click(screen.findViewById(R.id.txt_buy));
        TextView quantity = ShadowDialog.getLatestDialog().findViewById(R.id.edit_num);
        // 99999999999 is larger than Integer.MAX_VALUE (2147483647), and the field still ends up
        // at the stock of 5.
        quantity.setText("99999999999");
        assertEquals("5", quantity.getText().toString());
    }

    @Test
    public void reviewsShowTheirScoresUserAndSpec() {
        signIn(1001);
        ProductDetailsActivity screen = open(801);
        // contentEquals compares the CharSequence directly, without turning it into a String.
        waitFor(() -> "商品评价（1）".contentEquals(((TextView) screen.findViewById(R.id.txt_comment_num)).getText()));
        click(screen.findViewById(R.id.rl_comment));
        // Tapping the review area opens the review list, built here from the started intent.
        ProductAppraiseListActivity reviews = Robolectric.buildActivity(ProductAppraiseListActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView list = reviews.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("小橘猫", ((TextView) row(list, 0, R.id.txt_nickname)).getText().toString());
        assertEquals("1.5kg", ((TextView) row(list, 0, R.id.txt_weight)).getText().toString());
        // The rating is read from rb_star_2 on the screen: 4 stars, within 0.01.
        assertEquals(4f, ((RatingBar) reviews.findViewById(R.id.rb_star_2)).getRating(), 0.01);
    }
}
