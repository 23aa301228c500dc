/*
 * Pairs a list of Trend entries with an order_by string, with a getter and setter for each.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class CircleCategory {
    private List<Trend> data;
    private String order_by;

    public List<Trend> getData() {
        return data;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setData(List<Trend> data) {
        this.data = data;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }
}
