/*
 * Callbacks for user search. Search results and recommendations both arrive as SearchUser lists,
 * follow and unfollow share onFollowResult, and SearchUserPresenter raises onError only for
 * keyword searches.
 */
package cn.qualator.app.ui.usersearch.contract;

import cn.qualator.app.model.bean.SearchUser;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 新版搜索页的用户结果、推荐用户与关注结果
 */
public interface SearchUserView {
    void onUserListLoaded(BaseResponse<List<SearchUser>> response);

    void onRecommendLoaded(BaseResponse<List<SearchUser>> response);

    void onFollowResult(BaseResponse response);

    void onError();
}
