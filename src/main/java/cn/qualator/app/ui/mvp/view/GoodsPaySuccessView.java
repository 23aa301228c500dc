package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.model.bean.ProductOrderDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * The payment result of one goods sub-order: its details and the medals the payment brought.
 */
public interface GoodsPaySuccessView {
    void onOrderDetailsLoaded(BaseResponse<List<ProductOrderDetails>> response);

    void onMedalsLoaded(BaseResponse<List<MedalInfo>> response);
}
