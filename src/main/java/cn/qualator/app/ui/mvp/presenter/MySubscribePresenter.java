/*
 * Manages the brands the user subscribes to: a paged list, plus subscribe and unsubscribe by brand
 * ID. The list request reports failure through view.onError. The two write calls each have their
 * own success callback and no error callback to the view. Nothing here reloads the list after a
 * change, so a caller that needs it current must call loadSubscribedBrands again.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.MySubscribeView;

import java.util.List;

/**
 * 我订阅的品牌：列表、订阅与取消订阅
 */
public class MySubscribePresenter extends BasePresenter<MySubscribeView> {

    public MySubscribePresenter(MySubscribeView view) {
        super(view);
    }

    public void loadSubscribedBrands(int page, int pageSize) {
        subscribe(model.getSubscribedBrands(page, pageSize), new ApiObserver<List<GoodsBrand>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<GoodsBrand>> response) {
                view.onBrandsLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void subscribeBrand(int brandId) {
        subscribe(model.subscribeBrand(brandId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSubscribeSuccess(response);
            }
        });
    }

    public void unsubscribeBrand(int brandId) {
        subscribe(model.unsubscribeBrand(brandId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onUnsubscribeSuccess(response);
            }
        });
    }
}
