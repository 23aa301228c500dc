/*
 * Loads the coupon categories in one request and gives the list response, unread, to
 * ReceiveCouponView's showCategories.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.CouponSingleCategory;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ReceiveCouponView;

import java.util.List;

/**
 * 领券中心：优惠券分类
 */
public class ReceiveCouponPresenter extends BasePresenter<ReceiveCouponView> {

    public ReceiveCouponPresenter(ReceiveCouponView view) {
        super(view);
    }

    public void getCouponCategories() {
        // No paging or filter is sent. Failures stay with the base handling, since onError is not
        // overridden.
        subscribe(model.getCenterCouponCategories(), new ApiObserver<List<CouponSingleCategory>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CouponSingleCategory>> response) {
                view.showCategories(response);
            }
        });
    }
}
