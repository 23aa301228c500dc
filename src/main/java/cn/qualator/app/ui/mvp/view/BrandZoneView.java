/*
 * Receives one category's brands as a list, plus an onError that carries no details.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 品牌专区的一个分类页：品牌列表
 */
public interface BrandZoneView {

    void showBrands(BaseResponse<List<GoodsBrand>> response);

    void onError();
}
