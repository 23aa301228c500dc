/*
 * Gathers everything shown for one item's details: title, prices, buy and sale counters, media
 * lists, review scores, a shop, coupons, packages and skus, plus several boolean flags. It is a
 * pure holder: each setter stores the given value or reference and each getter returns it
 * unchanged, with no derivation or validation between fields. Because it implements Serializable,
 * Java serialization writes the whole object graph, including every nested list element, whenever
 * this object is written.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class PetDetailsNew implements Serializable {

    /**
     * buyIntro : buyIntro
     * buyQuantity : 0
     * cityName : cityName
     * collected : true
     * couponInfos : [{"couponInfoId":0,"couponName":"couponName","couponThreshold":0,"couponValue":0,"effectiveEndDateTime":"effectiveEndDateTime","effectiveStartDateTime":"effectiveStartDateTime","received":true}]
     * defaultPictureUrl : defaultPictureUrl
     * defaultVideoUrl : defaultVideoUrl
     * deleted : true
     * deliveryMethod : 0
     * enabled : true
     * freePostage : true
     * freight : 0.0
     * likedQuantity : 0
     * mallType : 0
     * nonMyself : true
     * pictureUrls : ["pictureUrls","pictureUrls"]
     * practicabilityAverageScore : 0.0
     * qualityAverageScore : 0.0
     * reviewQuantity : 0
     * salePrice : 0.0
     * saleQuantity : 0
     * serviceAverageScore : 0.0
     * shopId : true
     * showed : true
     * spuDetail : spuDetail
     * spuId : 0
     * spuState : 0
     * spuTitle : spuTitle
     * spuType : 0
     * userId : 0
     */

    private String buyIntro;
    /**
     * The counters are ints, so an unset count reads 0; a caller cannot tell an absent count from
     * a real zero.
     */
    private int buyQuantity;
    private String cityName;
    /**
     * Boolean flags such as collected, deleted and enabled start false, so an unfilled object
     * reads as not collected, not deleted and not enabled.
     */
    private boolean collected;
    /**
     * The nested lists couponInfos, details, packages, pictureUrls and skus are all null until
     * set, and the getters return the stored references, so edits through a returned list change
     * this object.
     */
    private List<PetCoupon> couponInfos;
    private String defaultPictureUrl;
    private String defaultVideoUrl;
    private boolean deleted;
    /**
     * deliveryMethod and mallType are plain ints with no range check; any int is stored.
     */
    private int deliveryMethod;
    /**
     * When this object is serialized, each element here, like those of packages and skus and the
     * shop itself, must be serializable or writing throws NotSerializableException; PetCoupon is.
     */
    private List<MediaInfo> details;
    private boolean enabled;
    private boolean freePostage;
    /**
     * freight and salePrice are boxed Doubles, null until set; check them before unboxing into
     * arithmetic.
     */
    private Double freight;
    private int likedQuantity;
    private int mallType;
    private boolean nonMyself;
    private List<PetPackage> packages;
    private List<String> pictureUrls;
    /**
     * The three average scores are boxed Floats, also null until set rather than 0.0.
     */
    private Float practicabilityAverageScore;
    private Float qualityAverageScore;
    private int reviewQuantity;
    private Double salePrice;
    private int saleQuantity;
    private Float serviceAverageScore;
    /**
     * Shop reference, null until setShop is called.
     */
    private PetShop shop;
    /**
     * Declared boolean, so it holds only true or false; it defaults to false and is read through
     * isShopId.
     */
    private boolean shopId;
    private boolean showed;
    private List<PetSku> skus;
    private String spuDetail;
    /**
     * spuId, spuState and spuType are ints that default to 0; nothing here restricts their ranges.
     */
    private int spuId;
    private int spuState;
    private String spuTitle;
    private int spuType;
    private int userId;

    public String getBuyIntro() {
        return buyIntro;
    }

    public int getBuyQuantity() {
        return buyQuantity;
    }

    public String getCityName() {
        return cityName;
    }

    public List<PetCoupon> getCouponInfos() {
        return couponInfos;
    }

    public String getDefaultPictureUrl() {
        return defaultPictureUrl;
    }

    public String getDefaultVideoUrl() {
        return defaultVideoUrl;
    }

    public int getDeliveryMethod() {
        return deliveryMethod;
    }

    public List<MediaInfo> getDetails() {
        return details;
    }

    /**
     * Returns the same field as isFreePostage below, so either name gives the same result.
     */
    public boolean getFreePostage() {
        return freePostage;
    }

    public Double getFreight() {
        return freight;
    }

    public int getLikedQuantity() {
        return likedQuantity;
    }

    public int getMallType() {
        return mallType;
    }

    public List<PetPackage> getPackages() {
        return packages;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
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

    public Double getSalePrice() {
        return salePrice;
    }

    public int getSaleQuantity() {
        return saleQuantity;
    }

    public Float getServiceAverageScore() {
        return serviceAverageScore;
    }

    public PetShop getShop() {
        return shop;
    }

    public List<PetSku> getSkus() {
        return skus;
    }

    public String getSpuDetail() {
        return spuDetail;
    }

    public int getSpuId() {
        return spuId;
    }

    public int getSpuState() {
        return spuState;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public int getSpuType() {
        return spuType;
    }

    public int getUserId() {
        return userId;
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

    /**
     * Reads the same field as getFreePostage above, so the two always agree.
     */
    public boolean isFreePostage() {
        return freePostage;
    }

    public boolean isNonMyself() {
        return nonMyself;
    }

    public boolean isShopId() {
        return shopId;
    }

    public boolean isShowed() {
        return showed;
    }

    public void setBuyIntro(String buyIntro) {
        this.buyIntro = buyIntro;
    }

    public void setBuyQuantity(int buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCouponInfos(List<PetCoupon> couponInfos) {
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

    public void setDeliveryMethod(int deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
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

    public void setFreight(Double freight) {
        this.freight = freight;
    }

    public void setLikedQuantity(int likedQuantity) {
        this.likedQuantity = likedQuantity;
    }

    public void setMallType(int mallType) {
        this.mallType = mallType;
    }

    public void setNonMyself(boolean nonMyself) {
        this.nonMyself = nonMyself;
    }

    public void setPackages(List<PetPackage> packages) {
        this.packages = packages;
    }

    /**
     * Stores the list reference itself: after setPictureUrls(urls), calling urls.add(x) also shows
     * x through getPictureUrls.
     */
    public void setPictureUrls(List<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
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

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public void setSaleQuantity(int saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    public void setServiceAverageScore(Float serviceAverageScore) {
        this.serviceAverageScore = serviceAverageScore;
    }

    /**
     * Passing null clears the shop, and getShop then returns null.
     */
    public void setShop(PetShop shop) {
        this.shop = shop;
    }

    public void setShopId(boolean shopId) {
        this.shopId = shopId;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
    }

    public void setSkus(List<PetSku> skus) {
        this.skus = skus;
    }

    public void setSpuDetail(String spuDetail) {
        this.spuDetail = spuDetail;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuState(int spuState) {
        this.spuState = spuState;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public void setSpuType(int spuType) {
        this.spuType = spuType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
