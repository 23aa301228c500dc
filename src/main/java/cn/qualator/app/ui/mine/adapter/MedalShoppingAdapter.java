/*
 * Shows medals in a grid as square images with a name underneath. Each side is a third of the
 * screen width after 120 dp is taken off. An item with medal id 0 is an explore-more tile that
 * uses a bundled icon instead of a loaded cover.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MedalShoppingAdapter extends BaseQuickAdapter<MedalInfo, BaseViewHolder> {

    private Context context;

    private int itemSize;

    public MedalShoppingAdapter(Context context) {
        super(R.layout.item_medal_shopping,null);
        this.context = context;

        // Computed once: e.g. if 120 dp is 360 px on a 1080 px wide screen, each side is (1080 -
        // 360) / 3 = 240 px.
        this.itemSize = (AppUtils.getScreenWidth(this.context) - AppUtils.dp2px(this.context,120f)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalInfo item) {

        ImageView img = helper.getView(R.id.img);

        ViewGroup.LayoutParams params = img.getLayoutParams();
        // Width and height get the same value, so each image is square.
        params.width = params.height = itemSize;
        img.setLayoutParams(params);

        String name;

        if(item.getMedalId() == 0){
            img.setImageResource(R.drawable.icon_medal_order_more);
            name = "探索更多";
        }
        else {
            ImageLoader.loadImage(context, item.getMedalCover(), img, 0);
            name = item.getMedalName();
        }

        helper.setText(R.id.txt_name,name);
    }
}
