/*
 * Represents one entry of a multi-type list through MultiItemEntity: getItemType chooses the
 * layout, and the entry carries a date, footmark id, object reference, product data, a selection
 * flag and a video flag. The only constructor takes itemType and date, so code that creates it
 * with new must supply both. The remaining fields keep Java defaults until their setters run.
 */
package cn.qualator.app.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 我的足迹
 */
public class FootprintNew implements MultiItemEntity {

    private String date;
    private String defaultPictureUrl;
    private int footmarkId;
    /**
     * isCheck starts false and, as in FootprintGoods, is exposed through isCheck and setCheck.
     */
    private boolean isCheck = false;
    private int itemType;
    /**
     * objectId and objectType are set separately, so nothing here checks that an id fits its type.
     */
    private int objectId; // 对象主键
    private int objectType; // 对象类型
    /**
     * pictureQuantity is a String, not a number, so it is stored and returned as given, and
     * callers parse it if they need a count.
     */
    private String pictureQuantity; // 图片数量
    private int platformType;
    /**
     * salePrice is a boxed Float that is null until set, while the int ids default to 0.
     */
    private Float salePrice;
    private int spuId;
    private String spuTitle;
    private int titleItemCount;
    private int userId;
    private boolean videoed;

    /**
     * Both arguments are stored as given, with no null or range check, and setItemType and setDate
     * can still replace them later.
     */
    public FootprintNew(int itemType, String date) {
        this.itemType = itemType;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getDefaultPictureUrl() {
        return defaultPictureUrl;
    }

    public int getFootmarkId() {
        return footmarkId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getObjectType() {
        return objectType;
    }

    public String getPictureQuantity() {
        return pictureQuantity;
    }

    public int getPlatformType() {
        return platformType;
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

    public int getUserId() {
        return userId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isVideoed() {
        return videoed;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDefaultPictureUrl(String defaultPictureUrl) {
        this.defaultPictureUrl = defaultPictureUrl;
    }

    public void setFootmarkId(int footmarkId) {
        this.footmarkId = footmarkId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public void setPictureQuantity(String pictureQuantity) {
        this.pictureQuantity = pictureQuantity;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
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

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVideoed(boolean videoed) {
        this.videoed = videoed;
    }
}
