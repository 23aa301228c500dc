/*
 * Callbacks for a goods order screen. Result, cancel and update replies all arrive as untyped
 * BaseResponse, so only the callback name separates them. Details, logistics and created orders
 * arrive as typed lists.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.CreateGoodsOrder;
import cn.qualator.app.model.bean.GoodsOrderDetails;
import cn.qualator.app.model.bean.LookLogistics;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface GoodsOrderView {

    void showGoodsOrderDetails(BaseResponse<List<GoodsOrderDetails>> data);

    void showGoodsOrderResult(BaseResponse data);

    void showGoodsOrderCancel(BaseResponse data);

    void showLogistics(BaseResponse<List<LookLogistics>> data);

    void showGoodsOrderUpdate(BaseResponse data);

    void showGoodsOrders(BaseResponse<List<CreateGoodsOrder>> data);

}
