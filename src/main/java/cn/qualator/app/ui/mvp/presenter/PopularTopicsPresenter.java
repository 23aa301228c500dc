/*
 * Loads topic categories and pages of topics through the inherited model, and each response goes
 * straight to PopularTopicsView. Only the topic list reports failure to the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.TopicCategory;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.PopularTopicsView;

import java.util.List;

/**
 * 创作者话题中心：话题分类、热门及分类话题
 */
public class PopularTopicsPresenter extends BasePresenter<PopularTopicsView> {

    public PopularTopicsPresenter(PopularTopicsView view) {
        super(view);
    }

    public void getTopicCategories() {
        subscribe(model.getCreatorTopicCategories(), new ApiObserver<List<TopicCategory>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TopicCategory>> response) {
                view.onCategoriesLoaded(response);
            }
        });
    }

    /**
     * hot 为 true 时取热门话题（不分页），否则取 categoryId 分类下的话题
     */
    public void getTopicList(boolean hot, int categoryId, int page, int size) {
        // The boolean becomes the int flag the model takes: hot true sends 1 and false sends 0.
        // categoryId, page and size are sent in both cases, so the caller's values reach the model
        // even for hot topics.
        subscribe(model.getCreatorTopics(hot ? 1 : 0, categoryId, page, size), new ApiObserver<List<TopicList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TopicList>> response) {
                view.onTopicListLoaded(response);
            }

            // A failed category load goes only to the base handling, while a failed list load also
            // calls the view's onError afterwards.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
