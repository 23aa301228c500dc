/*
 * Holds one reward-point record: a log id, an amount and a scene name. The amount is an Integer
 * and can be null when absent, while the id is a primitive int that defaults to 0.
 */
package cn.qualator.app.model.bean;

public class SignIntegral {
    private int pointRewardLogId;
    private Integer rewardPointAmount;
    private String sceneName;

    public int getPointRewardLogId() {
        return pointRewardLogId;
    }

    public Integer getRewardPointAmount() {
        return rewardPointAmount;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setPointRewardLogId(int pointRewardLogId) {
        this.pointRewardLogId = pointRewardLogId;
    }

    public void setRewardPointAmount(Integer rewardPointAmount) {
        this.rewardPointAmount = rewardPointAmount;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }
}
