/*
 * Callback set for circle category results: a typed category list, a generic success response, and
 * a failure notice that carries no details.
 */
package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.CircleCategory;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface CircleCategoryCallback {
    void onSuccess(BaseResponse response);

    /**
     * 错误处理
     */
    void onError();

    void showCircleCategories(BaseResponse<List<CircleCategory>> response);


}
