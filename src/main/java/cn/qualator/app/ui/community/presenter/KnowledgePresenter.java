/*
 * Loads knowledge articles and knowledge tags for a KnowledgeView. Each request is subscribed with
 * an ApiObserver that forwards the whole BaseResponse to showKnowledge or showKnowledgeTags. Both
 * observers call view.onError after the base error handling.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.Knowledge;
import cn.qualator.app.model.bean.KnowledgeTag;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.KnowledgeView;

import java.util.List;

public class KnowledgePresenter extends BasePresenter<KnowledgeView> {

    public KnowledgePresenter(KnowledgeView view) {
        super(view);
    }


    /**
     * Arguments go to getKnowledgeArticles in this order: community, tag, page, page size.
     */
    public void loadKnowledge(int tags, int page, int pageSize,int order) {
        // The four ints are forwarded in the order received, and the result is not filtered or
        // reordered here.
        subscribe(model.getKnowledgeArticles(tags, page, pageSize,order), new ApiObserver<List<Knowledge>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<Knowledge>> data) {
                view.showKnowledge(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both loaders report failure through this same view.onError, so the view cannot
                // tell from the call alone which request failed.
                view.onError();
            }
        });
    }

    public void loadKnowledgeTags(int page) {
        // Only a page number is sent for tags, with no page size.
        subscribe(model.getKnowledgeTags(page), new ApiObserver<List<KnowledgeTag>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<KnowledgeTag>> data) {
                view.showKnowledgeTags(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
