/*
 * Serializable record of one user's wallet. It holds the usable, frozen and in-process amounts,
 * payout account strings for Alipay and WeChat, the creation time and the owning user id, all as
 * plain fields with accessors.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class Wallet implements Serializable {
    private String alipay_account;
    private String created_at;
    /**
     * The three amounts are doubles, so values such as 0.1 and 0.2 add to 0.30000000000000004
     * rather than 0.3. Nothing here rounds them or derives one amount from the others.
     */
    private double freeze_amount;
    private int id;
    private double process_amount;
    private double usable_amount;
    /**
     * The owner's id as an int, with no embedded user object.
     */
    private int user;
    private String wechat_account;

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public double getFreeze_amount() {
        return freeze_amount;
    }

    public void setFreeze_amount(double freeze_amount) {
        this.freeze_amount = freeze_amount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getProcess_amount() {
        return process_amount;
    }

    public void setProcess_amount(double process_amount) {
        this.process_amount = process_amount;
    }

    public double getUsable_amount() {
        return usable_amount;
    }

    public void setUsable_amount(double usable_amount) {
        this.usable_amount = usable_amount;
    }

    public int getUser() {
        return user;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public String getWechat_account() {
        return wechat_account;
    }

    public void setWechat_account(String wechat_account) {
        this.wechat_account = wechat_account;
    }
}
