/*
 * Holds one topic's detail: its counts, cover, description, flags, a list of Dynamic posts, and an
 * optional ActivityInfo. Each accessor reads or assigns its field directly. ActivityInfo is an
 * inner class, so its instances depend on an enclosing TopicDetails.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class TopicDetails {
    private ActivityInfo activity_info;
    private int actor_num;
    private String cover;
    private String desc;
    private int id;
    private boolean is_active;
    private boolean is_hot;
    private List<Dynamic> moments;
    private String name;
    private int page_view;
    /**
     * An int here, whereas TopicList stores sort as a String.
     */
    private int sort;

    public ActivityInfo getActivity_info() {
        return this.activity_info;
    }

    public int getActor_num() {
        return this.actor_num;
    }

    public String getCover() {
        return this.cover;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getId() {
        return this.id;
    }

    public List<Dynamic> getMoments() {
        return this.moments;
    }

    public String getName() {
        return this.name;
    }

    public int getPage_view() {
        return this.page_view;
    }

    public int getSort() {
        return this.sort;
    }

    public boolean isIs_active() {
        return this.is_active;
    }

    public boolean isIs_hot() {
        return this.is_hot;
    }

    public void setActivity_info(ActivityInfo activityInfo) {
        this.activity_info = activityInfo;
    }

    public void setActor_num(int actor_num) {
        this.actor_num = actor_num;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setIs_hot(boolean is_hot) {
        this.is_hot = is_hot;
    }

    public void setMoments(List<Dynamic> moments) {
        this.moments = moments;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage_view(int page_view) {
        this.page_view = page_view;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Declared without static, so every ActivityInfo instance is bound to an enclosing
     * TopicDetails. Code outside this class must write topicDetails.new ActivityInfo() to create
     * one.
     */
    public class ActivityInfo {
        public String activity_status;
        public String activity_status_display;
        public List<String> bg_image;
        public List<String> details_image;
        /**
         * Start and end times are strings, so comparing them needs parsing by the caller.
         */
        public String end_time;
        public int id;
        public boolean is_active;
        public String name;
        public String page_url;
        public String rules;
        public String start_time;
    }
}
