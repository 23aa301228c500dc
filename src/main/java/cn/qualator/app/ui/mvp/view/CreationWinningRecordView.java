/*
 * Callbacks for the creator prize record list: the records arrive as one list, and onError reports
 * a failed load.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.CreatorWinningRecord;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 创作者活动中奖记录
 */
public interface CreationWinningRecordView {

    void onRecordsLoaded(BaseResponse<List<CreatorWinningRecord>> response);

    void onError();
}
