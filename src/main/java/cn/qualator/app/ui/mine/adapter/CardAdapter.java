/*
 * Binds member-card rows: name, detail, a "start - end" line built from the two effective dates, a
 * receive icon chosen by the received flag, and a background image loaded with bg_member_card as
 * its default drawable.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MemberCard;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CardAdapter extends BaseQuickAdapter<MemberCard, BaseViewHolder> {

    private Context context;

    public CardAdapter(Context context) {
        super(R.layout.item_card, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberCard card) {
        holder.setText(R.id.txt_card_name, card.getMemberCardName());
        holder.setText(R.id.txt_card_desc, card.getMemberCardDetail());
        holder.setText(R.id.txt_card_time, card.getEffectiveStartDate() + " - " + card.getEffectiveEndDate());
        ImageView imgReceive = holder.getView(R.id.img_receive);
        imgReceive.setImageResource(card.isReceived() ? R.drawable.icon_member_use : R.drawable.icon_member_receive);
        // This is registered on every row, received or not, so the click handler gets events in
        // both states and has to tell them apart from the card itself.
        holder.addOnClickListener(R.id.img_receive);

        ImageLoader.load(context, card.getBackgroundImage(), holder.getView(R.id.img_bg), R.drawable.bg_member_card);
    }
}
