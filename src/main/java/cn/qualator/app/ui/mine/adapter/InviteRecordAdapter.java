/*
 * Binds invited-user rows that show nickname, mobile number, avatar and invite time.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.InviteRecord;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InviteRecordAdapter extends BaseQuickAdapter<InviteRecord, BaseViewHolder> {
    private Context context;

    public InviteRecordAdapter(Context context) {
        super(R.layout.item_invite_record, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecord item) {
        // Nickname and mobile are set on every bind, so a reused row never keeps the previous
        // invitee's text.
        helper.setText(R.id.txt_name, item.getNickname());
        helper.setText(R.id.txt_phone, item.getMobile());
        GlideUtils.loadImage(context,item.getAvatar(),helper.getView(R.id.img_avatar),R.drawable.icon_default_avatar);
        // 'T' becomes a space before parsing. An empty createDateTime clears the time.
        if (!TextUtils.isEmpty(item.getCreateDateTime())) {
            // Uses the same FormatUtils formats as the other record lists: parse with 6, print
            // with 3.
            helper.setText(R.id.txt_time,FormatUtils.formatDate(FormatUtils.parseDate(item.getCreateDateTime().replace("T", " "), 6),3));
        } else {
            helper.setText(R.id.txt_time, "");
        }
    }
}
