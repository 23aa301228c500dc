/*
 * Receives one page of brand products, or a bare failure signal with no error detail.
 */
package cn.qualator.app.ui.brand.view;

import cn.qualator.app.model.bean.Product;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 品牌主页的一个分类页：品牌商品
 */
public interface BrandHomeView {

    void onProductsLoaded(BaseResponse<List<Product>> response);

    void onError();
}
