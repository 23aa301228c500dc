/*
 * Holds a shop's detail data: location fields with a detail address, counters, certification
 * flags, a followed flag and an authRole code. Every accessor only reads or assigns its field, so
 * unset values stay null, 0 or false.
 */
package cn.qualator.app.model.bean;

/**
 * Unlike PetShop it does not implement Serializable, so writing it with ObjectOutputStream throws
 * NotSerializableException.
 */
public class PetShopInfo  {
    private String areaName;
    /**
     * authRole is an int code whose meaning is not defined here; any value is stored as given, and
     * it reads 0 when never set.
     */
    private int authRole;
    private boolean certified;
    private String cityName;
    private String detailAddress;
    private int fansQuantity;
    /**
     * followed defaults to false, so an instance whose setter was never called reads as not
     * followed.
     */
    private boolean followed;
    private boolean platformCertified;
    private int praiseQuantity;
    private String provinceName;
    /**
     * Boxed Double, so getScore() returns null until set, and unboxing that null into a double
     * throws NullPointerException.
     */
    private Double score;
    private int shopId;
    private String shopLogo;
    private String shopName;
    /**
     * spuQuantity has no counterpart in PetShop; like the other counts it is a primitive int, so
     * it can never be null and reads 0 when absent.
     */
    private int spuQuantity;
    private int tradeQuantity;

    public String getAreaName() {
        return this.areaName;
    }

    public int getAuthRole() {
        return this.authRole;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getDetailAddress() {
        return this.detailAddress;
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

    public int getSpuQuantity() {
        return this.spuQuantity;
    }

    public int getTradeQuantity() {
        return this.tradeQuantity;
    }

    public boolean isCertified() {
        return this.certified;
    }

    public boolean isFollowed() {
        return this.followed;
    }

    public boolean isPlatformCertified() {
        return this.platformCertified;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAuthRole(int authRole) {
        this.authRole = authRole;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setFansQuantity(int fansQuantity) {
        this.fansQuantity = fansQuantity;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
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

    public void setSpuQuantity(int spuQuantity) {
        this.spuQuantity = spuQuantity;
    }

    public void setTradeQuantity(int tradeQuantity) {
        this.tradeQuantity = tradeQuantity;
    }
}
