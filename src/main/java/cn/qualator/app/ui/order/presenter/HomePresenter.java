/*
 * Loads banners, recommended pet categories and topics for a HomeView. Each is an independent
 * request whose response goes to its own callback, and the calls share no state, so they may run
 * in any order.
 */
package cn.qualator.app.ui.order.presenter;

import cn.qualator.app.model.bean.PetCategory;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.HomeView;

import app.net.api.ApiObserver;

import com.jkdsking.banner.BannerBean;

import java.util.List;

import org.json.JSONObject;

public class HomePresenter extends BasePresenter<HomeView> {
    public HomePresenter(HomeView homeView) {
        super(homeView);
    }

    /**
     * 加载轮播图
     *
     * @param category
     */
    public void loadBanners(int category) {

        // JSONObject.put declares the checked JSONException, hence the try. Anything thrown in
        // this block, including from subscribe, is only printed, so the view hears nothing.
        try {
            JSONObject object = new JSONObject();
            object.put("category", category);
            object.put("page_number", 1);
            object.put("page_size", 100);

            // Always requests page 1 with page size 100 for the given category, so this method
            // never fetches later pages.
            subscribe(model.getBanners(category, 1, 100), new ApiObserver<List<BannerBean>>(context) {
                @Override
                protected void handleResult(BaseResponse<List<BannerBean>> response) {
                    // category is echoed back so the view can tell which category each response
                    // belongs to.
                    view.onBannerLoaded(response, category);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void loadPetCategories() {


        subscribe(model.getRecommendedPetCategories(true), new ApiObserver<List<PetCategory>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetCategory>> response) {
                view.onCategoriesLoaded(response);
            }
        });
    }

    public void loadTopics() {

        // The three arguments are fixed at 1, 1 and 12; the caller cannot change them.
        subscribe(model.getTopicList( 1,1,12), new ApiObserver<List<TopicList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TopicList>> response) {
                view.onTopicsLoaded(response);
            }
        });
    }
}
