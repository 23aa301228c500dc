/*
 * Single callback whose knowledge detail arrives as a list inside the BaseResponse, the same shape
 * as list results.
 */
package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.Knowledge;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface KnowledgeSingleView {

    /**
     * 显示知识详情
     * @param response
     */
    void showKnowledgeDetail(BaseResponse<List<Knowledge>> response);
}
