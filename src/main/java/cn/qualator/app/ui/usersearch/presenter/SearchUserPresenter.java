/*
 * Runs the user-search page's requests: keyword search, recommended users, and following or
 * unfollowing one user. follow and unfollow both go through relate and differ only in the boolean
 * they send. Both report through the single onFollowResult callback, so the view must remember
 * which action it started. Only the keyword search forwards failures to view.onError.
 */
package cn.qualator.app.ui.usersearch.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.SearchUser;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.usersearch.contract.SearchUserView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新版搜索页的用户搜索、推荐用户和关注/取消关注
 */
public class SearchUserPresenter extends BasePresenter<SearchUserView> {

    public SearchUserPresenter(SearchUserView view) {
        super(view);
    }

    public void searchUsers(String keyword, int page, int pageSize) {
        subscribe(model.searchUserList(keyword, page, pageSize), new ApiObserver<List<SearchUser>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SearchUser>> result) {
                view.onUserListLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void loadRecommendUsers(int page, int pageSize) {
        subscribe(model.getRecommendUsers(page, pageSize), new ApiObserver<List<SearchUser>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SearchUser>> result) {
                view.onRecommendLoaded(result);
            }
        });
    }

    public void follow(int userId) {
        relate(userId, true);
    }

    public void unfollow(int userId) {
        relate(userId, false);
    }

    private void relate(int userId, boolean follow) {
        Map<String, Object> map = new HashMap<>();
        map.put("follow", follow);
        // The body holds just {"follow": true} or {"follow": false}, and the target user id goes
        // to bindRelevance as a separate argument. Unlike the other requests here, this observer
        // is built with a second argument, true.
        subscribe(model.bindRelevance(JsonBodies.fromMap(map), userId), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onFollowResult(result);
            }
        });
    }
}
