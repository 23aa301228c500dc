/*
 * A single callback that receives the created-order response, with no error callback.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.CreateGoodsOrder;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface OrderCreateView {
    void onOrdersCreated(BaseResponse<List<CreateGoodsOrder>> response);
}
