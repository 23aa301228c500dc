/*
 * Holds coupon, freight and price values with package specifications and display fields, all
 * stored as given. No amount here is derived from the others, so any total must be computed by the
 * caller.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class PetCalculate {

    /**
     * couponAmount : 0.0
     * couponId : 0
     * couponInfoId : 0
     * freight : 0.0
     * petImage : petImage
     * price : 0.0
     * productPrice : 0.0
     * spuName : spuName
     */

    private Double couponAmount;
    /**
     * Both ids are ints and read 0 when unset, which callers cannot tell apart from a real id of
     * 0.
     */
    private int couponId;
    private int couponInfoId;
    private Double freight;
    /**
     * The list reference is stored and returned as is; it is null until set.
     */
    private List<PetPackageDetails> packageSpecifications;
    private String petImage;
    private Double price;
    private Double productPrice;
    private String spuName;

    public Double getCouponAmount() {
        return couponAmount;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getCouponInfoId() {
        return couponInfoId;
    }

    public Double getFreight() {
        return freight;
    }

    public List<PetPackageDetails> getPackageSpecifications() {
        return packageSpecifications;
    }

    public String getPetImage() {
        return petImage;
    }

    public Double getPrice() {
        return price;
    }

    public Double getProductPrice() {
        return productPrice;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setCouponAmount(Double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponInfoId(int couponInfoId) {
        this.couponInfoId = couponInfoId;
    }

    public void setFreight(Double freight) {
        this.freight = freight;
    }

    public void setPackageSpecifications(List<PetPackageDetails> packageSpecifications) {
        this.packageSpecifications = packageSpecifications;
    }

    public void setPetImage(String petImage) {
        this.petImage = petImage;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

}
