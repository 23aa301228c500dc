/*
 * Binds community members into rows with avatar, nickname and a remove button whose visibility
 * follows the adapter-wide editable flag; remove taps are reported as child clicks on txt_remove.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CommunityMemberInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GroupMembersAdapter extends BaseQuickAdapter<CommunityMemberInfo, BaseViewHolder> {

    private Context context;
    private boolean editable;

    public GroupMembersAdapter(Context context) {
        super(R.layout.item_group_members, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityMemberInfo item) {
        ImageLoader.loadImage(context, item.getAvatar(), (ImageView) helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
        helper.setText(R.id.txt_name, item.getNickname());
        helper.setVisible(R.id.txt_remove, editable);
        helper.addOnClickListener(R.id.txt_remove);
    }

    /**
     * This only stores the flag; rows already shown keep their old remove visibility until they
     * are bound again, for example after a data-set refresh.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
