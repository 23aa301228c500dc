/*
 * Fetches knowledge articles for one id through getKnowledgeArticle and passes the whole
 * BaseResponse to the KnowledgeSingleView's showKnowledgeDetail. There is no onError override, so
 * on failure only ApiObserver's own handling runs and the view receives no call.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.Knowledge;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.KnowledgeSingleView;

import java.util.List;

public class KnowledgeListPresenter extends BasePresenter<KnowledgeSingleView> {

    public KnowledgeListPresenter(KnowledgeSingleView view) {
        super(view);
    }

    public void loadKnowledgeByTag(int id){
        subscribe(model.getKnowledgeArticle(id), new ApiObserver<List<Knowledge>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<Knowledge>> data) {
                view.showKnowledgeDetail(data);
            }
        });
    }
}
