/*
 * One order status and how many orders have it; BaseResponse carries a list of these as
 * status_group.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 订单各状态的数量
 */
public class GoodsOrderLabelNum implements Serializable {
    private int status;
    private int count;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }
}
