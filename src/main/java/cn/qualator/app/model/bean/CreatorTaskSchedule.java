/*
 * Records a coupon id, two progress values and whether the item has been received.
 */
package cn.qualator.app.model.bean;

public class CreatorTaskSchedule {

    /**
     * 优惠券id
     */
    private int couponInfoId;
    /**
     * 当前进度值
     */
    private Float currentPoint;
    /**
     * 比较进度值
     */
    private Float pointWinNum;

    /**
     * 是否已领取
     */
    private boolean received;

    public int getCouponInfoId() {
        return couponInfoId;
    }

    /**
     * Both progress values are boxed Float and may be null, and nothing here compares them; code
     * that does must null-check first, or unboxing throws NullPointerException.
     */
    public Float getCurrentPoint() {
        return currentPoint;
    }

    public Float getPointWinNum() {
        return pointWinNum;
    }

    public boolean isReceived() {
        return received;
    }

    public void setCouponInfoId(int couponInfoId) {
        this.couponInfoId = couponInfoId;
    }

    public void setCurrentPoint(Float currentPoint) {
        this.currentPoint = currentPoint;
    }

    public void setPointWinNum(Float pointWinNum) {
        this.pointWinNum = pointWinNum;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }
}
