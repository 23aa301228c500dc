/*
 * Binds Attention entries to follow-list rows with a display name, an avatar and a follow button.
 * The button's style comes from the adapter-wide status and then from each entry's followed flag.
 * Taps on the button reach the screen as child clicks.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class AttentionUserAdapter extends BaseQuickAdapter<Attention, BaseViewHolder> {
    private Context context;
    /**
     * Fixed at construction: 0 styles every button as already followed, 1 as a follow action.
     */
    private int status;

    public AttentionUserAdapter(Context context, int status) {
        super(R.layout.item_attention_list, null);
        this.context = context;
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, Attention item) {
        RoundTextView textView = helper.getView(R.id.txt_attention);
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        MerchantInfo merchantInfo = item.getMerchant_info();
        String name;
        // A merchant name wins over the nickname only when merchant info exists with a positive
        // id.
        if (merchantInfo != null && merchantInfo.getId() > 0) {
            name = merchantInfo.getMerchant_name();
        } else {
            name = item.getNickname();
        }
        helper.setText(R.id.txt_name, name);
        GlideUtils.loadImageSimple(context, item.getAvatar(), (ImageView) helper.getView(R.id.img_head), R.drawable.icon_default_avatar);

        // Status 0 gives a grey outlined "已关注" (followed) button, and status 1 a tinted "关注"
        // (follow) button, both 64dp wide. Any other status leaves the recycled button styled as
        // it was.
        if (status == 0) {
            textView.setStrokeColor(ContextCompat.getColor(context, R.color.color_9A9A9A));
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_676767));
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            params.width = AppUtils.dpToPx(context, 64);
            textView.setLayoutParams(params);
            textView.setText("已关注");
        } else if (status == 1) {
            textView.setStrokeColor(ContextCompat.getColor(context, R.color.color_88A3CC_15));
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_88A3CC));
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_88A3CC_15));
            params.width = AppUtils.dpToPx(context, 64);
            textView.setLayoutParams(params);
            textView.setText("关注");
        }

        // Runs after the status styling, so a followed entry always shows "互相关注" (mutual follow)
        // in the grey style, widened to 76dp.
        if (item.isFollowed()) {
            textView.setStrokeColor(ContextCompat.getColor(context, R.color.color_9A9A9A));
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_676767));
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            params.width = AppUtils.dpToPx(context, 76);
            textView.setLayoutParams(params);
            textView.setText("互相关注");
        }

        helper.addOnClickListener(R.id.txt_attention);
    }
}
