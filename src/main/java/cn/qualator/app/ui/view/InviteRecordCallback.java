/*
 * Receives invite records as a list in a BaseResponse, or an error signal.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.InviteRecord;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface InviteRecordCallback {
    void onInviteRecords(BaseResponse<List<InviteRecord>> response);

    void onError();
}
