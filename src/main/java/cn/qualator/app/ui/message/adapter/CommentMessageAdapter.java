/*
 * Binds one comment or reply notification row. The sender's follow button, avatar and name come
 * from from_user_info, the time comes from created_at, and the body is chosen by refer_type.
 * "article" rows show the comment text and an optional quoted sub-comment, with the preview block
 * kept hidden. "moments" rows pick the comment text by pageType and show a preview of the moment's
 * text and its first photo or video frame. Both content blocks are hidden at the start of every
 * bind, so a recycled view starts from a known state. Taps on the avatar, follow button and
 * preview are registered as child clicks for the host's listener.
 */
package cn.qualator.app.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

import java.util.List;

/**
 * Starts with no data; rows are supplied later through the base adapter, and each visible row is
 * drawn by convert.
 */
public class CommentMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    private Context context;
    /**
     * Decides which moments comment is shown: 4 uses moments_comment_info, and any other value
     * uses sub_moments_comment_info.
     */
    private int pageType;

    /**
     * The context is kept for color lookups and image loading in convert.
     */
    public CommentMessageAdapter(Context context, int pageType) {
        super(R.layout.item_comment_message, null);
        this.context = context;
        this.pageType = pageType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Message item) {
        Message.MessageUserInfo user_info = item.getFrom_user_info();
        Message.MessageUserInfo receive_user_info = item.getTo_user_info();

        RoundTextView txt_attention = helper.getView(R.id.txt_attention);
        // When the sender is missing or has a non-positive id, the follow button, avatar and name
        // are skipped entirely and keep what the layout or an earlier bind set.
        if (user_info == null || user_info.id <= 0) {
        } else {
            //关注状态
            String attentionStr = "关注";
            // A followed sender gets a grey outline on white. Otherwise the button uses the accent
            // text color, with its translucent variant as both outline and fill.
            if (user_info.followed) {
                txt_attention.setStrokeColor(ContextCompat.getColor(context, R.color.color_9A9A9A));
                txt_attention.setTextColor(ContextCompat.getColor(context, R.color.color_676767));
                txt_attention.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                attentionStr = "已关注";

            } else {
                txt_attention.setStrokeColor(ContextCompat.getColor(context, R.color.color_88A3CC_15));
                txt_attention.setTextColor(ContextCompat.getColor(context, R.color.color_88A3CC));
                txt_attention.setBackgroundColor(ContextCompat.getColor(context, R.color.color_88A3CC_15));
                attentionStr = "关注";
            }
            txt_attention.setText(attentionStr);

            String headUrl = user_info.avatar;
            // The resize parameter is added only to URLs containing "qualator.oss", and it assumes
            // the URL has no query string yet. For example, "a.jpg" becomes
            // "a.jpg?x-oss-process=image/resize,w_500".
            if (!TextUtils.isEmpty(user_info.avatar) && user_info.avatar.contains("qualator.oss")) {
                headUrl = user_info.avatar + "?x-oss-process=image/resize,w_500";
            }
            //头像
            GlideUtils.loadImageSimple(context, headUrl, (ImageView) helper.getView(R.id.img_head), R.drawable.icon_default_avatar);

            String userName = "";
            // A merchant account with a positive id is shown by its merchant name; every other
            // sender is shown by nickname.
            MerchantInfo merchantInfo = user_info.merchant_info;
            if (merchantInfo != null && merchantInfo.getId() > 0) {
                userName = merchantInfo.getMerchant_name();
            } else {
                userName = user_info.nickname;
            }
            helper.setText(R.id.txt_name, userName);
        }

        if (!TextUtils.isEmpty(item.getCreated_at())) {
            // The 'T' between the date and time parts of created_at is replaced by a space before
            // parsing, so a value like "dateTtime" becomes "date time".
            String date = FormatUtils.formatDate(FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6), 3);
            helper.setText(R.id.txt_time, date);
        }

        LinearLayout ll_sub_comment_content = helper.getView(R.id.ll_sub_comment_content);
        RelativeLayout rl_content =  helper.getView(R.id.rl_content);


        // Both blocks are reset here, before the refer_type branches, so a row never keeps a block
        // revealed for a previous item. Any refer_type other than article or moments leaves both
        // hidden.
        ll_sub_comment_content.setVisibility(View.GONE);
        rl_content.setVisibility(View.GONE);


        //文章
        if("article".equals(item.getRefer_type())){
            Message.MessageArticleComment articleComment = item.getArticle_comment_info();
            Message.MessageArticleComment subArticleComment = item.getSub_article_comment_info();
            // Without a receiver, an article row keeps only the plain time set above and gets no
            // comment text.
            if (receive_user_info == null || receive_user_info.id <= 0) {
            } else {
                // Overwrites the time set above, putting the reply prefix before the same
                // formatted date.
                if (!TextUtils.isEmpty(item.getCreated_at())) {
                    String date = FormatUtils.formatDate(FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6), 3);
                    helper.setText(R.id.txt_time, "回复了你的评论 " + date);
                }

                if(articleComment != null && articleComment.id > 0){
                    String content  = articleComment.content;
                    helper.setText(R.id.txt_comment_content, content);
                }

                // The quoted sub-comment block appears only for a sub-comment with a positive id;
                // otherwise it is hidden again.
                if(subArticleComment != null && subArticleComment.id > 0){
                    String subContent  = subArticleComment.content;
                    helper.setText(R.id.txt_sub_comment_content, subContent);
                    ll_sub_comment_content.setVisibility(View.VISIBLE);
                }else{
                    ll_sub_comment_content.setVisibility(View.GONE);
                }



            }
            // Article rows never show the moment preview block.
            rl_content.setVisibility(View.GONE);

        }else if("moments".equals(item.getRefer_type())){
            Message.MessageMomentsComment momentsComment = null;
            // pageType 4 shows the top-level moments comment, and every other page type shows the
            // sub-comment. When the chosen comment is null or has a non-positive id,
            // txt_comment_content keeps its earlier text.
            if(pageType == 4){
                momentsComment = item.getMoments_comment_info();
                if(momentsComment != null && momentsComment.id > 0){
                    String content  = momentsComment.content;
                    helper.setText(R.id.txt_comment_content, content);
                }
            }else{
                momentsComment = item.getSub_moments_comment_info();
                if(momentsComment != null && momentsComment.id > 0){
                    String content  = momentsComment.content;
                    helper.setText(R.id.txt_comment_content, content);
                }

            }
            Message.MessageMoments moments = item.getMoments_info();
            ImageView img = helper.getView(R.id.img);

            // A null moment leaves the preview text and image untouched, but the preview block is
            // still made visible below.
            if(moments != null){
                String content  = moments.content;//动态
                helper.setText(R.id.txt_content, content);

                List<String> photos  = moments.photos;

                // Only the first photo is used, with the same resize suffix rule as the avatar.
                // With no photos, a non-empty video URL gives a snapshot frame; with neither, the
                // image view is not touched.
                if(photos != null && photos.size() > 0){
                    String imageUrl = "";
                    if (!TextUtils.isEmpty(photos.get(0)) && photos.get(0).contains("qualator.oss")) {
                        imageUrl = photos.get(0) + "?x-oss-process=image/resize,w_500";
                    } else {
                        imageUrl = photos.get(0);
                    }
                    GlideUtils.loadImageCached(context, imageUrl, img, 0);
                }else{//查看视频
                    String moment_video = moments.video;
                    if(!TextUtils.isEmpty(moment_video)){
                        GlideUtils.loadVideoSnapshotIfUrl(context,moment_video,img,0);
                    }

                }

            }
            rl_content.setVisibility(View.VISIBLE);

        }



        // Registered on every bind so taps on these views reach the item-child click listener. The
        // preview is registered even on article rows, where it is hidden.
        helper.addOnClickListener(R.id.img_head);
        helper.addOnClickListener(R.id.txt_attention);
        helper.addOnClickListener(R.id.rl_content);

    }
}
