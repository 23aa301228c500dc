/*
 * Receives topic details, delivered as a list inside the response, and an error signal with no
 * arguments.
 */
package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.TopicDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface TopicDetailsView {
    /**
     * 显示话题详情
     * @param response
     */
    void showTopicDetails(BaseResponse<List<TopicDetails>> response);

    /**
     * 错误处理
     */
    void onError();

}
