/*
 * Represents one line in a shopping cart. It holds the chosen SKU and its SPU with their names and
 * images, the shop, a unit price, an added quantity, stock and tag codes, plus optional promotion
 * data in a ProductActivityInfo. Selection, lapsed state and isShowSubAdd are plain booleans set
 * only through their setters. Nothing checks values against each other; for example, addNum is not
 * limited by stock.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class ProductCart implements Serializable {
    /**
     * activityInfo may be null, and isActivity is a separate flag; nothing here ties the two, so
     * code that relies on the flag must still check the object for null.
     */
    private ProductActivityInfo activityInfo;
    private int addNum;
    private int cartProductId;
    private boolean isActivity;
    private boolean isSelected;
    private boolean lapsed;
    /**
     * price is a primitive double, unlike the boxed Float prices in Product and
     * ProductDetailsInfo, so it reads 0.0 when unset and is never null. A double cannot hold most
     * decimal fractions exactly, so summing cart prices can show rounding, as 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;
    private int shopId;
    private String shopName;
    private int skuId;
    private String skuImageUrl;
    private String skuName;
    private int spuId;
    private String spuImageUrl;
    private String spuName;
    private int stock;
    /**
     * tags is stored and returned by reference, not copied, and is null until set.
     */
    private List<Integer> tags;
    /**
     * isShowSubAdd is the only field given an explicit initial value, false.
     */
    private boolean isShowSubAdd = false;

    public ProductActivityInfo getActivityInfo() {
        return this.activityInfo;
    }

    public int getAddNum() {
        return this.addNum;
    }

    public int getCartProductId() {
        return this.cartProductId;
    }

    public double getPrice() {
        return this.price;
    }

    public int getShopId() {
        return this.shopId;
    }

    public String getShopName() {
        return this.shopName;
    }

    public int getSkuId() {
        return this.skuId;
    }

    public String getSkuImageUrl() {
        return this.skuImageUrl;
    }

    public String getSkuName() {
        return this.skuName;
    }

    public int getSpuId() {
        return this.spuId;
    }

    public String getSpuImageUrl() {
        return this.spuImageUrl;
    }

    public String getSpuName() {
        return this.spuName;
    }

    public int getStock() {
        return this.stock;
    }

    public List<Integer> getTags() {
        return this.tags;
    }

    public boolean isActivity() {
        return this.isActivity;
    }

    public boolean isLapsed() {
        return this.lapsed;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public boolean isShowSubAdd() {
        return isShowSubAdd;
    }

    public void setActivity(boolean activity) {
        this.isActivity = activity;
    }

    public void setActivityInfo(ProductActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setAddNum(int addNum) {
        this.addNum = addNum;
    }

    public void setCartProductId(int cartProductId) {
        this.cartProductId = cartProductId;
    }

    public void setLapsed(boolean lapsed) {
        this.lapsed = lapsed;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShowSubAdd(boolean showSubAdd) {
        isShowSubAdd = showSubAdd;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuImageUrl(String skuImageUrl) {
        this.skuImageUrl = skuImageUrl;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuImageUrl(String spuImageUrl) {
        this.spuImageUrl = spuImageUrl;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }
}
