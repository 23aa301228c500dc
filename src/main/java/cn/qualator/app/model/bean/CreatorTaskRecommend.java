/*
 * Combines a coupon amount, a point amount, a task type and a list of recommended topics held as
 * TopicTask objects.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class CreatorTaskRecommend {


    /**
     * 优惠券金额
     */
    private Float couponAmount;

    /**
     * 积分数额
     */
    private Float pointAmount;

    /**
     * 任务类型
     */
    private int taskType;

    /**
     * 推荐话题列表
     */
    private List<TopicTask> topicRecommendVo;

    /**
     * TopicTask is an inner class, not a static one, so each instance is tied to an enclosing
     * CreatorTaskRecommend and code outside must create it through one. Its fields are public and
     * have no accessors.
     */
    public class TopicTask {
        /**
         * 参与人数
         */
        public int joinNum;

        /**
         * 话题id
         */
        public int topicId;

        /**
         * 话题图片
         */
        public String topicImg;

        /**
         * 话题名称
         */
        public String topicName;
    }

    public Float getCouponAmount() {
        return couponAmount;
    }

    public Float getPointAmount() {
        return pointAmount;
    }

    public int getTaskType() {
        return taskType;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<TopicTask> getTopicRecommendVo() {
        return topicRecommendVo;
    }

    public void setCouponAmount(Float couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setPointAmount(Float pointAmount) {
        this.pointAmount = pointAmount;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTopicRecommendVo(List<TopicTask> topicRecommendVo) {
        this.topicRecommendVo = topicRecommendVo;
    }
}
