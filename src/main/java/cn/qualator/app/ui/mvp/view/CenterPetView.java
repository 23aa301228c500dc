/*
 * Receives pet lists as full responses, plus an onError with no details when a load fails.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.PetInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 店铺在售宠物
 */
public interface CenterPetView {

    void showPetList(BaseResponse<List<PetInfo>> response);

    void onError();
}
