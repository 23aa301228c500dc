/*
 * Callbacks receiving merchant search results as a wrapped list, or a failure without details.
 */
package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.SearchMerchant;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface SearchMerchantView {
    void showMerchants(BaseResponse<List<SearchMerchant>> listBaseResponse);

    void onError();
}
