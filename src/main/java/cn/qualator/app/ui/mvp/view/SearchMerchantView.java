/*
 * Callbacks for shop search results, with onError reporting a failed search.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.SearchShop;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 新版搜索页的店铺结果
 */
public interface SearchMerchantView {
    void onShopsLoaded(BaseResponse<List<SearchShop>> response);

    void onError();
}
