/*
 * Two callbacks, one for the brand list and one for the category list, each taking the full
 * response; no error callback is declared.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.model.bean.GoodsBrandCategory;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 品牌专区：热门品牌、品牌分类
 */
public interface BrandZoneView2 {

    void onBrandsLoaded(BaseResponse<List<GoodsBrand>> response);

    void onCategoriesLoaded(BaseResponse<List<GoodsBrandCategory>> response);
}
