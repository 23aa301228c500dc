/*
 * Holds one bargain activity's header data (background, name, introduction, and start and end
 * times) together with the list of BargainPriceGoods it offers.
 */
package cn.qualator.app.model.bean;

import java.util.List;

/**
 * 商品砍价活动信息
 */
public class BargainPriceInfo {
    private String activityBgUrl;  //砍价活动背景图
    /**
     * Start and end times are kept as plain strings; nothing here parses them or checks that the
     * start comes before the end.
     */
    private String activityEndTime;  //砍价活动结束时间
    private int activityId;  //砍价活动ID
    private String activityIntroduce;  //砍价活动说明
    private String activityName;  //砍价活动名称
    private String activityStartTime;  //砍价活动开始时间
    /**
     * This list is null until setSkus is called. getSkus returns the same list object, so edits to
     * it show up here and in every holder of that list.
     */
    private List<BargainPriceGoods> skus;

    public String getActivityBgUrl() {
        return activityBgUrl;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getActivityIntroduce() {
        return activityIntroduce;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public List<BargainPriceGoods> getSkus() {
        return skus;
    }

    public void setActivityBgUrl(String activityBgUrl) {
        this.activityBgUrl = activityBgUrl;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityIntroduce(String activityIntroduce) {
        this.activityIntroduce = activityIntroduce;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setSkus(List<BargainPriceGoods> skus) {
        this.skus = skus;
    }
}
