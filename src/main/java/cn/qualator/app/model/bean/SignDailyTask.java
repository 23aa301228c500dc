/*
 * Holds one task entry: ids, an icon link, a scene code and name, a remark, a reward date type
 * string, two reward counts and a completed flag, each in a field with a plain getter and setter.
 * Unlike SignCalendar and SignGrade, it does not implement Serializable, so it can't be passed
 * where Java serialization is required.
 */
package cn.qualator.app.model.bean;

public class SignDailyTask {

    /**
     * completed defaults to false and is set independently of the reward counts below.
     */
    private boolean completed;
    private String  iconUrl;
    /**
     * limitRewardNumber and totalRewardNumber are separate ints with no relation enforced between
     * them, and both read 0 until set.
     */
    private int     limitRewardNumber;
    private int     pointRewardId;
    private String  remark;
    private String  rewardDateType;
    private String  sceneCode;
    private String  sceneName;
    private int     totalRewardNumber;

    public String getIconUrl() {
        return iconUrl;
    }

    public int getLimitRewardNumber() {
        return limitRewardNumber;
    }

    public int getPointRewardId() {
        return pointRewardId;
    }

    public String getRemark() {
        return remark;
    }

    public String getRewardDateType() {
        return rewardDateType;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public String getSceneName() {
        return sceneName;
    }

    public int getTotalRewardNumber() {
        return totalRewardNumber;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLimitRewardNumber(int limitRewardNumber) {
        this.limitRewardNumber = limitRewardNumber;
    }

    public void setPointRewardId(int pointRewardId) {
        this.pointRewardId = pointRewardId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRewardDateType(String rewardDateType) {
        this.rewardDateType = rewardDateType;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setTotalRewardNumber(int totalRewardNumber) {
        this.totalRewardNumber = totalRewardNumber;
    }

}
