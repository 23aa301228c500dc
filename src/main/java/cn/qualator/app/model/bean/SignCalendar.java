/*
 * Holds one calendar day: a date string, two flags and a point amount, each read and written
 * through plain accessors.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class SignCalendar implements Serializable {

    private String  date;
    private boolean passed;
    /**
     * Unlike the flags, this is a boxed Integer, so a missing amount is null rather than 0, and
     * unboxing it to int throws NullPointerException.
     */
    private Integer pointAmount;
    private boolean signed;

    public String getDate() {
        return date;
    }

    public Integer getPointAmount() {
        return pointAmount;
    }

    public boolean isPassed() {
        return passed;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public void setPointAmount(Integer pointAmount) {
        this.pointAmount = pointAmount;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

}
