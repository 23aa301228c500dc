/*
 * Declares the same three callbacks as CircleCategoryCallback: a circle category list, a generic
 * success response, and a no-argument error signal.
 */
package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.CircleCategory;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface CircleCategoryView {

    /**
     * 显示圈子分类列表
     * @param response
     */
    void showCircleCategories(BaseResponse<List<CircleCategory>> response);
    void onSuccess(BaseResponse response);

    /**
     * 错误处理
     */
    void onError();
}
