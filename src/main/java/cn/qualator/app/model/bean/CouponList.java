/*
 * Describes a coupon campaign: its name, description and image, the coupons it contains, a receive
 * window, a validity window or day count, and flags for active and received. Accessors store and
 * return references as they are, with no checks.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class CouponList {

    /**
     * Holds Coupon entries, and getCoupons returns this same list, so edits made through it change
     * this object.
     */
    private List<Coupon> coupons;
    private String created_at;
    private String desc;
    private int id;
    private String image;
    /**
     * is_active and received are independent flags, and both are false when unset.
     */
    private boolean is_active;
    private String name;
    /**
     * receive_start and receive_end form a window separate from valid_start and valid_end, and all
     * four stay unparsed strings.
     */
    private String receive_end;
    private String receive_start;
    private boolean received;
    private String updated_at;
    private int valid_days;
    private String valid_end;
    private String valid_start;

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getReceive_end() {
        return receive_end;
    }

    public String getReceive_start() {
        return receive_start;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getValid_days() {
        return valid_days;
    }

    public String getValid_end() {
        return valid_end;
    }

    public String getValid_start() {
        return valid_start;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public boolean isReceived() {
        return received;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReceive_end(String receive_end) {
        this.receive_end = receive_end;
    }

    public void setReceive_start(String receive_start) {
        this.receive_start = receive_start;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setValid_days(int valid_days) {
        this.valid_days = valid_days;
    }

    public void setValid_end(String valid_end) {
        this.valid_end = valid_end;
    }

    public void setValid_start(String valid_start) {
        this.valid_start = valid_start;
    }
}
