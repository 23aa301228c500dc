package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.PetDetails;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * Pet detail callbacks. State actions (favorite) report to onActionResult, status changes (take
 * down) to onStatusUpdated.
 */
public interface PetDetailView {
    void onPetDetailsLoaded(BaseResponse<List<PetDetails>> listBaseResponse);

    void onTrendsLoaded(BaseResponse<List<Trend>> listBaseResponse);

    void onError();

    void onActionResult(BaseResponse baseResponse);

    void onStatusUpdated(BaseResponse baseResponse);
}
