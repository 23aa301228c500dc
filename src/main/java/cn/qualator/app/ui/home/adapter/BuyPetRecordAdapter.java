/*
 * Binds purchase records to list rows: each TradePet shows the buyer's nickname, a line built from
 * the bought product's title, the formatted pay time and the buyer's avatar. All binding happens
 * in convert, which the base adapter calls for each row it shows.
 */
package cn.qualator.app.ui.home.adapter;

import app.util.FormatUtils;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TradePet;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BuyPetRecordAdapter extends BaseQuickAdapter<TradePet, BaseViewHolder> {
    private Context context;

    protected BuyPetRecordAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradePet item) {
        helper.setText(R.id.txt_name, item.getBuyer_nickname());
        helper.setText(R.id.txt_desc, "成功购买了" + item.getProduct_title());
        // The 'T' between date and time is replaced with a space before FormatUtils parses the pay
        // time and formats it again for display.
        String time = FormatUtils.formatDate(FormatUtils.parseDate(item.getPay_time().replace("T", " "), 6), 3);
        helper.setText(R.id.txt_time, time);

        ImageLoader.loadImage(helper.itemView.getContext(), item.getBuyer_avatar(),
                (ImageView) helper.getView(R.id.img_header), R.drawable.icon_default_avatar);
    }
}
