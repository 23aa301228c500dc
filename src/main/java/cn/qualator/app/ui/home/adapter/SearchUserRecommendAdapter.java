/*
 * Binds a recommended-user row: nickname, a secondary line, avatar with a default placeholder, and
 * a follow button styled by the followed flag. Taps on the button are reported as item-child
 * clicks.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.SearchUser;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class SearchUserRecommendAdapter extends BaseQuickAdapter<SearchUser, BaseViewHolder> {

    private Context context;

    public SearchUserRecommendAdapter(Context context) {
        super(R.layout.item_search_user_recommend, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUser item) {
        RoundTextView txtAttention = helper.getView(R.id.txt_attention);

        helper.setText(R.id.txt_name, item.getNickname());
        // An authorized account shows the fixed label "官方账号" and its fan count is dropped. Other
        // accounts show "粉丝数：" plus the count, so 120 fans becomes "粉丝数：120".
        helper.setText(R.id.txt_type, item.isAuthorized() ? "官方账号" : "粉丝数：" + item.getFansQuantity());

        ImageView imgHead = helper.getView(R.id.img_header);
        ImageLoader.loadImage(context, item.getAvatar(), imgHead, R.drawable.icon_default_avatar);

        // Both states restyle the stroke, text, fill and label together. Unlike SearchUserAdapter,
        // the button width is left as the layout defines it.
        if (item.isFollowed()) {
            txtAttention.setStrokeColor(ContextCompat.getColor(context, R.color.color_9A9A9A));
            txtAttention.setTextColor(ContextCompat.getColor(context, R.color.color_676767));
            txtAttention.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            txtAttention.setText("已关注");
        } else {
            txtAttention.setStrokeColor(ContextCompat.getColor(context, R.color.color_88A3CC_15));
            txtAttention.setTextColor(ContextCompat.getColor(context, R.color.color_88A3CC));
            txtAttention.setBackgroundColor(ContextCompat.getColor(context, R.color.color_88A3CC_15));
            txtAttention.setText("关注");
        }

        helper.addOnClickListener(R.id.txt_attention);
    }
}
