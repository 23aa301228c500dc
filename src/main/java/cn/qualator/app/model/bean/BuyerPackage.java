/*
 * A bean with an int id, a name, a picture URL, three text fields and a fee amount, all set and
 * read through plain accessors. It does not implement Serializable, unlike BuyerAttribute and
 * BuyerCategory. No method formats, checks or combines the values.
 */
package cn.qualator.app.model.bean;

public class BuyerPackage {
    private int buyerPackageId;
    private String buyerPackageName;
    private String defaultPictureUrl;
    private String firstLineText;
    private String floatText;
    private String secondLineText;
    /**
     * A boxed Double that is null until set; unboxing it while it is null throws
     * NullPointerException, and as a double it can't hold every decimal fraction exactly.
     */
    private Double serviceFeeAmount;

    public int getBuyerPackageId() {
        return buyerPackageId;
    }

    public String getBuyerPackageName() {
        return buyerPackageName;
    }

    public String getDefaultPictureUrl() {
        return defaultPictureUrl;
    }

    public String getFirstLineText() {
        return firstLineText;
    }

    public String getFloatText() {
        return floatText;
    }

    public String getSecondLineText() {
        return secondLineText;
    }

    public Double getServiceFeeAmount() {
        return serviceFeeAmount;
    }

    public void setBuyerPackageId(int buyerPackageId) {
        this.buyerPackageId = buyerPackageId;
    }

    public void setBuyerPackageName(String buyerPackageName) {
        this.buyerPackageName = buyerPackageName;
    }

    public void setDefaultPictureUrl(String defaultPictureUrl) {
        this.defaultPictureUrl = defaultPictureUrl;
    }

    public void setFirstLineText(String firstLineText) {
        this.firstLineText = firstLineText;
    }

    public void setFloatText(String floatText) {
        this.floatText = floatText;
    }

    public void setSecondLineText(String secondLineText) {
        this.secondLineText = secondLineText;
    }

    public void setServiceFeeAmount(Double serviceFeeAmount) {
        this.serviceFeeAmount = serviceFeeAmount;
    }
}
