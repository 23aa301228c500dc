/*
 * Lists followed users in one of two modes: mode 1 shows a selectable check icon on each row, and
 * any other mode shows a share button instead. The selection is stored on each Attention item
 * rather than in the view, while share taps are forwarded through the base adapter's child-click
 * mechanism.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GroupAttentionUserAdapter extends BaseQuickAdapter<Attention, BaseViewHolder> {

    private final int mode; //1 编辑,其它分享

    private Context context;

    public GroupAttentionUserAdapter(Context context, int mode) {
        super(R.layout.item_group_attention_user, null);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Attention item) {
        ImageView selectView = helper.getView(R.id.img_select);
        TextView txt_share = helper.getView(R.id.txt_share);
        // Each branch sets both views' visibility because rows are recycled and would otherwise
        // keep the previous row's state.
        if (mode == 1) {
            selectView.setVisibility(View.VISIBLE);
            txt_share.setVisibility(View.GONE);
        } else {
            selectView.setVisibility(View.GONE);
            txt_share.setVisibility(View.VISIBLE);
        }
        // The icon is set from the item on every bind, so a reused view shows this item's state.
        selectView.setImageResource(item.isSelected() ? R.drawable.icon_coupon_selected : R.drawable.icon_coupon_unselected);
        // A tap flips the item's flag and swaps the icon directly, so this row updates without an
        // adapter refresh.
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelected()) {
                    item.setSelected(false);
                    selectView.setImageResource(R.drawable.icon_coupon_unselected);
                } else {
                    item.setSelected(true);
                    selectView.setImageResource(R.drawable.icon_coupon_selected);
                }
            }
        });
        helper.setText(R.id.txt_name, item.getNickname());
        ImageView img_head = helper.getView(R.id.img_head);
        ImageLoader.loadImage(context, item.getAvatar(), img_head, R.drawable.icon_default_avatar);
        //分享
        helper.addOnClickListener(R.id.txt_share);
    }
}
