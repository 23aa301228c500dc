/*
 * Callbacks for the service-order list screen: the page of orders, one order's details, each order
 * action's bare result and the two payment results. onError is used only for a failed list load.
 */
package cn.qualator.app.ui.order.view;

import cn.qualator.app.model.bean.BuyerOrder;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 买手服务订单列表：取消、删除、退单、接单、支付、修改特征信息
 */
public interface ServiceOrderView {

    /**
     * Receives one page of orders filtered by userType and orderState.
     */
    void onBuyerOrderList(BaseResponse<List<BuyerOrder>> response);

    void onCancelOrderResult(BaseResponse response);

    void onDeleteOrderResult(BaseResponse response);

    void onReturnOrderResult(BaseResponse response);

    /**
     * Carries structured pay info; onAliPayInfo carries a list of strings.
     */
    void onWxPayInfo(BaseResponse<List<PetWxPayInfo>> response);

    void onAliPayInfo(BaseResponse<List<String>> response);

    void onTakeOrderResult(BaseResponse response);

    void onServerOrderDetails(BaseResponse<List<ServerOrderDetails>> response);

    void onError();
}
