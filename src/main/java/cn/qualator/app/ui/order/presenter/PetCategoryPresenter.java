/*
 * Fetches the list of pet categories in one unpaged request and passes it to the view's
 * onCategoriesLoaded. If the request fails, ApiObserver's own handling runs and then the view's
 * onError is called.
 */
package cn.qualator.app.ui.order.presenter;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.PetCategory;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.PetCategoryView;

import java.util.List;

public class PetCategoryPresenter extends BasePresenter<PetCategoryView> {

    public PetCategoryPresenter(PetCategoryView view){
        super(view);
    }

    public void loadCategories(){
        // getPetCategories takes no arguments, so every call asks for the same list.
        subscribe(model.getPetCategories(), new ApiObserver<List<PetCategory>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetCategory>> result) {
                view.onCategoriesLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
