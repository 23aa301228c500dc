package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.PetDetails;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * Pet detail callbacks. Favorite results report through their own method, separate from
 * onActionDone.
 */
public interface PetDetailView {
    void onPetDetailsLoaded(BaseResponse<List<PetDetails>> listBaseResponse);

    void onTrendsLoaded(BaseResponse<List<Trend>> listBaseResponse);

    void onError();

    void onActionDone(BaseResponse baseResponse);

    void onFavoriteDone(BaseResponse baseResponse);
}
