/*
 * Toggles a follow relation and loads pages of followed entries for an AttentionView. Both calls
 * go through the inherited subscribe with an ApiObserver whose handleResult passes the raw
 * BaseResponse to the view. Only the list load also reports failures back through view.onError.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.AttentionView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

public class AttentionPresenter extends BasePresenter<AttentionView>{
    public AttentionPresenter(AttentionView view) {
        super(view);
    }

    public void follow(int id, boolean state){
        // The body holds only the follow flag. The id goes to bindRelevance as a separate
        // argument, so following and unfollowing use the same call with true or false.
        Map<String,Object> maps = new HashMap<>();
        maps.put("follow", state);
        subscribe(model.bindRelevance(JsonBodies.fromMap(maps), id),
                new ApiObserver<BaseResponse>(context) {
                    @Override
                    protected void handleResult(BaseResponse result) {
                        view.showAttentionResult(result);
                    }
        });
    }

    /**
     * state, type, action and pageNumber are passed to getRelationships in this order.
     */
    public void loadAttentions(int state, String type, int action, int pageNumber) {
        subscribe(model.getRelationships(state, type, action, pageNumber),
                new ApiObserver<List<Attention>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showAttentions(result);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first and then the view is told, for each failure of
                // getRelationships.
                super.onError(e);
                view.onError();
            }
        });
    }
}
