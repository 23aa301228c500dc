/*
 * Receives a list of protocol entries, the result of a protocol request and the result of a
 * protocol save.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface ProtocolCallback {

    void onProtocolList(BaseResponse<List<ProtocolInfo>> response);

    void onProtocolResult(BaseResponse response);

    void onProtocolSaveResult(BaseResponse response);

}
