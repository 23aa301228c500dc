/*
 * Loads a page of goods either by tag or by type, choosing the request with a flag but delivering
 * both results to the same view callbacks.
 */
package cn.qualator.app.ui.mvp.presenter;

import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.GoodsListView;

import app.net.api.ApiObserver;

import java.util.List;

public class GoodsListPresenter extends BasePresenter<GoodsListView> {

    public GoodsListPresenter(GoodsListView view) {
        super(view);
    }

    /**
     * type is used as a tag when filtering is true and is passed to getGoodsList otherwise; e.g.
     * loadGoods(3, true, 1, 20) calls getGoodsByTag(3, 1, 20).
     */
    public void loadGoods(int type, boolean filtering, int page, int number) {
        // Declared outside the branches so that one subscribe call below serves both paths.
        io.reactivex.Observable<BaseResponse<List<Goods>>> observable;
        ApiObserver<List<cn.qualator.app.model.bean.Goods>> observer;
        if (filtering) {
            observable = model.getGoodsByTag(type, page, number);
            observer = new ApiObserver<List<Goods>>(context) {
              @Override
              protected void handleResult(BaseResponse baseResponse) {
                view.onGoodsLoaded(baseResponse);
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                view.onError();
              }
            };
        } else {
            observable = model.getGoodsList(type, page, number);
            // This observer matches the filtering one, so the view cannot tell which request
            // produced the list.
            observer = new ApiObserver<List<Goods>>(context) {
              @Override
              protected void handleResult(BaseResponse baseResponse) {
                view.onGoodsLoaded(baseResponse);
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                view.onError();
              }
            };
        }
        subscribe(observable, observer);
    }

}
