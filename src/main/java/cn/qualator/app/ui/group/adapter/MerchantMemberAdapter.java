/*
 * Lays out member cards, each a third of the screen width after 52dp is removed, and loads each
 * card's image from its URL. Only rows that reach the end of convert register the frame as a
 * child-click target for the host.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantMember;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

public class MerchantMemberAdapter extends BaseQuickAdapter<MerchantMember, BaseViewHolder> {

    private Context context;
    private final int itemWidth;
    public MerchantMemberAdapter( Context mContext){
        super(R.layout.item_merchant_member,null);
        this.context=mContext;
        // For example, if 52dp is 156px on a 1080px screen, itemWidth is 924, so each frame is
        // 308px wide and 924*169/3/108 = 481px tall after integer division.
        this.itemWidth=AppUtils.getScreenWidth(mContext)-AppUtils.dpToPx(context,52.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantMember item) {
        RoundRelativeLayout rl_frame=helper.getView(R.id.rl_frame);
        LinearLayout ll_add_member=helper.getView(R.id.ll_add_member);
        ImageView img=helper.getView(R.id.img);
        ViewGroup.LayoutParams params=rl_frame.getLayoutParams();
        params.width=itemWidth/3;
        params.height=itemWidth*169/3/108;
        // The add prompt is hidden first so a recycled holder shows it only when the branch below
        // turns it on again.
        ll_add_member.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getUrl())) {
            GlideUtils.loadImageDataStrategy(context,item.getUrl(),img,0);
        } else {
            // Clearing the image resource removes the previous card's image before the placeholder
            // cases decide what to show.
            img.setImageResource(0);
            // Without a URL, only a default item at position 0 shows the add prompt and stays
            // clickable. A default item at position 1 shows the card placeholder, and every other
            // case clears the frame click and returns.
            if (item.isDefault() && helper.getAdapterPosition() == 0) {
                ll_add_member.setVisibility(View.VISIBLE);
            } else {
                if(item.isDefault()&& helper.getAdapterPosition() == 1){
                    img.setImageResource(R.drawable.img_business_card);
                }
                rl_frame.setOnClickListener(null);
                return;
            }
        }
        helper.addOnClickListener(R.id.rl_frame);
    }
}
