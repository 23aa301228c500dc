/*
 * Loads one page of a topic's details for a TopicDetailsView, forwards the typed response to
 * showTopicDetails, and calls view.onError after the default failure handling.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.TopicDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.TopicDetailsView;

import java.util.List;

public class TopicDetailsPresenter extends BasePresenter<TopicDetailsView> {
    public TopicDetailsPresenter(TopicDetailsView view) {
        super(view);
    }

    public void loadTopicDetails(int topicId,int type, int page, int size) {
        // The arguments pass to getTopicDetails unchanged; the caller keeps track of page and
        // size.
        subscribe(model.getTopicDetails(topicId,type, page, size), new ApiObserver<List<TopicDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TopicDetails>> response) {
                view.showTopicDetails(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view .onError();
            }
        });
    }
}
