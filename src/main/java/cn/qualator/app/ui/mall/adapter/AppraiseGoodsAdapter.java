/*
 * Binds one ordered goods item to an appraisal row: product image, spec name, price, title and
 * quantity, plus three rating bars and an anonymity toggle. User input is written straight back
 * into the bound GoodsInfo, so the adapter's data objects end up holding the scores and the
 * anonymous flag. Rows are recycled, so each bind replaces the listeners before it restores the
 * stored values into the widgets.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsDetails;
import cn.qualator.app.model.bean.GoodsSku;
import cn.qualator.app.model.bean.GoodsSnapshot;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AppraiseGoodsAdapter extends BaseQuickAdapter<GoodsSnapshot.GoodsInfo, BaseViewHolder> {

    private Context context;

    public AppraiseGoodsAdapter(Context context) {
        super(R.layout.item_appraise_goods, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSnapshot.GoodsInfo item) {
        // sku and goods are both optional; when one is null, its text views keep whatever an
        // earlier bind of this recycled row set.
        GoodsSku sku = item.sku;
        if (sku != null) {
            GlideUtils.loadImage(context, sku.getImage_url(), helper.getView(R.id.img_product), 0);
            helper.setText(R.id.txt_norm, sku.getName());
            helper.setText(R.id.txt_price, sku.getSell_price());
        }
        GoodsDetails goods = item.goods;
        if (goods != null) {
            helper.setText(R.id.txt_desc, goods.getName());
        }
        helper.setText(R.id.txt_quantity, "x" + item.quantity);

        RatingBar rbGoods = helper.getView(R.id.rb_star_goods);
        RatingBar rbServer = helper.getView(R.id.rb_star_server);
        RatingBar rbSuitable = helper.getView(R.id.rb_star_suitable);

        // Listeners are attached before the setRating calls below, so restoring a stored score may
        // call them back and write the same value into item again. Each listener captures this
        // bind's item, which replaces the one left on the recycled row by an earlier item.
        rbGoods.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                item.quality_score = rating;
            }
        });

        rbServer.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                item.server_score = rating;
            }
        });

        rbSuitable.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                item.apply_score = rating;
            }
        });
        rbGoods.setRating(item.quality_score);
        rbServer.setRating(item.server_score);
        rbSuitable.setRating(item.apply_score);

        ImageView selectView = helper.getView(R.id.img_select);
        // is_anonymous acts as a 0/1 flag: 1 shows the hook icon, and any other value shows the
        // unhook icon.
        selectView.setImageResource(item.is_anonymous == 1 ? R.drawable.icon_hook : R.drawable.icon_unhook);
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click flips 0 to 1 or 1 to 0; any other value is left as it is, and the icon
                // is not changed.
                if (item.is_anonymous == 0) {
                    item.is_anonymous = 1;
                    selectView.setImageResource(R.drawable.icon_hook);
                } else if (item.is_anonymous == 1) {
                    item.is_anonymous = 0;
                    selectView.setImageResource(R.drawable.icon_unhook);
                }
            }
        });
    }
}
