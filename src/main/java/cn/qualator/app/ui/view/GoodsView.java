/*
 * Callbacks for an untyped goods action result, a list of Goods entries and an error signal.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface GoodsView {

    void showGoodsResult(BaseResponse data);

    void showGoods(BaseResponse<List<Goods>> data);

    void onError();

}
