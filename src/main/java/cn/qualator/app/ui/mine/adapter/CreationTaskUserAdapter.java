/*
 * Binds exemplar-creator rows with an avatar, a nickname and a follow button whose look follows
 * the item's follow flag. Taps on the button go to the adapter's child-click listener, which has
 * to carry out the follow, since nothing here changes the flag.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CreatorExemplar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

import cn.qualator.app.utils.glide.ImageLoader;

public class CreationTaskUserAdapter extends BaseQuickAdapter<CreatorExemplar, BaseViewHolder> {

    private Context context;

    public CreationTaskUserAdapter(Context context) {
        super(R.layout.item_creation_task_user, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CreatorExemplar item) {
        ImageLoader.load(context, item.getAvatarUrl(), holder.getView(R.id.img_avatar), R.drawable.icon_default_avatar);
        holder.setText(R.id.txt_nickname, item.getNickName());

        RoundTextView txtStatus = holder.getView(R.id.txt_status);
        // Followed users get a transparent, outlined "已关注" label. Others get the filled "关注"
        // button with a transparent stroke, so a recycled row loses the other state's outline.
        if (item.isFollowFlag()) {
            txtStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            txtStatus.setStrokeColor(ContextCompat.getColor(context, R.color.color_cc));
            txtStatus.setTextColor(ContextCompat.getColor(context, R.color.color_888888));
            txtStatus.setText("已关注");
        } else {
            txtStatus.setBackgroundResource(R.drawable.btn_shape);
            txtStatus.setStrokeColor(ContextCompat.getColor(context, R.color.transparent));
            txtStatus.setTextColor(ContextCompat.getColor(context, R.color.white));
            txtStatus.setText("关注");
        }
        holder.addOnClickListener(R.id.txt_status);
    }
}
