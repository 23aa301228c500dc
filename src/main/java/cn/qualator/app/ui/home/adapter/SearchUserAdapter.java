/*
 * Binds a user search row: nickname, avatar with a default placeholder, and a follow button styled
 * by the user's followed flag. Taps on the button are reported as item-child clicks.
 */
package cn.qualator.app.ui.home.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.SearchUser;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUser, BaseViewHolder> {

    private Context context;

    public SearchUserAdapter(Context context) {
        super(R.layout.item_attention_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUser item) {
        RoundTextView txtAttention = helper.getView(R.id.txt_attention);
        // These layout params are read once and changed in place. They are then set back on the
        // view in each branch so the new width is applied.
        ViewGroup.LayoutParams layoutParams = txtAttention.getLayoutParams();

        helper.setText(R.id.txt_name, item.getNickname());
        ImageView imgHead = helper.getView(R.id.img_head);
        ImageLoader.loadImage(context, item.getAvatar(), imgHead, R.drawable.icon_default_avatar);

        // Both branches set the stroke, text color, fill and label, so a recycled row never mixes
        // the two styles. Followed users get a grey outline on white with "已关注", and others get a
        // tinted outline and fill with "关注".
        if (item.isFollowed()) {
            txtAttention.setStrokeColor(ContextCompat.getColor(context, R.color.color_9A9A9A));
            txtAttention.setTextColor(ContextCompat.getColor(context, R.color.color_676767));
            txtAttention.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            txtAttention.setText("已关注");
            // The width is fixed at 64dp in both states and converted to pixels for the device
            // density. At a density of 3 that is 192px.
            layoutParams.width = AppUtils.dp2px(context, 64);
            txtAttention.setLayoutParams(layoutParams);
        } else {
            txtAttention.setStrokeColor(ContextCompat.getColor(context, R.color.color_88A3CC_15));
            txtAttention.setTextColor(ContextCompat.getColor(context, R.color.color_88A3CC));
            txtAttention.setBackgroundColor(ContextCompat.getColor(context, R.color.color_88A3CC_15));
            txtAttention.setText("关注");
            layoutParams.width = AppUtils.dp2px(context, 64);
            txtAttention.setLayoutParams(layoutParams);
        }

        helper.addOnClickListener(R.id.txt_attention);
    }
}
