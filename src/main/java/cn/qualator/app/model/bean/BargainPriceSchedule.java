/*
 * Tracks bargaining progress for one activity and SKU as a list of prices, together with the floor
 * price, purchase limit and related ids.
 */
package cn.qualator.app.model.bean;

import java.util.List;

/**
 * 砍价进度
 */
public class BargainPriceSchedule {

    private int activityId;
    /**
     * The list of Float prices is stored and returned as the same object and may be null until
     * set. It may also hold null elements, and nothing sorts it or checks entries against
     * minSalePrice.
     */
    private List<Float> bargainPrices;
    /**
     * This int id defaults to 0 when unset and is kept apart from skuId, with no link enforced
     * between them.
     */
    private int bargainWithProductId;
    private int limitBuyNum;  //用户可购买砍价商品限制数量
    private Float minSalePrice;  //砍价最低价
    private int skuId;  //活动绑定skuId
    private int spuCategory;

    public int getActivityId() {
        return activityId;
    }

    public List<Float> getBargainPrices() {
        return bargainPrices;
    }

    public int getBargainWithProductId() {
        return bargainWithProductId;
    }

    public int getLimitBuyNum() {
        return limitBuyNum;
    }

    public Float getMinSalePrice() {
        return minSalePrice;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getSpuCategory() {
        return spuCategory;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setBargainPrices(List<Float> bargainPrices) {
        this.bargainPrices = bargainPrices;
    }

    public void setBargainWithProductId(int bargainWithProductId) {
        this.bargainWithProductId = bargainWithProductId;
    }

    public void setLimitBuyNum(int limitBuyNum) {
        this.limitBuyNum = limitBuyNum;
    }

    public void setMinSalePrice(Float minSalePrice) {
        this.minSalePrice = minSalePrice;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSpuCategory(int spuCategory) {
        this.spuCategory = spuCategory;
    }
}
