package cn.qualator.app.ui.order.presenter;

import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.response.BaseResponse;

import app.net.api.ApiObserver;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.PetListView;

import java.util.List;

public class PetListPresenter extends BasePresenter<PetListView> {

    public PetListPresenter(PetListView view){
        super(view);
    }

    /**
     * Loads one page of pets for the given id. The leading argument to getPetListByCategory is false for
     * every call from here. Failures reach the view's onError.
     */
    public void loadPetList(int id,
                            int page,
                            int pageSize){
        subscribe(model.getPetListByCategory(
                false,
                id,
                page,
                pageSize), new ApiObserver<List<PetList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetList>> result) {
                view.onPetListLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
