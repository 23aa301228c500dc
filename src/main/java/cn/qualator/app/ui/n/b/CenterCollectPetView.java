/*
 * Results of the collected-pets list request, or a signal that it failed.
 */
package cn.qualator.app.ui.n.b;

import cn.qualator.app.model.bean.CollectInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 个人中心收藏：收藏的宠物
 */
public interface CenterCollectPetView {

    void onCollectPetsLoaded(BaseResponse<List<CollectInfo>> response);

    void onError();
}
