package cn.qualator.app.model.event;

import cn.qualator.app.model.bean.GoodsOrderLabelNum;
import cn.qualator.app.model.bean.ProductOrderStatistics;

import java.util.List;

public class RefreshOrderLabelEvent {
    /**
     * No constructor fills it, so it stays null until assigned.
     */
    public List<GoodsOrderLabelNum> labelNumList;
    /**
     * Set by senders of per-section counts: 1 pet orders, 2 product orders.
     */
    public int orderType;
    public ProductOrderStatistics productOrderStatistics;
}
