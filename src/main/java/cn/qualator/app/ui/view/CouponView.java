/*
 * Callbacks for a list of PublishCouponList entries and an error notification that carries no
 * data.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.PublishCouponList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface CouponView {

    void onError();

    void showPublishCoupons(BaseResponse<List<PublishCouponList>> data);

}
