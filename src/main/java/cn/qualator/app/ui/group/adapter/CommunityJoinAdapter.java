/*
 * Binds community cards for the join list: logo, theme-tinted body, description, Chinese and
 * English names, member count and up to three member avatars. convert reads the same Community
 * fields as the common card and adds the description. It registers no child-click targets, so taps
 * are handled only by whatever row-level listener the host sets.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Community;
import cn.qualator.app.model.bean.CommunityMember;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;

import java.util.List;

public class CommunityJoinAdapter extends BaseQuickAdapter<Community, BaseViewHolder> {

    private Context context;

    public CommunityJoinAdapter(Context mContext) {
        super(R.layout.item_community_join, null);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Community item) {

        RoundLinearLayout roundLinearLayout = helper.getView(R.id.ll_body);
        RoundImageView img_title = helper.getView(R.id.img_title);
        GlideUtils.loadImageSimple(context, item.getLogo_url(), img_title, R.drawable.icon_default_avatar);
        // parseColor throws IllegalArgumentException when theme_color is not a recognised colour
        // string, which stops the binding of this row at this point.
        roundLinearLayout.setBackgroundColor(Color.parseColor(item.getTheme_color()));
        helper.setText(R.id.txt_desc, item.getDesc());
        helper.setText(R.id.txt_name, item.getName_cn());
        helper.setText(R.id.txt_name_en, item.getName_en());
        // For example, a member count of 8 is shown as "8人参与".
        helper.setText(R.id.txt_count, item.getMember_count() + "人参与");

        List<CommunityMember> list = item.getMember_list();
        ImageView head_img_1 = helper.getView(R.id.img_avatar_1);
        ImageView head_img_2 = helper.getView(R.id.img_avatar_2);
        ImageView head_img_3 = helper.getView(R.id.img_avatar_3);

        // Slot n (1 to 3) is shown when the list holds at least n entries; a two-member list shows
        // slots 1 and 2 and hides slot 3. A null entry or null member info keeps the slot visible
        // without a new image request.
        if (list != null && list.size() > 0) {
            head_img_1.setVisibility(View.VISIBLE);
            CommunityMember c = list.get(0);
            if (c != null) {
                CommunityMember.MemberInfo memberInfo = c.getMember();
                if (memberInfo != null)
                    GlideUtils.loadImageSimple(context, memberInfo.avatar, head_img_1, R.drawable.icon_default_avatar);
            }
        } else
            head_img_1.setVisibility(View.GONE);

        if (list != null && list.size() > 1) {
            head_img_2.setVisibility(View.VISIBLE);
            CommunityMember c = list.get(1);
            if (c != null) {
                CommunityMember.MemberInfo memberInfo = c.getMember();
                if (memberInfo != null)
                    GlideUtils.loadImageSimple(context, memberInfo.avatar, head_img_2, R.drawable.icon_default_avatar);
            }
        } else
            head_img_2.setVisibility(View.GONE);

        if (list != null && list.size() > 2) {
            head_img_3.setVisibility(View.VISIBLE);
            CommunityMember c = list.get(2);
            if (c != null) {
                CommunityMember.MemberInfo memberInfo = c.getMember();
                if (memberInfo != null)
                    GlideUtils.loadImageSimple(context, memberInfo.avatar, head_img_3, R.drawable.icon_default_avatar);
            }
        } else
            head_img_3.setVisibility(View.GONE);
    }
}
