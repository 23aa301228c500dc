/*
 * Callbacks for checkout: the address list, coupons fetched for an order amount, and the created
 * order. It has no error callback, so failures reach no method here.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.CouponData;
import cn.qualator.app.model.bean.CreateGoodsOrder;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface CheckoutView {
    void onAddressesLoaded(BaseResponse<List<Address>> response);

    void onCouponsLoaded(BaseResponse<List<CouponData>> response);

    void onOrderCreated(BaseResponse<List<CreateGoodsOrder>> response);
}
