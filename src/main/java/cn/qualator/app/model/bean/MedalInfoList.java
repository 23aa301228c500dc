/*
 * Pairs a medal count with a list of MedalInfo. The two are set independently, so medalCount need
 * not equal the list's size.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class MedalInfoList {
    private int medalCount;
    private List<MedalInfo> medalInfoList;

    public int getMedalCount() {
        return medalCount;
    }

    public List<MedalInfo> getMedalInfoList() {
        return medalInfoList;
    }

    public void setMedalCount(int medalCount) {
        this.medalCount = medalCount;
    }

    public void setMedalInfoList(List<MedalInfo> medalInfoList) {
        this.medalInfoList = medalInfoList;
    }
}
