/*
 * Submits the delivery address for a prize won in a creator activity. One JSON body links a saved
 * address to an activity and a post.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CreationWinningAddressView;

import java.util.HashMap;
import java.util.Map;

/**
 * 中奖收货地址：为某活动某动态的奖品提交收货地址
 */
public class CreationWinningAddressPresenter extends BasePresenter<CreationWinningAddressView> {

    public CreationWinningAddressPresenter(CreationWinningAddressView view) {
        super(view);
    }

    public void submitAddress(int addressId, int activityId, String dynamicId) {
        // Three keys go into the body: the address id and activity id as ints, and the post id as
        // a String. The server reply goes to onSubmitResult.
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", addressId);
        map.put("activityId", activityId);
        map.put("dynamicId", dynamicId);
        subscribe(model.submitWinningAddress(JsonBodies.fromMap(map)), new ApiObserver(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSubmitResult(response);
            }
        });
    }
}
