/*
 * Requests the details of a single order by id and passes the returned list to an OrderListView's
 * showOrderList.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.OrderListView;
import app.net.api.ApiObserver;

import java.util.List;

public class OrderDetailPresenter extends BasePresenter<OrderListView> {

    public OrderDetailPresenter(OrderListView view) {
        super(view);
    }


    /**
     * 根据订单id获取商品详情
     *
     * @param id 订单id
     */
    public void fetchOrderDetails(final int id) {
        // There is no onError override here, so a failure gets only ApiObserver's default handling
        // and the view is never called.
        subscribe(model.getOrderDetails(id), new ApiObserver<List<OrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<OrderDetails>> response) {
                view.showOrderList(response);
            }
        });
    }

}
