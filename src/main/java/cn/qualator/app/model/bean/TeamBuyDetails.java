/*
 * Holds the detail view of one group-buy activity. It has the same activity, price, stock, limit,
 * SKU/SPU, button, team and timing fields as TeamBuy, plus a shop id and name, a submitOrder flag
 * and a list of TeamBuyUser participants. It lacks TeamBuy's alreadyFill, isGray and surplusNum,
 * so code moving data between the two must not expect those. Every method reads or writes exactly
 * one field; no state is derived or checked, and the object keeps whatever values were set last.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class TeamBuyDetails {

    /**
     * Both times stay as text exactly as set. Comparing or ordering them requires parsing first,
     * and a null stays null.
     */
    private String activityEndTime;
    private int activityId;
    /**
     * activityPrice and skuSalePrice are Float objects that may be null; unboxing a null into
     * float arithmetic throws NullPointerException. A value such as 19.9 is stored only as the
     * nearest float.
     */
    private Float activityPrice;
    private int activityRuleId;
    private int activitySkuStock;
    private String activityStartTime;
    private String buttonStr;
    private int buttonType;
    private int buyLimitNum;
    private int firstCategoryId;
    /**
     * The is-prefixed booleans pair with getters isButtonGray(), isLimit() and isTeam() and
     * setters setButtonGray, setLimit and setTeam, giving bean properties buttonGray, limit and
     * team. By contrast, the submitOrder field has no prefix and uses isSubmitOrder() and
     * setSubmitOrder.
     */
    private boolean isButtonGray;
    private boolean isLimit;
    private boolean isTeam;
    private int productType;
    /**
     * shopId is a primitive int, so an unset id reads as 0 rather than null; shopName stays null
     * until set.
     */
    private int shopId;
    private String shopName;
    private int skuId;
    private String skuImage;
    private String skuName;
    private Float skuSalePrice;
    private int spuId;
    private String spuName;
    private String subOrderNo;
    private boolean submitOrder;
    /**
     * This is a long, so values past the int limit of 2,147,483,647 fit. The object never changes
     * it by itself, so any countdown must come from setting it again.
     */
    private long surplusTime;
    private String teamWorkInfoId;
    private int teamWorkNum;
    private int teamWorkState;
    /**
     * The list is stored and returned as the same reference and is null when never set. Edits made
     * through the getter's result change this object's list.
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

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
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

    public boolean isLimit() {
        return isLimit;
    }

    public boolean isSubmitOrder() {
        return submitOrder;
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

    public void setLimit(boolean limit) {
        isLimit = limit;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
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

    public void setSubmitOrder(boolean submitOrder) {
        this.submitOrder = submitOrder;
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
