/*
 * Callbacks for the new mall home page. Seven result callbacks each deliver a typed list for one
 * part of the page, and onError covers failures.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.CouponActivityInfo;
import cn.qualator.app.model.bean.CouponDetails;
import cn.qualator.app.model.bean.MessageUnread;
import cn.qualator.app.model.bean.NewcomerInfo;
import cn.qualator.app.model.bean.Product;
import cn.qualator.app.model.bean.ProductTag;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 商城首页（新版）：广告位、商品标签、商品、新人礼金、未读消息、优惠券礼包及其领取
 */
public interface MallNewView {

    /**
     * The adc string arrives alongside the banner list; this is the only callback here with an
     * extra argument.
     */
    void onAdvertBannerResult(BaseResponse<List<AdvertBanner>> response, String adc);

    void onProductTagResult(BaseResponse<List<ProductTag>> response);

    void onProductListResult(BaseResponse<List<Product>> response);

    void onNewcomerInfoResult(BaseResponse<List<NewcomerInfo>> response);

    void onUnreadMessageResult(BaseResponse<List<MessageUnread>> response);

    void onCouponActivityResult(BaseResponse<List<CouponActivityInfo>> response);

    /**
     * Receiving a coupon returns the coupon details list rather than a raw status.
     */
    void onReceiveCouponResult(BaseResponse<List<CouponDetails>> response);

    void onError();
}
