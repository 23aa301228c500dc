/*
 * Describes one search term with activity, moment and page-view counts, a hot flag and a topic
 * flag. All the counts are strings, so they need parsing before any numeric use.
 */
package cn.qualator.app.model.bean;

public class GroupSearchWord {
    private String activity_num;
    /**
     * Held as a string, so a check must compare text rather than test a boolean.
     */
    private String is_hot;//是否推荐
    private String moments_num;
    private String name;//词条
    private String page_view;
    /**
     * Defaults to false until setTopic(true) is called.
     */
    private boolean isTopic;//用于区分话题还是宠圈

    public String getActivity_num() {
        return activity_num;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public String getMoments_num() {
        return moments_num;
    }

    public String getName() {
        return name;
    }

    public String getPage_view() {
        return page_view;
    }

    /**
     * The accessors isTopic and setTopic follow the boolean bean pattern, so the derived property
     * is topic, unlike the isIs_ names in the other beans.
     */
    public boolean isTopic() {
        return isTopic;
    }

    public void setActivity_num(String activity_num) {
        this.activity_num = activity_num;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public void setMoments_num(String moments_num) {
        this.moments_num = moments_num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage_view(String page_view) {
        this.page_view = page_view;
    }

    public void setTopic(boolean topic) {
        isTopic = topic;
    }
}
