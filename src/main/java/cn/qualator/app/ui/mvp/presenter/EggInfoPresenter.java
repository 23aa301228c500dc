/*
 * Loads the user's golden-egg count and hands the raw list response to EggInfoView.showEggNum;
 * EggPagePresenter.loadEggNum makes the same model call.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.EggNum;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.EggInfoView;

import java.util.List;

/**
 * 我的金蛋：金蛋数
 */
public class EggInfoPresenter extends BasePresenter<EggInfoView> {

    public EggInfoPresenter(EggInfoView view) {
        super(view);
    }

    public void loadEggNum() {
        // There is no error override here, so a failure reaches only the base ApiObserver handling
        // and the view gets no callback.
        subscribe(model.getEggNum(), new ApiObserver<List<EggNum>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<EggNum>> response) {
                view.showEggNum(response);
            }
        });
    }
}
