/*
 * Fetches one shop's pets for sale as a paged list with a sort choice. The response goes to
 * showPetList, and failures additionally reach the view's onError.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.PetInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CenterPetView;

import java.util.List;

/**
 * 店铺在售宠物：sortType 1 综合（sortByNew 时按最新）、4 价格升序、5 价格降序
 */
public class CenterPetPresenter extends BasePresenter<CenterPetView> {

    public CenterPetPresenter(CenterPetView view) {
        super(view);
    }

    /**
     * All five arguments go unchanged to getShopSpus. The sortByNew flag and the sortType code are
     * sent side by side, and this method does not check whether they agree.
     */
    public void getPetList(int userId, boolean sortByNew, int sortType, int page, int pageSize) {
        subscribe(model.getShopSpus(userId, sortByNew, sortType, page, pageSize), new ApiObserver<List<PetInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetInfo>> response) {
                view.showPetList(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
