package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class PetPackage implements Serializable {

    private String packageId;
    private String packageName;
    /**
     * Each entry repeats packageId and packageName itself, and nothing checks that they agree with
     * this package. spuId is a String in the entries but an int here.
     */
    private List<PetPackageDetails> specifications;
    private int spuId;

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<PetPackageDetails> getSpecifications() {
        return specifications;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSpecifications(List<PetPackageDetails> specifications) {
        this.specifications = specifications;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

}
