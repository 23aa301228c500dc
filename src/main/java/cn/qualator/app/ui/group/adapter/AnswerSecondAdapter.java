/*
 * Binds reply comments into the item_leader row: the author's avatar and nickname, the text, the
 * like count and icon, the time, and the click targets. When the comment names a replied-to user,
 * the text is built from a string resource with both the nickname and the content HTML-escaped,
 * then parsed with Html.fromHtml, so markup typed by users shows as literal text rather than as
 * formatting. Clicks and long clicks are only registered on child views here; the host handles
 * them through the base adapter's listeners.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.QuestionComment;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AnswerSecondAdapter extends BaseQuickAdapter<QuestionComment, BaseViewHolder> {

    private Context context;

    public AnswerSecondAdapter(Context context) {
        // Passing null data starts the adapter with an empty list; rows arrive later through the
        // base adapter's data methods.
        super(R.layout.item_leader, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionComment item) {
        UserInfo user = item.getUser();
        UserInfo beUser = item.getBeUser();
        // A missing user still resets the avatar and name, because rows are recycled and would
        // otherwise keep the previous comment's values.
        if (user != null) {
            ImageLoader.loadImage(context, user.getAvatar(), helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
            helper.setText(R.id.txt_name, user.getNickname());
        } else {
            ImageLoader.loadImage(context, null, helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
            helper.setText(R.id.txt_name, "");
        }

        TextView textView = helper.getView(R.id.txt_content);
        if (beUser != null) {
            // Both values are escaped before they enter the format string, so only the resource's
            // own markup is interpreted by fromHtml.
            String content = context.getString(R.string.group_attention_comment_reply, htmlText(beUser.getNickname()), htmlText(item.getContent()));
            textView.setText(Html.fromHtml(content));
        } else {
            textView.setText(item.getContent());
        }

        helper.setText(R.id.txt_like, item.getLikedQuantity() + "");
        ((ImageView) helper.getView(R.id.img_like)).setImageResource(item.isLiked() ? R.drawable.icon_attention_small : R.drawable.icon_attention_small_cancel);
        helper.setText(R.id.txt_time, item.getDateTime());
        helper.addOnLongClickListener(R.id.rl_parent_comment);
        helper.addOnClickListener(R.id.rl_parent_comment);
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.img_head);
    }

    /**
     * Escaping turns "<b>" into "&lt;b&gt;" so it survives fromHtml as text; null becomes an empty
     * string so the formatted text never shows "null".
     */
    private static String htmlText(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }
}
