/*
 * Callbacks for the home screen: banners, the coupon list, goods, the results of collect and
 * remove actions, and a shared argument-free failure signal.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.CouponList;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.response.BaseResponse;

import com.jkdsking.banner.BannerBean;

import java.util.List;

public interface HomeView {
    /**
     * The position is passed along with the banner response so the view can tell which banner
     * request the result answers.
     */
    void onBannersLoaded(BaseResponse<List<BannerBean>> response, int position);

    void onCouponListLoaded(BaseResponse<List<CouponList>> response);

    void onGoodsLoaded(BaseResponse<List<Goods>> response);

    void onCollected(BaseResponse response);

    void onRemoved(BaseResponse response);

    void onError();
}
