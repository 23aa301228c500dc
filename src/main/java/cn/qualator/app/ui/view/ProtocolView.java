/*
 * Callbacks for a list of ProtocolInfo entries and an error notification that carries no data.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface ProtocolView {

    void showProtocol(BaseResponse<List<ProtocolInfo>> data);
    void onError();

}
