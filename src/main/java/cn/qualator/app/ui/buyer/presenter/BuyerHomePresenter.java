/*
 * Fetches the buyer home page's activity elements for a page code and its breed categories for a
 * keyword, and forwards each BaseResponse to BuyerHomeView. The two requests share no state here.
 */
package cn.qualator.app.ui.buyer.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.BuyerActivityInfo;
import cn.qualator.app.model.bean.BuyerCategory;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.buyer.view.BuyerHomeView;

import java.util.List;

/**
 * 买手首页：活动页面元素与品种类目
 */
public class BuyerHomePresenter extends BasePresenter<BuyerHomeView> {

    public BuyerHomePresenter(BuyerHomeView view) {
        super(view);
    }

    public void requestActivityInfo(String pageCode) {
        subscribe(model.getBuyerActivityInfo(pageCode), new ApiObserver<List<BuyerActivityInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BuyerActivityInfo>> response) {
                view.onActivityInfo(response);
            }

            @Override
            public void onError(Throwable e) {
                // Only the activity request reports failure to the view. The base handling runs
                // first, then onError is called without the cause.
                super.onError(e);
                view.onError();
            }
        });
    }

    public void requestCategories(String keyword) {
        // This observer has no onError override, so a failed category request never reaches
        // view.onError.
        subscribe(model.getBuyerCategories(keyword), new ApiObserver<List<BuyerCategory>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BuyerCategory>> response) {
                view.onCategoryResponse(response);
            }
        });
    }
}
