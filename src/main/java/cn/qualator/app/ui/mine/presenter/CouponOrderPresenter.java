/*
 * Drives a coupon purchase screen. It loads the current user's info and the published coupon list,
 * creates an order from a pay method and a SKU id, and pays an existing coupon order. Each method
 * sends one model request and forwards the raw BaseResponse to its own CouponOrderView method, so
 * the view decides what the response means. The presenter keeps no state between calls.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.CreateCouponOrder;
import cn.qualator.app.model.bean.PublishCoupon;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.CouponOrderView;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.HashMap;
import java.util.List;

public class CouponOrderPresenter extends BasePresenter<CouponOrderView> {

    public CouponOrderPresenter(CouponOrderView view) {
        super(view);
    }

    /**
     * 加载用户列表
     */
    public void loadUserList() {
        // The request is for the current user's info, which comes back as a list of UserBean and
        // goes to showUsers unchanged.
        subscribe(model.getCurrentUserInfo(), new ApiObserver<List<UserBean>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UserBean>> response) {
                view.showUsers(response);
            }
        });
    }

    /**
     * 加载发布优惠券
     */
    public void loadPublishedCoupons() {
        subscribe(model.getPublicTicketList(), new ApiObserver<List<PublishCoupon>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showPublishCoupons(response);
            }
        });
    }

    /**
     * 创建套餐订单
     */
    public void createSkuOrder(int payMethod, int skuId) {
        // Body keys use the server's snake_case names. For example, payMethod 2 and skuId 7
        // produce the map pay_method=2, sku_id=7, which JsonBodies.fromMap turns into the request
        // body for createPublicTicketOrder.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pay_method", payMethod);
        map.put("sku_id", skuId);
        subscribe(model.createPublicTicketOrder(JsonBodies.fromMap(map)), new ApiObserver<List<CreateCouponOrder>>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showCouponOrderResult(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 创建优惠卷订单
     */
    public void createCouponOrder(int orderId, int payMethod) {
        // The body has the same shape as in createSkuOrder but is keyed by order_id instead of
        // sku_id. It goes to payPublicTicketOrder, and the reply reaches showCouponOrders rather
        // than showCouponOrderResult.
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("pay_method", payMethod);
        subscribe(model.payPublicTicketOrder(JsonBodies.fromMap(map)), new ApiObserver<List<CreateCouponOrder>>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showCouponOrders(response);
            }
        });
    }

}
