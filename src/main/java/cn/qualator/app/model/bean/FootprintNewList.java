/*
 * Groups FootprintNew entries under one footDate String, with a check flag of its own that starts
 * false; the setters store references, and nothing links this flag to the entries' own isCheck
 * values.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class FootprintNewList {

    private String footDate;
    private boolean isCheck = false;
    private List<FootprintNew> userFootmarks;

    public String getFootDate() {
        return footDate;
    }

    public List<FootprintNew> getUserFootmarks() {
        return userFootmarks;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public void setFootDate(String footDate) {
        this.footDate = footDate;
    }

    public void setUserFootmarks(List<FootprintNew> userFootmarks) {
        this.userFootmarks = userFootmarks;
    }
}
