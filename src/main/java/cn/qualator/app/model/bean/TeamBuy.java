/*
 * Holds the state of one group-buy activity for a product: activity and rule ids, start and end
 * times as text, activity and sale prices, stock and purchase limit, SKU and SPU ids and names,
 * button text and type, team size and state, remaining count and time, and the participant list of
 * TeamBuyUser. Compared with TeamBuyDetails, it also has alreadyFill, isGray and surplusNum, and
 * lacks the shop fields and submitOrder. Each method only reads or writes one field; nothing is
 * computed or checked.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class TeamBuy {

    /**
     * The start and end times are kept as text exactly as set. Nothing here parses or orders them,
     * so any comparison must parse them first.
     */
    private String activityEndTime;
    private int activityId;
    /**
     * Prices and alreadyFill are Float objects, so they may be null when absent, and unboxing a
     * null into float arithmetic throws NullPointerException. A float also holds binary fractions,
     * so a price such as 0.1 is stored only approximately.
     */
    private Float activityPrice;
    private int activityRuleId;
    private int activitySkuStock;
    private String activityStartTime;
    private Float alreadyFill;
    private String buttonStr;
    private int buttonType;
    private int buyLimitNum;
    private int firstCategoryId;
    /**
     * These booleans carry an is prefix in the field name. The getters are isButtonGray(),
     * isGray(), isLimit() and isTeam(), and the setters drop the prefix (setButtonGray and so on).
     * As a result, bean-based tools see properties named buttonGray, gray, limit and team, while
     * field-based mapping uses isButtonGray, isGray, isLimit and isTeam.
     */
    private boolean isButtonGray;
    private boolean isGray;
    private boolean isLimit;
    private boolean isTeam;
    private int productType;
    private int skuId;
    private String skuImage;
    private String skuName;
    private Float skuSalePrice;
    private int spuId;
    private String spuName;
    private String subOrderNo;
    private int surplusNum;
    /**
     * Unlike the other numeric fields, this one is a long, so it can hold values beyond the int
     * limit of 2,147,483,647. Nothing here counts it down; it keeps the value last set.
     */
    private long surplusTime;
    private String teamWorkInfoId;
    private int teamWorkNum;
    private int teamWorkState;
    /**
     * getUserVoList returns this same list rather than a copy, and it is null when never set. A
     * caller that adds or removes entries changes this object.
     */
    private List<TeamBuyUser> userVoList;

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public int getActivityId() {
        return activityId;
    }

    public Float getActivityPrice() {
        return activityPrice;
    }

    public int getActivityRuleId() {
        return activityRuleId;
    }

    public int getActivitySkuStock() {
        return activitySkuStock;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public Float getAlreadyFill() {
        return alreadyFill;
    }

    public String getButtonStr() {
        return buttonStr;
    }

    public int getButtonType() {
        return buttonType;
    }

    public int getBuyLimitNum() {
        return buyLimitNum;
    }

    public int getFirstCategoryId() {
        return firstCategoryId;
    }

    public int getProductType() {
        return productType;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public String getSkuName() {
        return skuName;
    }

    public Float getSkuSalePrice() {
        return skuSalePrice;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public long getSurplusTime() {
        return surplusTime;
    }

    public String getTeamWorkInfoId() {
        return teamWorkInfoId;
    }

    public int getTeamWorkNum() {
        return teamWorkNum;
    }

    public int getTeamWorkState() {
        return teamWorkState;
    }

    public List<TeamBuyUser> getUserVoList() {
        return userVoList;
    }

    public boolean isButtonGray() {
        return isButtonGray;
    }

    public boolean isGray() {
        return isGray;
    }

    public boolean isLimit() {
        return isLimit;
    }

    public boolean isTeam() {
        return isTeam;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityPrice(Float activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setActivityRuleId(int activityRuleId) {
        this.activityRuleId = activityRuleId;
    }

    public void setActivitySkuStock(int activitySkuStock) {
        this.activitySkuStock = activitySkuStock;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setAlreadyFill(Float alreadyFill) {
        this.alreadyFill = alreadyFill;
    }

    /**
     * Writes the isButtonGray field. Because the setter name drops the is prefix, it pairs with
     * isButtonGray() as one bean property.
     */
    public void setButtonGray(boolean buttonGray) {
        isButtonGray = buttonGray;
    }

    public void setButtonStr(String buttonStr) {
        this.buttonStr = buttonStr;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public void setBuyLimitNum(int buyLimitNum) {
        this.buyLimitNum = buyLimitNum;
    }

    public void setFirstCategoryId(int firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public void setGray(boolean gray) {
        isGray = gray;
    }

    public void setLimit(boolean limit) {
        isLimit = limit;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuSalePrice(Float skuSalePrice) {
        this.skuSalePrice = skuSalePrice;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public void setSurplusTime(long surplusTime) {
        this.surplusTime = surplusTime;
    }

    public void setTeam(boolean team) {
        isTeam = team;
    }

    public void setTeamWorkInfoId(String teamWorkInfoId) {
        this.teamWorkInfoId = teamWorkInfoId;
    }

    public void setTeamWorkNum(int teamWorkNum) {
        this.teamWorkNum = teamWorkNum;
    }

    public void setTeamWorkState(int teamWorkState) {
        this.teamWorkState = teamWorkState;
    }

    public void setUserVoList(List<TeamBuyUser> userVoList) {
        this.userVoList = userVoList;
    }
}
