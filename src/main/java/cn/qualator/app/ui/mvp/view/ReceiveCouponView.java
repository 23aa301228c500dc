/*
 * Single callback delivering the coupon center's category list.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.CouponSingleCategory;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 领券中心：优惠券分类
 */
public interface ReceiveCouponView {

    void showCategories(BaseResponse<List<CouponSingleCategory>> response);
}
