/*
 * Loads topics and trend categories for a TrendCategoryView. Each request forwards its whole
 * BaseResponse to the view. Neither request reports failure to the view: loadTopics overrides
 * onError with only the base call, and loadTrendCategories does not override it.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.bean.TrendCategory;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.TrendCategoryView;

import java.util.List;

public class TopicPresenter extends BasePresenter<TrendCategoryView> {

    public TopicPresenter(TrendCategoryView view) {
        super(view);
    }

    public void loadTopics(){
        // getTopicList takes category, page and pageSize, so this always asks for category 1,
        // first page, 12 items, with no paging beyond it.
        subscribe(model.getTopicList(1,1,12), new ApiObserver<List<TopicList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TopicList>> data) {
                view.showTopics(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void loadTrendCategories(){
        // Takes no arguments, so each call repeats the same request.
        subscribe(model.getTrendCategories(), new ApiObserver<List<TrendCategory>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TrendCategory>> data) {
                view.showTrendCategories(data);
            }
        });
    }

}
