/*
 * Data holder for the full view of one post. It adds a location, a recommend flag, topic ids,
 * product strings and the numeric poster id to what Trend carries, and renames some shared fields,
 * such as collected and comments_num. Its user_info is the package-level UserInfo, not Trend's
 * nested one. Two small nested types, Collect and Praise, each hold a public id and type pair that
 * callers fill in directly.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class TrendDetails {

    private int collect_num;
    private int comments_num;
    private int id;
    private String created_at;
    private String content;
    private int praise_num;
    /**
     * The poster's numeric id, kept separately from user_info; nothing here keeps the two
     * consistent.
     */
    private int user;
    private UserInfo user_info;
    private String video;
    private String location;
    private boolean is_recommend;
    private List<String> photos;
    /**
     * topic_names and topics are independent lists; nothing here ensures they have the same length
     * or order.
     */
    private List<String> topic_names;
    private List<Integer> topics;
    /**
     * Named collected here but collect in Trend, so code that maps one bean to the other must
     * rename it.
     */
    private boolean collected;
    private boolean praised;
    /**
     * Like every list here, it is stored and returned by reference and is null until set.
     */
    private List<String> products;

    public List<String> getProducts() {
        return products;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public int getComments_num() {
        return comments_num;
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

    public String getLocation() {
        return location;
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

    public List<Integer> getTopics() {
        return topics;
    }

    public int getUser() {
        return user;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public String getVideo() {
        return video;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isIs_recommend() {
        return is_recommend;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setComments_num(int comments_num) {
        this.comments_num = comments_num;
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

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public void setTopic_names(List<String> topic_names) {
        this.topic_names = topic_names;
    }

    public void setTopics(List<Integer> topics) {
        this.topics = topics;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Public fields with no accessors, and both ints default to 0 when unset. Collect and Praise
     * have identical shapes but are distinct types, so one cannot stand in for the other.
     */
    public static class Collect {
        public int id;
        public int type;
    }

    public static class Praise {
        public int id;
        public int type;
    }
}
