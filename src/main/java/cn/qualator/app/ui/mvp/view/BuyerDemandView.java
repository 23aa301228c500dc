/*
 * A single callback receives the order details response, whose data is a list of service-order
 * entries.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 买手服务订单的需求详情
 */
public interface BuyerDemandView {

    void showOrderDetails(BaseResponse<List<ServerOrderDetails>> response);
}
