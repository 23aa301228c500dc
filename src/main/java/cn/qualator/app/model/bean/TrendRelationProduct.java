/*
 * Describes one product linked to a trend, with its id, title, picture, price and type, as a
 * mutable Serializable bean.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class TrendRelationProduct implements Serializable {
    private String defaultPictureUrl;
    /**
     * Boxed Double, so getSalePrice returns null until the price is set; unboxing it into a double
     * without a check throws NullPointerException.
     */
    private Double salePrice;
    private int spuId;
    private String spuTitle;
    private int type;

    public String getDefaultPictureUrl() {
        return this.defaultPictureUrl;
    }

    public Double getSalePrice() {
        return this.salePrice;
    }

    public int getSpuId() {
        return this.spuId;
    }

    public String getSpuTitle() {
        return this.spuTitle;
    }

    public int getType() {
        return this.type;
    }

    public void setDefaultPictureUrl(String defaultPictureUrl) {
        this.defaultPictureUrl = defaultPictureUrl;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public void setType(int type) {
        this.type = type;
    }
}
