/*
 * Read-only: every field has a getter and none has a setter, so nothing in this class changes a
 * field after construction.
 */
package cn.qualator.app.model.bean;

/**
 * 买手服务订单列表的一项（服务订单列表页按它显示与操作）
 */
public class BuyerOrder {

    private String orderNo;
    private String createUser;
    private String pictureUrl;
    private String characteristic;
    private int sex;
    private String breedName;
    private String age;
    private String color;
    /**
     * A boxed Double, so it can be null; unboxing a null returned by getPrice into a double throws
     * NullPointerException.
     */
    private Double price;
    private String receiveCityName;
    private String remark;
    /**
     * An int state read as stored; the class holds no mapping of its values.
     */
    private int orderState;
    /**
     * The two countdowns are longs and are returned as stored; nothing here counts them down.
     */
    private long countdownPaymentSecond;
    private long countdownReceiveSecond;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public int getSex() {
        return sex;
    }

    public String getBreedName() {
        return breedName;
    }

    public String getAge() {
        return age;
    }

    public String getColor() {
        return color;
    }

    public Double getPrice() {
        return price;
    }

    public String getReceiveCityName() {
        return receiveCityName;
    }

    public String getRemark() {
        return remark;
    }

    public int getOrderState() {
        return orderState;
    }

    public long getCountdownPaymentSecond() {
        return countdownPaymentSecond;
    }

    public long getCountdownReceiveSecond() {
        return countdownReceiveSecond;
    }
}
