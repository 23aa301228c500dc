/*
 * Loads one protocol text for the protocol screen and passes the BaseResponse to showProtocol,
 * choosing the rule or agreement endpoint from protocolType.
 */
package cn.qualator.app.ui.protocol.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.protocol.view.ProtocolView;

import java.util.List;

public class ProtocolPresenter extends BasePresenter<ProtocolView> {

    public ProtocolPresenter(ProtocolView view) {
        super(view);
    }

    /**
     * 按协议类型读取协议内容；protocolType 1 读取规则（id 为规则 id）
     */
    public void getProtocol(int protocolType, int type) {
        // Any protocolType other than 1 reads an agreement; for example protocolType 2 with type 5
        // calls getAgreement(5). No onError override, so failures make no view callback here.
        subscribe(protocolType == 1 ? model.getRule(type) : model.getAgreement(type), new ApiObserver<List<ProtocolInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ProtocolInfo>> response) {
                view.showProtocol(response);
            }
        });
    }
}
