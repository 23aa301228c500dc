/*
 * Callbacks for a list of PetList entries, banner entries typed by the banner library's
 * BannerBean, and an error signal.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.response.BaseResponse;

import com.jkdsking.banner.BannerBean;

import java.util.List;

public interface PetListView {

    void showPetList(BaseResponse<List<PetList>> data);

    void showBanners(BaseResponse<List<BannerBean>> data);

    void onError();

}
