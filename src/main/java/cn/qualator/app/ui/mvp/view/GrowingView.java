/*
 * Callbacks for the member level page: level and privileges, growth tasks and growth value details
 * each arrive as their own typed list.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.GrowingDetail;
import cn.qualator.app.model.bean.GrowingGuide;
import cn.qualator.app.model.bean.GrowingInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 我的等级：等级与特权、成长任务、成长值明细
 */
public interface GrowingView {

    void onGetGrowingInfo(BaseResponse<List<GrowingInfo>> response);

    void onGetGrowingGuide(BaseResponse<List<GrowingGuide>> response);

    void onGetGrowingDetail(BaseResponse<List<GrowingDetail>> response);
}
