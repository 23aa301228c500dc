/*
 * Callbacks for a goods list: the loaded page of goods, or a failure.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface GoodsListView {
    void onGoodsLoaded(BaseResponse<List<Goods>> response);

    void onError();
}
