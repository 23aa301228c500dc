/*
 * Holds one product entry for a list, together with the view flags that list needs. Its itemType
 * is what getItemType returns for the multi-item adapter interface, so one list can mix several
 * layouts. The no-argument constructor leaves itemType at 0 and the int constructor sets it. The
 * product fields are filled only through setters and read back unchanged. isAd, isSelect and
 * showed are plain flags with no logic tied to them in this class.
 */
package cn.qualator.app.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jkdsking.banner.AdvertBannerInfo;

import java.util.List;

public class PetInfo implements MultiItemEntity {

    /**
     * Null until setBannerList is called. The setter stores the caller's list reference itself, so
     * later changes the caller makes to that list show up here too.
     */
    private List<AdvertBannerInfo> bannerList;
    private int buyQuantity;
    private String categoryName;
    private String defaultPictureUrl;
    /**
     * Each of the three category levels has an id and a name, set separately. Nothing keeps an id
     * in step with its name, and categoryName is a fourth field independent of all three levels.
     */
    private int firstCategoryId;
    private String firstCategoryName;
    private int likedQuantity;
    /**
     * A boxed Double, so a missing price stays null, while the int counters fall back to 0.
     * Unboxing it without a null check throws NullPointerException.
     */
    private Double salePrice;
    private int saleQuantity;
    private int secondCategoryId;
    private String secondCategoryName;
    private int shopId;
    private int spuId;
    private String spuTitle;
    private int thirdCategoryId;
    private String thirdCategoryName;

    /**
     * false is also the Java default; showed and isSelect start false the same way.
     */
    private boolean isAd = false;
    private boolean isSelect = false;
    /**
     * Zero unless set by the int constructor or by setItemType.
     */
    private int itemType;
    private boolean showed;

    public PetInfo() {
    }

    /**
     * Every data field keeps its default here: null for objects and 0 for numbers.
     */
    public PetInfo(int itemType) {
        this.itemType = itemType;
    }

    public List<AdvertBannerInfo> getBannerList() {
        return bannerList;
    }

    public int getBuyQuantity() {
        return buyQuantity;
    }

    public String getCategoryName() {
        return categoryName;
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

    /**
     * Required by the multi-item interface. It returns the stored value with no mapping, so the
     * adapter sees exactly what was set.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getLikedQuantity() {
        return likedQuantity;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public int getSaleQuantity() {
        return saleQuantity;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public int getShopId() {
        return shopId;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public int getThirdCategoryId() {
        return thirdCategoryId;
    }

    public String getThirdCategoryName() {
        return thirdCategoryName;
    }

    /**
     * The boolean accessors keep the is-prefix and the setters drop it (setAd, setSelect).
     * JavaBeans introspection therefore reports the properties as ad and select.
     */
    public boolean isAd() {
        return isAd;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * showed changes only through setShowed; nothing in the class sets it on its own.
     */
    public boolean isShowed() {
        return showed;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setBannerList(List<AdvertBannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBuyQuantity(int buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    /**
     * Replaces any value the int constructor set.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLikedQuantity(int likedQuantity) {
        this.likedQuantity = likedQuantity;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public void setSaleQuantity(int saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public void setThirdCategoryId(int thirdCategoryId) {
        this.thirdCategoryId = thirdCategoryId;
    }

    public void setThirdCategoryName(String thirdCategoryName) {
        this.thirdCategoryName = thirdCategoryName;
    }
}
