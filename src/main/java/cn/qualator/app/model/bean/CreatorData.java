/*
 * Holds three boxed Float figures, createPoint, prizeNum and totalIncome, each null until its
 * setter runs; a caller that unboxes one before then gets a NullPointerException.
 */
package cn.qualator.app.model.bean;

public class CreatorData {
    private Float createPoint;
    private Float prizeNum;
    private Float totalIncome;

    public Float getCreatePoint() {
        return createPoint;
    }

    public Float getPrizeNum() {
        return prizeNum;
    }

    public Float getTotalIncome() {
        return totalIncome;
    }

    public void setCreatePoint(Float createPoint) {
        this.createPoint = createPoint;
    }

    public void setPrizeNum(Float prizeNum) {
        this.prizeNum = prizeNum;
    }

    public void setTotalIncome(Float totalIncome) {
        this.totalIncome = totalIncome;
    }
}
