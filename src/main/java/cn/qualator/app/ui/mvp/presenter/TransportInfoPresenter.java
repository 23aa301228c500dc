/*
 * Fetches the logistics records of one pet sub-order by its id and passes the response straight to
 * the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.TransportInfoView;

import java.util.List;

/**
 * 宠物订单的运输信息
 */
public class TransportInfoPresenter extends BasePresenter<TransportInfoView> {

    public TransportInfoPresenter(TransportInfoView view) {
        super(view);
    }

    public void getLogisticsInfo(int subOrderId) {
        subscribe(model.getPetLogisticsInfo(subOrderId), new ApiObserver<List<PetLogisticsInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetLogisticsInfo>> response) {
                // Only success reaches the view; a failed request gets just the observer's default
                // error handling, with no view callback.
                view.showLogisticsInfo(response);
            }
        });
    }
}
