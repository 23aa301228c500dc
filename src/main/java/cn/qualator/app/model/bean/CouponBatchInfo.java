/*
 * Identifies a coupon batch by id and name and gives its validity window as start and end strings;
 * CouponData holds one of these in batch_info. The dates are stored as given, with no parsing or
 * ordering check.
 */
package cn.qualator.app.model.bean;

public class CouponBatchInfo {
    private int id;
    private String name;
    private String valid_end;
    private String valid_start;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValid_end() {
        return valid_end;
    }

    public String getValid_start() {
        return valid_start;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValid_end(String valid_end) {
        this.valid_end = valid_end;
    }

    public void setValid_start(String valid_start) {
        this.valid_start = valid_start;
    }
}
