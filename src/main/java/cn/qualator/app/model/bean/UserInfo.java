/*
 * Serializable profile summary of a user: avatar, nickname, region, certification type, merchant
 * info, follow and collect flags, counts of collects, comments and sold products, and an edit
 * permission flag. getAvatar reshapes the URL through AppUtils.resizeOssImageUrl on each read;
 * every other accessor is a plain field read or write.
 */
package cn.qualator.app.model.bean;

import app.util.AppUtils;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * Defaults to an empty string; the getter resizes the URL on each read and leaves this value
     * as stored.
     */
    private String avatar="";
    private int certification_type;
    private boolean collected;
    private int collected_num;
    private int comments_num;
    private boolean followed;
    /**
     * Kept apart from userId. The two are separate ints with no code linking them, and either
     * stays 0 if not set.
     */
    private int id;
    private String nickname;
    private int sold_product_num;
    private String region;
    /**
     * Held as a String, not a number, so any arithmetic on it needs a parse first.
     */
    private String starts;
    /**
     * Java serialization writes this too, so it succeeds only if merchant_info is null or its
     * class is serializable.
     */
    private MerchantInfo merchant_info;
    private boolean can_edit;
    /**
     * The newer version's id field (its Q&A answers give users as userId).
     */
    private int userId;

    /**
     * No setter exists for userId in this class, so it can only be filled by something that writes
     * the field directly.
     */
    public int getUserId() {
        return userId;
    }

    public boolean isCan_edit() {
        return can_edit;
    }

    public void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    public MerchantInfo getMerchant_info() {
        return merchant_info;
    }

    public void setMerchant_info(MerchantInfo merchant_info) {
        this.merchant_info = merchant_info;
    }

    public String getAvatar() {
        return AppUtils.resizeOssImageUrl(avatar);
    }

    public int getCertification_type() {
        return certification_type;
    }

    public int getCollected_num() {
        return collected_num;
    }

    public int getComments_num() {
        return comments_num;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRegion() {
        return region;
    }

    public int getSold_product_num() {
        return sold_product_num;
    }

    public String getStarts() {
        return starts;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCertification_type(int certification_type) {
        this.certification_type = certification_type;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCollected_num(int collected_num) {
        this.collected_num = collected_num;
    }

    public void setComments_num(int comments_num) {
        this.comments_num = comments_num;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSold_product_num(int sold_product_num) {
        this.sold_product_num = sold_product_num;
    }

    public void setStarts(String starts) {
        this.starts = starts;
    }
}
