/*
 * Holds an order result of three fields, egg, money and orderNo, each stored and returned
 * unchanged; money is a boxed Float that starts null.
 */
package cn.qualator.app.model.bean;

public class CreateEggOrder {
    private String egg;
    private Float money;
    private String orderNo;

    public String getEgg() {
        return egg;
    }

    public Float getMoney() {
        return money;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setEgg(String egg) {
        this.egg = egg;
    }

    public void setMoney(Float money) {
        this.money = money;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
