package cn.qualator.app.ui.pay.view;

import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.bean.ProductOrderDetails;
import cn.qualator.app.model.bean.ScoreExchangeOrder;
import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * The paid order of each kind (pet, goods, service, point exchange) and the medals of a pet or
 * goods order.
 */
public interface PaySuccessView {
    void onPetOrderLoaded(BaseResponse<List<PetOrderDetails>> response);

    void onProductOrderLoaded(BaseResponse<List<ProductOrderDetails>> response);

    void onServerOrderLoaded(BaseResponse<List<ServerOrderDetails>> response);

    void onScoreExchangeOrderLoaded(BaseResponse<List<ScoreExchangeOrder>> response);

    void onMedalListLoaded(BaseResponse<List<MedalInfo>> response);
}
