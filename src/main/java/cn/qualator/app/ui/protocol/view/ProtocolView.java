/*
 * Receives the loaded rule or agreement text as a list of ProtocolInfo.
 */
package cn.qualator.app.ui.protocol.view;

import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 协议页面
 */
public interface ProtocolView {

    void showProtocol(BaseResponse<List<ProtocolInfo>> response);
}
