/*
 * Binds rows of the user's own team buys: product image and title, a state badge, the group price,
 * the struck-through sale price and a strip of overlapping avatars. The badge uses states 1, 2 and
 * 3 to pick its background drawable and label, and clears both for any other state. Avatars are
 * drawn only when the team has joined users, one slot per team member.
 */
package cn.qualator.app.ui.mall.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TeamBuy;
import cn.qualator.app.model.bean.TeamBuyUser;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundImageView;
import com.view.text.view.TagTextView;

import java.util.List;

/**
 * @Function: 我的拼团adapter
 */
public class TeamBuyRecordAdapter extends BaseQuickAdapter<TeamBuy, BaseViewHolder> {

    private Context context;
    private int avatarRadius;

    public TeamBuyRecordAdapter(Context context) {
        super(R.layout.item_team_buy_record, null);
        this.context = context;
        // 18dp in pixels, used as avatar size, corner radius and, halved, as the overlap step.
        this.avatarRadius = AppUtils.dp2px(context, 18.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBuy item) {
        ImageView imgProduct = helper.getView(R.id.img_goods);
        ImageLoader.loadImage(context, item.getSkuImage(), imgProduct, 0);
        //头像布局
        FrameLayout fl_avatar = helper.getView(R.id.fl_avatar);
        helper.setText(R.id.txt_title, item.getSpuName());
        //拼团状态
        String btnTxt = null;
        TextView btn = helper.getView(R.id.txt_team_status);
        //0待开团、1拼团中、2拼团成功、3拼团失败
        if (item.getTeamWorkState() == 1) {
            btn.setBackgroundResource(R.drawable.icon_group_buy_record_3);
            btnTxt = "拼团中";
            btn.setText(btnTxt);
        } else if (item.getTeamWorkState() == 2) {
            btn.setBackgroundResource(R.drawable.icon_group_buy_record_1);
            btnTxt = "拼成成功";
            btn.setText(btnTxt);
        } else if (item.getTeamWorkState() == 3) {
            btn.setBackgroundResource(R.drawable.icon_group_buy_record_2);
            btnTxt = "拼成失败";
            btn.setText(btnTxt);
        } else {
            // Resource 0 removes the background, so a recycled row does not keep a badge from
            // another state.
            btn.setBackgroundResource(0);
            btn.setText("");
        }
        //拼团价
        TagTextView txtOldPrice = helper.getView(R.id.txt_original_price);
        helper.setText(R.id.txt_group_price,
                item.getActivityPrice() == null ? "0" : "" + item.getActivityPrice());
        // A null sale price shows as ¥0.
        txtOldPrice.setText("¥" + (item.getSkuSalePrice() != null ?
                item.getSkuSalePrice() : "0"));
        // The line is drawn over the already formatted text, ¥ sign included.
        txtOldPrice.setDeleteLine(txtOldPrice.getText().toString(), false);
        //参团人成员以及预留空位
        fl_avatar.setVisibility(View.GONE);
        // The strip is hidden and emptied on every bind; a team with a null or empty user list
        // ends with no avatar strip at all, not even placeholders.
        fl_avatar.removeAllViews();
        List<TeamBuyUser> users = item.getUserVoList();
        if (users != null && users.size() > 0) {
            //头像
            fl_avatar.setVisibility(View.VISIBLE);
            // A 4-person team with 2 users gets two loaded avatars and then two placeholders; left
            // margins step by half the size, so each avatar overlaps the one before.
            for (int i = 0; i < item.getTeamWorkNum(); i++) {
                RoundImageView imgView = new RoundImageView(context);
                imgView.setRadius(avatarRadius);
                imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RelativeLayout.LayoutParams avatarLayoutParams = new RelativeLayout.LayoutParams(
                        avatarRadius, avatarRadius);
                avatarLayoutParams.setMargins(i * (avatarRadius / 2), 0, 0, 0);
                imgView.setLayoutParams(avatarLayoutParams);
                // This holds when i is below users.size(); a null entry leaves that slot blank.
                if (users.size() > 0 && users.size() - 1 >= i) {
                    //有参团成员
                    TeamBuyUser user = users.get(i);
                    if (user != null) {
                        ImageLoader.loadImage(context, user.getAvatarUrl(),
                                imgView, R.drawable.icon_default_avatar);
                    }
                } else {
                    imgView.setImageResource(R.drawable.icon_group_buy_avatar);
                }
                fl_avatar.addView(imgView);
            }
        }
    }
}
