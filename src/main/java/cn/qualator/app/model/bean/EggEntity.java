/*
 * Holds ten fields with the same names as in EggDetails: prices, deduction and exchange codes,
 * pictures, an id, a state, a title and a type. It lacks the intro, detail text, detail pictures
 * and related values. It does not implement Serializable, and nothing shown converts between it
 * and EggDetails.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class EggEntity {

    /**
     * As in EggDetails, the deduction price is an int that defaults to 0, while the two prices are
     * boxed Float and stay null until set.
     */
    private int deductionPrice;
    private int deductionType;
    private int exchangeType;
    private Float originalPrice;
    private Float paidPrice;
    /**
     * The setter stores the given list itself and the getter returns it, so null means no list was
     * set.
     */
    private List<String> pictureUrls;
    private String spuId;
    private int spuState;
    private String spuTitle;
    private int spuType;

    public int getDeductionPrice() {
        return deductionPrice;
    }

    public int getDeductionType() {
        return deductionType;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public Float getOriginalPrice() {
        return originalPrice;
    }

    public Float getPaidPrice() {
        return paidPrice;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    public String getSpuId() {
        return spuId;
    }

    public int getSpuState() {
        return spuState;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public int getSpuType() {
        return spuType;
    }

    public void setDeductionPrice(int deductionPrice) {
        this.deductionPrice = deductionPrice;
    }

    public void setDeductionType(int deductionType) {
        this.deductionType = deductionType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setOriginalPrice(Float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPaidPrice(Float paidPrice) {
        this.paidPrice = paidPrice;
    }

    public void setPictureUrls(List<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setSpuState(int spuState) {
        this.spuState = spuState;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public void setSpuType(int spuType) {
        this.spuType = spuType;
    }
}
