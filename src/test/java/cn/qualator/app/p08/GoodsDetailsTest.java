package cn.qualator.app.p08;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mine.activity.LoginActivity;

/** J40 view goods details: name, sales and review count from the stand-in; buying asks a visitor to log in; a spec in and out of the cart. */
public class GoodsDetailsTest extends AppTestBase {

    private ProductDetailsActivity open(int goodsId) {
        return Robolectric.buildActivity(ProductDetailsActivity.class,
                ProductDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), goodsId)).setup().get();
    }

    @Test
    public void showsTheGoodsAndSendsAVisitorToLogIn() {
        ProductDetailsActivity screen = open(801);
        TextView name = screen.findViewById(R.id.txt_desc);
        waitFor(() -> "三文鱼全价猫粮".equals(name.getText().toString()));
        assertEquals("商品评价（1）", ((TextView) screen.findViewById(R.id.txt_comment_num)).getText().toString());
        assertEquals("12人付款", ((TextView) screen.findViewById(R.id.txt_paying_count)).getText().toString());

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
        int icon = shadowOf(collect.getDrawable()).getCreatedFromResId();
        click(screen.findViewById(R.id.ll_want));
        RecyclerView specs = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        specs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        specs.layout(0, 0, 1080, specs.getMeasuredHeight());
        View select = specs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_select);
        click(select);
        waitFor(() -> server.store.where("carts", "user", 1).size() == 1);
        click(select);
        waitFor(() -> server.store.where("carts", "user", 1).isEmpty());
        assertEquals(icon, shadowOf(collect.getDrawable()).getCreatedFromResId());
        // the spec is out of the cart again: a tap adds it anew
        click(select);
        waitFor(() -> server.store.where("carts", "user", 1).size() == 1);
    }
}
