/*
 * Fetches an agreement by type for a ProtocolListView through two entry points. loadProtocol and
 * loadAgreement make the same getAgreement call and differ only in the callback,
 * showProtocolSecond or showProtocolFirst. This lets the view tell which request returned.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.ProtocolListView;

import java.util.List;

import app.net.api.ApiObserver;

public class ProtocolPresenter2 extends BasePresenter<ProtocolListView>{
    public ProtocolPresenter2(ProtocolListView view) {
        super(view);
    }

    public void loadProtocol(int type){
        subscribe(model.getAgreement(type),
                new ApiObserver<List<ProtocolInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showProtocolSecond(result);
            }
        });
    }

    public void loadAgreement(int type){
        subscribe(model.getAgreement(type),
                new ApiObserver<List<ProtocolInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showProtocolFirst(result);
            }
        });
    }
}
