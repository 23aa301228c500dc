/*
 * Callbacks for the gift detail page: help progress, ad banners and the share short link each
 * arrive as a separate typed list, and no error callback is declared.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.FreeGifts;
import cn.qualator.app.model.bean.LinkTarget;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 好礼详情：我的助力进度、广告位、生成分享短链
 */
public interface FreeGiftsView {

    void onGiftsLoaded(BaseResponse<List<FreeGifts>> response);

    void onBannersLoaded(BaseResponse<List<AdvertBanner>> response);

    void onShortLinkLoaded(BaseResponse<List<LinkTarget>> response);
}
