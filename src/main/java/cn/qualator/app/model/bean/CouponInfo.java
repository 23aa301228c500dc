/*
 * Describes a coupon as shown to its holder: name, description, a platform code with its display
 * text, the threshold and reduction amounts as strings, and validity as a day count or as a start
 * and an end. A valid flag comes with a text reason. Accessors only store and return values.
 */
package cn.qualator.app.model.bean;

public class CouponInfo {
    private String desc;
    private int id;
    /**
     * This text is paired with valid, but nothing here clears or checks it when valid changes, so
     * it may be non-null while valid is true.
     */
    private String invalid_reason;
    private String name;
    private int platform;
    /**
     * platform keeps the numeric code and platform_text the label; they are set separately and
     * never derived from each other.
     */
    private String platform_text;
    private String reduction;
    private String threshold;
    private boolean valid;
    private int valid_days;
    private String valid_end;
    private String valid_start;

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getInvalid_reason() {
        return invalid_reason;
    }

    public String getName() {
        return name;
    }

    public int getPlatform() {
        return platform;
    }

    public String getPlatform_text() {
        return platform_text;
    }


    public String getReduction() {
        return reduction;
    }

    public String getThreshold() {
        return threshold;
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

    public boolean isValid() {
        return valid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvalid_reason(String invalid_reason) {
        this.invalid_reason = invalid_reason;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPlatform_text(String platform_text) {
        this.platform_text = platform_text;
    }

    public void setReduction(String reduction) {
        this.reduction = reduction;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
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
