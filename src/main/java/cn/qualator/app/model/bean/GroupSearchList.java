/*
 * Holds two lists of GroupSearchWord, one for categories and one for topics, stored and returned
 * as the same list objects. Nothing here sets a word's isTopic flag, so that flag reflects only
 * what callers set.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class GroupSearchList {
    private List<GroupSearchWord> moments_category;
    private List<GroupSearchWord> moments_topic;

    public List<GroupSearchWord> getMoments_category() {
        return moments_category;
    }

    public List<GroupSearchWord> getMoments_topic() {
        return moments_topic;
    }

    public void setMoments_category(List<GroupSearchWord> moments_category) {
        this.moments_category = moments_category;
    }

    public void setMoments_topic(List<GroupSearchWord> moments_topic) {
        this.moments_topic = moments_topic;
    }
}
