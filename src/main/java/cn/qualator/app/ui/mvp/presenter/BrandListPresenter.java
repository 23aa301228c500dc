/*
 * Fetches brands grouped by initial letter and reports them to the view through a single callback.
 * The listing and the keyword search share one request path, so both end in onBrandListLoaded.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.GoodsBrandList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.BrandListView;

import java.util.List;

/**
 * 全部品牌按首字母分组；按关键字搜索品牌
 */
public class BrandListPresenter extends BasePresenter<BrandListView> {

    public BrandListPresenter(BrandListView view) {
        super(view);
    }

    /** All brands: the search without a keyword. */
    public void getBrandList() {
        searchBrand(null);
    }

    /**
     * Both entry points end here. The keyword goes to getBrandsByLetter exactly as given, null
     * included, and the whole response is passed to onBrandListLoaded.
     */
    public void searchBrand(String keyword) {
        subscribe(model.getBrandsByLetter(keyword), new ApiObserver<List<GoodsBrandList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<GoodsBrandList>> response) {
                view.onBrandListLoaded(response);
            }
        });
    }
}
