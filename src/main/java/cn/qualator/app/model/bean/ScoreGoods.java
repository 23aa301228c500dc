/*
 * Describes one item as a Serializable mutable bean, covering price, stock counts, purchase limits
 * and two picture lists of ScoreMedia. Getters return fields as stored and setters replace them,
 * so no rule between the stock counts or the limits is enforced here. Serializing an instance also
 * serializes both lists, so the List implementations held must themselves be serializable.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 积分中心-积分商品实体类
 */
public class ScoreGoods implements Serializable {

    private int spuId;
    private String spuTitle;
    /**
     * salePrice and saleAmount are primitive doubles that read 0.0 until set, so zero cannot be
     * told apart from absent.
     */
    private double salePrice;
    private double saleAmount;
    private String buyIntro;
    private int category;
    /**
     * spuState is a boolean here but an int in ScoreStore, so copying between the two needs a
     * conversion.
     */
    private boolean spuState;
    private String defaultPictureUrl;
    /**
     * The four stock counts are independent ints and none is derived from the others. For example,
     * after setting total 10 and current 4, the other two still read 0 unless they are set.
     */
    private int totalStockQuantity;
    private int currentStockQuantity;
    private int accumulatedStockQuantity;
    private int transitStockQuantity;
    private int accumulatedSaleQuantity;
    /**
     * couponInfoId reads 0 when unset, and nothing here resolves it to a coupon.
     */
    private int couponInfoId;
    /**
     * videoUrl reads null when no video was set, and no URL format is checked.
     */
    private String videoUrl;
    /**
     * limitType and limitQuantity are only stored, and nothing here checks any purchase against
     * them.
     */
    private int limitType;
    private int limitQuantity;
    /**
     * Both list setters store the given reference without copying, and the getters return that
     * same list, so a caller's edits change this item. A list that was never set reads null, not
     * empty.
     */
    private List<ScoreMedia> spuPictures;
    private List<ScoreMedia> spuDetailPictures;

    public int getAccumulatedSaleQuantity() {
        return accumulatedSaleQuantity;
    }

    public int getAccumulatedStockQuantity() {
        return accumulatedStockQuantity;
    }

    public String getBuyIntro() {
        return buyIntro;
    }

    public int getCategory() {
        return category;
    }

    public int getCouponInfoId() {
        return couponInfoId;
    }

    public int getCurrentStockQuantity() {
        return currentStockQuantity;
    }

    public String getDefaultPictureUrl() {
        return defaultPictureUrl;
    }

    public int getLimitQuantity() {
        return limitQuantity;
    }

    public int getLimitType() {
        return limitType;
    }

    public double getSaleAmount() {
        return saleAmount;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public List<ScoreMedia> getSpuDetailPictures() {
        return spuDetailPictures;
    }

    public int getSpuId() {
        return spuId;
    }

    public List<ScoreMedia> getSpuPictures() {
        return spuPictures;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public int getTotalStockQuantity() {
        return totalStockQuantity;
    }

    public int getTransitStockQuantity() {
        return transitStockQuantity;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isSpuState() {
        return spuState;
    }

    public void setAccumulatedSaleQuantity(int accumulatedSaleQuantity) {
        this.accumulatedSaleQuantity = accumulatedSaleQuantity;
    }

    public void setAccumulatedStockQuantity(int accumulatedStockQuantity) {
        this.accumulatedStockQuantity = accumulatedStockQuantity;
    }

    public void setBuyIntro(String buyIntro) {
        this.buyIntro = buyIntro;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCouponInfoId(int couponInfoId) {
        this.couponInfoId = couponInfoId;
    }

    public void setCurrentStockQuantity(int currentStockQuantity) {
        this.currentStockQuantity = currentStockQuantity;
    }

    public void setDefaultPictureUrl(String defaultPictureUrl) {
        this.defaultPictureUrl = defaultPictureUrl;
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setSaleAmount(double saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setSpuDetailPictures(List<ScoreMedia> spuDetailPictures) {
        this.spuDetailPictures = spuDetailPictures;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuPictures(List<ScoreMedia> spuPictures) {
        this.spuPictures = spuPictures;
    }

    public void setSpuState(boolean spuState) {
        this.spuState = spuState;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public void setTotalStockQuantity(int totalStockQuantity) {
        this.totalStockQuantity = totalStockQuantity;
    }

    public void setTransitStockQuantity(int transitStockQuantity) {
        this.transitStockQuantity = transitStockQuantity;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
