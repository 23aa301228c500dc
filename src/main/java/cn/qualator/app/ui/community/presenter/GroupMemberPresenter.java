/*
 * Fetches a group's member list page by page and removes members, handing each BaseResponse to
 * GroupMemberView. A failed member page also reaches view.onError, while a failed removal gets
 * only ApiObserver's default handling.
 */
package cn.qualator.app.ui.community.presenter;

import app.util.JsonBodies;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.CommunityMemberInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.community.view.GroupMemberView;

import java.util.HashMap;
import java.util.List;

/**
 * 群成员P
 */
public class GroupMemberPresenter extends BasePresenter<GroupMemberView> {

    public GroupMemberPresenter(GroupMemberView view) {
        super(view);
    }

    /**
     * 群成员列表
     */
    public void loadMembers(int groupId, boolean excludeLeader, int page, int pageSize) {
        subscribe(model.getGroupMembers(groupId, excludeLeader, page, pageSize), new ApiObserver<List<CommunityMemberInfo>>(context, false) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onMembersLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after the default handling so the member screen learns of the failure as
                // well.
                view.onError();
            }
        });
    }

    /**
     * 群主移除成员
     */
    public void removeMembers(int groupId, List<Integer> userIds) {
        HashMap<String, Object> map = new HashMap<>();
        // The id list goes whole under the key user_ids, and JsonBodies.fromMap turns the map into
        // the request body.
        map.put("user_ids", userIds);
        subscribe(model.removeGroupMembers(groupId, JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onRemoveMember(result);
            }
        });
    }
}
