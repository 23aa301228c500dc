/*
 * Binds market tags to grid cells showing the tag name and one picture picked from the tag's
 * picture list. Only pictures of type 1 are considered for that picture.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MarketTagInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MarketCategoryAdapter extends BaseQuickAdapter<MarketTagInfo, BaseViewHolder> {

    private Context context;

    public MarketCategoryAdapter(Context context) {
        super(R.layout.item_market_category, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketTagInfo item) {
        ImageView imageView = helper.getView(R.id.img);
        // Clearing first is needed because cells are recycled. Without it, a tag with no matching
        // picture would keep the previous tag's image.
        imageView.setImageDrawable(null);
        helper.setText(R.id.txt_category_name, item.getTagName());

        List<MarketTagInfo.Pictures> pictures = item.getTagPictures();
        // A null or empty list skips the search and leaves the cleared view as it is.
        if (pictures != null && pictures.size() > 0) {
            // The first non-null picture with pictureType 1 is used. If there is none, the view is
            // left empty.
            for (MarketTagInfo.Pictures picture : pictures) {

                if (picture != null && picture.pictureType == 1) {
                    ImageLoader.loadImage(context, picture.pictureUrl, imageView, 0);
                    break;
                }
            }
        }
    }
}
