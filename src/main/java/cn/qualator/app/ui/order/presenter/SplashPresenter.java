/*
 * Supplies the splash screen with its ads for a type and page, and with agreement text for a type.
 * Each is fetched independently and delivered to onSplashLoaded or onProtocolLoaded. Neither call
 * adds error handling beyond ApiObserver's own, so the view gets no failure callback.
 */
package cn.qualator.app.ui.order.presenter;

import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.bean.SplashAd;
import cn.qualator.app.model.response.BaseResponse;

import app.net.api.ApiObserver;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.ProtocolView;

import java.util.List;

public class SplashPresenter extends BasePresenter<ProtocolView> {

    public SplashPresenter(ProtocolView view){
        super(view);
    }

    public void loadSplashAds(int type,int page) {
        // handleResult takes a bare BaseResponse, so the SplashAd list type is not carried through
        // to the view.
        subscribe(model.getSplashAds(type, page), new ApiObserver<List<SplashAd>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onSplashLoaded(result);
            }
        });
     }

    /**
     * Same getAgreement call as OrderPresenter.loadProtocol.
     */
    public void loadProtocols(int type) {
        subscribe(model.getAgreement(type), new ApiObserver<List<ProtocolInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onProtocolLoaded(result);
            }
        });
    }
}
