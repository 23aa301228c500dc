/*
 * Fetches the transport records of a pet sub-order by its numeric id and forwards the list
 * response to PetLogisticsView unchanged.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.PetLogisticsView;

import java.util.List;

/**
 * 宠物订单的运输信息
 */
public class PetLogisticsPresenter extends BasePresenter<PetLogisticsView> {

    public PetLogisticsPresenter(PetLogisticsView view) {
        super(view);
    }

    /**
     * Keyed by the numeric sub-order id, unlike the goods screen, which asks by sub-order number
     * and order type.
     */
    public void loadLogistics(int subOrderId) {
        subscribe(model.getPetLogisticsInfo(subOrderId), new ApiObserver<List<PetLogisticsInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetLogisticsInfo>> response) {
                view.showLogisticsInfo(response);
            }
        });
    }
}
