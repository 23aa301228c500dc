/*
 * Callbacks for a home screen receiving banners, pet categories and topic lists, each wrapped in a
 * response.
 */
package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.PetCategory;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;

import com.jkdsking.banner.BannerBean;

import java.util.List;

public interface HomeView {

    /**
     * position arrives with the banners so the receiver can tell which request the list answers.
     */
    void onBannerLoaded(BaseResponse<List<BannerBean>> listBaseResponse, int position);

    void onCategoriesLoaded(BaseResponse<List<PetCategory>> listBaseResponse);

    void onTopicsLoaded(BaseResponse<List<TopicList>> listBaseResponse);
}
