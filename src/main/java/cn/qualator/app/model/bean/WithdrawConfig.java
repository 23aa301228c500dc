/*
 * Settings for withdrawals: an overall active flag, separate flags for the Alipay and WeChat
 * channels, a first-withdrawal flag with its maximum, a default check day count, and rule text.
 * The class only stores and returns these values; no method here applies them.
 */
package cn.qualator.app.model.bean;

public class WithdrawConfig {
    /**
     * active, alipay_active and wechat_active are independent; nothing here requires a channel to
     * be off when active is false.
     */
    private boolean active;
    private boolean alipay_active;
    private int default_check_day;
    private boolean first_withdraw;
    /**
     * An int with no stated unit and no check against first_withdraw; it keeps its value whether
     * that flag is true or false.
     */
    private int first_withdraw_max;
    private int id;
    private String rule_desc;
    private boolean wechat_active;

    public int getDefault_check_day() {
        return default_check_day;
    }

    public int getFirst_withdraw_max() {
        return first_withdraw_max;
    }

    public int getId() {
        return id;
    }

    public String getRule_desc() {
        return rule_desc;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAlipay_active() {
        return alipay_active;
    }

    public boolean isFirst_withdraw() {
        return first_withdraw;
    }

    public boolean isWechat_active() {
        return wechat_active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAlipay_active(boolean alipay_active) {
        this.alipay_active = alipay_active;
    }

    public void setDefault_check_day(int default_check_day) {
        this.default_check_day = default_check_day;
    }

    public void setFirst_withdraw(boolean first_withdraw) {
        this.first_withdraw = first_withdraw;
    }

    public void setFirst_withdraw_max(int first_withdraw_max) {
        this.first_withdraw_max = first_withdraw_max;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRule_desc(String rule_desc) {
        this.rule_desc = rule_desc;
    }

    public void setWechat_active(boolean wechat_active) {
        this.wechat_active = wechat_active;
    }
}
