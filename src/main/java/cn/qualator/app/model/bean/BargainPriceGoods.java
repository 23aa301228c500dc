/*
 * Describes one SKU offered in a bargain activity: its prices, purchase limit, stock, sort key and
 * display data, plus an optional inner BargainHere price-and-text pair. The class is Serializable,
 * and its getters and setters simply store and return values with no checks or derived results.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class BargainPriceGoods implements Serializable {

    private BargainHere bargainHere;
    /**
     * All price fields are Float wrappers that stay null until set, so unboxing one into a float
     * throws NullPointerException. Nothing here relates the prices to each other, for example
     * minSalePrice to salePrice.
     */
    private Float discountPrice;
    /**
     * Ints such as limitBuyNum, sort and stockQuantity default to 0 when unset and also accept
     * negative values.
     */
    private int limitBuyNum;
    private Float minSalePrice;
    private Float originalPrice;
    private Float salePrice;  //售价
    private int skuId;
    private String skuPictureUrl;
    private String skuTitle;
    private int sort;
    private int spuCategory;
    private int spuId;
    private int stockQuantity;


    public BargainHere getBargainHere() {
        return bargainHere;
    }

    public Float getDiscountPrice() {
        return discountPrice;
    }

    public int getLimitBuyNum() {
        return limitBuyNum;
    }

    public Float getMinSalePrice() {
        return minSalePrice;
    }

    public Float getOriginalPrice() {
        return originalPrice;
    }

    public Float getSalePrice() {
        return salePrice;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSkuPictureUrl() {
        return skuPictureUrl;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public int getSort() {
        return sort;
    }

    public int getSpuCategory() {
        return spuCategory;
    }

    public int getSpuId() {
        return spuId;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setBargainHere(BargainHere bargainHere) {
        this.bargainHere = bargainHere;
    }

    public void setDiscountPrice(Float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setLimitBuyNum(int limitBuyNum) {
        this.limitBuyNum = limitBuyNum;
    }

    public void setMinSalePrice(Float minSalePrice) {
        this.minSalePrice = minSalePrice;
    }

    public void setOriginalPrice(Float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setSalePrice(Float salePrice) {
        this.salePrice = salePrice;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuPictureUrl(String skuPictureUrl) {
        this.skuPictureUrl = skuPictureUrl;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpuCategory(int spuCategory) {
        this.spuCategory = spuCategory;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    /**
     * This is a non-static inner class, so creating one needs an enclosing BargainPriceGoods, as
     * in goods.new BargainHere(). Serializing it also writes that enclosing object, which works
     * because the outer class is Serializable too.
     */
    public class BargainHere  implements Serializable {
        public Float bargainHerePrice;
        public String bargainHereText;
    }
}
