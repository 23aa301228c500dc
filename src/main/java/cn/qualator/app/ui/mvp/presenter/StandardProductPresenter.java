/*
 * Loads one page of standard-product pets for a category. Category, page and page size go straight
 * to the model request. A success goes to onPetsLoaded; a failure runs the observer's base error
 * handling and then the view's onError.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.StandardProductView;

import java.util.List;

/**
 * 标品分类页：分类下的标品宠物分页
 */
public class StandardProductPresenter extends BasePresenter<StandardProductView> {

    public StandardProductPresenter(StandardProductView view) {
        super(view);
    }

    public void getPetList(int category, int page, int pageSize) {
        subscribe(model.getStandardPets(category, page, pageSize), new ApiObserver<List<PetList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetList>> response) {
                view.onPetsLoaded(response);
            }

            // super runs first, so the shared handling completes before the view is notified.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
