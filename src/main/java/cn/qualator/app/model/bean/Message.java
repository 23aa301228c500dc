/*
 * Models one notification row that can refer to many kinds of content. Each nested info type
 * covers one subject: order, article, comment, answer, question, moment, pet product, after-sales,
 * withdrawal or user. Nothing here requires any of them to be set, so any of them may be null.
 * Getters and setters pass values through unchanged. getItemType implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, so a list adapter can ask each row which layout to use. Every
 * nested type is a static holder with public fields that implements Serializable.
 */
package cn.qualator.app.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * itemType is not part of the payload fields; it selects the row layout in a multi-type adapter.
 * Serializable, and so are its nested info types.
 */
public class Message implements MultiItemEntity, Serializable {
    /**
     * Set only by the constructor or setItemType, and never derived from refer_type or title.
     * Whoever builds a Message must therefore choose a value that fits the fields they fill.
     */
    private int itemType;

    private MessageAfterSales after_sales_info;/* 售后单信息 */
    private AnswerInfo answer_info;/* 回答信息 */
    private MessageArticleComment article_comment_info;/* 文章评论信息 */
    private MessageArticle article_info;/* 文章信息 */
    private String content;
    private String created_at;
    private MessageUserInfo from_user_info;/* 用户信息 */
    /**
     * have_read and the other boolean fields default to false, and int fields such as id and
     * unread_num default to 0, when never set.
     */
    private boolean have_read;/* 是否已读 */
    private int id;/* 消息ID */
    private String jump_url;
    private MessageMomentsComment moments_comment_info;/* 同事圈评论信息 */
    /**
     * sub_moments_comment_info reuses MessageMomentsComment, so a reply and the comment it answers
     * share one shape. sub_answer_info and sub_article_comment_info pair the same way with
     * answer_info and article_comment_info.
     */
    private MessageMomentsComment sub_moments_comment_info;/* 回复谁的评论 */
    private MessageMoments moments_info;/* 同事圈信息 */
    private MessageOrder order_info;/* 订单信息 */
    private MessagePetProduct pet_product_info;/* 萌宠商品信息 */
    private QuestionInfo question_info;/* 问题信息 */
    private String refer_type;/* 关联类型 */
    private MessageUserInfo to_user_info;/* 被关注人信息 */
    /**
     * Written as Message.AnswerInfo, which names the same nested type as the plain AnswerInfo used
     * elsewhere in this class.
     */
    private Message.AnswerInfo sub_answer_info;/* 评论的是谁的问答 */
    private MessageArticleComment sub_article_comment_info;/* 回复谁的文章评论 */
    private int unread_num;/* 发消息这种类型未读消息数目 */
    private String title;/* 类型 */
    private MessageWithdrawRecord withdraw_record_info;/* 提现信息 */

    /**
     * The only constructor takes itemType, so the class has no no-arg constructor and every
     * instance gets its layout type at creation. The payload fields start as null, false or 0
     * until their setters run.
     */
    public Message(int itemType) {
        this.itemType = itemType;
    }


    public MessageAfterSales getAfter_sales_info() {
        return after_sales_info;
    }

    public AnswerInfo getAnswer_info() {
        return answer_info;
    }

    public MessageArticleComment getArticle_comment_info() {
        return article_comment_info;
    }

    public MessageArticle getArticle_info() {
        return article_info;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public MessageUserInfo getFrom_user_info() {
        return from_user_info;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns whatever was last passed to the constructor or setItemType, with no check against
     * the types an adapter has registered.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getJump_url() {
        return jump_url;
    }

    public MessageMomentsComment getMoments_comment_info() {
        return moments_comment_info;
    }

    public MessageMoments getMoments_info() {
        return moments_info;
    }

    public MessageOrder getOrder_info() {
        return order_info;
    }

    public MessagePetProduct getPet_product_info() {
        return pet_product_info;
    }

    public QuestionInfo getQuestion_info() {
        return question_info;
    }

    public String getRefer_type() {
        return refer_type;
    }

    public MessageUserInfo getTo_user_info() {
        return to_user_info;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHave_read() {
        return have_read;
    }

    public AnswerInfo getSub_answer_info() {
        return sub_answer_info;
    }

    public MessageArticleComment getSub_article_comment_info() {
        return sub_article_comment_info;
    }

    public MessageMomentsComment getSub_moments_comment_info() {
        return sub_moments_comment_info;
    }

    public MessageWithdrawRecord getWithdraw_record_info() {
        return withdraw_record_info;
    }

    public void setAfter_sales_info(MessageAfterSales after_sales_info) {
        this.after_sales_info = after_sales_info;
    }

    public void setAnswer_info(AnswerInfo answer_info) {
        this.answer_info = answer_info;
    }

    public void setArticle_comment_info(MessageArticleComment article_comment_info) {
        this.article_comment_info = article_comment_info;
    }

    public void setArticle_info(MessageArticle article_info) {
        this.article_info = article_info;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFrom_user_info(MessageUserInfo from_user_info) {
        this.from_user_info = from_user_info;
    }

    public void setHave_read(boolean have_read) {
        this.have_read = have_read;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setMoments_comment_info(MessageMomentsComment moments_comment_info) {
        this.moments_comment_info = moments_comment_info;
    }

    public void setMoments_info(MessageMoments moments_info) {
        this.moments_info = moments_info;
    }

    public void setOrder_info(MessageOrder order_info) {
        this.order_info = order_info;
    }

    public void setPet_product_info(MessagePetProduct pet_product_info) {
        this.pet_product_info = pet_product_info;
    }

    public void setQuestion_info(QuestionInfo question_info) {
        this.question_info = question_info;
    }

    public void setRefer_type(String refer_type) {
        this.refer_type = refer_type;
    }

    public void setTo_user_info(MessageUserInfo to_user_info) {
        this.to_user_info = to_user_info;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSub_answer_info(AnswerInfo sub_answer_info) {
        this.sub_answer_info = sub_answer_info;
    }

    public void setSub_article_comment_info(MessageArticleComment sub_article_comment_info) {
        this.sub_article_comment_info = sub_article_comment_info;
    }

    public void setSub_moments_comment_info(MessageMomentsComment sub_moments_comment_info) {
        this.sub_moments_comment_info = sub_moments_comment_info;
    }

    public void setWithdraw_record_info(MessageWithdrawRecord withdraw_record_info) {
        this.withdraw_record_info = withdraw_record_info;
    }

    /* ============== classes ============== */
    public static class MessageUserInfo implements Serializable {

        /**
         * Like the other nested types here, this is Serializable. merchant_info is itself
         * Serializable, so the whole user block serializes with the Message.
         */
        public String avatar;
        public int certification_type;/* 用户认证类型 */
        public boolean followed;
        public int id;
        public boolean is_valid;
        /**
         * Embeds a full MerchantInfo, so a user block can carry a merchant's whole profile and
         * address. It is null when it was never set.
         */
        public MerchantInfo merchant_info;/* 商户信息 */
        public String nickname;
    }

    /**
     * MessageOrder and the nested types that follow implement Serializable, so a Message can be
     * serialized whichever of those fields are set.
     */
    public static class MessageOrder implements Serializable {
        public int id;/* 订单ID */
        public String image_url;/* 服务图片 */
        public boolean is_valid;/*  订单状态是否有效，false表示订单无效、disable等这些状态 */
        public String name;/* 商品名称 */
        public String order_no;/* 订单编号 */
        /**
         * quantity and total_amount are strings, so any arithmetic on them needs parsing.
         * shipping_count is the only int count in this type.
         */
        public String quantity;/* 购买件数 */
        public int shipping_count;
        public String sku_name;/* sku名称 */
        public String total_amount;/* 订单总金额 */
    }

    public static class MessageArticle implements Serializable {
        public String desc;
        public int id;
        public boolean is_valid;
        /**
         * Defaults to 0, so an unset count looks the same as zero reads.
         */
        public int read_count;/* 阅读数量 */
        public String title;
    }

    public static class MessagePetProduct implements Serializable {

        public String desc;
        public int id;
        public boolean is_valid;
        /**
         * photos is null when unset, and video is a single string beside it. MessageMoments
         * follows the same pattern.
         */
        public List<String> photos;
        public String video;

    }

    /**
     * MessageArticleComment and MessageMomentsComment have identical fields but are separate
     * types, so one cannot be assigned where the other is expected.
     */
    public static class MessageArticleComment implements Serializable {
        public String content;
        public String created_at;
        public int id;
        public boolean is_valid;
        public boolean praised;
    }

    /**
     * Has the same fields as the comment types except praised. QuestionInfo below adds a photos
     * list instead.
     */
    public static class AnswerInfo implements Serializable {
        public String content;
        public String created_at;
        public int id;
        public boolean is_valid;
    }

    public static class MessageMoments implements Serializable {
        public String content;
        public int id;
        public boolean is_valid;
        public List<String> photos;
        public String video;

    }

    public static class MessageMomentsComment implements Serializable {
        public String content;
        public String created_at;
        public int id;
        public boolean is_valid;
        public boolean praised;
    }


    public static class QuestionInfo implements Serializable {
        public String content;
        public String created_at;
        public int id;
        public boolean is_valid;
        public List<String> photos;
    }

    public static class MessageAfterSales implements Serializable {
        /**
         * The coded fields as_reason and goods_status each have a display string that is set on
         * its own, while as_type is already a string. refund_amount is text, not a number.
         */
        public int as_reason;
        public String as_reason_display;
        public String as_remark;
        public String as_type;
        public String as_type_display;
        public int goods_status;
        public String goods_status_display;
        public int id;
        public boolean is_valid;/* 是否有效 */
        public String refund_amount;/* 退款金额 */
    }

    /**
     * Amounts and times are strings, so comparing or summing them needs parsing; id is the only
     * numeric field.
     */
    public static class MessageWithdrawRecord implements Serializable {
        public String account;/* 提现商家 */
        public String account_type;/* 账户类型 */
        public String account_type_display;
        public String amount;/* 提现金额 */
        public String biz_no;/* 提现流水号 */
        public String created_at;/*  申请提现时间 */
        public int id;/*  提现ID */
        public boolean is_valid;
        public String settle_time;/* 提现成功时间 */
    }

}
