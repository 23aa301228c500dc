/*
 * Shows favorited trend posts in a two-column grid of square covers with a title line. Video posts
 * show a marker icon and load their cover as a frame through loadVideoFrame; other posts load it
 * as a still image.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CollectInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CollectTrendAdapter extends BaseQuickAdapter<CollectInfo, BaseViewHolder> {

    private Context context;
    private int itemWidth;

    public CollectTrendAdapter(Context context) {
        super(R.layout.item_collect_trend, null);
        this.context = context;
        // Same cell width as the goods grid: half of the screen minus 24dp, so a 1080 px screen at
        // 3 px per dp gives 504.
        itemWidth = (AppUtils.getScreenWidth(this.context) - AppUtils.dp2px(this.context, 24)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectInfo item) {
        ImageView imgImg = helper.getView(R.id.img);
        ViewGroup.LayoutParams lp = imgImg.getLayoutParams();
        lp.width = itemWidth;
        lp.height = lp.width;
        imgImg.setLayoutParams(lp);
        // The video marker visibility is set on every bind because rows are recycled.
        if (item.isVideoed()) {
            helper.setVisible(R.id.img_video, true);
            ImageLoader.loadVideoFrame(context, item.getDefaultPictureUrl(), (ImageView) helper.getView(R.id.img), 0);
        } else {
            helper.setVisible(R.id.img_video, false);
            ImageLoader.loadImage(context, item.getDefaultPictureUrl(), (ImageView) helper.getView(R.id.img), 0);
        }
        helper.setText(R.id.txt_content, item.getObjectTitle());
    }
}
