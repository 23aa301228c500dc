/*
 * Gathers what a product detail view reads for one SPU: title, prices, media, review averages,
 * counters, state flags, coupons and SKUs. Brand and shop data appear twice, as flat ids and names
 * and as nested GoodsBrand and ProductShop objects. Every accessor only returns or assigns its
 * field, so the flat brandId or shopId and the nested objects can disagree, and nothing here keeps
 * them in step.
 */
package cn.qualator.app.model.bean;

import java.util.List;

/**
 * Not Serializable, unlike ProductCart and PetShop, so it cannot be written with Java object
 * serialization.
 */
public class ProductDetailsInfo  {
    /**
     * afterSaleState and shippingState are int codes, each paired with a String text; the code and
     * its text are set separately, so changing one does not change the other.
     */
    private int afterSaleState;
    private String afterSaleStateText;
    private GoodsBrand brand;
    private int brandId;
    private String brandLogo;
    private String brandName;
    private int buyQuantity;
    private boolean collected;
    /**
     * couponInfo holds a single ProductDiscount and couponInfos a list of them; both start null
     * and are independent fields.
     */
    private ProductDiscount couponInfo;
    private List<ProductDiscount> couponInfos;
    private String defaultPictureUrl;
    private String defaultVideoUrl;
    private boolean deleted;
    /**
     * details keeps MediaInfo entries in the order they were set; each entry carries its own sort
     * value, which nothing here applies.
     */
    private List<MediaInfo> details;
    private boolean enabled;
    private boolean freePostage;
    private int likedQuantity;
    /**
     * The three average scores are boxed Floats and read null until set, so float q =
     * getQualityAverageScore() throws NullPointerException when no value was set.
     */
    private Float practicabilityAverageScore;
    private Float qualityAverageScore;
    private int reviewQuantity;
    /**
     * salePrice is a boxed Float and may be null, unlike ProductCart's primitive double price.
     */
    private Float salePrice;
    private int saleQuantity;
    private Float serviceAverageScore;
    private int shippingState;
    private String shippingStateText;
    private ProductShop shop;
    private int shopId;
    private String shopName;
    private List<ProductSku> skus;
    private int spuId;
    /**
     * spuState is a boolean separate from enabled and deleted; the three flags are set
     * independently and no combination is rejected.
     */
    private boolean spuState;
    private String spuTitle;

    public int getAfterSaleState() {
        return afterSaleState;
    }

    public String getAfterSaleStateText() {
        return afterSaleStateText;
    }

    public GoodsBrand getBrand() {
        return brand;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getBuyQuantity() {
        return buyQuantity;
    }

    public ProductDiscount getCouponInfo() {
        return couponInfo;
    }

    public List<ProductDiscount> getCouponInfos() {
        return couponInfos;
    }

    public String getDefaultPictureUrl() {
        return defaultPictureUrl;
    }

    public String getDefaultVideoUrl() {
        return defaultVideoUrl;
    }

    /**
     * Returns the stored list itself, so changes made by the caller also change this object.
     */
    public List<MediaInfo> getDetails() {
        return this.details;
    }

    public int getLikedQuantity() {
        return likedQuantity;
    }

    public Float getPracticabilityAverageScore() {
        return practicabilityAverageScore;
    }

    public Float getQualityAverageScore() {
        return qualityAverageScore;
    }

    public int getReviewQuantity() {
        return reviewQuantity;
    }

    public Float getSalePrice() {
        return this.salePrice;
    }

    public int getSaleQuantity() {
        return this.saleQuantity;
    }

    public Float getServiceAverageScore() {
        return serviceAverageScore;
    }

    public int getShippingState() {
        return this.shippingState;
    }

    public String getShippingStateText() {
        return this.shippingStateText;
    }

    public ProductShop getShop() {
        return this.shop;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return this.shopName;
    }

    public List<ProductSku> getSkus() {
        return this.skus;
    }

    public int getSpuId() {
        return this.spuId;
    }

    public String getSpuTitle() {
        return this.spuTitle;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFreePostage() {
        return freePostage;
    }

    public boolean isSpuState() {
        return spuState;
    }

    public void setAfterSaleState(int afterSaleState) {
        this.afterSaleState = afterSaleState;
    }

    public void setAfterSaleStateText(String afterSaleStateText) {
        this.afterSaleStateText = afterSaleStateText;
    }

    public void setBrand(GoodsBrand brand) {
        this.brand = brand;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBuyQuantity(int buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCouponInfo(ProductDiscount couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setCouponInfos(List<ProductDiscount> couponInfos) {
        this.couponInfos = couponInfos;
    }

    public void setDefaultPictureUrl(String defaultPictureUrl) {
        this.defaultPictureUrl = defaultPictureUrl;
    }

    public void setDefaultVideoUrl(String defaultVideoUrl) {
        this.defaultVideoUrl = defaultVideoUrl;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDetails(List<MediaInfo> details) {
        this.details = details;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFreePostage(boolean freePostage) {
        this.freePostage = freePostage;
    }

    public void setLikedQuantity(int likedQuantity) {
        this.likedQuantity = likedQuantity;
    }

    public void setPracticabilityAverageScore(Float practicabilityAverageScore) {
        this.practicabilityAverageScore = practicabilityAverageScore;
    }

    public void setQualityAverageScore(Float qualityAverageScore) {
        this.qualityAverageScore = qualityAverageScore;
    }

    public void setReviewQuantity(int reviewQuantity) {
        this.reviewQuantity = reviewQuantity;
    }

    public void setSalePrice(Float salePrice) {
        this.salePrice = salePrice;
    }

    public void setSaleQuantity(int saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    public void setServiceAverageScore(Float serviceAverageScore) {
        this.serviceAverageScore = serviceAverageScore;
    }

    public void setShippingState(int shippingState) {
        this.shippingState = shippingState;
    }

    public void setShippingStateText(String shippingStateText) {
        this.shippingStateText = shippingStateText;
    }

    public void setShop(ProductShop shop) {
        this.shop = shop;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSkus(List<ProductSku> skus) {
        this.skus = skus;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuState(boolean spuState) {
        this.spuState = spuState;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    /**
     * MediaInfo exposes public fields with no accessors, so callers read and write them directly;
     * defaulted, mediaType and sort start as false, 0 and 0, and mediaUrl starts null.
     */
    public static class MediaInfo {
        public boolean defaulted;
        public int mediaType;
        public String mediaUrl;
        public int sort;
    }
}
