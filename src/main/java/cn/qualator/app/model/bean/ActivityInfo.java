/*
 * Mutable summary of an activity: name, image, two boolean flags, an optional Double pay amount
 * and a remaining quota count, with plain getters and setters and no validation.
 */
package cn.qualator.app.model.bean;

public class ActivityInfo {

    private String activityName;
    private String activityImage;
    private boolean activityType;
    private boolean numberLimit;
    /**
     * Boxed Double, so it is null until set; unboxing it into a double then throws
     * NullPointerException.
     */
    private Double payMoney;
    private int surplusQuota;

    public String getActivityImage() {
        return activityImage;
    }

    public String getActivityName() {
        return activityName;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public int getSurplusQuota() {
        return surplusQuota;
    }

    /**
     * Uses the is-prefix form, so bean introspection exposes the boolean property as activityType.
     */
    public boolean isActivityType() {
        return activityType;
    }

    public boolean isNumberLimit() {
        return numberLimit;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityType(boolean activityType) {
        this.activityType = activityType;
    }

    public void setNumberLimit(boolean numberLimit) {
        this.numberLimit = numberLimit;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public void setSurplusQuota(int surplusQuota) {
        this.surplusQuota = surplusQuota;
    }
}
