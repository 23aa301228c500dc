/*
 * Holds one flash-sale product row with SPU and SKU ids and titles, an image, a type, a percent
 * and three prices, all set and read through plain accessors and with nothing computed here.
 */
package cn.qualator.app.model.bean;

public class FlashSale {

    /**
     * The three prices are boxed Floats that stay null until set; no method derives
     * productReducePrice from productPrice and activityProductPrice, so each price a caller reads
     * has to be set first.
     */
    private Float activityProductPrice;
    /**
     * productPercent is an int, so a fractional percent cannot be held here; it defaults to 0.
     */
    private int productPercent;
    private Float productPrice;
    private Float productReducePrice;
    private int productType;
    /**
     * skuId and spuId are separate ints that default to 0, so a row whose ids were never set reads
     * as id 0.
     */
    private int skuId;
    private String skuImage;
    private String skuTitle;
    private int spuId;
    private String spuTitle;

    public Float getActivityProductPrice() {
        return activityProductPrice;
    }

    public int getProductPercent() {
        return productPercent;
    }

    public Float getProductPrice() {
        return productPrice;
    }

    public Float getProductReducePrice() {
        return productReducePrice;
    }

    public int getProductType() {
        return productType;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public void setActivityProductPrice(Float activityProductPrice) {
        this.activityProductPrice = activityProductPrice;
    }

    public void setProductPercent(int productPercent) {
        this.productPercent = productPercent;
    }

    public void setProductPrice(Float productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductReducePrice(Float productReducePrice) {
        this.productReducePrice = productReducePrice;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }
}
