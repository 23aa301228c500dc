/*
 * Callbacks for BuyerOrderPresenter. onPriceSubmitted also carries the request's isModify flag,
 * onCancelResult receives the picture submission result, and onError covers failures of the
 * OssConfig fetch and of the picture submission.
 */
package cn.qualator.app.ui.contract.view;

import cn.qualator.app.model.bean.OssConfig;
import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 代购宠物订单详情（买手）：报价、上传宠物图片、物流
 */
public interface BuyerOrderDetailsView {

    void onOssConfigLoaded(BaseResponse<List<OssConfig>> response);

    void onOrderDetailsLoaded(BaseResponse<List<PetOrderDetails>> response);

    void onTransportInfoLoaded(BaseResponse<List<PetLogisticsInfo>> response);

    void onPriceSubmitted(BaseResponse response, boolean isModify);

    void onCancelResult(BaseResponse response);

    void onError();
}
