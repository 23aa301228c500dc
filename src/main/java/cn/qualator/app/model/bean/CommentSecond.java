/*
 * Holds one reply comment as plain data: its text, its creation time as a string, a like count, a
 * flag for whether it is liked, and the user it comes from and the user it answers, both as nested
 * UserInfo. The getters and setters copy values in and out without checks. The one exception is
 * UserInfo.getAvatar, which passes the stored avatar through AppUtils.resizeOssImageUrl on every
 * read.
 */
package cn.qualator.app.model.bean;

import app.util.AppUtils;

public class CommentSecond {
    private String content;
    private String created_at;
    private UserInfo from_user_info;
    private int id;
    /**
     * The count and the flag are separate fields, and setting one does not change the other, so
     * code that toggles praised must adjust praise_num itself.
     */
    private int praise_num;
    private boolean praised;
    private int primary_comment;
    private UserInfo to_user_info;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public UserInfo getFrom_user_info() {
        return from_user_info;
    }

    public int getId() {
        return id;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public int getPrimary_comment() {
        return primary_comment;
    }

    public UserInfo getTo_user_info() {
        return to_user_info;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFrom_user_info(UserInfo from_user_info) {
        this.from_user_info = from_user_info;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setPrimary_comment(int primary_comment) {
        this.primary_comment = primary_comment;
    }

    public void setTo_user_info(UserInfo to_user_info) {
        this.to_user_info = to_user_info;
    }

    public static class UserInfo {
        private int certification_type;
        private int id;
        private MerchantInfo merchant_info;
        private String nickname;
        /**
         * Starts as an empty string rather than null, so getAvatar hands the resize helper a
         * string even before setAvatar is called; setAvatar(null) still stores null.
         */
        private String avatar = "";

        /**
         * Returns the resized form, not the raw stored value, so a caller cannot get back the
         * exact string given to setAvatar through this getter.
         */
        public String getAvatar() {
            return AppUtils.resizeOssImageUrl(avatar);
        }

        public int getCertification_type() {
            return certification_type;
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

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCertification_type(int certification_type) {
            this.certification_type = certification_type;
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
    }
}
