/*
 * Binds team invite slots: a slot whose joinUser id is above zero shows that member's avatar and a
 * bold dark nickname, or 我 when the id matches the signed-in user. Any other slot shows the
 * placeholder avatar and 待邀请 in normal grey text.
 */
package cn.qualator.app.ui.mall.adapter;

import app.account.UserManager;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TeamBuyUser;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Function: 拼团邀请成员adapter
 */
public class TeamBuyInviteAdapter extends BaseQuickAdapter<TeamBuyUser, BaseViewHolder> {

    private Context context;
    private UserBasicInfo currentUser;

    public TeamBuyInviteAdapter(Context context) {
        super(R.layout.item_group_invite, null);
        this.context = context;
        // The signed-in user is read once here, so a login change after creation is not seen; a
        // null user means no slot is labelled 我.
        currentUser = UserManager.getUserInfo();
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBuyUser item) {
        ImageView img_avatar = helper.getView(R.id.img_avatar);
        TextView txt_nickname = helper.getView(R.id.txt_nickname);
        if (item.getJoinUser() > 0) {
            ImageLoader.loadImage(context, item.getAvatarUrl(), img_avatar,
                    R.drawable.icon_default_avatar);
            helper.setTextColor(R.id.txt_nickname,
                    ContextCompat.getColor(context, R.color.color_14161A));
            // Typeface and color are set in both branches because rows are recycled between filled
            // and empty slots.
            txt_nickname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            helper.setText(R.id.txt_nickname,
                    (currentUser != null && item.getJoinUser() == currentUser.getUserId() ?
                            "我" : item.getNickName()));
        } else {
            img_avatar.setImageResource(R.drawable.icon_group_buy_avatar);
            helper.setText(R.id.txt_nickname, "待邀请");
            helper.setTextColor(R.id.txt_nickname,
                    ContextCompat.getColor(context, R.color.color_7F7F8E));
            txt_nickname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
