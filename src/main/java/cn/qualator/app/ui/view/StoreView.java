/*
 * Callbacks for store lists, store homepage entries, an untyped store action result and Attention
 * entries. It declares StoreHomepageView's three callbacks with the same signatures, plus
 * showStoreList.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.StoreHomepage;
import cn.qualator.app.model.bean.StoreInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface StoreView {

    void showStoreList(BaseResponse<List<StoreInfo>> data);

    void showStoreHomepage(BaseResponse<List<StoreHomepage>> data);

    void showStoreResult(BaseResponse data);

    void showStoreAttention(BaseResponse<List<Attention>> data);
}
