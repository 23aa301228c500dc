/*
 * Holds one completed order's fields as a Serializable mutable bean with direct accessors and no
 * checks.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 充值中心-充值成功订单
 */
public class ScoreExchangeSuccess implements Serializable {

    private int id;
    /**
     * orderNo is camelCase while main_order_no and pay_time are snake_case, and each accessor name
     * follows its field, so a name-based mapper must handle both styles.
     */
    private String orderNo;
    /**
     * money is a boxed Double that is null until set, and unboxing it while null throws
     * NullPointerException.
     */
    private Double money;
    /**
     * point is a String here but a double in ScoreExchangeOrder and ScoreGoodsRecord, so moving it
     * between them needs parsing.
     */
    private String point;
    private String main_order_no;
    private String pay_time;
    /**
     * goods_category and pay_method are ints that read 0 until set, and nothing here checks their
     * allowed values.
     */
    private int goods_category;
    private int pay_method;
    private String remarks;

    public int getGoods_category() {
        return goods_category;
    }

    public int getId() {
        return id;
    }

    public String getMain_order_no() {
        return main_order_no;
    }

    public Double getMoney() {
        return money;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPay_method() {
        return pay_method;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPoint() {
        return point;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setGoods_category(int goods_category) {
        this.goods_category = goods_category;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMain_order_no(String main_order_no) {
        this.main_order_no = main_order_no;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPay_method(int pay_method) {
        this.pay_method = pay_method;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
