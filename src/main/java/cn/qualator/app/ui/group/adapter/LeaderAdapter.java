/*
 * Binds second-level comment replies: the sender's avatar and display name, the reply text, a like
 * count and icon, and a formatted time. When a recipient is known, the reply text is built with
 * the recipient's name. htmlText escapes names and content before they are placed into the HTML
 * string resource. Taps on the parent-comment area, the like area and the avatar reach the host
 * through child-click listeners.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.LeaderCommentSecond;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LeaderAdapter extends BaseQuickAdapter<LeaderCommentSecond, BaseViewHolder> {


    private Context context;

    public LeaderAdapter(Context mContext) {
        super(R.layout.item_leader, null);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaderCommentSecond item) {

        UserInfo fromUserInfo = item.getFrom_user_info();
        UserInfo toUserInfo = item.getTo_user_info();
        // The name is the merchant name when the sender has merchant info with a positive id,
        // otherwise the nickname. With no sender, the avatar falls back to the default drawable
        // and the name is blanked.
        if (fromUserInfo != null) {
            GlideUtils.loadImageSimple(context, fromUserInfo.getAvatar(), (ImageView) helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
            MerchantInfo merchantInfo = fromUserInfo.getMerchant_info();
            helper.setText(R.id.txt_name, merchantInfo != null && merchantInfo.getId() > 0 ? merchantInfo.getMerchant_name() : fromUserInfo.getNickname());
        } else {
            GlideUtils.loadImageSimple(context, null, (ImageView) helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
            helper.setText(R.id.txt_name, "");
        }
        TextView textView = helper.getView(R.id.txt_content);
        if (toUserInfo != null) {
            MerchantInfo merchantInfo = toUserInfo.getMerchant_info();
            // The string resource is filled with the target name and the content, both HTML-escaped,
            // then parsed as HTML. Without target user info, the content is shown as plain text.
            textView.setText(Html.fromHtml(merchantInfo != null && merchantInfo.getId() > 0 ? context.getString(R.string.group_attention_comment_reply, htmlText(merchantInfo.getMerchant_name()), htmlText(item.getContent())) : context.getString(R.string.group_attention_comment_reply, htmlText(toUserInfo.getNickname()), htmlText(item.getContent()))));
        } else {
            textView.setText(item.getContent());
        }

        // The praise count is shown as a plain number, so 0 shows "0"; the icon depends on
        // isPraised.
        helper.setText(R.id.txt_like, item.getPraise_num() + "");
        ImageView img_like = (ImageView) helper.getView(R.id.img_like);
        img_like.setImageResource(item.isPraised() ? R.drawable.icon_attention_small : R.drawable.icon_attention_small_cancel);
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            // Replacing "T" with a space before FormatUtils parses format 6 and prints format 3.
            // An empty created_at clears the time text.
            helper.setText(R.id.txt_time, FormatUtils.formatDate(FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6), 3));
        } else {
            helper.setText(R.id.txt_time, "");
        }

        helper.addOnClickListener(R.id.rl_parent_comment);
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.img_head);
    }

    /**
     * Null becomes an empty string. Otherwise characters such as <, > and & are entity-encoded, so
     * "a<b" becomes "a&lt;b" and is shown literally by Html.fromHtml instead of being read as
     * markup.
     */
    private static String htmlText(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }
}
