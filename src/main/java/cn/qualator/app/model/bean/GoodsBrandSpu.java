/*
 * Carries one item in a brand's list: brand id, picture address, price, item id and title, each
 * with a plain getter and setter.
 */
package cn.qualator.app.model.bean;

public class GoodsBrandSpu {

    private int brandId;
    private String defaultPictureUrl;
    /**
     * A boxed Float, so unlike the int ids it can be null when no price was set, and unboxing a
     * null into a float throws NullPointerException.
     */
    private Float salePrice;
    private int spuId;
    private String spuTitle;

    public int getBrandId() {
        return brandId;
    }

    public String getDefaultPictureUrl() {
        return defaultPictureUrl;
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

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setDefaultPictureUrl(String defaultPictureUrl) {
        this.defaultPictureUrl = defaultPictureUrl;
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
}
