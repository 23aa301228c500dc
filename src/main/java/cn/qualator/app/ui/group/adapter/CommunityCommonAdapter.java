/*
 * Fills community cards with a logo, a body tinted in the theme colour, Chinese and English names,
 * a member count, up to three member avatars and a join icon. convert reads each Community item
 * and sets these views on the row from its fields. Avatar slots are shown or hidden according to
 * how many members the item's list holds. Taps on the join icon reach the host through the
 * adapter's child-click listener rather than the row click.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Community;
import cn.qualator.app.model.bean.CommunityMember;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;

import java.util.List;

public class CommunityCommonAdapter extends BaseQuickAdapter<Community, BaseViewHolder> {

    private Context context;
    private int itemWidth;
    public CommunityCommonAdapter(Context mContext){
        super(R.layout.item_community_common,null);
        this.context=mContext;
        // Half of the screen width after 38dp is removed; for example, if 38dp is 114px on a
        // 1080px screen, the result is (1080 - 114) / 2 = 483px.
        this.itemWidth=(AppUtils.getScreenWidth(mContext)-AppUtils.dpToPx(mContext,38.0F))/2;
    }
    @Override
    protected void convert(BaseViewHolder helper, Community item) {
        RoundRelativeLayout roundRelativeLayout=helper.getView(R.id.ll_body);
        RoundImageView img = helper.getView(R.id.img);
        GlideUtils.loadImageSimple(context,item.getLogo_url(),img,R.drawable.icon_default_avatar);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for any other string, so theme_color must hold a colour in that
        // form.
        roundRelativeLayout.setBackgroundColor(Color.parseColor(item.getTheme_color()));
        helper.setText(R.id.txt_name,item.getName_cn());
        helper.setText(R.id.txt_name_en,item.getName_en());
        // The count is joined to the fixed suffix, so a count of 12 appears as "12人参与".
        helper.setText(R.id.txt_count,item.getMember_count()+"人参与");

        List<CommunityMember> list = item.getMember_list();

        ImageView head_img_1 = helper.getView(R.id.img_avatar_1);
        ImageView head_img_2 = helper.getView(R.id.img_avatar_2);
        ImageView head_img_3 = helper.getView(R.id.img_avatar_3);

        // A slot is visible only when the list has an entry at that index: a one-member list shows
        // slot 1 and hides slots 2 and 3, and a null or empty list hides all three. A null member
        // or null member info leaves the slot visible and issues no new image request for it.
        if (list!=null && list.size()>0) {
            head_img_1.setVisibility(View.VISIBLE);
            CommunityMember communityMember=list.get(0);
            if (communityMember!=null) {
                CommunityMember.MemberInfo memberInfo=communityMember.getMember();
                if (memberInfo!=null)
                GlideUtils.loadImageSimple(context,memberInfo.avatar,head_img_1,R.drawable.icon_default_avatar);
            }
        } else
            head_img_1.setVisibility(View.GONE);

        if (list!=null && list.size()>1) {
            head_img_2.setVisibility(View.VISIBLE);
            CommunityMember communityMember=list.get(1);
            if (communityMember!=null) {
                CommunityMember.MemberInfo memberInfo=communityMember.getMember();
                if (memberInfo!=null)
                GlideUtils.loadImageSimple(context,memberInfo.avatar,head_img_2,R.drawable.icon_default_avatar);
            }
        } else
            head_img_2.setVisibility(View.GONE);

        if (list!=null && list.size()>2) {
            head_img_3.setVisibility(View.VISIBLE);
            CommunityMember communityMember=list.get(2);
            if (communityMember!=null) {
                CommunityMember.MemberInfo memberInfo=communityMember.getMember();
                if (memberInfo!=null)
                    GlideUtils.loadImageSimple(context,memberInfo.avatar,head_img_3,R.drawable.icon_default_avatar);
            }
        } else
            head_img_3.setVisibility(View.GONE);

        // The icon follows the item's is_member flag. Registering img_join as a child-click target
        // sends taps on it to the host's child-click listener.
        helper.setImageResource(R.id.img_join,item.isIs_member()?R.drawable.icon_join_commounity_success:R.drawable.icon_join_community);
        helper.addOnClickListener(R.id.img_join);
    }
}
