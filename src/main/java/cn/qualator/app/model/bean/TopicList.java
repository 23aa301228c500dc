/*
 * Holds one topic entry for list views. Besides the stored topic data, it carries two view flags,
 * isSelected and isOnClick, that callers change through setters. It also keeps a separate group of
 * fields, topicId, logoUrl, intro and viewedQuantity, and the activityLabel/dynamicList pair,
 * which this class only reads and never assigns.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable. All fields are primitives, strings or TopicDynamic lists, which are serializable too.
 */
public class TopicList implements Serializable {
    /**
     * A plain count; it is not derived from dynamicList.
     */
    private int activity_num;
    /**
     * The newer version's hot-topic cards: the label of the topic's activity and its latest trends.
     */
    private String activityLabel;
    /**
     * Has a getter but no setter, and is null unless assigned from outside the methods shown here.
     */
    private List<TopicDynamic> dynamicList;
    private String cover;
    private String desc;
    private int id;
    /**
     * Starts true, unlike the other boolean fields, so a new entry reads as clickable until
     * setOnClick(false) is called.
     */
    private boolean isOnClick = true;
    private boolean isSelected;
    private boolean is_active;
    private boolean is_hot;
    /**
     * Held as a String, while page_view is an int, so numeric use of it needs parsing.
     */
    private String moments_num;
    private String name;
    private int page_view;
    private String sort;

    public String getActivityLabel() {
        return activityLabel;
    }

    public List<TopicDynamic> getDynamicList() {
        return dynamicList;
    }

    public int getActivity_num() {
        return this.activity_num;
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

    public String getMoments_num() {
        return this.moments_num;
    }

    public String getName() {
        return this.name;
    }

    public int getPage_view() {
        return this.page_view;
    }

    public String getSort() {
        return this.sort;
    }

    public boolean isIs_active() {
        return this.is_active;
    }

    public boolean isIs_hot() {
        return this.is_hot;
    }

    public boolean isOnClick() {
        return this.isOnClick;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setActivity_num(int activity_num) {
        this.activity_num = activity_num;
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

    public void setMoments_num(String moments_num) {
        this.moments_num = moments_num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnClick(boolean isOnClick) {
        this.isOnClick = isOnClick;
    }

    public void setPage_view(int page_view) {
        this.page_view = page_view;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    // the creator centre's topics (another version of the topic API) name these fields so
    private int topicId;
    private String logoUrl;
    private String intro;
    private int viewedQuantity;

    /**
     * These four getters have no matching setters, so within this class the fields keep their
     * defaults of 0 or null.
     */
    public int getTopicId() {
        return topicId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getIntro() {
        return intro;
    }

    public int getViewedQuantity() {
        return viewedQuantity;
    }
}
