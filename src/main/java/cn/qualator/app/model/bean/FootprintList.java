/*
 * Groups a list of Footprint entries under one date string, with its own check flag that starts
 * false and is independent of the flags on the contained entries.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class FootprintList {
    private String date;
    private List<Footprint> footprint_list;

    private boolean isCheck = false;

    public String getDate() {
        return date;
    }

    public List<Footprint> getFootprint_list() {
        return footprint_list;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFootprint_list(List<Footprint> footprint_list) {
        this.footprint_list = footprint_list;
    }
}
