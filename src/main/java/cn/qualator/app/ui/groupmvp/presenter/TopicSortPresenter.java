/*
 * Requests one page of topics for a category and passes it to TopicSortView. If the request fails,
 * the view gets a bare onError signal instead.
 */
package cn.qualator.app.ui.groupmvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.groupmvp.view.TopicSortView;

import java.util.List;

/**
 * Topic pages of one category for a TopicSortView.
 */
public class TopicSortPresenter extends BasePresenter<TopicSortView> {

    public TopicSortPresenter(TopicSortView view) {
        super(view);
    }

    /**
     * Failures reach view.onError after the base handling.
     */
    public void loadTopics(int category, int page, int pageSize) {
        subscribe(model.getTopicList(category, page, pageSize), new ApiObserver<List<TopicList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TopicList>> data) {
                view.showTopicList(data);
            }

            @Override
            public void onError(Throwable e) {
                // The base ApiObserver error handling runs first, and only then is the view told;
                // the view receives no Throwable, just the signal.
                super.onError(e);
                view.onError();
            }
        });
    }
}
