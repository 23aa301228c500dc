/*
 * Binds community entries into list rows, loading each avatar into a rounded image and writing a
 * title line and a participant count.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CommunityInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundImageView;

public class FindCommunityAdapter extends BaseQuickAdapter<CommunityInfo, BaseViewHolder> {


    private Context context;

    public FindCommunityAdapter(Context context) {
        super(R.layout.item_find_title, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityInfo item) {
        RoundImageView img = helper.getView(R.id.img);
        ImageLoader.loadImage(context, item.getAvatarUrl(), img, 0);
        // Name and code are joined with no separator, so name "Cats" with code "A1" shows as
        // "CatsA1".
        helper.setText(R.id.txt_title, item.getGroupName() + item.getGroupCode());
        // A member quantity of 12 shows as "12人参与".
        helper.setText(R.id.txt_count, item.getMemberQuantity() + "人参与");
    }
}
