/*
 * Receives the channel's banner materials as one list, plus an onError that carries no details.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 频道页：广告位素材（首个为头图，其余为列表）
 */
public interface ChannelView {

    void showBanners(BaseResponse<List<AdvertBanner>> response);

    void onError();
}
