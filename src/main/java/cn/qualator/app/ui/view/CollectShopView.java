/*
 * Callbacks for an untyped collect action result, a list of CollectShop entries and an error
 * signal.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.CollectShop;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface CollectShopView {

    void showCollectResult(BaseResponse data);

    void onError();

    void showCollectShops(BaseResponse<List<CollectShop>> data);

}
