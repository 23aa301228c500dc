/*
 * Binds search-result posts into two-column cards. Each card has a cover sized from the media's
 * aspect, a play icon for video posts, an album count, one topic label, the text, the author and a
 * like icon. The column width is half of the screen width minus 26dp, fixed at construction. The
 * cover starts as a square on every bind and is then resized according to the first media entry.
 */
package cn.qualator.app.ui.group.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TrendMedia;
import cn.qualator.app.model.bean.TrendSearchInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

import java.util.List;

public class SearchVideoAdapter extends BaseQuickAdapter<TrendSearchInfo, BaseViewHolder> {

    private Context context;
    private int imageSize;

    /**
     * Instantiates a new SearchVideoAdapter adapter.
     *
     * @param context the context
     */
    public SearchVideoAdapter(Context context) {
        // Passing the layout id lets BaseQuickAdapter inflate item_trend_list for every row. The
        // data list starts empty.
        super(R.layout.item_trend_list, null);
        this.context = context;
        imageSize = AppUtils.getScreenWidth(context) - AppUtils.dp2px(this.context, 26);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrendSearchInfo item) {
        ImageView img = helper.getView(R.id.img);
        // The cover is reset to a square first so a recycled view never keeps the previous post's
        // height.
        ViewGroup.LayoutParams linearParams = img.getLayoutParams();
        linearParams.width = imageSize / 2;
        linearParams.height = imageSize / 2;
        img.setLayoutParams(linearParams);

        RoundTextView txt_count = helper.getView(R.id.txt_count);
        txt_count.setVisibility(View.GONE);

        helper.setVisible(R.id.img_video, false);

        List<TrendMedia> mediaList = item.getMediaList();
        // videoType 2 shows the play icon, and any other value hides it.
        if (item.getVideoType() == 2) {
            helper.setVisible(R.id.img_video, true);
        } else {
            helper.setVisible(R.id.img_video, false);
        }

        // Clears the old drawable, so a post without media shows a blank cover rather than a stale
        // one.
        img.setImageDrawable(null);
        if (mediaList != null && mediaList.size() > 0) {
            TrendMedia tmpAlbum = mediaList.get(0);
            // The height follows the media aspect. With a 500px column and 900x1200 media, the
            // height is 500 * 1200 / 900 = 666. Missing or zero dimensions fall back to a square.
            if (tmpAlbum != null
                    && (TextUtils.isEmpty(tmpAlbum.getHigh()) ? 0 : Integer.parseInt(tmpAlbum.getHigh())) > 0
                    && (TextUtils.isEmpty(tmpAlbum.getWide()) ? 0 : Integer.parseInt(tmpAlbum.getWide())) > 0) {

                linearParams.width = imageSize / 2;
                linearParams.height = (imageSize / 2) * Integer.parseInt(tmpAlbum.getHigh()) / Integer.parseInt(tmpAlbum.getWide());
                img.setLayoutParams(linearParams);
            } else {
                linearParams.width = imageSize / 2;
                linearParams.height = imageSize / 2;
                img.setLayoutParams(linearParams);
            }

            // mediaType 2 overrides the size with a fixed 3:4 box (500 wide by 666 high) and loads
            // a frame of the video as the cover.
            if ( tmpAlbum != null &&  tmpAlbum.getMediaType() == 2) {
                linearParams.width = imageSize / 2;
                linearParams.height = (imageSize / 2) * 4 / 3;
                img.setLayoutParams(linearParams);
                ImageLoader.loadVideoFrame(context, tmpAlbum.getMediaUrl(), img, 0);
            } else if (tmpAlbum != null) {
                ImageLoader.loadImage(context, tmpAlbum.getMediaUrl(), img, 0);
                //相册的显示
                txt_count.setText(mediaList.size() + "");
                if (mediaList.size() > 1) {
                    txt_count.setVisibility(View.VISIBLE);
                }
            }
        }

        TextView txt_label = helper.getView(R.id.txt_label);
        // The label stays hidden unless the first topic name is non-null.
        txt_label.setVisibility(View.GONE);
        List<String> topicNames = item.getTopicNames();
        if (topicNames != null) {
            if (topicNames.size() > 0) {
                //话题最多只显示一个
                String topicName = topicNames.get(0);
                if (topicName != null) {
                    txt_label.setText("# " + topicName);
                    txt_label.setVisibility(View.VISIBLE);
                }
            }
        }

        helper.setText(R.id.txt_content, item.getMomentsContent());
        helper.setText(R.id.txt_name, item.getMomentsUserName());
        ImageLoader.loadImage(context, item.getMomentsUserAvatar(), helper.getView(R.id.img_pic), R.drawable.icon_default_avatar);
        ImageView img_praised = helper.getView(R.id.img_praised);
        img_praised.setImageResource(item.isLikeFlag() ? R.drawable.icon_attention_small : R.drawable.icon_attention_small_cancel);

        helper.addOnClickListener(R.id.img_praised);
        helper.addOnClickListener(R.id.img_select);
    }
}
