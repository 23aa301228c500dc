/*
 * Records one bargain action by a user: who bargained, the amount cut and the resulting price,
 * alongside the original price and the activity and rule ids.
 */
package cn.qualator.app.model.bean;

/**
 * 商品砍价记录
 */
public class BargainPriceRecord {

    /**
     * activityId and ruleId are ints that default to 0 when never set.
     */
    private int activityId;
    private String avatar;  //砍价用户头像
    /**
     * The three price fields are independent Float wrappers that each stay null until set. Nothing
     * here computes bargainSalePrice from originalPrice and discountAmount, so a caller must not
     * assume originalPrice minus discountAmount equals it.
     */
    private Float bargainSalePrice;  //商品砍价后售价
    private String cover;
    private Float discountAmount;  //砍价金额
    private String nickname;  //砍价用户昵称
    private Float originalPrice;
    private int ruleId;
    /**
     * The text and cover strings are stored and returned exactly as given.
     */
    private String text;

    public int getActivityId() {
        return activityId;
    }

    public String getAvatar() {
        return avatar;
    }

    public Float getBargainSalePrice() {
        return bargainSalePrice;
    }

    public String getCover() {
        return cover;
    }

    public Float getDiscountAmount() {
        return discountAmount;
    }

    public String getNickname() {
        return nickname;
    }

    public Float getOriginalPrice() {
        return originalPrice;
    }

    public int getRuleId() {
        return ruleId;
    }

    public String getText() {
        return text;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBargainSalePrice(Float bargainSalePrice) {
        this.bargainSalePrice = bargainSalePrice;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDiscountAmount(Float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOriginalPrice(Float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
