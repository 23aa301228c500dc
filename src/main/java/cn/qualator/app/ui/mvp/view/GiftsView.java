/*
 * Callbacks for the free gift activity list, with onError reporting a failed load.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.FreeGifts;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 免费领好礼：活动好礼列表
 */
public interface GiftsView {

    void onGiftsLoaded(BaseResponse<List<FreeGifts>> response);

    void onError();
}
