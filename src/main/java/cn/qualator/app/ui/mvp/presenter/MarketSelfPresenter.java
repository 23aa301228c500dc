/*
 * Drives the new-season screen: getCategories loads the standard categories, then getPetList loads
 * one page of standard pets for a chosen category. Both requests report failures through the same
 * view.onError.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.bean.StandardCategory;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.MarketSelfView;

import java.util.List;

/**
 * 当季上新：标品分类，某分类（-2 全部上新）的标品宠物
 */
public class MarketSelfPresenter extends BasePresenter<MarketSelfView> {

    public MarketSelfPresenter(MarketSelfView view) {
        super(view);
    }

    public void getCategories() {
        subscribe(model.getStandardCategories(), new ApiObserver<List<StandardCategory>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<StandardCategory>> response) {
                view.onCategoriesLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * category is sent as the int the view picks, including -2. Nothing here remembers the last
     * category, so each switch needs a new call with its own page and pageSize.
     */
    public void getPetList(int category, int page, int pageSize) {
        subscribe(model.getStandardPets(category, page, pageSize), new ApiObserver<List<PetList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetList>> response) {
                view.onPetsLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
