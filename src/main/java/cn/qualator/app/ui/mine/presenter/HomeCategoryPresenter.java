/*
 * Feeds a home category screen with banners and pages of pets. Banners are always requested as
 * page 1 of size 100 for the given category. Pets are fetched either without a category or for one
 * category type. Both pet loads use the same showPetList callback and report failures through
 * view.onError.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.PetListView;

import app.net.api.ApiObserver;

import com.jkdsking.banner.BannerBean;

import java.util.List;

import org.json.JSONObject;

public class HomeCategoryPresenter extends BasePresenter<PetListView> {

    public HomeCategoryPresenter(PetListView view) {
        super(view);
    }

    /**
     * 加载广告
     */
    public void loadBanners(int type) {
        // JSONObject.put declares JSONException, so the whole request sits inside this try.
        try {
            JSONObject object = new JSONObject();
            object.put("category", type);
            object.put("page_number", 1);
            object.put("page_size", 100);
            // Page number and size are fixed at 1 and 100. For example, type 2 calls getBanners(2,
            // 1, 100).
            super.subscribe(model.getBanners(type, 1, 100), new ApiObserver<List<BannerBean>>(context) {
                @Override
                protected void handleResult(BaseResponse<List<BannerBean>> response) {
                    view.showBanners(response);
                }
            });
        } catch (Exception e) {
            // Any exception here is only printed. The view then receives no call at all.
            e.printStackTrace();
        }
    }

    /**
     * 加载宠物
     */
    public void loadPets(int pageNum, int pageSize) {
        // The leading true is passed to getPetList unchanged. Paging values come straight from the
        // caller.
        super.subscribe(model.getPetList(true, pageNum, pageSize), new ApiObserver<List<PetList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetList>> response) {
                view.showPetList(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both pet loads call view.onError after ApiObserver's handling. loadBanners does
                // not.
                view.onError();
            }
        });
    }

    /**
     * 加载宠物（指定type类型）
     */
    public void loadPetsPage(int type, int pageNum, int pageSize) {
        // This is the same request as loadPets with the extra category type. The leading true is
        // passed unchanged here too.
        super.subscribe(model.getPetListByCategory(true, type, pageNum, pageSize), new ApiObserver<List<PetList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetList>> response) {
                view.showPetList(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

}
