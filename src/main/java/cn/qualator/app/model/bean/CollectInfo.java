/*
 * A bean with a collect id, object id and title, a category id and name, a sale price, a picture
 * URL and flags, all set and read through plain accessors. The isSelect flag is the only field
 * given an explicit initializer, and it uses the is prefix in its field name, unlike the other
 * booleans. No method checks or derives any value.
 */
package cn.qualator.app.model.bean;

public class CollectInfo {
    private int collectId;
    private String defaultPictureUrl;
    private boolean deleted;
    private int firstCategoryId;
    private String firstCategoryName;
    private int objectId;
    private String objectTitle;
    /**
     * A boxed Double that is null until set; unboxing it while it is null throws
     * NullPointerException.
     */
    private Double salePrice;
    private boolean videoed;
    /**
     * The explicit false matches Java's default for boolean. The accessors are isSelect and
     * setSelect, so bean tools see a property named select, not isSelect.
     */
    private boolean isSelect = false;

    public int getCollectId() {
        return collectId;
    }

    public String getDefaultPictureUrl() {
        return defaultPictureUrl;
    }

    public int getFirstCategoryId() {
        return firstCategoryId;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public int getObjectId() {
        return objectId;
    }

    public String getObjectTitle() {
        return objectTitle;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isVideoed() {
        return videoed;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public void setDefaultPictureUrl(String defaultPictureUrl) {
        this.defaultPictureUrl = defaultPictureUrl;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setFirstCategoryId(int firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setObjectTitle(String objectTitle) {
        this.objectTitle = objectTitle;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Assigns the field without this. because the parameter is named select, not isSelect, so it
     * does not hide the field.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setVideoed(boolean videoed) {
        this.videoed = videoed;
    }
}
