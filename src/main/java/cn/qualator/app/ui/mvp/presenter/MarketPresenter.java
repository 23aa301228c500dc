/*
 * Loads the market's tags in one parameterless request and hands the response to the view as it
 * is. Failures are not forwarded to the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.MarketTag;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.MarketView;

import java.util.List;

/**
 * 宠物市场：按类型分组的市场标签（0 分类、1/2 推荐）
 */
public class MarketPresenter extends BasePresenter<MarketView> {

    public MarketPresenter(MarketView view) {
        super(view);
    }

    public void getMarketTags() {
        subscribe(model.getMarketTags(), new ApiObserver<List<MarketTag>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<MarketTag>> response) {
                view.showMarketTags(response);
            }
        });
    }
}
