/*
 * Claims a member card from a template id by posting a one-field JSON body and reporting the
 * server's reply to the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CardReceiveView;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员卡领取（按会员卡模板）
 */
public class CardReceivePresenter extends BasePresenter<CardReceiveView> {

    public CardReceivePresenter(CardReceiveView view) {
        super(view);
    }

    public void receiveMemberCard(String memberCardTemplateId) {
        // The body is a map with the single key memberCardTemplateId, which JsonBodies.fromMap
        // turns into the request body. The id is not checked for null or empty here.
        Map<String, Object> map = new HashMap<>();
        map.put("memberCardTemplateId", memberCardTemplateId);
        subscribe(model.receiveMemberCard(JsonBodies.fromMap(map)), new ApiObserver(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onReceiveResult(response);
            }
        });
    }
}
