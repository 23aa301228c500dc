/*
 * Describes one coupon offered in a batch: its name and description, the amounts that define it,
 * validity as a day count or as a start and an end, and three running totals. Accessors store and
 * return values without validation. It is the element type of CouponList.getCoupons.
 */
package cn.qualator.app.model.bean;

public class Coupon {
    private int batch;
    private int category;
    private String created_at;
    private String desc;
    /**
     * A float, unlike reduction and threshold, which stay as strings, so any arithmetic that mixes
     * them needs the strings parsed first.
     */
    private float discount;
    private int id;
    /**
     * issue_total, receive_total and used_total are separate ints with no checks between them, so
     * nothing here stops used_total from exceeding receive_total.
     */
    private int issue_total;
    private String name;
    private int platform;
    private int receive_total;
    /**
     * Amounts are kept as text exactly as supplied; for example, a threshold of "100" and a
     * reduction of "20" stay strings until a caller parses them.
     */
    private String reduction;
    private String threshold;
    private String updated_at;
    private int used_total;
    /**
     * valid_days sits alongside valid_start and valid_end, nothing here says which one applies,
     * and an unset valid_days reads as 0.
     */
    private int valid_days;
    private String valid_end;
    private String valid_start;
    private int batch_id;

    public int getBatch() {
        return batch;
    }

    public int getCategory() {
        return category;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public float getDiscount() {
        return discount;
    }

    public int getId() {
        return id;
    }

    public int getIssue_total() {
        return issue_total;
    }

    public String getName() {
        return name;
    }

    public int getPlatform() {
        return platform;
    }

    public int getReceive_total() {
        return receive_total;
    }

    /**
     * @return 满减优惠金额
     */
    public String getReduction() {
        return reduction;
    }

    /**
     * @return 满减门槛金额
     */
    public String getThreshold() {
        return threshold;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUsed_total() {
        return used_total;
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

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIssue_total(int issue_total) {
        this.issue_total = issue_total;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setReceive_total(int receive_total) {
        this.receive_total = receive_total;
    }

    public void setReduction(String reduction) {
        this.reduction = reduction;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUsed_total(int used_total) {
        this.used_total = used_total;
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
