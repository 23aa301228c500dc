/*
 * Carries a promotion tied to a product: an id, a boxed Float price with a display name and an int
 * type code, a countdown, and an end date-time kept as an unparsed String. It is Serializable and
 * is held by ProductCart as its activityInfo field.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class ProductActivityInfo implements Serializable {
    private int activityId;
    private Float activityPrice;
    private String activityPriceName;
    private int activityPriceType;
    /**
     * countdown is a plain int and endDateTime a String; nothing here keeps the two consistent or
     * converts one into the other.
     */
    private int countdown;
    private String endDateTime;

    public int getActivityId() {
        return this.activityId;
    }

    public Float getActivityPrice() {
        return this.activityPrice;
    }

    public String getActivityPriceName() {
        return this.activityPriceName;
    }

    public int getActivityPriceType() {
        return this.activityPriceType;
    }

    public int getCountdown() {
        return this.countdown;
    }

    public String getEndDateTime() {
        return this.endDateTime;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityPrice(Float activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setActivityPriceName(String activityPriceName) {
        this.activityPriceName = activityPriceName;
    }

    public void setActivityPriceType(int activityPriceType) {
        this.activityPriceType = activityPriceType;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }
}
