/*
 * Callbacks for new goods search results, with onError reporting a failed search.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.Product;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 商品搜索（新版）的结果
 */
public interface ProductSearchView2 {

    void showProducts(BaseResponse<List<Product>> response);

    void onError();
}
