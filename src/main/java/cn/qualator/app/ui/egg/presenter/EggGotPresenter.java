/*
 * Loads the user's golden egg records page by page, passing changeState to the model unchanged and
 * the BaseResponse to EggGotView. Failures also reach view.onError after ApiObserver's own
 * handling.
 */
package cn.qualator.app.ui.egg.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.EggInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.egg.view.EggGotView;

import java.util.List;

/**
 * 我的金蛋明细：changeState 1 获得，2 使用
 */
public class EggGotPresenter extends BasePresenter<EggGotView> {

    public EggGotPresenter(EggGotView view) {
        super(view);
    }

    /**
     * One request per call; the same presenter serves both the earned list and the spent list,
     * which differ only in changeState.
     */
    public void getEggList(int changeState, int page, int size) {
        subscribe(model.getEggRecords(changeState, page, size), new ApiObserver<List<EggInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<EggInfo>> response) {
                view.onDataLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
