/*
 * Callbacks for a goods order list screen: an untyped cancel result, logistics entries, GoodsOrder
 * and CreateGoodsOrder lists, and an error signal. The two order lists differ only in element
 * type.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.CreateGoodsOrder;
import cn.qualator.app.model.bean.GoodsOrder;
import cn.qualator.app.model.bean.LookLogistics;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface GoodsOrderListView {

    void showGoodsOrderCancel(BaseResponse data);

    void showLogistics(BaseResponse<List<LookLogistics>> data);

    void showGoodsOrderList(BaseResponse<List<GoodsOrder>> data);

    void onError();

    void showGoodsOrders(BaseResponse<List<CreateGoodsOrder>> data);

}
