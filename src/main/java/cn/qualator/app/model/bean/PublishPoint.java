/*
 * Holds a points total, a points balance and two coupon release counts with plain accessors. None
 * of them is derived from the others.
 */
package cn.qualator.app.model.bean;

public class PublishPoint {
    // • point : 累计已产生的积分数量
    //  • pointsBalance : 当前可用的历史积分  • releaseCouponQuantity : 已发放优惠券的数量  • releaseCouponTotality : 已发放优惠券册数
    private int point;
    /**
     * pointsBalance is the only boxed field, so it starts as null while the other three start at
     * 0. Unboxing it while null throws NullPointerException.
     */
    private Integer	pointsBalance;
    private int	releaseCouponQuantity;
    private int	releaseCouponTotality;

    public int getPoint() {
        return point;
    }

    public Integer getPointsBalance() {
        return pointsBalance;
    }

    public int getReleaseCouponQuantity() {
        return releaseCouponQuantity;
    }

    public int getReleaseCouponTotality() {
        return releaseCouponTotality;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setPointsBalance(Integer pointsBalance) {
        this.pointsBalance = pointsBalance;
    }

    public void setReleaseCouponQuantity(int releaseCouponQuantity) {
        this.releaseCouponQuantity = releaseCouponQuantity;
    }

    public void setReleaseCouponTotality(int releaseCouponTotality) {
        this.releaseCouponTotality = releaseCouponTotality;
    }
}
