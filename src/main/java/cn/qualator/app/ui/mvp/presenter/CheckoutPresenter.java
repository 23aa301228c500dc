package cn.qualator.app.ui.mvp.presenter;

import app.util.JsonBodies;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.CouponData;
import cn.qualator.app.model.bean.CreateGoodInfo;
import cn.qualator.app.model.bean.CreateGoodsOrder;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CheckoutView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for checkout. Every result goes straight to the matching CheckoutView callback without
 * being changed.
 */
public class CheckoutPresenter extends BasePresenter<CheckoutView> {
    public CheckoutPresenter(CheckoutView view) {
        super(view);
    }

    /**
     * cart is sent as "cart_ids" only when bool is true, so a false call ignores cart. A coupon of
     * zero or less leaves the "coupon" key out of the body. The activity's ids (null outside one) go as
     * "activity_id" and "rule_id", so the order is priced and placed in that activity.
     */
    public void createOrder(List<CreateGoodInfo> items, boolean bool, List<Integer>cart, int addressId, String remarks, int coupon,
                            String activityId, String ruleId) {
        Map<String, Object> param = new HashMap<>();
        param.put("items", items);
        if (bool) param.put("cart_ids", cart);
        param.put("address", addressId);
        param.put("remarks", remarks);
        if (coupon > 0) param.put("coupon", coupon);
        param.put("activity_id", activityId);
        param.put("rule_id", ruleId);
        // The response is a list, so one create call can return several orders.
        subscribe(model.createGoodsOrder(JsonBodies.fromMap(param)), new ApiObserver<List<CreateGoodsOrder>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<CreateGoodsOrder>> response) {
                view.onOrderCreated(response);
            }
        });
    }

    public void loadAddresses(int userId) {
        // Only page 1 with size 100 is requested, so addresses past the first 100 are never
        // fetched.
        subscribe(model.getAddressList(userId, 1, 100), new ApiObserver<List<Address>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<Address>> response) {
                view.onAddressesLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * price is forwarded so the server can pick coupons for this amount. Paging is left to the
     * caller.
     */
    public void loadCoupons(double price, int userId, int page, int size){
        subscribe(
                model.getCouponsByAmount(price, userId, page, size),
                new ApiObserver<List<CouponData>>(context) {
                    @Override
                    protected void handleResult(BaseResponse response) {
                        view.onCouponsLoaded(response);
                    }
                }
        );
    }
}
