/*
 * Two callbacks of the same ProtocolInfo list type, told apart only by which one is called.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface ProtocolListView {

    void showProtocolFirst(BaseResponse<List<ProtocolInfo>> data);
    void showProtocolSecond(BaseResponse<List<ProtocolInfo>> data);

}
