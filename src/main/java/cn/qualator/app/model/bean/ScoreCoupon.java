/*
 * Stores one coupon offer as a Serializable mutable bean whose accessors copy fields in and out
 * with no checks.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class ScoreCoupon implements Serializable {

    private String desc;
    private String name;
    private int platform;
    /**
     * reduction and threshold are Strings, so comparing or subtracting them needs parsing first
     * and fails on null or non-numeric text.
     */
    private String reduction;
    private String threshold;
    /**
     * The snake_case name carries into getValid_days and setValid_days, and an unset value reads
     * 0.
     */
    private int valid_days;


    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public int getPlatform() {
        return platform;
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

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setReduction(String reduction) {
        this.reduction = reduction;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public void setValid_days(int valid_days) {
        this.valid_days = valid_days;
    }
}
