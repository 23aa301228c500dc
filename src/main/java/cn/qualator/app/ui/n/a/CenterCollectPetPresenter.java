/*
 * Loads one page of the user's collected items and passes the BaseResponse to the view's
 * onCollectPetsLoaded. A failed request runs ApiObserver's own error handling first and then calls
 * the view's onError, so the screen still gets a callback.
 */
package cn.qualator.app.ui.n.a;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.CollectInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.n.b.CenterCollectPetView;

import java.util.List;

/**
 * 个人中心收藏：收藏的宠物。objectType 1 宠物、2 商品、3 动态
 */
public class CenterCollectPetPresenter extends BasePresenter<CenterCollectPetView> {

    public CenterCollectPetPresenter(CenterCollectPetView view) {
        super(view);
    }

    /**
     * objectType is forwarded unchanged, so the caller chooses which kind of collection is listed
     * on this pet page.
     */
    public void getCollectList(int userId, int objectType, int page, int pageSize) {
        subscribe(model.getCollects(userId, objectType, page, pageSize), new ApiObserver<List<CollectInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CollectInfo>> response) {
                view.onCollectPetsLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                // The super call comes first so the observer's default failure handling still runs
                // before the view is told.
                super.onError(e);
                view.onError();
            }
        });
    }
}
