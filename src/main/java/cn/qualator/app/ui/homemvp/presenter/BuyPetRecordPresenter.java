/*
 * Asks the model for one page of pets with the given status through getPetRank and hands the whole
 * response, success or not, to view.showPetList. A stream error first goes through ApiObserver's
 * own handling and then reaches view.onError.
 */
package cn.qualator.app.ui.homemvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.PetInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.homemvp.view.BuyPetRecordView;

import java.util.List;

/**
 * 集宠榜单：某状态（6 已售出）的宠物，想要的人多的在前
 */
public class BuyPetRecordPresenter extends BasePresenter<BuyPetRecordView> {

    public BuyPetRecordPresenter(BuyPetRecordView view) {
        super(view);
    }

    public void loadPets(int status, int page, int pageSize) {
        subscribe(model.getPetRank(status, page, pageSize), new ApiObserver<List<PetInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetInfo>> response) {
                view.showPetList(response);
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs before the view is told, so the view's onError comes
                // last.
                super.onError(e);
                view.onError();
            }
        });
    }
}
