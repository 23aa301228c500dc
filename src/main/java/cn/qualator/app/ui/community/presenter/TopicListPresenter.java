/*
 * Fetches paged topic lists for a TopicListView through getTopicList in two ways: loadTopics sends
 * the result to showHotTopics, and loadMoreTopics sends it to showTopics. Only loadMoreTopics
 * reports failures through view.onError.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.TopicListView;

import java.util.List;

public class TopicListPresenter extends BasePresenter<TopicListView> {
    public TopicListPresenter(TopicListView view) {
        super(view);
    }

    public void loadTopics(int type,int page,int size)
    {
        // Same request as loadMoreTopics, but errors get only ApiObserver's default handling, so a
        // failed load here leaves the view without a callback.
        subscribe(model.getTopicList(type,page,size), new ApiObserver<List<TopicList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TopicList>> response) {
                view.showHotTopics(response);
            }
        });
    }

    public void loadMoreTopics(int type,int page,int size)
    {
        subscribe(model.getTopicList(type,page,size), new ApiObserver<List<TopicList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TopicList>> response) {
                view.showTopics(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
