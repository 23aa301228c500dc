/*
 * Callbacks for the goods footprint list: loaded items, the raw delete result, and onError. The
 * pet footprint view has the same methods as a separate type.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.FootprintNewList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 新版足迹（商品）：列表、删除
 */
public interface FootprintGoodsView {

    void onFootprintListLoaded(BaseResponse<List<FootprintNewList>> response);

    void onDeleteResult(BaseResponse response);

    void onError();
}
