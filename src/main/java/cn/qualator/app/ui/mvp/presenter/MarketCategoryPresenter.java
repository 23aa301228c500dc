/*
 * Backs a market tag page in two steps: getTagList loads the categories under a tag, then
 * getPetList loads a page of pets for one of those categories. Category IDs arrive as strings and
 * are turned into ints before the pet request is built.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.MarketTagList;
import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.MarketCategoryView;

import java.util.List;

/**
 * 市场标签页：标签下的分类，分类下在售的宠物
 */
public class MarketCategoryPresenter extends BasePresenter<MarketCategoryView> {

    public MarketCategoryPresenter(MarketCategoryView view) {
        super(view);
    }

    public void getTagList(String tagId) {
        subscribe(model.getMarketTagCategories(tagId), new ApiObserver<List<MarketTagList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<MarketTagList>> response) {
                view.onTagList(response);
            }
        });
    }

    /**
     * type 1 is the market's pet list, the only list this screen shows: the category's pets, as
     * the pet list of a category gives them.
     */
    public void getPetList(int type, String categoryId, int page, int pageSize) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric categoryId
        // before any request is made: "12" becomes 12, but "12a" fails. The false first argument
        // goes to the model as it is.
        subscribe(model.getPetListByCategory(false, Integer.parseInt(categoryId), page, pageSize),
                new ApiObserver<List<PetList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetList>> response) {
                view.onPetList(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
