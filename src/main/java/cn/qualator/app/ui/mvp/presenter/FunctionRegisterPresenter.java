/*
 * Runs activity sign-up: load one activity's info, create an order for it, then request WeChat or
 * Alipay payment data for an order number. Each step forwards its raw response to a
 * FunctionRegisterView callback. requestActivityList loads info for a single activityId and
 * reports through onActivityListLoaded.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.ActivityInfo;
import cn.qualator.app.model.bean.ActivityOrder;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.FunctionRegisterView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动报名：报名信息、下单，微信（payWay 1）或支付宝（payWay 2）支付
 */
public class FunctionRegisterPresenter extends BasePresenter<FunctionRegisterView> {

    public FunctionRegisterPresenter(FunctionRegisterView view) {
        super(view);
    }

    public void requestActivityList(String activityId) {
        subscribe(model.getActivityInfo(activityId), new ApiObserver<List<ActivityInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ActivityInfo>> result) {
                view.onActivityListLoaded(result);
            }
        });
    }

    public void requestOrder(String activityId) {
        Map<String, Object> map = new HashMap<>();
        // The activity id is stored under the key activity, which is the name the order endpoint
        // receives.
        map.put("activity", activityId);
        subscribe(model.createActivityOrder(JsonBodies.fromMap(map)), new ApiObserver<List<ActivityOrder>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<ActivityOrder>> result) {
                view.onOrderCreated(result);
            }
        });
    }

    public void requestWxPay(int payWay, String orderNo) {
        // payWay and orderNo go through payBody as given, and this method always targets the
        // WeChat endpoint whatever payWay holds.
        subscribe(model.payActivityOrderByWx(payBody(payWay, orderNo)), new ApiObserver<List<PetWxPayInfo>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<PetWxPayInfo>> result) {
                view.onWxPayInfoLoaded(result);
            }
        });
    }

    public void requestAlipay(int payWay, String orderNo) {
        // This matches requestWxPay but uses the Alipay endpoint, whose response is a list of
        // strings passed on unopened.
        subscribe(model.payActivityOrderByAli(payBody(payWay, orderNo)), new ApiObserver<List<String>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<String>> result) {
                view.onAlipayOrderLoaded(result);
            }
        });
    }
}
