/*
 * Callbacks for a list of CouponData entries and an error notification that carries no data.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.CouponData;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface CouponDataView {

    void onError();

    void showCouponData(BaseResponse<List<CouponData>> data);

}
