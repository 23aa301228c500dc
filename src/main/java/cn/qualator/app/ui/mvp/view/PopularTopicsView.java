/*
 * Callbacks for the creator topic center: categories and topic lists arrive separately, with one
 * shared error callback.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.TopicCategory;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 创作者话题中心：话题分类、热门及分类话题
 */
public interface PopularTopicsView {

    void onCategoriesLoaded(BaseResponse<List<TopicCategory>> response);

    void onTopicListLoaded(BaseResponse<List<TopicList>> response);

    void onError();
}
