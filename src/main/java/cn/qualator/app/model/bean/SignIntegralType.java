/*
 * Holds a role entry: an id, a role name, a score and a flag for whether that score was received.
 * The accessors follow the underscored field names, for example getRole_name and
 * isScore_is_receive. The int fields read as 0 when unset.
 */
package cn.qualator.app.model.bean;

public class SignIntegralType {

    private int id;
    private String role_name;
    private int score;
    private boolean score_is_receive;

    public int getId() {
        return id;
    }

    public String getRole_name() {
        return role_name;
    }

    public int getScore() {
        return score;
    }

    public boolean isScore_is_receive() {
        return score_is_receive;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScore_is_receive(boolean score_is_receive) {
        this.score_is_receive = score_is_receive;
    }
}
