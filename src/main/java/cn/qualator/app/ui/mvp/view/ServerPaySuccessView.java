/*
 * Single callback delivering the buyer service order details after the service fee is paid.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 买手服务费支付结果
 */
public interface ServerPaySuccessView {

    void handleOrderDetails(BaseResponse<List<ServerOrderDetails>> response);
}
