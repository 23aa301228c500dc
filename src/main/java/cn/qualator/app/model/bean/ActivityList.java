/*
 * Mutable record for one activity carrying its id, display fields, schedule and sign-up window,
 * pricing, quota and head counts. Every accessor only reads or assigns its field; none checks
 * ranges, parses times or keeps the counts consistent with each other, so callers own those rules.
 * It repeats every field of ActivityInfo with the same types and adds more without extending it,
 * so a change to a shared field has to be made in both classes.
 */
package cn.qualator.app.model.bean;

public class ActivityList {

    /**
     * Defaults to 0 on a fresh instance, so 0 cannot be told apart from an id that was never set.
     */
    private int id;
    private String activityName;
    private String activityImage;
    private boolean activityType;
    /**
     * Boxed and nullable, unlike the int counts below, which default to 0.
     */
    private Double payMoney;
    /**
     * Raw int code; the class defines no constants or mapping for its values.
     */
    private int activityWay;
    private String activityAddress;
    /**
     * Start and end times are stored as text; no format is fixed or checked here, so comparing or
     * ordering them needs parsing by the caller.
     */
    private String activityStartTime;
    private String activityEndTime;
    private boolean numberLimit;
    /**
     * surplusQuota, signUpNumber and joinNum are independent ints; nothing here derives one from
     * another or keeps them non-negative.
     */
    private int surplusQuota;
    private boolean signUp;
    private String signUpStartTime;
    private String signUpEndTime;

    private String activityLink;

    private String activityIntroduce;

    /**
     * A separate int code alongside the boolean flags; nothing in this class ties it to the time
     * fields.
     */
    private int activityState;
    private int signUpNumber;
    private int joinNum;

    public String getActivityAddress() {
        return activityAddress;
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

    public int getActivityState() {
        return activityState;
    }

    public int getActivityWay() {
        return activityWay;
    }

    public int getId() {
        return id;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public Double getPayMoney() {
        return payMoney;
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

    public boolean isActivityType() {
        return activityType;
    }

    public boolean isNumberLimit() {
        return numberLimit;
    }

    /**
     * Reads the signUp boolean, which is independent of the sign-up window strings.
     */
    public boolean isSignUp() {
        return signUp;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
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

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public void setActivityType(boolean activityType) {
        this.activityType = activityType;
    }

    public void setActivityWay(int activityWay) {
        this.activityWay = activityWay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public void setNumberLimit(boolean numberLimit) {
        this.numberLimit = numberLimit;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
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
}
