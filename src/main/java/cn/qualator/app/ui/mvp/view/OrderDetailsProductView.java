package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.ProductOrderDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * A goods sub-order's details with its medals and parcels, paying it, and the results of cancel,
 * delete and confirm receipt.
 */
public interface OrderDetailsProductView {
    void onOrderDetailsLoaded(BaseResponse<List<ProductOrderDetails>> responses);

    void onMedalInfoLoaded(BaseResponse<List<MedalInfo>> responses);

    void onLogisticsLoaded(BaseResponse<List<PetLogisticsInfo>> responses);

    void onWxPayInfoLoaded(BaseResponse<List<PetWxPayInfo>> responses);

    void onAlipayInfoLoaded(BaseResponse<List<String>> responses);

    void onOperationResult(BaseResponse responses);

    void onOrderDeleteResult(BaseResponse responses);

    void onOrderConfirmResult(BaseResponse responses);
}
