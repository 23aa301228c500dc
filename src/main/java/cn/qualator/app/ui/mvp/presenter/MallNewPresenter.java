/*
 * Feeds the new mall home screen through several independent requests: ad banners per space code,
 * product tags, a page of products, newcomer info, unread messages, coupon packages, and claiming
 * a coupon package. Each request has its own view callback, so the screen can fire them together
 * and fill sections as responses arrive in any order. Only the banner and product-list requests
 * tell the view about failures. receiveCoupon is the only write, and it sends a JSON body.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.CouponActivityInfo;
import cn.qualator.app.model.bean.CouponDetails;
import cn.qualator.app.model.bean.MessageUnread;
import cn.qualator.app.model.bean.NewcomerInfo;
import cn.qualator.app.model.bean.Product;
import cn.qualator.app.model.bean.ProductTag;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.MallNewView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城首页（新版）：广告位（按广告位编码）、商品标签、商品、新人礼金、未读消息、优惠券礼包及其领取
 */
public class MallNewPresenter extends BasePresenter<MallNewView> {

    public MallNewPresenter(MallNewView view) {
        super(view);
    }

    /**
     * spaceCode is final so the anonymous observer can capture it and hand it back with the
     * response. When several spaces are requested at once, this is how each banner result is
     * matched to its space.
     */
    public void loadAdvertBanner(final String spaceCode) {
        subscribe(model.getAdvertSpaces(spaceCode), new ApiObserver<List<AdvertBanner>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<AdvertBanner>> response) {
                view.onAdvertBannerResult(response, spaceCode);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void loadProductTags() {
        subscribe(model.getProductTags(), new ApiObserver<List<ProductTag>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ProductTag>> response) {
                view.onProductTagResult(response);
            }
        });
    }

    /** The mall's goods: the goods search without a keyword, in the order the mall keeps them (sort 0). */
    public void loadProductList(int page, int pageSize) {
        // The false argument is passed as it is, and page and pageSize alone decide which slice of
        // goods comes back.
        subscribe(model.searchSpus(null, 0, false, page, pageSize), new ApiObserver<List<Product>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<Product>> response) {
                view.onProductListResult(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void loadNewcomerInfo() {
        subscribe(model.getNewcomerInfo(), new ApiObserver<List<NewcomerInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<NewcomerInfo>> response) {
                view.onNewcomerInfoResult(response);
            }
        });
    }

    /**
     * Sends the same unread-message request that the message page uses, but here with the
     * one-argument observer.
     */
    public void loadUnreadMessages() {
        subscribe(model.getMessageUnread(), new ApiObserver<List<MessageUnread>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<MessageUnread>> response) {
                view.onUnreadMessageResult(response);
            }
        });
    }

    public void loadCouponActivities() {
        subscribe(model.getCouponPackages(), new ApiObserver<List<CouponActivityInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CouponActivityInfo>> response) {
                view.onCouponActivityResult(response);
            }
        });
    }

    /**
     * The body holds only {couponPackageId=id}. The returned list of CouponDetails goes to the
     * view unchanged, and a failure is not forwarded to the view.
     */
    public void receiveCoupon(String couponPackageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("couponPackageId", couponPackageId);
        subscribe(model.receiveCouponPackage(JsonBodies.fromMap(params)), new ApiObserver<List<CouponDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CouponDetails>> response) {
                view.onReceiveCouponResult(response);
            }
        });
    }
}
