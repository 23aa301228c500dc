/*
 * Describes one product entry for a list adapter: sale fields such as price, picture, jump URL and
 * category ids, plus three flags and an item type. Implementing MultiItemEntity from the
 * com.chad.library adapter package lets a multi-item adapter call getItemType() to pick the layout
 * for each row. The int passed to the constructor therefore decides how the entry is shown.
 */
package cn.qualator.app.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Product  implements  MultiItemEntity {

    private int buyQuantity;
    private int collectId;
    private String defaultPictureUrl;
    private int firstCategoryId;
    private String jumpUrl;
    /**
     * salePrice is a boxed Float, so getSalePrice() returns null until set, and unboxing that null
     * into a float throws NullPointerException.
     */
    private Float salePrice;
    private int saleQuantity;
    private int secondCategoryId;
    private int spuId;
    private String spuTitle;
    /**
     * isSelect, isAd and isChannel start false for every new instance and change only through
     * their setters.
     */
    private boolean isSelect = false;
    private boolean isAd = false;
    private boolean isChannel = false;
    private int itemType;

    /**
     * This is the only constructor, so no instance can be built without an item type; setItemType
     * can change it afterwards.
     */
    public Product(int itemType) {
        this.itemType = itemType;
    }

    public int getBuyQuantity() {
        return this.buyQuantity;
    }

    public int getCollectId() {
        return this.collectId;
    }

    public String getDefaultPictureUrl() {
        return this.defaultPictureUrl;
    }

    public int getFirstCategoryId() {
        return this.firstCategoryId;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public Float getSalePrice() {
        return this.salePrice;
    }

    public int getSaleQuantity() {
        return this.saleQuantity;
    }

    public int getSpuId() {
        return this.spuId;
    }

    public String getSpuTitle() {
        return this.spuTitle;
    }

    public boolean isAd() {
        return isAd;
    }

    public boolean isChannel() {
        return isChannel;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setBuyQuantity(int buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public void setChannel(boolean channel) {
        isChannel = channel;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public void setDefaultPictureUrl(String defaultPictureUrl) {
        this.defaultPictureUrl = defaultPictureUrl;
    }

    public void setFirstCategoryId(int firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setSalePrice(Float salePrice) {
        this.salePrice = salePrice;
    }

    public void setSaleQuantity(int saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }
}
