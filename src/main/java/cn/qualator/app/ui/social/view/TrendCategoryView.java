/*
 * Receives trend categories and topics through two callbacks. It declares no error callback, so
 * failures are not reported through this interface.
 */
package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.bean.TrendCategory;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface TrendCategoryView {

    /**
     * 显示分类列表
     *
     * @param response
     */
    void showTrendCategories(BaseResponse<List<TrendCategory>> response);
    /**
     * 显示话题列表
     *
     * @param response
     */
    void showTopics(BaseResponse<List<TopicList>> response);
}
