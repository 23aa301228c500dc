/*
 * Searches pets by keyword through two model endpoints, searchMerchantPets and searchPlayerPets.
 * Both are paged by the caller's page and pageSize, and both end in the view's showPets. A failure
 * in either runs ApiObserver's own error handling first and then the view's onError.
 */
package cn.qualator.app.ui.order.presenter;

import cn.qualator.app.model.bean.SearchPet;
import cn.qualator.app.model.response.BaseResponse;

import app.net.api.ApiObserver;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.SearchPetView;

import java.util.List;

public class PetSearchPresenter extends BasePresenter<SearchPetView> {

    public PetSearchPresenter(SearchPetView view) {
        super(view);
    }

    public void searchPets(String keyword, int page, int pageSize) {
        // Keyword, page and pageSize are forwarded unchanged. An empty keyword is not filtered out
        // here and reaches the endpoint as given.
        subscribe(model.searchMerchantPets(keyword, page, pageSize), new ApiObserver<List<SearchPet>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SearchPet>> result) {
                view.showPets(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * Reports through the same showPets as searchPets, so the view cannot tell from the
     * callback which of the two searches answered.
     */
    public void searchPetsByName(String keyword, int page, int pageSize) {
        subscribe(model.searchPlayerPets(keyword, page, pageSize), new ApiObserver<List<SearchPet>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SearchPet>> result) {
                view.showPets(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
