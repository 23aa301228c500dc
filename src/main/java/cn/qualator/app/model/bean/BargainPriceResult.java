/*
 * Captures the current state of one user's bargain on one SKU: the activity and rule, how many
 * people have bargained, the prices reached and the floor, the purchase limit and a countdown in
 * seconds. Like the other beans, it only stores and returns what its setters receive. No price or
 * countdown is computed or kept in step here.
 */
package cn.qualator.app.model.bean;

public class BargainPriceResult {

    private int activityId;
    /**
     * This is an int count defaulting to 0, so an entry with no bargainers reads the same as one
     * never set.
     */
    private int bargainNum;  //砍价人数
    /**
     * bargainSalePrice, minSalePrice, originalPrice, salePrice and discountPrice are separate
     * Float wrappers that stay null until set. Nothing checks that the bargain price stays at or
     * above minSalePrice.
     */
    private Float bargainSalePrice;  //砍价售价
    /**
     * This is a long, unlike the int fields, so large second counts do not overflow. The value is
     * a snapshot and does not decrease on its own, so anything showing a timer must count down
     * separately.
     */
    private long countdownSecond;  //剩余秒数
    private Float discountPrice;  //商品立减金额
    private int limitBuyNum;  //用户购买限制数量
    private Float minSalePrice;  //砍价最低价
    private Float originalPrice;  //商品原价
    private int ruleId;
    private Float salePrice;
    private int skuId;  //活动绑定产品ID
    private String skuPictureUrl;  //活动绑定产品图片
    private int spuCategory;
    private int spuId;
    private String spuTitle;  //砍价商品名称
    private int userId;  //绑定的用户ID


    public int getActivityId() {
        return activityId;
    }

    public int getBargainNum() {
        return bargainNum;
    }

    public Float getBargainSalePrice() {
        return bargainSalePrice;
    }

    public long getCountdownSecond() {
        return countdownSecond;
    }

    public Float getDiscountPrice() {
        return discountPrice;
    }

    public int getLimitBuyNum() {
        return limitBuyNum;
    }

    public Float getMinSalePrice() {
        return minSalePrice;
    }

    public Float getOriginalPrice() {
        return originalPrice;
    }

    public int getRuleId() {
        return ruleId;
    }

    public Float getSalePrice() {
        return salePrice;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSkuPictureUrl() {
        return skuPictureUrl;
    }

    public int getSpuCategory() {
        return spuCategory;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public int getUserId() {
        return userId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setBargainNum(int bargainNum) {
        this.bargainNum = bargainNum;
    }

    public void setBargainSalePrice(Float bargainSalePrice) {
        this.bargainSalePrice = bargainSalePrice;
    }

    public void setCountdownSecond(long countdownSecond) {
        this.countdownSecond = countdownSecond;
    }

    public void setDiscountPrice(Float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setLimitBuyNum(int limitBuyNum) {
        this.limitBuyNum = limitBuyNum;
    }

    public void setMinSalePrice(Float minSalePrice) {
        this.minSalePrice = minSalePrice;
    }

    public void setOriginalPrice(Float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public void setSalePrice(Float salePrice) {
        this.salePrice = salePrice;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuPictureUrl(String skuPictureUrl) {
        this.skuPictureUrl = skuPictureUrl;
    }

    public void setSpuCategory(int spuCategory) {
        this.spuCategory = spuCategory;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
