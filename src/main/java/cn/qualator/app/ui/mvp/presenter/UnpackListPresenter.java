/*
 * Loads pages of unboxing posts for one item, chosen by unpackType and spuId, and likes or unlikes
 * a post; each call subscribes one request through the base presenter and passes the response to a
 * matching view callback.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.UnpackListView;

import java.util.List;

/**
 * 开箱晒单：某宠物/商品（unpackType + spuId）的开箱动态分页、点赞/取消
 */
public class UnpackListPresenter extends BasePresenter<UnpackListView> {

    public UnpackListPresenter(UnpackListView view) {
        super(view);
    }

    public void getUnpackList(int unpackType, int spuId, int page, int pageSize) {
        subscribe(model.getUnpackList(unpackType, spuId, page, pageSize), new ApiObserver<List<TrendInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TrendInfo>> response) {
                view.onTrendListLoaded(response);
            }

            // Only the list load tells the view of a failure, after the observer's own error
            // handling runs; like and unlike report nothing when they fail.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void like(int dynamicId) {
        subscribe(model.likeTrend(dynamicId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                // The response is passed on unread, and no like state is kept or changed in this
                // presenter.
                view.onLikeResult(response);
            }
        });
    }

    public void cancelLike(int dynamicId) {
        subscribe(model.unlikeTrend(dynamicId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onUnlikeResult(response);
            }
        });
    }
}
