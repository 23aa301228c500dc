/*
 * Callbacks for a category screen: one receives the loaded category list, the other signals a
 * failure.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.GoodsCategory;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface CategoryView {
    void onCategoriesLoaded(BaseResponse<List<GoodsCategory>> response);

    void onError();
}
