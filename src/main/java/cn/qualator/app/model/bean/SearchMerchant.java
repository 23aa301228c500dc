/*
 * Holds one merchant or user entry from a search: counts, certification type, nickname, region, a
 * rating string and nested merchant details. Only the avatar getter does any work: it passes the
 * stored URL through AppUtils.resizeOssImageUrl instead of returning it as stored.
 */
package cn.qualator.app.model.bean;

import app.util.AppUtils;

public class SearchMerchant {

    /**
     * certification_type is a raw int with no constants here, so a new instance reports 0.
     */
    private int certification_type;
    private int collected_num;
    private int comments_num;
    private int id;
    private MerchantInfo merchant_info;
    private String nickname;
    /**
     * avatar starts as "", so a new instance hands the resize helper an empty string rather than
     * null. Calling setAvatar(null) removes that guarantee.
     */
    private String avatar="";
    private String region;
    private int sold_product_num;
    private String starts;

    /**
     * The getter transforms the value but the setter stores it raw. Copying getAvatar into
     * setAvatar therefore stores the helper's output, and the next read passes it through the
     * helper again.
     */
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

    public String getStarts() {
        return starts;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCertification_type(int certification_type) {
        this.certification_type = certification_type;
    }

    public void setCollected_num(int collected_num) {
        this.collected_num = collected_num;
    }

    public void setComments_num(int comments_num) {
        this.comments_num = comments_num;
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

    public void setStarts(String starts) {
        this.starts = starts;
    }
}
