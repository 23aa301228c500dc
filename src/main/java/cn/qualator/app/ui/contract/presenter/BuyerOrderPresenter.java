/*
 * Backs the buyer's view of a proxy-purchased pet order: it loads the order by sub-order number,
 * submits or revises the quoted price, fetches an OssConfig, posts picture references for the
 * order and loads logistics. Each method sends one model request and forwards the BaseResponse to
 * a BuyerOrderDetailsView callback. uploadSelectedPhotos sends no photos itself; it only fetches
 * the OssConfig, and submitImages then posts whatever picture strings the caller passes. Only
 * these two picture steps also report failures to view.onError.
 */
package cn.qualator.app.ui.contract.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.OssConfig;
import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.contract.view.BuyerOrderDetailsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代购宠物订单详情（买手）：报价、上传宠物图片、物流
 */
public class BuyerOrderPresenter extends BasePresenter<BuyerOrderDetailsView> {

    public BuyerOrderPresenter(BuyerOrderDetailsView view) {
        super(view);
    }

    public void loadOrderDetails(String subOrderNo) {
        subscribe(model.getBuyerPetOrder(subOrderNo), new ApiObserver<List<PetOrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetOrderDetails>> response) {
                view.onOrderDetailsLoaded(response);
            }
        });
    }

    /**
     * The price travels as the caller's string without parsing. isModify is sent as modify and
     * also handed back to onPriceSubmitted with the response, so the callback knows whether it
     * answers a first quote or a revision.
     */
    public void updatePrice(String subOrderNo, String price, boolean isModify) {
        Map<String, Object> params = new HashMap<>();
        params.put("sub_order_no", subOrderNo);
        params.put("price", price);
        params.put("modify", isModify);
        subscribe(model.quoteBuyerPetOrder(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onPriceSubmitted(response, isModify);
            }
        });
    }

    public void uploadSelectedPhotos() {
        subscribe(model.getStsToken(), new ApiObserver<List<OssConfig>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<OssConfig>> response) {
                view.onOssConfigLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * Sends sub_order_no with the picture list as given; the result is reported through
     * onCancelResult.
     */
    public void submitImages(String subOrderNo, List<String> pictures) {
        Map<String, Object> params = new HashMap<>();
        params.put("sub_order_no", subOrderNo);
        params.put("pictures", pictures);
        subscribe(model.submitBuyerPetOrderPictures(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onCancelResult(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * Takes the numeric sub-order id, not the sub-order number string that the other calls use.
     */
    public void loadTransportInfo(int subOrderId) {
        subscribe(model.getPetLogisticsInfo(subOrderId), new ApiObserver<List<PetLogisticsInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetLogisticsInfo>> response) {
                view.onTransportInfoLoaded(response);
            }
        });
    }
}
