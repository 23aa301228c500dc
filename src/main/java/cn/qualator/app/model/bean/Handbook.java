/*
 * Groups handbook entries under one category: an id, a name, a type code, an icon, a sort key and
 * a list of HandbookInfo. It only stores these values and never sorts or filters the list.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class Handbook {

    private int categoryId;
    private String categoryName;
    private int handbookType;
    private String iconUrl;
    /**
     * An int here, while HandbookInfo keeps its own sort as a String; this class never compares or
     * converts the two.
     */
    private int sort;
    /**
     * Null until setHandbooks runs, and the list reference is kept as passed.
     */
    private List<HandbookInfo> handbooks;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getHandbookType() {
        return handbookType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setHandbookType(int handbookType) {
        this.handbookType = handbookType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<HandbookInfo> getHandbooks() {
        return handbooks;
    }

    public void setHandbooks(List<HandbookInfo> handbooks) {
        this.handbooks = handbooks;
    }
}
