package cn.qualator.app.p08;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mine.activity.LoginActivity;

/** J40 view goods details: name, sales and review count from the stand-in; buying asks a visitor to log in. */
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
}
