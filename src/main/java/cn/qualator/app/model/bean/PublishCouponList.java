/*
 * Holds one coupon issuance record with plain getters and setters: an id, a user as an int, a
 * remark, a creation time string and three quantities.
 */
package cn.qualator.app.model.bean;

public class PublishCouponList {

    private String created_at;
    private int id;
    /**
     * newest_quantity, original_quantity and quantity are three independent ints that all start at
     * 0. Nothing here derives one from another or keeps them in any order.
     */
    private int newest_quantity;
    private int original_quantity;
    private int quantity;
    private String remark;
    /**
     * user is a bare int, not a nested object.
     */
    private int user;

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public int getNewest_quantity() {
        return newest_quantity;
    }

    public int getOriginal_quantity() {
        return original_quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public int getUser() {
        return user;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNewest_quantity(int newest_quantity) {
        this.newest_quantity = newest_quantity;
    }

    public void setOriginal_quantity(int original_quantity) {
        this.original_quantity = original_quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUser(int user) {
        this.user = user;
    }
}
