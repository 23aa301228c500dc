/*
 * Data holder for one feed post: text, an optional video, photo URLs, topic names and topic
 * details, counters for praise, comments and collects, the viewer's praised and collected flags,
 * the poster, and a list of comments. Every accessor simply reads or writes its field, except the
 * nested poster type's avatar getter, which reshapes the URL through AppUtils on each read. An
 * extra selection flag sits beside the other fields and is the only one given an explicit starting
 * value.
 */
package cn.qualator.app.model.bean;

import app.util.AppUtils;

import java.util.List;

public class Trend {
    private String created_at;
    private int id;
    private String content;
    private String video;
    private int praise_num;
    private int comment_num;
    private int collect_num;
    private boolean collect;
    private boolean praised;
    private boolean is_reedit;
    /**
     * Starts false and changes only through setSelect. The getter isSelect() shares the field's
     * name, while the setter drops the is prefix.
     */
    private boolean isSelect=false;
    /**
     * Typed as the nested Trend.UserInfo declared below, not the package-level UserInfo, so an
     * instance of one cannot be passed where the other is expected.
     */
    private UserInfo user_info;
    /**
     * The list getters and setters hand over the same list object without copying it, so changes
     * made through a returned list show up in this bean; each list is null until its setter runs.
     */
    private List<String> photos;
    private List<String> topic_names;
    private List<TrendTopics> topics_info;
    /**
     * Holds TrendComments entries, and each entry's own item_comments can nest further comments
     * below it.
     */
    private List<TrendComments> comments;

    public int getCollect_num() {
        return collect_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public List<TrendComments> getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public List<String> getTopic_names() {
        return topic_names;
    }

    public List<TrendTopics> getTopics_info() {
        return topics_info;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public String getVideo() {
        return video;
    }

    public boolean isCollect() {
        return collect;
    }

    public boolean isIs_reedit() {
        return is_reedit;
    }

    public boolean isPraised() {
        return praised;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setComments(List<TrendComments> comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_reedit(boolean is_reedit) {
        this.is_reedit = is_reedit;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    /**
     * Writes the isSelect field; nothing else in this class changes it, so its value only reflects
     * what callers set.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTopic_names(List<String> topic_names) {
        this.topic_names = topic_names;
    }

    public void setTopics_info(List<TrendTopics> topics_info) {
        this.topics_info = topics_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Shadows cn.qualator.app.model.bean.UserInfo everywhere inside Trend. Unlike that class it is
     * not Serializable and has no region, collected or can_edit fields.
     */
    public static class UserInfo {
        /**
         * Starts as an empty string, so getAvatar passes AppUtils.resizeOssImageUrl a non-null
         * value unless setAvatar stored null.
         */
        private String avatar="";
        private int certification_type;
        private int id;
        private boolean is_official;//是否是官方
        private String nickname;
        private boolean followed;
        private MerchantInfo merchant_info;
        public boolean isFollowed() {
            return followed;
        }
        public MerchantInfo getMerchant_info() {
            return merchant_info;
        }
        public void setMerchant_info(MerchantInfo merchant_info) {
            this.merchant_info = merchant_info;
        }
        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public boolean isIs_official() {
            return is_official;
        }

        public void setIs_official(boolean is_official) {
            this.is_official = is_official;
        }

        /**
         * Each call runs the stored value through AppUtils.resizeOssImageUrl, so the result may
         * differ from what setAvatar stored; the field itself is never altered.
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

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
