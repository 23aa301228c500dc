/*
 * Loads one page of the user's collected items for the goods page and passes the BaseResponse to
 * onCollectProductsLoaded. A failure runs ApiObserver's error handling and then the view's
 * onError.
 */
package cn.qualator.app.ui.n.a;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.CollectInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.n.b.CollectProductView;

import java.util.List;

/**
 * 个人中心收藏：收藏的商品。objectType 1 宠物、2 商品、3 动态
 */
public class CollectProductPresenter extends BasePresenter<CollectProductView> {

    public CollectProductPresenter(CollectProductView view) {
        super(view);
    }

    /**
     * objectType is forwarded as given, so the goods page must pass its own type for goods to be
     * listed.
     */
    public void getCollectList(int userId, int objectType, int page, int pageSize) {
        subscribe(model.getCollects(userId, objectType, page, pageSize), new ApiObserver<List<CollectInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CollectInfo>> response) {
                view.onCollectProductsLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                // The default handling runs before the view hears of the failure, so the view's
                // onError comes second.
                super.onError(e);
                view.onError();
            }
        });
    }
}
