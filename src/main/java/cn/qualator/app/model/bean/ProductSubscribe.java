/*
 * Holds a shop id, a product id and a picture URL string with plain accessors. The ints default to
 * 0 and the string to null, and nothing checks the ids.
 */
package cn.qualator.app.model.bean;

public class ProductSubscribe {

    private String	defaultPictureUrl;
    private int	shopId;
    private int	spuId;

    public String getDefaultPictureUrl() {
        return defaultPictureUrl;
    }

    public int getShopId() {
        return shopId;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setDefaultPictureUrl(String defaultPictureUrl) {
        this.defaultPictureUrl = defaultPictureUrl;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }
}
