/*
 * Shows a pet ranking list with title, liked count and picture for each entry, and puts a medal
 * icon on the first three rows.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PetRankAdapter extends BaseQuickAdapter<PetInfo, BaseViewHolder> {

    private Context context;

    public PetRankAdapter(Context context) {
        super(R.layout.item_pet_rank, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PetInfo item) {
        ImageView imgRank = holder.getView(R.id.img_rank);
        // Positions 0, 1 and 2 get icon_rank_1, icon_rank_2 and icon_rank_3. Every other row hides
        // the icon, because a recycled row may still show one.
        if (holder.getLayoutPosition() == 0) {
            imgRank.setVisibility(View.VISIBLE);
            imgRank.setImageResource(R.drawable.icon_rank_1);
        } else if (holder.getLayoutPosition() == 1) {
            imgRank.setVisibility(View.VISIBLE);
            imgRank.setImageResource(R.drawable.icon_rank_2);
        } else if (holder.getLayoutPosition() == 2) {
            imgRank.setVisibility(View.VISIBLE);
            imgRank.setImageResource(R.drawable.icon_rank_3);
        } else {
            imgRank.setVisibility(View.GONE);
        }

        holder.setText(R.id.txt_name, item.getSpuTitle());
        // Converted to a String so that setText receives text rather than a number.
        holder.setText(R.id.txt_want, String.valueOf(item.getLikedQuantity()));
        ImageLoader.loadImage(context, item.getDefaultPictureUrl(), holder.getView(R.id.img), 0);
    }
}
