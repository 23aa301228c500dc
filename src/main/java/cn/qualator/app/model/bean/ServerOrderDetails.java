/*
 * Gathers the data of one order in a single Serializable object: ids and order number, a state
 * code, prices, two countdown values, receiver name, phone and address text, breed, colour, grade,
 * age range and sex values, validity text, picture links and an AdvertBanner. Each field has one
 * getter and one setter that copy the value in or out unchanged. Nothing is computed, checked or
 * kept in step across fields. Dates and times are held as Strings, so any parsing or formatting is
 * left to the caller.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the AdvertBanner and the runtime List object
 * held in the fields are serializable as well.
 */
public class ServerOrderDetails implements Serializable {

    /**
     * Stored and returned by reference, and null until set.
     */
    private AdvertBanner advJson;
    private String  age;
    private String  breedId;
    private String  breedName;
    private int     buyerPackageId;
    private String  characteristic;
    private String  color;
    private int     colorId;
    /**
     * Both countdowns are long, so counts above the int limit of 2147483647 still fit; nothing
     * here decrements them, so each keeps the value last set.
     */
    private long    countdownPaymentSecond;
    private long    countdownReceiveSecond;
    private String  createDateTime;
    private String  createUser;
    /**
     * startAgeNum and endAgeNum are ints that read 0 when unset, and they are kept apart from the
     * age String; no ordering between the two bounds is enforced.
     */
    private int     endAgeNum;
    private int     gradeId;
    private String  gradeName;
    /**
     * intentionPrice and price are boxed Double and can be null; assigning one to a double unboxes
     * it, so double p = getPrice() on a fresh instance throws NullPointerException.
     */
    private Double  intentionPrice;
    private String  loseEffectivenessTime;
    /**
     * Its getter is isOrderBuyerFlag, and it reads false until set.
     */
    private boolean orderBuyerFlag;
    private int     orderId;
    private String  orderNo;
    private String  orderRemark;
    /**
     * orderState is a bare int code with no constants defined here; an unset instance reports 0.
     */
    private int     orderState;
    private String  paymentTime;
    private String  pictureUrl;
    /**
     * The list is held by reference in both directions, so editing the list returned by
     * getPictureVideos changes this object's contents; it may be null.
     */
    private List<String> pictureVideos;
    private Double  price;
    /**
     * receiveAddressId and the receiver text fields are set separately, and setting one never
     * updates the others, so the caller keeps them consistent.
     */
    private int     receiveAddressId;
    private String  receiveAreaName;
    private String  receiveCityName;
    private String  receiveDetailAddress;
    private String  receiveName;
    private String  receivePhone;
    private String  receiveProvinceName;
    private String  receiveTimeSetting;
    private String  remark;
    private String  serverTitle;
    /**
     * sex is a plain int with no mapping here; unset, it reads 0.
     */
    private int     sex;
    private int     startAgeNum;
    private String  traderHelpUser;
    /**
     * validity, validityEndDate and validityUnit are independent Strings; validityEndDate is not
     * computed from the other two.
     */
    private String  validity;
    private String  validityEndDate;
    private String  validityUnit;

    /**
     * Returns the stored AdvertBanner itself, possibly null.
     */
    public AdvertBanner getAdvJson() {
        return advJson;
    }

    public String getAge() {
        return age;
    }

    public String getBreedId() {
        return breedId;
    }

    public String getBreedName() {
        return breedName;
    }

    public int getBuyerPackageId() {
        return buyerPackageId;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public String getColor() {
        return color;
    }

    public int getColorId() {
        return colorId;
    }

    public long getCountdownPaymentSecond() {
        return countdownPaymentSecond;
    }

    public long getCountdownReceiveSecond() {
        return countdownReceiveSecond;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getEndAgeNum() {
        return endAgeNum;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Double getIntentionPrice() {
        return intentionPrice;
    }

    public String getLoseEffectivenessTime() {
        return loseEffectivenessTime;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * Hands back the stored list itself, not a copy.
     */
    public List<String> getPictureVideos() {
        return pictureVideos;
    }

    public Double getPrice() {
        return price;
    }

    public int getReceiveAddressId() {
        return receiveAddressId;
    }

    public String getReceiveAreaName() {
        return receiveAreaName;
    }

    public String getReceiveCityName() {
        return receiveCityName;
    }

    public String getReceiveDetailAddress() {
        return receiveDetailAddress;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getReceiveProvinceName() {
        return receiveProvinceName;
    }

    public String getReceiveTimeSetting() {
        return receiveTimeSetting;
    }

    public String getRemark() {
        return remark;
    }

    public String getServerTitle() {
        return serverTitle;
    }

    public int getSex() {
        return sex;
    }

    public int getStartAgeNum() {
        return startAgeNum;
    }

    public String getTraderHelpUser() {
        return traderHelpUser;
    }

    public String getValidity() {
        return validity;
    }

    public String getValidityEndDate() {
        return validityEndDate;
    }

    public String getValidityUnit() {
        return validityUnit;
    }

    public boolean isOrderBuyerFlag() {
        return orderBuyerFlag;
    }

    public void setAdvJson(AdvertBanner advJson) {
        this.advJson = advJson;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public void setBuyerPackageId(int buyerPackageId) {
        this.buyerPackageId = buyerPackageId;
    }

    public void setCharacteristic(String characteristic) {
        this.characteristic = characteristic;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public void setCountdownPaymentSecond(long countdownPaymentSecond) {
        this.countdownPaymentSecond = countdownPaymentSecond;
    }

    public void setCountdownReceiveSecond(long countdownReceiveSecond) {
        this.countdownReceiveSecond = countdownReceiveSecond;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setEndAgeNum(int endAgeNum) {
        this.endAgeNum = endAgeNum;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setIntentionPrice(Double intentionPrice) {
        this.intentionPrice = intentionPrice;
    }

    public void setLoseEffectivenessTime(String loseEffectivenessTime) {
        this.loseEffectivenessTime = loseEffectivenessTime;
    }

    public void setOrderBuyerFlag(boolean orderBuyerFlag) {
        this.orderBuyerFlag = orderBuyerFlag;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public void setPictureVideos(List<String> pictureVideos) {
        this.pictureVideos = pictureVideos;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setReceiveAddressId(int receiveAddressId) {
        this.receiveAddressId = receiveAddressId;
    }

    public void setReceiveAreaName(String receiveAreaName) {
        this.receiveAreaName = receiveAreaName;
    }

    public void setReceiveCityName(String receiveCityName) {
        this.receiveCityName = receiveCityName;
    }

    public void setReceiveDetailAddress(String receiveDetailAddress) {
        this.receiveDetailAddress = receiveDetailAddress;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setReceiveProvinceName(String receiveProvinceName) {
        this.receiveProvinceName = receiveProvinceName;
    }

    public void setReceiveTimeSetting(String receiveTimeSetting) {
        this.receiveTimeSetting = receiveTimeSetting;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServerTitle(String serverTitle) {
        this.serverTitle = serverTitle;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStartAgeNum(int startAgeNum) {
        this.startAgeNum = startAgeNum;
    }

    public void setTraderHelpUser(String traderHelpUser) {
        this.traderHelpUser = traderHelpUser;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setValidityEndDate(String validityEndDate) {
        this.validityEndDate = validityEndDate;
    }

    /**
     * Like every setter here, it overwrites the field without validation, so null or empty strings
     * are stored as given.
     */
    public void setValidityUnit(String validityUnit) {
        this.validityUnit = validityUnit;
    }

}
