/*
 * Combines the eight-key state update and the paged topic-details load for a
 * TopicDetailsActionView. They mirror InteractionSearchPresenter and TopicDetailsPresenter with
 * the same keys and calls. Only the details load calls view.onError on failure.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;
import cn.qualator.app.model.bean.TopicDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.TopicDetailsActionView;

import java.util.HashMap;
import java.util.List;

public class TopicInteractionPresenter extends BasePresenter<TopicDetailsActionView> {
    public TopicInteractionPresenter(TopicDetailsActionView view) {
        super(view);
    }

    public void updateInteractionState(int state, int action, int moments, int comment, int article, int articleComment, int petProduct, int appUser) {
        // The keys match InteractionSearchPresenter.updateInteractionState, so a change to the
        // server's body needs both updated together. Every key is sent whatever its value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("state", state);
        params.put("action", action);
        params.put("moments", moments);
        params.put("comment", comment);
        params.put("article", article);
        params.put("article_comment", articleComment);
        params.put("pet_product", petProduct);
        params.put("app_user", appUser);
        subscribe(model.updateState(JsonBodies .fromMap(params)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void loadTopicDetails(int topicId,int type, int page, int size) {
        // Same request as TopicDetailsPresenter.loadTopicDetails; the observer is typed as
        // List<TopicDetails>, so handleResult gets a typed BaseResponse.
        subscribe(model.getTopicDetails(topicId,type, page, size), new ApiObserver<List<TopicDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TopicDetails>> response) {
                view.showTopicDetails(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
