/*
 * Mutable record joining an activity's details with one order for it: order number, numeric ids,
 * state code, payment time and way, two countdowns in seconds, and location coordinates. Each
 * accessor only stores or returns its field, with no parsing, validation or derivation between
 * fields, so a countdown changes only when its setter is called again. Several fields share names
 * with ActivityList but differ in type, and signUp is declared after its accessors at the end of
 * the class, which Java allows.
 */
package cn.qualator.app.model.bean;

public class ActivityOrder {

    private int id;
    private String activityName;
    private String activityImage;
    private String activityAddress;
    /**
     * Latitude and longitude are boxed Doubles, so a missing coordinate stays null and must be
     * checked before unboxing into a double.
     */
    private Double activityAddressLatitude;
    private Double activityAddressLongitude;
    private boolean activityType;
    /**
     * payMoney and price are both kept, with no relation computed between them here; both are
     * nullable.
     */
    private Double payMoney;
    private Double price;
    private String activityStartTime;
    private String activityEndTime;
    private String signUpStartTime;
    private String signUpEndTime;
    /**
     * Held as a String here, whereas ActivityList and ActivityInfo hold numberLimit as a boolean,
     * so moving values between these classes needs an explicit conversion.
     */
    private String numberLimit;
    private int signUpNumber;
    private int surplusQuota;
    private int activityWay;
    private String createDateTime;
    /**
     * A snapshot value set from outside; nothing here decrements it or relates it to
     * createDateTime, so code that displays a live countdown has to tick it down itself.
     */
    private long countdownPaymentSecond;
    /**
     * createUser and updateUser are int ids that read as 0 when unset.
     */
    private int createUser;
    private int updateUser;
    /**
     * orderNo is the textual number, while id and orderId are separate ints; nothing in this class
     * links the three.
     */
    private String orderNo;
    /**
     * Raw int state code with no constants or transition checks in this class.
     */
    private int orderState;
    /**
     * Behaves like countdownPaymentSecond: a long that only its setter changes.
     */
    private long countdownActivityStartSecond;
    private String paymentTime;
    private String payWay;

    private String activityLink;

    /**
     * Independent of id and orderNo; as an int it starts at 0, so an unset orderId reads as 0, not
     * as missing.
     */
    private int orderId;

    private String activityIntroduce;

    public String getActivityAddress() {
        return activityAddress;
    }

    public Double getActivityAddressLatitude() {
        return activityAddressLatitude;
    }

    public Double getActivityAddressLongitude() {
        return activityAddressLongitude;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public String getActivityIntroduce() {
        return activityIntroduce;
    }

    public String getActivityLink() {
        return activityLink;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public int getActivityWay() {
        return activityWay;
    }

    public long getCountdownActivityStartSecond() {
        return countdownActivityStartSecond;
    }

    public long getCountdownPaymentSecond() {
        return countdownPaymentSecond;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public int getId() {
        return id;
    }

    public String getNumberLimit() {
        return numberLimit;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderState() {
        return orderState;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public Double getPrice() {
        return price;
    }

    public String getSignUpEndTime() {
        return signUpEndTime;
    }

    public int getSignUpNumber() {
        return signUpNumber;
    }

    public String getSignUpStartTime() {
        return signUpStartTime;
    }

    public int getSurplusQuota() {
        return surplusQuota;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    /**
     * Boolean activityType, as in ActivityList, unlike numberLimit, which this class keeps as a
     * String.
     */
    public boolean isActivityType() {
        return activityType;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public void setActivityAddressLatitude(Double activityAddressLatitude) {
        this.activityAddressLatitude = activityAddressLatitude;
    }

    public void setActivityAddressLongitude(Double activityAddressLongitude) {
        this.activityAddressLongitude = activityAddressLongitude;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public void setActivityIntroduce(String activityIntroduce) {
        this.activityIntroduce = activityIntroduce;
    }

    public void setActivityLink(String activityLink) {
        this.activityLink = activityLink;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityType(boolean activityType) {
        this.activityType = activityType;
    }

    public void setActivityWay(int activityWay) {
        this.activityWay = activityWay;
    }

    public void setCountdownActivityStartSecond(long countdownActivityStartSecond) {
        this.countdownActivityStartSecond = countdownActivityStartSecond;
    }

    public void setCountdownPaymentSecond(long countdownPaymentSecond) {
        this.countdownPaymentSecond = countdownPaymentSecond;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNumberLimit(String numberLimit) {
        this.numberLimit = numberLimit;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setSignUpEndTime(String signUpEndTime) {
        this.signUpEndTime = signUpEndTime;
    }

    public void setSignUpNumber(int signUpNumber) {
        this.signUpNumber = signUpNumber;
    }

    public void setSignUpStartTime(String signUpStartTime) {
        this.signUpStartTime = signUpStartTime;
    }

    public void setSurplusQuota(int surplusQuota) {
        this.surplusQuota = surplusQuota;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Reads the signUp field declared at the end of the class; Java resolves this forward
     * reference because fields are members, not locals.
     */
    public boolean isSignUp() {
        return signUp;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
    }

    private boolean signUp;
}
