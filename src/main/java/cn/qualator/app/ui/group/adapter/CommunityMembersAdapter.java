/*
 * Shows one row per community member, with the avatar, nickname and description taken from the
 * member's nested info object.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CommunityMember;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommunityMembersAdapter extends BaseQuickAdapter<CommunityMember,BaseViewHolder> {
    private Context context;
    public CommunityMembersAdapter(Context mContext){
        super(R.layout.item_community_members,null);
        this.context=mContext;
    }
    @Override
    protected void convert(BaseViewHolder helper, CommunityMember item) {
        CommunityMember.MemberInfo userInfo=item.getMember();
        // When member info is null, none of the row's views are set.
        if (userInfo!=null){
            // The default avatar drawable is passed as the fallback image for this load.
            GlideUtils.loadImageWithoutAnimation(context,userInfo.avatar,(ImageView) helper.getView(R.id.img_head),R.drawable.icon_default_avatar);
            helper.setText(R.id.txt_name,userInfo.nickname);
            helper.setText(R.id.txt_desc,userInfo.desc);
        }
    }
}
