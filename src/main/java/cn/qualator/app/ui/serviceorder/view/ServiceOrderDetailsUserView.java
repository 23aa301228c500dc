/*
 * Callbacks for the user's service-order detail screen. Each receives the unprocessed BaseResponse
 * of one ServiceOrderDetailsUserPresenter request, and onError is shared by all five requests.
 */
package cn.qualator.app.ui.serviceorder.view;

import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 买手服务订单详情（用户）：支付服务费、取消、删除
 */
public interface ServiceOrderDetailsUserView {

    void onDeleteOrderResult(BaseResponse response);

    void onCancelOrderResult(BaseResponse response);

    void onWxPayInfoLoaded(BaseResponse<List<PetWxPayInfo>> response);

    void onAlipayInfoLoaded(BaseResponse<List<String>> response);

    void onOrderDetailsLoaded(BaseResponse<List<ServerOrderDetails>> response);

    void onError();
}
