/*
 * Loads goods categories for an id and level. The response goes to view.onCategoriesLoaded, and on
 * failure the base handling runs before view.onError.
 */
package cn.qualator.app.ui.mvp.presenter;

import cn.qualator.app.model.bean.GoodsCategory;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CategoryView;

import app.net.api.ApiObserver;

import java.util.List;

public class GoodsCategoryPresenter extends BasePresenter<CategoryView> {

    public GoodsCategoryPresenter(CategoryView view) {
        super(view);
    }

    /**
     * id and level go straight into the request, and the presenter keeps no state between calls.
     */
    public void loadCategories(int id, int level) {
        subscribe(model.getGoodsCategories(id, level), new ApiObserver<List<GoodsCategory>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.onCategoriesLoaded(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
