/*
 * Represents one product row with a date, category, price and title. It implements
 * MultiItemEntity, so a multi-type adapter from that library calls getItemType to pick the row's
 * layout. Besides the product data it carries a check flag and a title item count, all with plain
 * accessors.
 */
package cn.qualator.app.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FootprintGoods implements MultiItemEntity {

    private String defaultPictureUrl;
    private int firstCategoryId;
    private String firstCategoryName;
    private String footDate;
    /**
     * isCheck starts false; its accessors are isCheck and setCheck, so the accessor-derived
     * property is check, not isCheck.
     */
    private boolean isCheck = false;
    /**
     * itemType defaults to 0 and changes only through setItemType, so rows of any other type must
     * have it set before the adapter reads them.
     */
    private int itemType;
    /**
     * salePrice is a boxed Float and stays null until set.
     */
    private Float salePrice;
    private int spuId;
    private String spuTitle;
    private int titleItemCount;

    public String getDefaultPictureUrl() {
        return defaultPictureUrl;
    }

    public int getFirstCategoryId() {
        return firstCategoryId;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public String getFootDate() {
        return footDate;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Float getSalePrice() {
        return salePrice;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public int getTitleItemCount() {
        return titleItemCount;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public void setDefaultPictureUrl(String defaultPictureUrl) {
        this.defaultPictureUrl = defaultPictureUrl;
    }

    public void setFirstCategoryId(int firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public void setFootDate(String footDate) {
        this.footDate = footDate;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSalePrice(Float salePrice) {
        this.salePrice = salePrice;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public void setTitleItemCount(int titleItemCount) {
        this.titleItemCount = titleItemCount;
    }
}
