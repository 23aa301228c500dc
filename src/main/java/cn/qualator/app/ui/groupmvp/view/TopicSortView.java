package cn.qualator.app.ui.groupmvp.view;

import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * One page of topics of a category, or the failure of its request.
 */
public interface TopicSortView {
    void showTopicList(BaseResponse<List<TopicList>> response);

    void onError();
}
