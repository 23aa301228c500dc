/*
 * Callbacks for a page of products in a brand search, or a failed search.
 */
package cn.qualator.app.ui.product.view;

import cn.qualator.app.model.bean.Product;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 品牌内搜索商品的结果
 */
public interface ProductSearchView {

    void onProductsLoaded(BaseResponse<List<Product>> response);

    void onError();
}
