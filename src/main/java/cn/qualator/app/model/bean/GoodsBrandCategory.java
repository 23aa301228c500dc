/*
 * Describes one category entry with its id, name, parent id, picture address and sort value, as
 * plain fields behind getters and setters with no validation.
 */
package cn.qualator.app.model.bean;

public class GoodsBrandCategory {

    private int categoryId;
    private String categoryName;
    /**
     * An int, so an unset parent reads as 0; nothing here links it to another category object.
     */
    private int categoryParentId;
    private String categoryPictureUrl;
    /**
     * Kept exactly as given; this class applies no ordering with it.
     */
    private int sort;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryParentId() {
        return categoryParentId;
    }

    public String getCategoryPictureUrl() {
        return categoryPictureUrl;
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

    public void setCategoryParentId(int categoryParentId) {
        this.categoryParentId = categoryParentId;
    }

    public void setCategoryPictureUrl(String categoryPictureUrl) {
        this.categoryPictureUrl = categoryPictureUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
