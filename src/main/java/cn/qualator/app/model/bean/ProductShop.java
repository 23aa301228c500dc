/*
 * Describes a shop: identity, display text and images, counters, subscription state and two
 * product lists. Each field has one getter and one setter, so nothing keeps the counters in step
 * with the lists or with each other. The lists are stored and returned as the same references, so
 * a caller that edits a returned list changes the shop's own content.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class ProductShop {
    private String backgroundUrl;
    private String detailAddress;
    private String intro;
    /**
     * newSpuTotal and spuTotal are ints defaulting to 0. Neither is derived from the size of
     * productInfoList or spus.
     */
    private int newSpuTotal;
    /**
     * productInfoList and spus hold different element types and are set separately. Either is null
     * until its setter runs.
     */
    private List<ShopProduct> productInfoList;
    private int shopId;
    private String shopLogo;
    private String shopName;
    /**
     * Boxed Float, so it is null when unset, and unboxing that null throws NullPointerException.
     */
    private Float	shopSumTransportPrice;
    private int	spuTotal;//			店内出售商品数量
    private List<ProductSubscribe> spus;
    /**
     * subscribed and subscribetotal are independent, and calling setSubscribed leaves
     * subscribetotal unchanged. A caller toggling a subscription must update both.
     */
    private boolean	subscribed;
    private int	subscribetotal;
    private int	supplierId;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getIntro() {
        return intro;
    }

    public int getNewSpuTotal() {
        return newSpuTotal;
    }

    public List<ShopProduct> getProductInfoList() {
        return productInfoList;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public Float getShopSumTransportPrice() {
        return shopSumTransportPrice;
    }

    public int getSpuTotal() {
        return spuTotal;
    }

    public List<ProductSubscribe> getSpus() {
        return spus;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public int getSubscribetotal() {
        return subscribetotal;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setNewSpuTotal(int newSpuTotal) {
        this.newSpuTotal = newSpuTotal;
    }

    public void setProductInfoList(List<ShopProduct> productInfoList) {
        this.productInfoList = productInfoList;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopSumTransportPrice(Float shopSumTransportPrice) {
        this.shopSumTransportPrice = shopSumTransportPrice;
    }

    public void setSpuTotal(int spuTotal) {
        this.spuTotal = spuTotal;
    }

    public void setSpus(List<ProductSubscribe> spus) {
        this.spus = spus;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setSubscribetotal(int subscribetotal) {
        this.subscribetotal = subscribetotal;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }
}
