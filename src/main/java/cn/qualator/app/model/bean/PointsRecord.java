/*
 * Holds one points-history entry: its id, its creation time as a raw string, an int score and a
 * nested role object. It has plain getters and setters and no checks.
 */
package cn.qualator.app.model.bean;

/**
 * 积分明细
 */
public class PointsRecord {
    private String created_at;
    private int id;
    private RoleInfo role_info;
    private int score;

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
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

    public void setRole_info(RoleInfo role_info) {
        this.role_info = role_info;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
