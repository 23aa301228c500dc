/*
 * Receives knowledge tags and knowledge lists through separate callbacks, plus a no-argument error
 * signal. No id ties a knowledge list to the tag it was fetched for.
 */
package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.Knowledge;
import cn.qualator.app.model.bean.KnowledgeTag;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface KnowledgeView {

    /**
     * 显示知识标签列表
     * @param response
     */
    void showKnowledgeTags(BaseResponse<List<KnowledgeTag>> response);

    /**
     * 显示知识列表
     * @param response
     */
    void showKnowledge(BaseResponse<List<Knowledge>> response);

    /**
     * 错误处理
     */
    void onError();

}
