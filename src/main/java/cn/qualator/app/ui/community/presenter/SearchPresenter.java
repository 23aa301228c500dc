/*
 * Serves search screens through a TopicSearchView: hot search words, a topic list by category, and
 * group search by keyword. Each method subscribes one model request and forwards the whole
 * BaseResponse to a view method. No observer overrides onError, so the view gets no callback when
 * any of these requests fails.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.GroupSearchList;
import cn.qualator.app.model.bean.SearchHot;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.TopicSearchView;

import java.util.List;

public class SearchPresenter extends BasePresenter<TopicSearchView> {

    public SearchPresenter(TopicSearchView view) {
        super(view);
    }

    public void searchHot(String title,boolean isHot,int page,int pageSize){
        // title, isHot, page and pageSize go to getHotWords in that order; title is passed as
        // given, even when it is null or empty.
        subscribe(model.getHotWords(title,isHot,page,pageSize), new ApiObserver<List<SearchHot>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SearchHot>> data) {
                view.showSearchHot(data);
            }
        });
    }

    /**
     * Same getTopicList endpoint that TopicPresenter calls with fixed arguments.
     */
    public void loadTopicList(int category,int page,int pageSize){
        // The caller chooses all three arguments here, which makes this the paged form of the
        // topic request.
        subscribe(model.getTopicList(category,page,pageSize), new ApiObserver<List<TopicList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TopicList>> data) {
                view.showTopics(data);
            }
        });
    }

    public void searchGroups(String keywords){
        // The keyword string is the only argument, so results come back without page or size
        // limits set from here.
        subscribe(model.searchTrendGroups(keywords), new ApiObserver<List<GroupSearchList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<GroupSearchList>> data) {
                view.showGroupSearchResults(data);
            }
        });
    }
}
