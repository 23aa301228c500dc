/*
 * Callbacks for the pet ranking page: a loaded page of pets, or a failed request.
 */
package cn.qualator.app.ui.homemvp.view;

import cn.qualator.app.model.bean.PetInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 集宠榜单
 */
public interface BuyPetRecordView {

    void showPetList(BaseResponse<List<PetInfo>> response);

    void onError();
}
