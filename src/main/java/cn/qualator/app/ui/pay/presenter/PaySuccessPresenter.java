/*
 * Loads what the payment-success screen shows for the order just paid. getOrderDetails picks the
 * pet or goods request from orderType, the two medal methods share loadMedals with a fixed order
 * type, and the service and point-exchange orders each have their own loader. Each request passes
 * its BaseResponse to one view callback and none overrides onError, so failures reach the view
 * through no callback here.
 */
package cn.qualator.app.ui.pay.presenter;

import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.bean.ProductOrderDetails;
import cn.qualator.app.model.bean.ScoreExchangeOrder;
import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.pay.view.PaySuccessView;

import app.net.api.ApiObserver;

import java.util.List;

public class PaySuccessPresenter extends BasePresenter<PaySuccessView> {

    public PaySuccessPresenter(PaySuccessView view) {
        super(view);
    }

    /**
     * orderType 1 loads a pet sub-order, 2 a goods sub-order; any other type loads nothing.
     */
    public void getOrderDetails(String subOrderNo, int orderType) {
        // Only 1 and 2 are checked; for example orderType 3 matches neither branch and no request
        // is sent.
        if (orderType == 1) {
            subscribe(model.getPetSubOrder(subOrderNo), new ApiObserver<List<PetOrderDetails>>(context) {
                @Override
                protected void handleResult(BaseResponse<List<PetOrderDetails>> result) {
                    view.onPetOrderLoaded(result);
                }
            });
        } else if (orderType == 2) {
            subscribe(model.getGoodsSubOrder(subOrderNo), new ApiObserver<List<ProductOrderDetails>>(context) {
                @Override
                protected void handleResult(BaseResponse<List<ProductOrderDetails>> result) {
                    view.onProductOrderLoaded(result);
                }
            });
        }
    }

    /**
     * Pins the medal order type to 1, the same number getOrderDetails uses for a pet order.
     */
    public void getPetMedalList(String subOrderNo) {
        loadMedals(subOrderNo, 1);
    }

    /**
     * Pins the medal order type to 2, matching the goods branch of getOrderDetails.
     */
    public void getProductMedalList(String subOrderNo) {
        loadMedals(subOrderNo, 2);
    }

    /**
     * Both medal methods share this request and the same onMedalListLoaded callback, so the view
     * cannot tell from the callback alone which kind of order the medals belong to.
     */
    private void loadMedals(String subOrderNo, int orderType) {
        // The second argument is always passed as null; only the sub-order number and orderType
        // vary.
        subscribe(model.getOrderMedals(subOrderNo, null, orderType), new ApiObserver<List<MedalInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<MedalInfo>> result) {
                view.onMedalListLoaded(result);
            }
        });
    }

    /**
     * Keyed by order number rather than sub-order number, unlike the pet and goods loaders.
     */
    public void getServiceOrderDetails(String orderNo) {
        subscribe(model.getServiceOrderDetails(orderNo), new ApiObserver<List<ServerOrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ServerOrderDetails>> result) {
                view.onServerOrderLoaded(result);
            }
        });
    }

    /**
     * Loads a point-exchange order by its order number into onScoreExchangeOrderLoaded.
     */
    public void getExchangeOrderDetails(String orderNo) {
        subscribe(model.getExchangeOrder(orderNo), new ApiObserver<List<ScoreExchangeOrder>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ScoreExchangeOrder>> result) {
                view.onScoreExchangeOrderLoaded(result);
            }
        });
    }
}
