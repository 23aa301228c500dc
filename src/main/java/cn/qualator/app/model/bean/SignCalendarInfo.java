/*
 * Holds one calendar day with a date string, an int score and three boolean flags, all through
 * plain accessors.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class SignCalendarInfo implements Serializable {

    private String  date;
    /**
     * The fields keep their underscores and so do the accessors, as in isIs_over and setIs_over,
     * so renaming a field means renaming its accessor pair to keep them matched.
     */
    private boolean is_over;
    /**
     * Unset, score reads 0.
     */
    private int     score;
    private boolean score_is_receive;
    private boolean signed_in;

    public String getDate() {
        return date;
    }

    public int getScore() {
        return score;
    }

    public boolean isIs_over() {
        return is_over;
    }

    public boolean isScore_is_receive() {
        return score_is_receive;
    }

    public boolean isSigned_in() {
        return signed_in;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIs_over(boolean is_over) {
        this.is_over = is_over;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScore_is_receive(boolean score_is_receive) {
        this.score_is_receive = score_is_receive;
    }

    public void setSigned_in(boolean signed_in) {
        this.signed_in = signed_in;
    }

}
