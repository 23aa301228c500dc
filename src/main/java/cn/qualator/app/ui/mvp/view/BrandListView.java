/*
 * A single callback takes the full response, whose list holds the grouped brand entries.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.GoodsBrandList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 全部品牌（按首字母分组），也是品牌搜索的结果
 */
public interface BrandListView {

    void onBrandListLoaded(BaseResponse<List<GoodsBrandList>> response);
}
