/*
 * Backs a GroupSearchView with four independent requests: following a user, changing a moment's
 * state, searching groups, and posting under moments. Bodies are built with JsonBodies.fromMap
 * where needed. Each response goes to a single callback whose name differs from the action, such
 * as onQuitSuccess after a follow. Only searchGroups reports failures to the view.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;
import cn.qualator.app.model.bean.GroupSearchInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.GroupSearchView;

import java.util.HashMap;
import java.util.List;

public class MomentsPresenter extends BasePresenter<GroupSearchView> {
    public MomentsPresenter(GroupSearchView view) {
        super(view);
    }

    public void setFollow(int userId,boolean state){
        // Same body and endpoint as CommentPresenter.setFollow; here success is reported through
        // onQuitSuccess.
        HashMap<String , Object> params = new HashMap<>();
        params .put("follow" , state);
        subscribe(model.bindRelevance(JsonBodies .fromMap(params),userId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onQuitSuccess(response);
            }
        });
    }

    public void operateTrend(int state,int action,int momentsId){
        // For example, (1, 0, 30) sends {state:1, action:0, moments:30} to updateState, and
        // success goes to onJoinSuccess.
        HashMap<String , Object> params = new HashMap<>();
        params .put("state" , state);
        params .put("action" , action);
        params .put("moments" , momentsId);
        subscribe(model.updateState(JsonBodies .fromMap(params)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onJoinSuccess(response);
            }
        });
    }

    public void searchGroups(String name,int type,String province,String city,String distinct,int tag,int page) {
        subscribe(model.searchTrendCollections(name,type,province,city,distinct,tag,page), new ApiObserver<List<GroupSearchInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showGroupSearchInfo(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void publishMoments(int type,String content){
        // The type argument is sent under moments, the key CommentPresenter.publishMomentsComment
        // fills with the moment id.
        HashMap<String , Object> params = new HashMap<>();
        params .put("moments" , type);
        params .put("content" , content);
        subscribe(model.addMomentsComment(JsonBodies .fromMap(params)), new ApiObserver<BaseResponse>(context,true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onInviteSuccess(response);
            }
        });
    }
}
