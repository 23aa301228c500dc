/*
 * Holds one purchase record for display: the buyer's avatar and nickname, the payment time and the
 * product title, all as strings. The payment time is kept as text exactly as set, so sorting or
 * comparing records by time needs parsing first. Each field stays null until its setter runs.
 */
package cn.qualator.app.model.bean;

public class TradePet {

    private String buyer_avatar;
    private String buyer_nickname;
    private String pay_time;
    private String product_title;

    public String getBuyer_avatar() {
        return buyer_avatar;
    }

    public String getBuyer_nickname() {
        return buyer_nickname;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getProduct_title() {
        return product_title;
    }

    public void setBuyer_avatar(String buyer_avatar) {
        this.buyer_avatar = buyer_avatar;
    }

    public void setBuyer_nickname(String buyer_nickname) {
        this.buyer_nickname = buyer_nickname;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setProduct_title(String product_title) {
        this.product_title = product_title;
    }
}
