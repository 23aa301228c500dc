/*
 * Like TopicDetailsView, but with a generic success callback added. Topic details arrive as a list
 * in the response, and failures are signalled without details.
 */
package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.TopicDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface TopicDetailsActionView {
    /**
     * 显示话题详情
     * @param response
     */
    void showTopicDetails(BaseResponse<List<TopicDetails>> response);

    void onSuccess(BaseResponse response);

    /**
     * 错误处理
     */
    void onError();

}
