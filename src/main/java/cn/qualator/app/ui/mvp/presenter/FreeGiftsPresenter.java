/*
 * Supplies the free-gift detail page with three independent calls: the gift and the user's help
 * progress by gift info id, an advert banner by space code, and a short link for sharing. Each raw
 * response goes to its own FreeGiftsView callback. None of them reports errors to the view beyond
 * the base ApiObserver handling.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.FreeGifts;
import cn.qualator.app.model.bean.LinkTarget;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.FreeGiftsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好礼详情：我的助力进度、广告位、生成分享短链
 */
public class FreeGiftsPresenter extends BasePresenter<FreeGiftsView> {

    public FreeGiftsPresenter(FreeGiftsView view) {
        super(view);
    }

    public void loadGiftDetails(String giftInfoId) {
        // giftInfoId is forwarded as-is, and the list response reaches the view unopened.
        subscribe(model.getFreeGift(giftInfoId), new ApiObserver<List<FreeGifts>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<FreeGifts>> response) {
                view.onGiftsLoaded(response);
            }
        });
    }

    public void loadAdvertBanner(String spaceCode) {
        // This is the same advert call as FlashSaleTimesPresenter.loadBanner, but it reports to
        // onBannersLoaded.
        subscribe(model.getAdvertSpaces(spaceCode), new ApiObserver<List<AdvertBanner>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<AdvertBanner>> response) {
                view.onBannersLoaded(response);
            }
        });
    }

    /**
     * 分享链接换成短链（expireTime 为 yyyy-MM-dd HH:mm:ss）
     */
    public void createShortLink(String link, String content, String expireTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("link", link);
        map.put("content", content);
        // link, content and expireTime are sent unchanged, in the same body as
        // ExpandCouponPresenter.createShortLink.
        map.put("expireTime", expireTime);
        subscribe(model.createShortLink(JsonBodies.fromMap(map)), new ApiObserver<List<LinkTarget>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<LinkTarget>> response) {
                view.onShortLinkLoaded(response);
            }
        });
    }
}
