/*
 * Describes one category entry: id, name, picture URL, optional parent id and sort value, each
 * with a plain getter and setter.
 */
package cn.qualator.app.model.bean;

public class CouponSingleCategory {
    private int categoryId;
    private String categoryName;
    /**
     * Boxed, unlike categoryId, so it can hold null, which the primitive id cannot.
     */
    private Integer categoryParentId;
    private String categoryPictureUrl;
    /**
     * A primitive int defaulting to 0; nothing here sorts by it or checks its range.
     */
    private int sort;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getCategoryParentId() {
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

    public void setCategoryParentId(Integer categoryParentId) {
        this.categoryParentId = categoryParentId;
    }

    public void setCategoryPictureUrl(String categoryPictureUrl) {
        this.categoryPictureUrl = categoryPictureUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
