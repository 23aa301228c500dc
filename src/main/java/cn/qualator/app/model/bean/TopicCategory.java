/*
 * Read-only topic category, keyed by categoryId and categoryName rather than the id and name that
 * other tags use.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 话题分类
 */
public class TopicCategory implements Serializable {
    private int categoryId;
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
