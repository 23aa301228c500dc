/*
 * Drives the golden-egg home page with three independent loads: page elements by page code, a
 * paged goods list of one of two types, and the egg count. Each result goes unchanged to the
 * matching EggPageView method. Only the page-element load also reports failure to the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.BuyerActivityInfo;
import cn.qualator.app.model.bean.EggEntity;
import cn.qualator.app.model.bean.EggNum;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.EggPageView;

import java.util.List;

/**
 * 金蛋主页
 */
public class EggPagePresenter extends BasePresenter<EggPageView> {

    public EggPagePresenter(EggPageView view) {
        super(view);
    }

    /**
     * 页面元素（按页面编码）
     */
    public void loadPageElements(String pageCode) {
        subscribe(model.getBuyerActivityInfo(pageCode), new ApiObserver<List<BuyerActivityInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BuyerActivityInfo>> response) {
                view.showBuyerActivities(response);
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first so its error behaviour is kept, then the view
                // learns that the page-element load failed.
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * type 1 福利兑换，2 金蛋抵扣
     */
    public void loadWelfareList(final int type, int page, int size) {
        // type is final so the observer can hand it back; if type 1 and type 2 requests are in
        // flight together, showWelfareList still learns which list each response belongs to.
        subscribe(model.getEggGoods(type, page, size), new ApiObserver<List<EggEntity>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<EggEntity>> response) {
                view.showWelfareList(response, type);
            }
        });
    }

    public void loadEggNum() {
        // Failures here are left to the base observer, unlike loadPageElements.
        subscribe(model.getEggNum(), new ApiObserver<List<EggNum>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<EggNum>> response) {
                view.showEggCount(response);
            }
        });
    }
}
