/*
 * Serves a home-style screen with banners, coupon batches, goods lists, coupon claiming and two
 * kinds of tracking. The network methods subscribe a request from the inherited model and forward
 * the response to a matching view callback. trackPage instead records a local analytics event and
 * touches no view. Only loadGoods forwards failures to the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.util.JsonBodies;

import cn.qualator.app.model.bean.CouponList;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.HomeView;

import app.net.api.ApiObserver;

import com.jkdsking.banner.BannerBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.umeng.analytics.MobclickAgent;

public class CouponPresenter extends BasePresenter<HomeView> {

    public CouponPresenter(HomeView view) {
        super(view);
    }

    /**
     * The result is reported through onRemoved.
     */
    public void reportEvent(int eventId, int eventType) {
        // Both ids go into a JSON body for the buried-point report.
        Map<String, Object> params = new HashMap<>();
        params.put("event_id", eventId);
        params.put("event_type", eventType);
        subscribe(model.reportBuriedPoint(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.onRemoved(baseResponse);
            }
        });
    }

    /**
     * source is final because the anonymous observer captures it and hands it back with the
     * banners, so the view can match the response to its request.
     */
    public void loadBanners(final int source) {
        try {
            // the JSON object is built but the request takes the values as plain arguments
            JSONObject object = new JSONObject();
            object.put("category", source);
            object.put("page_number", 1);
            object.put("page_size", 100);
            // Always asks for the first page of up to 100 banners.
            subscribe(model.getBanners(source, 1, 100), new ApiObserver<List<BannerBean>>(context) {
                @Override
                protected void handleResult(BaseResponse<List<BannerBean>> baseResponse) {
                    view.onBannersLoaded(baseResponse, source);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadCoupons(String section) {
        subscribe(model.getCouponBatch(section), new ApiObserver<List<CouponList>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.onCouponListLoaded(baseResponse);
            }
        });
    }

    /**
     * The parameter is sent as batch_id, so callers pass the id of a coupon batch.
     */
    public void receiveCoupons(int coupon_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("batch_id", coupon_id);
        subscribe(model.receiveCoupon(JsonBodies.fromMap(params)), new ApiObserver<List<CouponList>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.onCollected(baseResponse);
            }
        });
    }

    /**
     * The argument order is category, page, size, matching the API call. Failures reach the view's
     * onError after the base handling.
     */
    public void loadGoods(int category, int page, int size) {
        subscribe(model.getGoodsList(category, page, size), new ApiObserver<List<Goods>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.onGoodsLoaded(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * Page statistics: records one access event with the page name.
     */
    public void trackPage(String pageName) {
        Map<String, Object> params = new HashMap<>();
        params.put("p_n", pageName);
        // Runs synchronously with no request and no view callback; the map supplies the event's
        // attributes under the fixed event key.
        MobclickAgent.onEventObject(context, "analytics.access", params);
    }
}
