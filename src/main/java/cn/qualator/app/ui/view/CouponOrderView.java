/*
 * Callbacks for coupon orders, published coupons and users, each as a typed BaseResponse list.
 * Both order callbacks take the same CreateCouponOrder list type, so only the method called tells
 * them apart.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.CreateCouponOrder;
import cn.qualator.app.model.bean.PublishCoupon;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface CouponOrderView {

    void showCouponOrders(BaseResponse<List<CreateCouponOrder>> data);

    void showCouponOrderResult(BaseResponse<List<CreateCouponOrder>> data);

    void showPublishCoupons(BaseResponse<List<PublishCoupon>> data);

    void showUsers(BaseResponse<List<UserBean>> data);

}
