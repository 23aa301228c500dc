package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.CartAddResult;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.bean.GoodsDetails;
import cn.qualator.app.model.bean.ProductDetailsInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * Goods detail screen callbacks: details, an activity's prices, related goods, collect, cart updates and cart add
 * results.
 */
public interface GoodsDetailView {
    void onDetailsLoaded(BaseResponse<List<GoodsDetails>> response);

    void onActivityPricesLoaded(BaseResponse<List<ProductDetailsInfo>> response);

    void onRelatedGoodsLoaded(BaseResponse<List<Goods>> response);

    void onCollectDone(BaseResponse response);

    void onCartUpdated(BaseResponse response);

    void onCartAddResult(BaseResponse<List<CartAddResult>> response);

    void onError();
}
