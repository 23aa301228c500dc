/*
 * Holds one shop entry's profile, counts and merchant info plus a check flag, with a getter and
 * setter for each field.
 */
package cn.qualator.app.model.bean;

import app.util.AppUtils;

public class CollectShop {

    /**
     * Starts as an empty string, unlike the other string fields, which start as null.
     */
    private String avatar = "";
    /**
     * An int code held as stored; no mapping of its values is defined here.
     */
    private int certification_type;
    private int id;
    private String nickname;
    private String region;
    private MerchantInfo merchant_info;
    /**
     * The three counts are plain ints and are not derived from anything here.
     */
    private int comment_num;
    private int follower_num;
    private int sold_product_num;
    /**
     * Defaults to false; it is read with isCheck and written with setCheck, whose parameter is
     * named check.
     */
    private boolean isCheck = false;

    /**
     * Runs the stored avatar through AppUtils.resizeOssImageUrl on every call. setAvatar keeps the
     * raw value, so the getter's result and the field can differ.
     */
    public String getAvatar() {
        return AppUtils.resizeOssImageUrl(avatar);
    }

    public int getCertification_type() {
        return certification_type;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getFollower_num() {
        return follower_num;
    }

    public int getId() {
        return id;
    }

    public MerchantInfo getMerchant_info() {
        return merchant_info;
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

    public boolean isCheck() {
        return isCheck;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCertification_type(int certification_type) {
        this.certification_type = certification_type;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setFollower_num(int follower_num) {
        this.follower_num = follower_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMerchant_info(MerchantInfo merchant_info) {
        this.merchant_info = merchant_info;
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
}
