/*
 * Holds one handbook entry: category name, colour type code, content, id, sort key and title, each
 * stored and returned unchanged.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * Serializable, so whole entries can go through Java serialization. With no declared
 * serialVersionUID the runtime derives one from the class structure, so adding, removing or
 * retyping fields changes it and stops older serialized copies from being read.
 */
public class HandbookInfo implements Serializable{

    private String categoryName;
    private int colorType;
    private String content;
    private String handbookId;
    /**
     * A String, so any ordering by it is textual: "10" sorts before "9".
     */
    private String sort;
    private String title;

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHandbookId(String handbookId) {
        this.handbookId = handbookId;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getColorType() {
        return colorType;
    }

    public String getContent() {
        return content;
    }

    public String getHandbookId() {
        return handbookId;
    }

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }
}
