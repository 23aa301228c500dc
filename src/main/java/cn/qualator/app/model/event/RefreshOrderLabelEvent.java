package cn.qualator.app.model.event;

import cn.qualator.app.model.bean.GoodsOrderLabelNum;

import java.util.List;

public class RefreshOrderLabelEvent {
    /**
     * No constructor fills it, so it stays null until assigned.
     */
    public List<GoodsOrderLabelNum> labelNumList;
}
