/*
 * Binds like and collect rows with two alternative cards inside one item. item_like_1 is a comment
 * card: avatar, name, time and comment text. item_like_2 is a content card: avatar, name, time,
 * text and a preview image. refer_type chooses the card. Article likes and answer or reply likes
 * use the comment card, while question likes and every other type use the content card; in that
 * last case, "product" and "moments" fill in the time, text and image. Each time label is an
 * action prefix joined directly to the formatted date. Child clicks are registered only in the
 * article branch and the final content-card branch.
 */
package cn.qualator.app.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LikeMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    /**
     * Used for every image load in convert.
     */
    private Context context;


    /**
     * Starts with no data; rows arrive later through the base adapter.
     */
    public LikeMessageAdapter(Context context) {
        super(R.layout.item_like_message, null);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {

        // Each branch below shows one card and hides the other; a question message with no valid
        // question, answer or reply leaves both as they were.
        LinearLayout item_like_1 = helper.getView(R.id.item_like_1);
        LinearLayout item_like_2 = helper.getView(R.id.item_like_2);

        //文章
        if ("article".equals(item.getRefer_type())) {
            item_like_1.setVisibility(View.VISIBLE);
            item_like_2.setVisibility(View.GONE);

            // When the sender is missing or has a non-positive id, the comment-card avatar and
            // name keep their previous content.
            Message.MessageUserInfo userInfo = item.getFrom_user_info();
            if (userInfo == null || userInfo.id <= 0) {
            } else {
                MerchantInfo info = userInfo.merchant_info;

                //头像
                GlideUtils.loadImageSimple(context, userInfo.avatar, (ImageView) helper.getView(R.id.img_comment_head), R.drawable.icon_default_avatar);
                String userName = "";
                if (info != null && info.getId() > 0) {
                    userName = info.getMerchant_name();
                } else {
                    userName = userInfo.nickname;
                }
                helper.setText(R.id.txt_comment_name, userName);
            }
            // Leaves the time label unchanged when created_at is empty. The prefix and date are
            // joined with no space between them.
            if (!TextUtils.isEmpty(item.getCreated_at())) {
                String date = FormatUtils.formatDate(FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6), 3);
                helper.setText(R.id.txt_comment_time, "点赞了你的文章评论" + date);
            }

            Message.MessageArticleComment article_comment_info = item.getArticle_comment_info();
            Message.MessageArticleComment sub_article_comment_info = item.getSub_article_comment_info();

            // The top-level comment comes first. Sub-comment text is used only when no top-level
            // comment with a positive id exists, and with neither the text is left unchanged.
            if (article_comment_info != null && article_comment_info.id > 0) {
                String content = article_comment_info.content;
                helper.setText(R.id.txt_comment_content, content);

            } else if (sub_article_comment_info != null && sub_article_comment_info.id > 0) {
                String content = sub_article_comment_info.content;
                helper.setText(R.id.txt_comment_content, content);
            }
            // Among comment-card rows, only article rows register the avatar as a clickable child.
            helper.addOnClickListener(R.id.img_comment_head);

        } else if ("question".equals(item.getRefer_type())) {
            Message.QuestionInfo question_info = item.getQuestion_info();//提问
            Message.AnswerInfo answer_info = item.getAnswer_info();//回答
            Message.AnswerInfo sub_answer_info = item.getSub_answer_info();//回复


            // Checked in the order question, answer, reply, and the first with a positive id
            // decides the card. A message carrying all three shows only the question.
            if (question_info != null && question_info.id > 0) {//提问
                item_like_1.setVisibility(View.GONE);
                item_like_2.setVisibility(View.VISIBLE);

                Message.MessageUserInfo userInfo = item.getFrom_user_info();
                // Only null is checked here, so a sender with a non-positive id is still drawn on
                // the content card.
                if (userInfo == null) {
                } else {
                    MerchantInfo info = userInfo.merchant_info;

                    String headUrl = userInfo.avatar;
                    //头像
                    GlideUtils.loadImageSimple(context, headUrl, (ImageView) helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
                    String userName = "";
                    if (info != null && info.getId() > 0) {
                        userName = info.getMerchant_name();
                    } else {
                        userName = userInfo.nickname;
                    }
                    helper.setText(R.id.txt_name, userName);
                }

                if (!TextUtils.isEmpty(item.getCreated_at())) {
                    String date = FormatUtils.formatDate(FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6), 3);
                    helper.setText(R.id.txt_time, "点赞了你的圈子提问" + date);
                }
                // Reached only for a question with a positive id, so question_info is non-null
                // here.
                helper.setText(R.id.txt_content, question_info.content);

                List<String> photos = question_info.photos;
                ImageView img = helper.getView(R.id.img);
                // The preview uses only the first photo. The resize parameter is added only for
                // "qualator.oss" URLs, for example "a.jpg" becomes
                // "a.jpg?x-oss-process=image/resize,w_500".
                if (photos != null && photos.size() > 0) {

                    String imageUrl = "";
                    if (!TextUtils.isEmpty(photos.get(0)) && photos.get(0).contains("qualator.oss")) {
                        imageUrl = photos.get(0) + "?x-oss-process=image/resize,w_500";
                    } else {
                        imageUrl = photos.get(0);
                    }

                    GlideUtils.loadImageCached(context, imageUrl, img, 0);
                } else {
                    // With no photos, the image is cleared so a recycled row does not keep an
                    // earlier picture.
                    img.setImageDrawable(null);
                }

            } else if (answer_info != null && answer_info.id > 0) { //回答
                item_like_1.setVisibility(View.VISIBLE);
                item_like_2.setVisibility(View.GONE);

                Message.MessageUserInfo userInfo = item.getFrom_user_info();
                if (userInfo == null || userInfo.id <= 0) {
                } else {
                    MerchantInfo info = userInfo.merchant_info;

                    String headUrl = userInfo.avatar;
                    //头像
                    GlideUtils.loadImageSimple(context, headUrl, (ImageView) helper.getView(R.id.img_comment_head), R.drawable.icon_default_avatar);
                    String userName = "";
                    if (info != null && info.getId() > 0) {
                        userName = info.getMerchant_name();
                    } else {
                        userName = userInfo.nickname;
                    }
                    helper.setText(R.id.txt_comment_name, userName);

                }
                // answer_info is non-null here because its positive id chose this branch.
                String content = answer_info.content;
                helper.setText(R.id.txt_comment_content, content);

                // With no created_at, the method returns at once and the comment time keeps its
                // previous text.
                if (TextUtils.isEmpty(item.getCreated_at())) {
                    return;
                } else {
                    String date = FormatUtils.formatDate(FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6), 3);
                    helper.setText(R.id.txt_comment_time, "点赞了你的圈子评论" + date);
                }

            } else if (sub_answer_info != null && sub_answer_info.id > 0) {//回复
                // Uses the same comment card as the answer case, filled from the reply's content
                // instead.
                item_like_1.setVisibility(View.VISIBLE);
                item_like_2.setVisibility(View.GONE);

                Message.MessageUserInfo userInfo = item.getFrom_user_info();
                if (userInfo == null || userInfo.id <= 0) {
                } else {
                    MerchantInfo info = userInfo.merchant_info;

                    String headUrl = userInfo.avatar;
                    //头像
                    GlideUtils.loadImageSimple(context, headUrl, (ImageView) helper.getView(R.id.img_comment_head), R.drawable.icon_default_avatar);
                    String userName = "";
                    if (info != null && info.getId() > 0) {
                        userName = info.getMerchant_name();
                    } else {
                        userName = userInfo.nickname;
                    }
                    helper.setText(R.id.txt_comment_name, userName);

                }
                String content = sub_answer_info.content;
                helper.setText(R.id.txt_comment_content, content);

                if (TextUtils.isEmpty(item.getCreated_at())) {
                    return;
                } else {
                    String date = FormatUtils.formatDate(FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6), 3);
                    helper.setText(R.id.txt_comment_time, "点赞了你的圈子评论" + date);
                }
            }

        } else {
            // Products, moments and any other refer_type use the content card; types other than
            // product and moments get only the avatar and name.
            item_like_1.setVisibility(View.GONE);
            item_like_2.setVisibility(View.VISIBLE);

            Message.MessageUserInfo user_info = item.getFrom_user_info();
            // As in the question branch, only null is checked, so the sender's id does not matter
            // here.
            if (user_info == null) {
            } else {
                MerchantInfo info = user_info.merchant_info;

                String headUrl = user_info.avatar;
                //头像
                GlideUtils.loadImageSimple(context, headUrl, (ImageView) helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
                String userName = "";
                if (info != null && info.getId() > 0) {
                    userName = info.getMerchant_name();
                } else {
                    userName = user_info.nickname;
                }
                helper.setText(R.id.txt_name, userName);
            }

            // Product and moment time text is bound only when created_at is non-empty.
            {
                ImageView img = helper.getView(R.id.img);
                //宠物商品
                if ("product".equals(item.getRefer_type())) {
                    // Products use the collect wording and moments the like wording, each placed
                    // directly before the formatted date.
                    if (!TextUtils.isEmpty(item.getCreated_at())) {
                        String date = FormatUtils.formatDate(FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6), 3);
                        helper.setText(R.id.txt_time, "收藏了你的商品" + date);
                    }

                    Message.MessagePetProduct pet_product_info = item.getPet_product_info();
                    if (pet_product_info == null || pet_product_info.id <= 0) {
                    } else {
                        // Products show their desc field, while moments show their content field.
                        helper.setText(R.id.txt_content, pet_product_info.desc);

                        List<String> photos = pet_product_info.photos;
                        // Only the first photo is used, with the resize suffix for matching hosts.
                        // Otherwise a non-empty video gives a snapshot frame, and with neither the
                        // image view is left untouched.
                        if (photos != null && photos.size() > 0) {

                            String imageUrl = "";
                            if (!TextUtils.isEmpty(photos.get(0)) && photos.get(0).contains("qualator.oss")) {
                                imageUrl = photos.get(0) + "?x-oss-process=image/resize,w_500";
                            } else {
                                imageUrl = photos.get(0);
                            }
                            GlideUtils.loadImageCached(context, imageUrl, img, 0);

                        } else {//查看视频
                            String product_video = pet_product_info.video;
                            if (!TextUtils.isEmpty(product_video)) {
                                GlideUtils.loadVideoSnapshotIfUrl(context, product_video, img, 0);
                            }

                        }
                    }

                } else if ("moments".equals(item.getRefer_type())) {
                    if (!TextUtils.isEmpty(item.getCreated_at())) {
                        String date = FormatUtils.formatDate(FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6), 3);
                        helper.setText(R.id.txt_time, "点赞了你的动态" + date);
                    }

                    Message.MessageMoments moments_info = item.getMoments_info();
                    if (moments_info == null || moments_info.id <= 0) {
                    } else {
                        // Skipped for a null moment or a non-positive id, leaving the text and
                        // image as they were.
                        helper.setText(R.id.txt_content, moments_info.content);

                        List<String> photos = moments_info.photos;
                        if (photos != null && photos.size() > 0) {

                            String imageUrl = "";
                            if (!TextUtils.isEmpty(photos.get(0)) && photos.get(0).contains("qualator.oss")) {
                                imageUrl = photos.get(0) + "?x-oss-process=image/resize,w_500";
                            } else {
                                imageUrl = photos.get(0);
                            }
                            GlideUtils.loadImageCached(context, imageUrl, img, 0);

                        } else {//查看视频
                            String moment_video = moments_info.video;
                            if (!TextUtils.isEmpty(moment_video)) {
                                GlideUtils.loadVideoSnapshotIfUrl(context, moment_video, img, 0);
                            }

                        }
                    }
                }

            }
            // Content-card rows in this branch register both the avatar and the preview area as
            // child clicks; question rows register neither.
            helper.addOnClickListener(R.id.img_head);
            helper.addOnClickListener(R.id.rl_content);

        }


    }
}
