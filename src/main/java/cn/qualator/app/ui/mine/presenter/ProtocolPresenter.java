package cn.qualator.app.ui.mine.presenter;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.ProtocolView;

import java.util.List;

/**
 * Loads a page of protocol (rule) entries and tells the view on failure.
 */
public class ProtocolPresenter extends BasePresenter<ProtocolView> {

    public ProtocolPresenter(ProtocolView protocolView) {
        super(protocolView);
    }

    //读取协议
    public void loadProtocol(int protocolId,int category){
        // The two arguments are the page number and the page size, passed to the request as given.
        subscribe(model.getRuleList(protocolId,category), new ApiObserver<List<ProtocolInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showProtocol(baseResponse);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The view is told after the base error handling has run.
                view.onError();
            }
        });
    }

}
