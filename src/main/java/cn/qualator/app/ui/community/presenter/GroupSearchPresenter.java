/*
 * Runs one paged group search for a GroupSearchResultView through model.searchTrendCollections and
 * passes the response to showGroupSearchInfo. A failure also reaches view.onError.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.GroupSearchInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.GroupSearchResultView;

import java.util.List;

public class GroupSearchPresenter extends BasePresenter<GroupSearchResultView> {
    public GroupSearchPresenter(GroupSearchResultView view) {
        super(view);
    }

    /**
     * Arguments are passed to model.searchGroups unchanged and unchecked. Failures go to base
     * handling, then view.onError.
     */
    public void searchGroups(String name,int type,String province,String city,String distinct,int tag,int page) {
        // The same call and callbacks appear in InteractionSearchPresenter and MomentsPresenter,
        // so a change to the search arguments has to be made in all three.
        subscribe(model.searchTrendCollections(name,type,province,city,distinct,tag,page), new ApiObserver<List<GroupSearchInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showGroupSearchInfo(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
