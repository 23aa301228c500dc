package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CommentSecond;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ArticleSecondCommentAdapter extends BaseQuickAdapter<CommentSecond, BaseViewHolder> {
    private Context mContext;
    private OnCommentLongClickListener longClickListener;
    /**
     * Author id of the parent comment this reply list belongs to.
     */
    private int userId;//一级评论发布人的用户Id

    public ArticleSecondCommentAdapter(Context context,int userId) {
        super(R.layout.item_article_second_comment, null);
        mContext = context;
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentSecond bean) {
        // When fromUser is null the avatar and name views are reset to their defaults.
        CommentSecond.UserInfo fromUser = bean.getFrom_user_info();//评论人的信息
        CommentSecond.UserInfo toUser = bean.getTo_user_info();//被回复人的信息
        if (fromUser != null) {
            GlideUtils.loadImageSimple(mContext, fromUser.getAvatar(), (ImageView) holder.getView(R.id.img_head), R.drawable.icon_default_avatar);
            MerchantInfo fromMerchant = fromUser.getMerchant_info();
            // A merchant with an id above 0 is shown by merchant name; otherwise the user's
            // nickname is used.
            if (fromMerchant != null && fromMerchant.getId() > 0) {
                holder.setText(R.id.txt_name, fromMerchant.getMerchant_name());
            } else {
                holder.setText(R.id.txt_name, fromUser.getNickname());
            }
        } else {
            holder.setImageResource(R.id.img_head, R.drawable.icon_default_avatar);
            holder.setText(R.id.txt_name, "");
        }
        TextView textView = holder.getView(R.id.txt_content);
        // Content is rendered with the reply string only when a reply target exists. The HTML reply string wraps both
        // the target's name and the text.
        if (toUser != null) {
            MerchantInfo toMerchant = toUser.getMerchant_info();
            if (toMerchant != null && toMerchant.getId() > 0) {
                textView.setText(Html.fromHtml(mContext.getString(R.string.group_attention_comment_reply, htmlText(toMerchant.getMerchant_name()), htmlText(bean.getContent()))));
            } else {
                textView.setText(Html.fromHtml(mContext.getString(R.string.group_attention_comment_reply, htmlText(toUser.getNickname()), htmlText(bean.getContent()))));
            }
        } else {
            textView.setText(bean.getContent());
        }

        holder.setText(R.id.txt_like, "" + bean.getPraise_num());
        ((ImageView) holder.getView(R.id.img_like)).setImageResource(bean.isPraised() ? R.drawable.icon_attention_small : R.drawable.icon_attention_small_cancel);
        if (!TextUtils.isEmpty(bean.getCreated_at())) {
            // The "T" between date and time is swapped for a space before parsing with format 6,
            // then shown with format 3. Empty or null dates clear the time view.
            holder.setText(R.id.txt_time, FormatUtils.formatDate(FormatUtils.parseDate(bean.getCreated_at().replace("T", " "), 6), 3));
        } else {
            holder.setText(R.id.txt_time, "");
        }

        // Needs setLongClickListener to have been called before a long press. CommentListAdapter
        // sets it on every bind of the parent row.
        holder.getView(R.id.rl_parent_comment).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The content passed on is the rendered text of txt_content, including the reply
                // target's name, not bean.getContent().
                longClickListener.onCommentLongClick(holder.getView(R.id.rl_parent_comment), bean.getId(), textView.getText().toString(), fromUser != null ? fromUser.getId() : 0, holder.getLayoutPosition());
                // Returning true consumes the press, so the click registered on the same view does
                // not also fire.
                return true;
            }
        });

        //追加子条目的点击
        holder.addOnClickListener(R.id.rl_parent_comment);
        holder.addOnClickListener(R.id.ll_like);
        holder.addOnClickListener(R.id.img_head);
    }

    private static String htmlText(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    //设置长按事件
    public void setLongClickListener(OnCommentLongClickListener listener) {
        // Null is ignored, so an earlier listener is kept.
        if (listener != null) {
            longClickListener = listener;
        }
    }


    /**
     * 评论长按接口
     * 展开扩展的菜单
     */
    public interface OnCommentLongClickListener {
        /**
         * @param view 长按的视图
         * @param id   评论id
         * @param content 评论内容
         * @param subUserId 评论发布人id
         * @param pos 条目的位置
         */
        void onCommentLongClick(View view, int id, String content, int subUserId, int pos);
    }
}
