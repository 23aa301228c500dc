/*
 * Results of the collected-goods list request, or a signal that it failed.
 */
package cn.qualator.app.ui.n.b;

import cn.qualator.app.model.bean.CollectInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 个人中心收藏：收藏的商品
 */
public interface CollectProductView {

    void onCollectProductsLoaded(BaseResponse<List<CollectInfo>> response);

    void onError();
}
