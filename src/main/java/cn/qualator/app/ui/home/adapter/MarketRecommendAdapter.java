/*
 * Binds market tags to recommendation cards with a title and two square images. The square side is
 * computed once in the constructor from the screen width and applied to both images on every bind.
 * The images are then filled from the first two type-1 pictures of the tag.
 */
package cn.qualator.app.ui.home.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MarketTagInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MarketRecommendAdapter extends BaseQuickAdapter<MarketTagInfo, BaseViewHolder> {

    private int itemSize;

    private Context context;

    public MarketRecommendAdapter(Context context) {
        super(R.layout.item_market_recommend, null);
        this.context = context;
        // The screen width minus 96dp is split four ways with integer division. For example, on a
        // 1080 px screen where 96dp is 288 px, each side is (1080 - 288) / 4 = 198 px.
        itemSize = (AppUtils.getScreenWidth(context) - AppUtils.dp2px(this.context,
                96.0F)) / 4;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketTagInfo item) {
        helper.setText(R.id.txt_title, item.getTagName());
        ImageView imgView1 = helper.getView(R.id.img_1);
        ImageView imgView2 = helper.getView(R.id.img_2);
        //设置尺寸
        ViewGroup.LayoutParams layoutParams = imgView1.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = imgView2.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        layoutParams2.width = itemSize;
        layoutParams2.height = itemSize;
        imgView1.setLayoutParams(layoutParams);
        imgView2.setLayoutParams(layoutParams2);
        //设置图标
        ImageLoader.loadImage(context, "",
                imgView1, 0);
        ImageLoader.loadImage(context, "",
                imgView2, 0);

        List<MarketTagInfo.Pictures> pictures = item.getTagPictures();
        // Pictures are scanned in order: the first type-1 picture goes to img_1, the second goes
        // to img_2, and then the loop stops. With only one match, img_2 keeps the load made above.
        // Null entries and other picture types are skipped.
        if (pictures != null && pictures.size() > 0) {
            int count = 0;
            for (int i = 0; i < pictures.size(); i++) {
                MarketTagInfo.Pictures picture = pictures.get(i);
                if (picture != null && picture.pictureType == 1) {

                    if (count == 0) {
                        ImageLoader.loadImage(context, picture.pictureUrl,
                                imgView1, 0);
                        count++;
                    } else if (count > 0) {
                        ImageLoader.loadImage(context, picture.pictureUrl,
                                imgView2, 0);
                        break;
                    }
                }

            }
        }
    }
}
