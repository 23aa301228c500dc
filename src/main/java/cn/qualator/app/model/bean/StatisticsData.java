/*
 * Holds one statistics series: a list of axis labels, a list of integer values, a day count and a
 * total. The list getters return the stored lists themselves rather than copies, so a caller that
 * modifies one also changes this object's data.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class StatisticsData {

    private List<String> axis;
    private List<Integer> datas;
    private int days;
    private int totality;

    public List<String> getAxis() {
        return axis;
    }

    public List<Integer> getDatas() {
        return datas;
    }

    public int getDays() {
        return days;
    }

    public int getTotality() {
        return totality;
    }

    public void setAxis(List<String> axis) {
        this.axis = axis;
    }

    public void setDatas(List<Integer> datas) {
        this.datas = datas;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setTotality(int totality) {
        this.totality = totality;
    }
}
