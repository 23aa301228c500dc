/*
 * Binds comment and praise notices whose refer_type is "article" or "moments". Each row shows an
 * unread dot, the sender's avatar and name, a status line made of the title with the sender's name
 * cut out plus a date, a thumbnail from the moment, and the comment text with a praise icon. The
 * normal values are set first, and the deletion checks then overwrite txt_content and txt_status
 * and hide rl_comment, so whichever check runs last decides the row. Clicks on four child views
 * are registered for the adapter's child click listener.
 */
package cn.qualator.app.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageCommentAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    private Context context;
    private Calendar calendar;
    /**
     * The year is taken at construction, and each message's year is compared with it to choose
     * date format code 14 (same year) or 4.
     */
    private int currentYear;

    public MessageCommentAdapter(Context context) {
        super(R.layout.item_message_comment, null);
        this.context = context;
        calendar = Calendar.getInstance(Locale.CHINA);
        currentYear = calendar.get(Calendar.YEAR);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Message item) {
        if (item.isHave_read()) {
            helper.setVisible(R.id.view_round, false);
        } else {
            helper.setVisible(R.id.view_round, true);
        }
        Message.MessageUserInfo fromUserInfo = item.getFrom_user_info();
        Message.MessageUserInfo toUserInfo = item.getTo_user_info();

        // A sender with id 0 or less counts as absent, and the status text, name and avatar are
        // cleared.
        if (fromUserInfo != null && fromUserInfo.id > 0) {
            MerchantInfo merchantInfo = fromUserInfo.merchant_info;
            GlideUtils.loadImage(context, fromUserInfo.avatar, helper.getView(R.id.img_avatar), R.drawable.icon_default_avatar);
            String merchantName;
            // A merchant with an id above 0 supplies the shown name; otherwise the sender's
            // nickname is used.
            if (merchantInfo != null && merchantInfo.getId() > 0) {
                merchantName = merchantInfo.getMerchant_name();
            } else {
                merchantName = fromUserInfo.nickname;
            }
            helper.setText(R.id.txt_name, merchantName);

            if (!TextUtils.isEmpty(item.getCreated_at())) {
                long time = FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6);
                calendar.setTime(new Date(time));
                String desc = "";
                if (!TextUtils.isEmpty(item.getTitle())) {
                    // Cutting the sender's name out of the title leaves only the action phrase.
                    // For example, the title "Shop replied" with merchantName "Shop" becomes "
                    // replied". A null name leaves the title whole.
                    desc = merchantName == null ? item.getTitle() : item.getTitle().replace(merchantName, "");
                }
                int year = calendar.get(Calendar.YEAR);
                helper.setText(R.id.txt_status, currentYear == year ? desc + " " + FormatUtils.formatDate(time, 14) : desc + " " + FormatUtils.formatDate(time, 4));
            } else {
                helper.setText(R.id.txt_status, "");
            }
        } else {
            helper.setText(R.id.txt_status, "");
            helper.setText(R.id.txt_name, "");
            GlideUtils.loadImage(context, "", helper.getView(R.id.img_avatar), R.drawable.icon_default_avatar);
        }

        ImageView imgPraise = helper.getView(R.id.img_praise);
        // The icon is reset to unselected because holders are recycled; only a praised comment
        // below switches it to selected.
        imgPraise.setImageResource(R.drawable.icon_praise_unselected);
        ImageView img = helper.getView(R.id.img);
        Message.MessageMoments messageMoments = item.getMoments_info();
        // A moment with an id above 0 shows its first photo, or a video snapshot when there are no
        // photos. A missing moment falls back to the deletion drawable.
        if (messageMoments != null && messageMoments.id > 0) {
            List<String> photos = messageMoments.photos;
            if (photos != null && photos.size() > 0) {
                GlideUtils.loadImageWithoutAnimation(context, photos.get(0), img, 0);
            } else {
                GlideUtils.loadVideoSnapshotIfUrl(context, messageMoments.video, img, 0);
            }
        } else {
            GlideUtils.loadImageWithoutAnimation(context, "", img, R.drawable.icon_message_delete);
        }

        RelativeLayout rlComment = helper.getView(R.id.rl_comment);
        // The comment area is made visible first because a recycled row may have hidden it; every
        // deletion case below hides it again.
        rlComment.setVisibility(View.VISIBLE);
        if ("article".equals(item.getRefer_type())) {
            Message.MessageArticleComment articleComment = item.getArticle_comment_info();
            Message.MessageArticleComment subArticleComment = item.getSub_article_comment_info();
            // In the article case the comment is filled only when the recipient has an id above 0,
            // and only the sub comment is read. A missing or invalid sub comment shows the
            // comment-deleted status.
            if (toUserInfo != null && toUserInfo.id > 0) {
                if (subArticleComment != null && subArticleComment.id > 0) {
                    if (subArticleComment.praised) {
                        imgPraise.setImageResource(R.drawable.icon_praise_selected);
                    }
                    helper.setText(R.id.txt_content, subArticleComment.content);
                    if (!subArticleComment.is_valid) {
                        helper.setText(R.id.txt_content, "");
                        helper.setText(R.id.txt_status, "该评论已删除");
                        rlComment.setVisibility(View.GONE);
                    }
                } else {
                    helper.setText(R.id.txt_content, "");
                    helper.setText(R.id.txt_status, "该评论已删除");
                    rlComment.setVisibility(View.GONE);
                }

                Message.MessageArticle articleInfo = item.getArticle_info();
                // The article check runs after the comment checks, so a deleted article replaces
                // the status with the article-deleted text even when the comment itself is valid.
                if (articleInfo != null && !articleInfo.is_valid) {
                    helper.setText(R.id.txt_content, "");
                    helper.setText(R.id.txt_status, "该文章已删除");
                    rlComment.setVisibility(View.GONE);
                }
            } else {
                helper.setText(R.id.txt_content, "");
            }
        } else if ("moments".equals(item.getRefer_type())) {
            Message.MessageMomentsComment momentsComment = item.getMoments_comment_info();
            Message.MessageMomentsComment subMomentsComment = item.getSub_moments_comment_info();
            // The sub comment is preferred. The top-level comment is used only when the sub
            // comment is absent or has an id of 0 or less. When neither qualifies, the row is
            // shown as a deleted comment.
            if (subMomentsComment != null && subMomentsComment.id > 0) {
                if (subMomentsComment.praised) {
                    imgPraise.setImageResource(R.drawable.icon_praise_selected);
                }
                helper.setText(R.id.txt_content, subMomentsComment.content);
                if (!subMomentsComment.is_valid) {
                    helper.setText(R.id.txt_content, "");
                    helper.setText(R.id.txt_status, "该评论已删除");
                    rlComment.setVisibility(View.GONE);
                }
            } else if (momentsComment != null && momentsComment.id > 0) {
                if (momentsComment.praised) {
                    imgPraise.setImageResource(R.drawable.icon_praise_selected);
                }
                helper.setText(R.id.txt_content, momentsComment.content);
                if (!momentsComment.is_valid) {
                    helper.setText(R.id.txt_content, "");
                    helper.setText(R.id.txt_status, "该评论已删除");
                    rlComment.setVisibility(View.GONE);
                }
            } else {
                helper.setText(R.id.txt_content, "");
                helper.setText(R.id.txt_status, "该评论已删除");
                rlComment.setVisibility(View.GONE);
            }

            // The moment's validity is checked last, so a deleted moment overrides any comment
            // text or comment-deleted status set above.
            if (messageMoments != null && !messageMoments.is_valid) {
                helper.setText(R.id.txt_content, "");
                helper.setText(R.id.txt_status, "该动态已删除");
                rlComment.setVisibility(View.GONE);
            }
        } else {
            // Any other refer_type clears both texts and hides the comment area.
            helper.setText(R.id.txt_content, "");
            helper.setText(R.id.txt_status, "");
            rlComment.setVisibility(View.GONE);
        }
        // These registrations are repeated on every bind so that recycled holders keep all four
        // child click targets.
        helper.addOnClickListener(R.id.img_avatar);
        helper.addOnClickListener(R.id.ll_view);
        helper.addOnClickListener(R.id.txt_comment);
        helper.addOnClickListener(R.id.rl_praise);
    }
}
