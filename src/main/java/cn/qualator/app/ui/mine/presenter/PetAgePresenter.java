/*
 * Loads one page of age records for the given id and passes them to a PetAgeView, calling the
 * view's onError after the base handling when the request fails.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.PetAge;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.PetAgeView;
import app.net.api.ApiObserver;

import java.util.List;

public class PetAgePresenter extends BasePresenter<PetAgeView> {
    public PetAgePresenter(PetAgeView view) {
        super(view);
    }

    public void fetchPetAges(int id, int page, int pageSize) {
        // The id and paging values go to getMoonAgeRecords in the same order they arrive.
        subscribe(model.getMoonAgeRecords(id, page, pageSize), new ApiObserver<List<PetAge>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetAge>> response) {
                view.showPetAges(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
