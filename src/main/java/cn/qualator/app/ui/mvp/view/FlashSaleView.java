/*
 * Callbacks for one flash sale session's goods list, with onError reporting a failed load.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.FlashSale;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 一个秒杀场次的商品
 */
public interface FlashSaleView {

    void onFlashSaleLoaded(BaseResponse<List<FlashSale>> response);

    void onError();
}
