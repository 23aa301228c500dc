package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CardReceiveView;

import java.util.HashMap;
import java.util.Map;

/**
 * 加入会员：领取会员卡
 */
public class CardReceivePresenter extends BasePresenter<CardReceiveView> {

    public CardReceivePresenter(CardReceiveView view) {
        super(view);
    }

    /**
     * 领取会员卡（按卡模板）
     */
    public void receiveMemberCard(String cardTemplateId) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberCardTemplateId", cardTemplateId);
        subscribe(model.receiveMemberCard(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onReceiveResult(response);
            }
        });
    }
}
