/*
 * Callbacks for store homepage entries, an untyped store action result and a list of Attention
 * entries, each wrapped in BaseResponse.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.StoreHomepage;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface StoreHomepageView {

    void showStoreHomepage(BaseResponse<List<StoreHomepage>> data);

    void showStoreResult(BaseResponse data);

    void showStoreAttention(BaseResponse<List<Attention>> data);
}
