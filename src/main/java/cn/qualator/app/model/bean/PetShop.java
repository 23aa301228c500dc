/*
 * Holds a shop's profile as plain fields, each read and written through a getter and a setter that
 * only return or assign it. Nothing is derived, validated or shared between instances. A value
 * read back is the last value set, or the Java default (null, 0 or false) if its setter was never
 * called.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can go where Java serialization is required; its fields
 * are Strings, primitives and a boxed Double, all of which are serializable themselves.
 */
public class PetShop implements Serializable {
    private String areaName;
    private String backgroundUrl;
    private boolean certified;
    private String cityName;
    private int fansQuantity;
    /**
     * Kept apart from certified: the two flags are set and read independently, and no code here
     * makes one imply the other.
     */
    private boolean platformCertified;
    private int praiseQuantity;
    private String provinceName;
    /**
     * Boxed Double, so the score is null until set; unboxing a null getScore() into a double
     * throws NullPointerException.
     */
    private Double score;
    /**
     * shopId and userId are separate ints with no relation enforced between them; both read 0
     * until set.
     */
    private int shopId;
    private String shopLogo;
    private String shopName;
    private int tradeQuantity;
    private int userId;

    public String getAreaName() {
        return this.areaName;
    }

    public String getBackgroundUrl() {
        return this.backgroundUrl;
    }

    public String getCityName() {
        return this.cityName;
    }

    public int getFansQuantity() {
        return this.fansQuantity;
    }

    public int getPraiseQuantity() {
        return this.praiseQuantity;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public Double getScore() {
        return this.score;
    }

    public int getShopId() {
        return this.shopId;
    }

    public String getShopLogo() {
        return this.shopLogo;
    }

    public String getShopName() {
        return this.shopName;
    }

    public int getTradeQuantity() {
        return this.tradeQuantity;
    }

    public int getUserId() {
        return this.userId;
    }

    public boolean isCertified() {
        return this.certified;
    }

    public boolean isPlatformCertified() {
        return this.platformCertified;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFansQuantity(int fansQuantity) {
        this.fansQuantity = fansQuantity;
    }

    public void setPlatformCertified(boolean platformCertified) {
        this.platformCertified = platformCertified;
    }

    public void setPraiseQuantity(int praiseQuantity) {
        this.praiseQuantity = praiseQuantity;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setScore(Double score) {
        this.score = score;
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

    public void setTradeQuantity(int tradeQuantity) {
        this.tradeQuantity = tradeQuantity;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
