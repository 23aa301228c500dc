/*
 * Plain mutable holder of three String fields, each null until set. Unlike the other beans here it
 * does not implement Serializable.
 */
package cn.qualator.app.model.bean;

public class CouponActivityInfo {
    private String bulletBoxPicture;
    /**
     * Kept as a String, unlike the int ids in the other beans, and stored exactly as given.
     */
    private String couponPackageId;
    private String couponPackageName;

    public String getBulletBoxPicture() {
        return bulletBoxPicture;
    }

    public String getCouponPackageId() {
        return couponPackageId;
    }

    public String getCouponPackageName() {
        return couponPackageName;
    }

    public void setBulletBoxPicture(String bulletBoxPicture) {
        this.bulletBoxPicture = bulletBoxPicture;
    }

    public void setCouponPackageId(String couponPackageId) {
        this.couponPackageId = couponPackageId;
    }

    public void setCouponPackageName(String couponPackageName) {
        this.couponPackageName = couponPackageName;
    }
}
