/*
 * Receives topics, hot search entries and group search results as separate list responses. It
 * declares no error callback, so failures do not reach an implementer through this interface.
 */
package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.GroupSearchList;
import cn.qualator.app.model.bean.SearchHot;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface TopicSearchView {

    /**
     * 显示话题列表
     * @param response
     */
    void showTopics(BaseResponse<List<TopicList>> response);

    /**
     * 热门搜索列表
     * @param response
     */
    void showSearchHot(BaseResponse<List<SearchHot>> response);

    void showGroupSearchResults(BaseResponse<List<GroupSearchList>> response);
}
