/*
 * Loads one page of coupons of a given type for a CouponDataView and hands the reply straight to
 * the view, signalling failures through the view's onError.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.CouponData;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.CouponDataView;
import app.net.api.ApiObserver;

import java.util.List;

public class CouponPresenter extends BasePresenter<CouponDataView> {
  public CouponPresenter(CouponDataView view) {
    super(view);
  }

  /**
   * 获取卡券列表
   *
   * @param page     当前页
   * @param pageSize 每页条数
   */
  public void fetchCoupons(int type, int page, int pageSize) {
    subscribe(model.getCoupons(type, page, pageSize), new ApiObserver<List<CouponData>>(context) {
      @Override
      protected void handleResult(BaseResponse<List<CouponData>> response) {
        view.showCouponData(response);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // This runs after the base handling, so the view can react to a failed page in addition to
        // whatever ApiObserver does itself.
        view.onError();
      }
    });
  }
}
