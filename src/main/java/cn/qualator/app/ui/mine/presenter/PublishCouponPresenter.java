/*
 * Fetches one page of coupon records for a CouponView, filtered by source type and circle state,
 * and passes the reply on unchanged while calling the view's onError on failure.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.PublishCouponList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.CouponView;
import app.net.api.ApiObserver;

import java.util.List;

public class PublishCouponPresenter extends BasePresenter<CouponView> {
  public PublishCouponPresenter(CouponView view) {
    super(view);
  }

  /**
   * 获取用户优惠券列表
   *
   * @param page        当前页
   * @param pageSize    每页条数
   */
  public void fetchPublishCoupons(
      final int sourceType, final int circleState, int page, int pageSize) {
    // sourceType and circleState go to getPublicTicketRecords in front of the paging values,
    // exactly as given.
    subscribe(model.getPublicTicketRecords(sourceType, circleState, page, pageSize),
        new ApiObserver<List<PublishCouponList>>(context) {
          @Override
          protected void handleResult(BaseResponse<List<PublishCouponList>> response) {
            view.showPublishCoupons(response);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // This runs after the base error handling, so the base observer finishes with the
            // failure before the view is told.
            view.onError();
          }
        });
  }
}
