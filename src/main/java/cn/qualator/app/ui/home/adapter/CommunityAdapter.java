/*
 * Binds community groups to cards showing the group cover image, name, member count, up to three
 * member avatars and a join button whose icon reflects the joined state. The three avatar slots
 * are filled from the first three entries of the users list. A slot is hidden when the list is
 * null or too short. Taps on the join button are reported through the base adapter's child-click
 * listener.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CommunityInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundImageView;

import java.util.List;

public class CommunityAdapter extends BaseQuickAdapter<CommunityInfo, BaseViewHolder> {
    private Context context;

    public CommunityAdapter(Context context) {
        super(R.layout.item_home_community, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityInfo item) {
        RoundImageView roundImageView = helper.getView(R.id.img);
        ImageLoader.loadImage(context, item.getAvatarUrl(), roundImageView, 0);
        helper.setText(R.id.txt_name, item.getGroupName());
        helper.setText(R.id.txt_count, item.getMemberQuantity() + "人参与");

        List<CommunityInfo.CommunityUser> users = item.getUsers();
        ImageView imgAvatar1 = helper.getView(R.id.img_avatar_1);
        ImageView imgAvatar2 = helper.getView(R.id.img_avatar_2);
        ImageView imgAvatar3 = helper.getView(R.id.img_avatar_3);
        // Each slot is shown or hidden on every bind because rows are recycled, so a slot hidden
        // for one group must come back for a later group with enough users. For example, two users
        // show slots 1 and 2 and hide slot 3.
        if (users != null && users.size() > 0) {
            imgAvatar1.setVisibility(View.VISIBLE);
            CommunityInfo.CommunityUser user = users.get(0);
            // A null entry leaves the slot visible without a new image load.
            if (user != null) {
                ImageLoader.loadImage(context, user.avatar, imgAvatar1,
                        R.drawable.icon_default_avatar);
            }
        } else {
            imgAvatar1.setVisibility(View.GONE);
        }
        if (users != null && users.size() > 1) {
            imgAvatar2.setVisibility(View.VISIBLE);
            CommunityInfo.CommunityUser user = users.get(1);
            if (user != null) {
                ImageLoader.loadImage(context, user.avatar, imgAvatar2,
                        R.drawable.icon_default_avatar);
            }
        } else {
            imgAvatar2.setVisibility(View.GONE);
        }
        if (users != null && users.size() > 2) {
            imgAvatar3.setVisibility(View.VISIBLE);
            CommunityInfo.CommunityUser user = users.get(2);
            if (user != null) {
                ImageLoader.loadImage(context, user.avatar, imgAvatar3,
                        R.drawable.icon_default_avatar);
            }
        } else {
            imgAvatar3.setVisibility(View.GONE);
        }
        // the circle lists join from the card's own button
        helper.setImageResource(R.id.img_join, item.isJoined() ? R.drawable.icon_join_commounity_success : R.drawable.icon_join_community);
        // Registers img_join as a child view, so its clicks reach the adapter's
        // OnItemChildClickListener together with this row's position.
        helper.addOnClickListener(R.id.img_join);
    }
}
