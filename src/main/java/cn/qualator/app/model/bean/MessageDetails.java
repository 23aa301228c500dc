/*
 * Serializable set of optional fields attached to one message: who sent it, what object it points
 * at, order, refund, transfer and withdrawal details, redirect data, and a list of ProductInfo
 * entries. Nothing ties the fields together here, so which ones are filled depends entirely on the
 * data that populates the object, and consumers must expect most of them to be unset. Some Strings
 * start as empty strings and others as null, which changes what a caller must check before using
 * them.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class MessageDetails implements Serializable {

    /**
     * Primitive ids and type codes read 0 when never set, so an unset value cannot be told apart
     * from an explicit zero.
     */
    private int categoryId;
    /**
     * changePrice, title, alert, refundDesc, refundNo, transferNo and withdrawalMethod start as
     * empty strings, so reading them before any setter yields an empty string rather than null. A
     * setter given null still replaces that default.
     */
    private String changePrice = "";
    private int commentId;
    /**
     * content, like most other String fields here, has no initializer and reads null until set.
     */
    private String content;
    /**
     * The field is named isMutual, but its accessors are isMutual and setMutual, so bean tools see
     * the property as mutual, not isMutual.
     */
    private boolean isMutual;
    /**
     * jumpUrl, redirectType and redirectUrl are independent Strings. Nothing here picks one over
     * another, so callers decide which applies.
     */
    private String jumpUrl;
    private String objectCategory;
    private int objectId;
    private int objectMediaType;
    private String objectMediaUrl;
    private int orderType;
    private String payApplyNo;
    /**
     * praised, serverOrderTransform and withdrawalSuccess default to false, along with isMutual.
     */
    private boolean praised;
    private boolean serverOrderTransform;
    /**
     * subOrderId and subOrderNo are kept separately as an int and a String, with no link enforced
     * between them.
     */
    private int subOrderId;
    private String subOrderNo;
    private String title = "";
    /**
     * tradeType, orderType, userAction and objectMediaType are int codes stored without range
     * checks, so any int value is accepted.
     */
    private int tradeType;
    private int userAction;
    private int userId;
    /**
     * The failure reason and the success flag are separate, so a reason can be present even when
     * withdrawalSuccess is true; the class does not keep them consistent.
     */
    private String withdrawalFailReason;
    private boolean withdrawalSuccess;
    private String avatar;
    private String nickname;
    /**
     * Null until setProductList is called, so check for null before iterating.
     */
    private List<ProductInfo> productList;
    private String alert = "";
    private String refundDesc = "";
    private String refundNo = "";
    /**
     * replyCommentId is a primitive distinct from commentId; both default to 0.
     */
    private int replyCommentId;
    private String transferNo = "";
    private String subTitle;
    private String withdrawalMethod = "";
    private String redirectType;
    private String redirectUrl;
    /**
     * pictureUrl is separate from objectMediaUrl, and neither falls back to the other.
     */
    private String pictureUrl;
    private String pushMode;

    public String getAlert() {
        return alert;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getChangePrice() {
        return changePrice;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getObjectCategory() {
        return objectCategory;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getObjectMediaType() {
        return objectMediaType;
    }

    public String getObjectMediaUrl() {
        return objectMediaUrl;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPayApplyNo() {
        return payApplyNo;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it alter this object's state.
     */
    public List<ProductInfo> getProductList() {
        return productList;
    }

    public String getPushMode() {
        return pushMode;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public int getReplyCommentId() {
        return replyCommentId;
    }

    public int getSubOrderId() {
        return subOrderId;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTradeType() {
        return tradeType;
    }

    public String getTransferNo() {
        return transferNo;
    }

    public int getUserAction() {
        return userAction;
    }

    public int getUserId() {
        return userId;
    }

    public String getWithdrawalFailReason() {
        return withdrawalFailReason;
    }

    public String getWithdrawalMethod() {
        return withdrawalMethod;
    }

    public boolean isMutual() {
        return isMutual;
    }

    public boolean isPraised() {
        return praised;
    }

    public boolean isServerOrderTransform() {
        return serverOrderTransform;
    }

    public boolean isWithdrawalSuccess() {
        return withdrawalSuccess;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setChangePrice(String changePrice) {
        this.changePrice = changePrice;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setMutual(boolean mutual) {
        isMutual = mutual;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setObjectCategory(String objectCategory) {
        this.objectCategory = objectCategory;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setObjectMediaType(int objectMediaType) {
        this.objectMediaType = objectMediaType;
    }

    public void setObjectMediaUrl(String objectMediaUrl) {
        this.objectMediaUrl = objectMediaUrl;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayApplyNo(String payApplyNo) {
        this.payApplyNo = payApplyNo;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setProductList(List<ProductInfo> productList) {
        this.productList = productList;
    }

    public void setPushMode(String pushMode) {
        this.pushMode = pushMode;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public void setReplyCommentId(int replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public void setServerOrderTransform(boolean serverOrderTransform) {
        this.serverOrderTransform = serverOrderTransform;
    }

    public void setSubOrderId(int subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }

    public void setUserAction(int userAction) {
        this.userAction = userAction;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWithdrawalFailReason(String withdrawalFailReason) {
        this.withdrawalFailReason = withdrawalFailReason;
    }

    public void setWithdrawalMethod(String withdrawalMethod) {
        this.withdrawalMethod = withdrawalMethod;
    }

    public void setWithdrawalSuccess(boolean withdrawalSuccess) {
        this.withdrawalSuccess = withdrawalSuccess;
    }

    /**
     * Public fields with no accessors. image and both titles start as empty strings, while
     * quantity, skuId and spuId start at 0.
     */
    public static class ProductInfo implements Serializable {
        public String image = "";
        public int quantity;
        public int skuId;
        public String skuTitle = "";
        public int spuId;
        public String spuTitle = "";
    }
}
