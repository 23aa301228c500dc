/*
 * Holds one item's summary fields as a mutable bean with direct accessors, and unlike ScoreGoods
 * it is not Serializable.
 */
package cn.qualator.app.model.bean;

/**
 * 积分中心-积分商城实体类
 */
public class ScoreStore {

    private int spuId;
    /**
     * category is an int that reads 0 until set, and nothing here checks its allowed values.
     */
    private int category;
    private String spuTitle;
    /**
     * salePrice and saleAmount are primitive doubles, so an unset price reads 0.0 rather than
     * null.
     */
    private double salePrice;
    private double saleAmount;
    private String defaultPictureUrl;
    /**
     * spuState is an int here but a boolean in ScoreGoods, so copying one into the other needs a
     * conversion that this bean does not define.
     */
    private int spuState;

    public int getCategory() {
        return category;
    }

    public String getDefaultPictureUrl() {
        return defaultPictureUrl;
    }

    public double getSaleAmount() {
        return saleAmount;
    }

    public double getSalePrice() {
        return salePrice;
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

    public void setCategory(int category) {
        this.category = category;
    }

    public void setDefaultPictureUrl(String defaultPictureUrl) {
        this.defaultPictureUrl = defaultPictureUrl;
    }

    public void setSaleAmount(double saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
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
}
