/*
 * Shows PetInfo items as square cards in item_home_pet, sized so two fit across the screen. The
 * constructor computes the side length once, and convert applies it to each image before loading
 * it. Each card also gets a title, a price and the count of users who want the item.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SoldGoodsAdapter extends BaseQuickAdapter<PetInfo, BaseViewHolder> {

    private Context context;
    /**
     * Screen width minus 26dp, halved, using integer division. For example, with a 1080px screen
     * and 26dp coming to 78px, the side is (1080 - 78) / 2 = 501.
     */
    private int itemSize;
    /**
     * English symbols keep "." as the decimal separator whatever the device locale. The pattern
     * always prints two decimals and at least one integer digit, so 5 becomes "5.00" and 0.5
     * becomes "0.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    public SoldGoodsAdapter(Context context) {
        super(R.layout.item_home_pet, null);
        this.context = context;
        itemSize = (AppUtils.getScreenWidth(context) - AppUtils.dp2px(context, 26f)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetInfo item) {
        ImageView imageView = helper.getView(R.id.img);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Width and height are set to the same value to make the image square. Doing this on every
        // bind keeps recycled rows the same size.
        params.height = params.width = itemSize;
        imageView.setLayoutParams(params);
        ImageLoader.loadImage(context, item.getDefaultPictureUrl(), imageView, 0);
        helper.setText(R.id.txt_title, item.getSpuTitle());
        // When isShowed is true, the price is replaced by "--". A null sale price is formatted as
        // 0, giving "¥0.00".
        helper.setText(R.id.txt_price, item.isShowed() ? "--" : "¥" + priceFormat.format((item.getSalePrice() == null ? 0D : item.getSalePrice().doubleValue())));

        //想要人数
        helper.setText(R.id.txt_people, item.getLikedQuantity() + "人想要");
    }
}
