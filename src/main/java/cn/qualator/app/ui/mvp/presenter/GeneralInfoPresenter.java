/*
 * Fetches two independent pieces of data for the buyer-service screen: the attributes for one
 * template and a list of tips. Each request hands its response straight to its own view callback,
 * so the two can be made in any order and neither waits on the other.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.BuyerAttribute;
import cn.qualator.app.model.bean.BuyerTip;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.GeneralInfoView;

import java.util.List;

/**
 * 买手服务：品种属性与提示
 */
public class GeneralInfoPresenter extends BasePresenter<GeneralInfoView> {

    public GeneralInfoPresenter(GeneralInfoView view) {
        super(view);
    }

    /**
     * The template ID selects which attributes the server returns, and the response reaches the
     * view only through handleAttributes.
     */
    public void requestAttributes(String templateId) {
        subscribe(model.getBuyerAttributes(templateId), new ApiObserver<List<BuyerAttribute>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BuyerAttribute>> response) {
                view.handleAttributes(response);
            }
        });
    }

    public void requestTips() {
        subscribe(model.getBuyerTips(), new ApiObserver<List<BuyerTip>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BuyerTip>> response) {
                view.handleTips(response);
            }
        });
    }
}
