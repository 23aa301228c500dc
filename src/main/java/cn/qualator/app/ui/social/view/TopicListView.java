/*
 * Receives the topic list and hot topics through separate callbacks of the same parameter type, so
 * the callback itself says which list a response fills.
 */
package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface TopicListView {


    /**
     * 显示话题列表
     * @param response
     */
    void showTopics(BaseResponse<List<TopicList>> response);

    /**
     * 错误处理
     */
    void onError();


    void showHotTopics(BaseResponse<List<TopicList>> response);
}
