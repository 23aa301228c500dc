/*
 * Ties a single coupon held by a user to its batch details and coupon details, with a status code,
 * the user's id and a raw order list. Four more fields describe what the coupon can be used on,
 * and this class exposes them only through getters.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class CouponData {
    private CouponBatchInfo batch_info;
    private CouponInfo coupon_info;
    private int id;
    /**
     * A raw List with no element type, so callers must cast elements when they read them.
     */
    private List order;
    private int status;
    private int user;
    /** What the coupon is for, read by the coupon list's use button: type 1 pets, 2 goods; category 2 one spu, 3 goods categories. */
    private int couponType;
    private int couponCategory;
    private int spuId;
    /**
     * Returned as stored, so a null list means no object ids were set.
     */
    private List<Integer> objectId;


    public CouponBatchInfo getBatch_info() {
        return batch_info;
    }

    public CouponInfo getCoupon_info() {
        return coupon_info;
    }

    public int getId() {
        return id;
    }

    public List getOrder() {
        return order;
    }

    public int getStatus() {
        return status;
    }

    public int getUser() {
        return user;
    }

    public int getCouponType() {
        return couponType;
    }

    public int getCouponCategory() {
        return couponCategory;
    }

    public int getSpuId() {
        return spuId;
    }

    public List<Integer> getObjectId() {
        return objectId;
    }

    public void setBatch_info(CouponBatchInfo batch_info) {
        this.batch_info = batch_info;
    }

    public void setCoupon_info(CouponInfo coupon_info) {
        this.coupon_info = coupon_info;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder(List order) {
        this.order = order;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser(int user) {
        this.user = user;
    }
}
