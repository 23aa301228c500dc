/*
 * Receives sign-in data. Each method gets its own list payload in a BaseResponse: users, sign-in
 * info, daily sign-in entries and points records.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.PointsRecord;
import cn.qualator.app.model.bean.SignDaily;
import cn.qualator.app.model.bean.SignInfo;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface SignCallback {

    void onUserListResult(BaseResponse<List<UserBean>> response);

    void onSignInfo(BaseResponse<List<SignInfo>> info);

    /**
     * The daily entries and points records come in separate calls, so they can arrive at different
     * times.
     */
    void onSignDaily(BaseResponse<List<SignDaily>> daily);

    void onPointsRecords(BaseResponse<List<PointsRecord>> records);

}
