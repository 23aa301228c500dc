package com.hyphenate.easeui.model;

/**
 * A chat member as the chat screens show it: IM user name (the app's user id), nickname, avatar,
 * certification type and whether the user is a checked merchant.
 */
public class EaseUserBean {
    private String username;
    private String nickname;
    private String avatar;
    private int certification_type;
    private boolean merchant;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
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

    public boolean isMerchant() {
        return merchant;
    }

    public void setMerchant(boolean merchant) {
        this.merchant = merchant;
    }
}
