/*
 * One market category, despite the List in its name: an id kept as a String, a name and a picture
 * URL.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 市场分类标签
 */
public class MarketTagList implements Serializable {
    private String categoryId;
    private String categoryName;
    private String categoryPictureUrl;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryPictureUrl() {
        return categoryPictureUrl;
    }
}
