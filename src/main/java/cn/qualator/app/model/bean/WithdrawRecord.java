/*
 * A plain serializable data holder with thirteen private fields. Each field has one getter and one
 * setter that read or write it directly, with no validation, conversion or derived values.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go wherever Java serialization is required. Every field
 * is a primitive or a String, so the whole object serializes without extra work.
 */
public class WithdrawRecord implements Serializable {

    private int id;
    /**
     * The created_at and settle_time timestamps are kept as raw strings. Nothing here parses or
     * checks them, so any formatting or comparison is up to the caller.
     */
    private String created_at;
    private double amount;
    private String desc;
    private String remarks;
    private String account;
    /**
     * The int fields default to 0 until a setter runs, so a 0 here cannot be told apart from a
     * value that was never set; unset String fields stay null.
     */
    private int account_type;
    private String biz_no;
    private int check_status;
    private int check_user;
    private String settle_time;
    private String alipay_order_id;
    private String alipay_fund_id;

    /**
     * Accessor names mirror the underscored field names, so renaming a field means renaming its
     * getter and setter with it.
     */
    public String getAccount() {
        return account;
    }

    public int getAccount_type() {
        return account_type;
    }

    public String getAlipay_fund_id() {
        return alipay_fund_id;
    }

    public String getAlipay_order_id() {
        return alipay_order_id;
    }

    public double getAmount() {
        return amount;
    }

    public String getBiz_no() {
        return biz_no;
    }

    public int getCheck_status() {
        return check_status;
    }

    public int getCheck_user() {
        return check_user;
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

    public String getRemarks() {
        return remarks;
    }

    public String getSettle_time() {
        return settle_time;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public void setAlipay_fund_id(String alipay_fund_id) {
        this.alipay_fund_id = alipay_fund_id;
    }

    public void setAlipay_order_id(String alipay_order_id) {
        this.alipay_order_id = alipay_order_id;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBiz_no(String biz_no) {
        this.biz_no = biz_no;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public void setCheck_user(int check_user) {
        this.check_user = check_user;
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

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSettle_time(String settle_time) {
        this.settle_time = settle_time;
    }
}
