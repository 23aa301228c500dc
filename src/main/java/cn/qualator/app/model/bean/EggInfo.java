/*
 * Records one change to a user's egg count: the counts before and after, the change amount,
 * channel, scene, state, time, a linked order number and type, a phone and a user id. Values are
 * stored as given, and nothing here checks that the after count follows from the before count and
 * the change amount.
 */
package cn.qualator.app.model.bean;

public class EggInfo {
    /**
     * The before and after counts are boxed Float while the change amount is a boxed Integer, so
     * mixing them in arithmetic unboxes each one and throws NullPointerException if any is null.
     */
    private Float changeAfterEggCount;
    private Float changeBeforeEggCount;
    private int changeChannel;
    private Integer changeCount;
    /**
     * The time is kept as a raw string, so ordering or comparing records needs parsing first.
     */
    private String changeDateTime;
    private String changeScene;
    private int changeState;
    private String orderNo;
    private int orderType;
    private String phone;
    private int userId;

    public Float getChangeAfterEggCount() {
        return changeAfterEggCount;
    }

    public Float getChangeBeforeEggCount() {
        return changeBeforeEggCount;
    }

    public int getChangeChannel() {
        return changeChannel;
    }

    public Integer getChangeCount() {
        return changeCount;
    }

    public String getChangeDateTime() {
        return changeDateTime;
    }

    public String getChangeScene() {
        return changeScene;
    }

    public int getChangeState() {
        return changeState;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPhone() {
        return phone;
    }

    public int getUserId() {
        return userId;
    }

    public void setChangeAfterEggCount(Float changeAfterEggCount) {
        this.changeAfterEggCount = changeAfterEggCount;
    }

    public void setChangeBeforeEggCount(Float changeBeforeEggCount) {
        this.changeBeforeEggCount = changeBeforeEggCount;
    }

    public void setChangeChannel(int changeChannel) {
        this.changeChannel = changeChannel;
    }

    public void setChangeCount(Integer changeCount) {
        this.changeCount = changeCount;
    }

    public void setChangeDateTime(String changeDateTime) {
        this.changeDateTime = changeDateTime;
    }

    public void setChangeScene(String changeScene) {
        this.changeScene = changeScene;
    }

    public void setChangeState(int changeState) {
        this.changeState = changeState;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
