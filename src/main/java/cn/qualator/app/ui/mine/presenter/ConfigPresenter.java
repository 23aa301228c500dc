package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.ResultCallback;

import app.net.api.ApiObserver;

/**
 * Fetches configuration on each call and passes the response unchanged to ResultCallback.onResult.
 */
public class ConfigPresenter extends BasePresenter<ResultCallback> {

    public ConfigPresenter(ResultCallback view) {
        super(view);
    }

    /**
     * 加载配置
     */
    public void loadConfig() {
        super.request(model.getConfig(), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onResult(response);
            }
        });
    }

}
