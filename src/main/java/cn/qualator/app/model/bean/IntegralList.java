/*
 * Holds one points entry in two shapes. One shape is created_at, remark, score and role_info, each
 * with a getter and setter. The other is sceneName, rewardPointAmount and createDateTime, which
 * have getters alone. A reader must know which shape was filled, since the other shape's getters
 * return null or zero.
 */
package cn.qualator.app.model.bean;

public class IntegralList {
    private String created_at;
    private int id;
    private String remark;
    private RoleInfo role_info;
    private int score;
    /**
     * The newer points ledger names the same line sceneName, rewardPointAmount and createDateTime.
     */
    private String sceneName;
    /**
     * The amount is a double while score is an int, so a value such as 1.5 fits here but not in
     * score.
     */
    private double rewardPointAmount;
    private String createDateTime;

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public RoleInfo getRole_info() {
        return role_info;
    }

    public int getScore() {
        return score;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole_info(RoleInfo role_info) {
        this.role_info = role_info;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * These three getters have no matching setters here, so the values stay null or 0.0 unless
     * filled by means other than the accessors shown.
     */
    public String getSceneName() {
        return sceneName;
    }

    public double getRewardPointAmount() {
        return rewardPointAmount;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }
}
