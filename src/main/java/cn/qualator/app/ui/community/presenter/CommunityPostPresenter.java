/*
 * Publishes a community post for a SimpleResponseView in one request and reports success through
 * view.onSuccess.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.SimpleResponseView;

import java.util.HashMap;
import java.util.List;

public class CommunityPostPresenter extends BasePresenter<SimpleResponseView> {
    public CommunityPostPresenter(SimpleResponseView view) {
        super(view);
    }

    public void publishCommunityPost(int type,String content,List<String > photo){
        // The body is {community: type, content, photos: photo}, sent to model.addQuestion. A null
        // photo list is stored unchanged, and failures get only ApiObserver's default handling.
        HashMap<String , Object> params = new HashMap<>();
        params .put("community" , type);
        params .put("content" , content);
        params .put("photos" , photo);
        subscribe(model.addQuestion(JsonBodies .fromMap(params)), new ApiObserver<BaseResponse>(context,true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSuccess(response);
            }
        });
    }
}
