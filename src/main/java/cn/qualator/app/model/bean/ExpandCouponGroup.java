/*
 * Pairs a before coupon with an after coupon, each an ExpandCoupon, and adds a group id, text,
 * ratio and state; ExpandCouponInfo keeps a list of these groups.
 */
package cn.qualator.app.model.bean;

public class ExpandCouponGroup {

    /**
     * Each coupon is kept both as an object and as a separate String id; the setters do not tie
     * afterCouponId to afterCoupon or beforeCouponId to beforeCoupon, and ExpandCoupon's own
     * couponInfoId is an int.
     */
    private ExpandCoupon afterCoupon;
    private String afterCouponId;
    private ExpandCoupon beforeCoupon;
    private String beforeCouponId;
    private int groupId;
    private String groupText;
    /**
     * ratio is a boxed Integer that stays null until set, and it is kept apart from its display
     * text in ratioText.
     */
    private Integer ratio;
    private String ratioText;
    private int state;

    public ExpandCoupon getAfterCoupon() {
        return afterCoupon;
    }

    public String getAfterCouponId() {
        return afterCouponId;
    }

    public ExpandCoupon getBeforeCoupon() {
        return beforeCoupon;
    }

    public String getBeforeCouponId() {
        return beforeCouponId;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupText() {
        return groupText;
    }

    public Integer getRatio() {
        return ratio;
    }

    public String getRatioText() {
        return ratioText;
    }

    public int getState() {
        return state;
    }

    public void setAfterCoupon(ExpandCoupon afterCoupon) {
        this.afterCoupon = afterCoupon;
    }

    public void setAfterCouponId(String afterCouponId) {
        this.afterCouponId = afterCouponId;
    }

    public void setBeforeCoupon(ExpandCoupon beforeCoupon) {
        this.beforeCoupon = beforeCoupon;
    }

    public void setBeforeCouponId(String beforeCouponId) {
        this.beforeCouponId = beforeCouponId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupText(String groupText) {
        this.groupText = groupText;
    }

    public void setRatio(Integer ratio) {
        this.ratio = ratio;
    }

    public void setRatioText(String ratioText) {
        this.ratioText = ratioText;
    }

    public void setState(int state) {
        this.state = state;
    }
}
