package cn.qualator.app.model.bean;

import java.io.Serializable;

public class PetPackageDetails implements Serializable {

    /**
     * An int, so an unset stock reads as 0, the same as an empty stock.
     */
    private int currentStockQuantity;
    private String packageId;
    private String packageName;
    private String packageSpecificationId;
    private String packageSpecificationTitle;
    /**
     * salePrice and totalSalePrice are separate inputs; totalSalePrice is not computed here from
     * salePrice and any quantity. Either one may be null.
     */
    private Double salePrice;
    /**
     * A String here, while PetPackage and PetOrderDetails keep spuId as an int. Matching them
     * needs a conversion such as Integer.parseInt, which throws NumberFormatException on
     * non-numeric text.
     */
    private String spuId;
    private Double totalSalePrice;

    public int getCurrentStockQuantity() {
        return currentStockQuantity;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageSpecificationId() {
        return packageSpecificationId;
    }

    public String getPackageSpecificationTitle() {
        return packageSpecificationTitle;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public String getSpuId() {
        return spuId;
    }

    public Double getTotalSalePrice() {
        return totalSalePrice;
    }

    public void setCurrentStockQuantity(int currentStockQuantity) {
        this.currentStockQuantity = currentStockQuantity;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageSpecificationId(String packageSpecificationId) {
        this.packageSpecificationId = packageSpecificationId;
    }

    public void setPackageSpecificationTitle(String packageSpecificationTitle) {
        this.packageSpecificationTitle = packageSpecificationTitle;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setTotalSalePrice(Double totalSalePrice) {
        this.totalSalePrice = totalSalePrice;
    }

}
