/*
 * Summarises sign-in state: a count of consecutive days, a list of SignList day entries, and
 * whether today is signed. The three fields are set independently, so continuous_total is not
 * computed from date_list.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class SignInfo {
    private int continuous_total;
    /**
     * Null until set, and stored by reference.
     */
    private List<SignList> date_list;
    private boolean today_signed_in;

    public int getContinuous_total() {
        return this.continuous_total;
    }

    public List<SignList> getDate_list() {
        return this.date_list;
    }

    public boolean isToday_signed_in() {
        return this.today_signed_in;
    }

    public void setContinuous_total(int continuous_total) {
        this.continuous_total = continuous_total;
    }

    public void setDate_list(List<SignList> date_list) {
        this.date_list = date_list;
    }

    public void setToday_signed_in(boolean today_signed_in) {
        this.today_signed_in = today_signed_in;
    }
}
