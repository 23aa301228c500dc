/*
 * Holds one followed user's profile, a follow flag and a local selection flag. Every getter
 * returns its field as stored, with two exceptions. getAvatar passes the stored value through
 * AppUtils.resizeOssImageUrl on each call, and getUserId returns id under another name.
 */
package cn.qualator.app.model.bean;

import app.util.AppUtils;

public class Attention {
    private int id;
    private String nickname;
    private int certification_type;
    private String avatar;
    private boolean is_expert;
    private String mobile;
    private MerchantInfo merchant_info;
    private boolean followed;
    /**
     * Selection state in a pick list; the server does not send it.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        // Calls the resizer on every call instead of caching the result. Because the setter stores
        // the raw value, passing a getAvatar result back into setAvatar runs that value through
        // the resizer a second time on the next read.
        return AppUtils.resizeOssImageUrl(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCertification_type() {
        return certification_type;
    }

    public void setCertification_type(int certification_type) {
        this.certification_type = certification_type;
    }

    /**
     * The accessor keeps the field's is_ prefix, giving isIs_expert.
     */
    public boolean isIs_expert() {
        return is_expert;
    }

    public void setIs_expert(boolean is_expert) {
        this.is_expert = is_expert;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public MerchantInfo getMerchant_info() {
        return merchant_info;
    }

    public void setMerchant_info(MerchantInfo merchant_info) {
        this.merchant_info = merchant_info;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    /**
     * The followed user's id: the same as id.
     */
    public int getUserId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
