/*
 * Fetches one system configuration entry and hands the response to the ConfigView. The constructor
 * passes the view to BasePresenter, which supplies model and context.
 */
package cn.qualator.app.ui.order.presenter;

import cn.qualator.app.model.bean.Config;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.ConfigView;

import app.net.api.ApiObserver;

import java.util.List;

public class ConfigPresenter extends BasePresenter<ConfigView> {
    public ConfigPresenter(ConfigView view) {
        super(view);
    }

    public void loadMarketConfig() {


        // The entry is looked up by a fixed key string; changing the string changes which entry is
        // requested.
        subscribe(model.getSystemConfig("是否开启口碑市场"), new ApiObserver<List<Config>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onConfigLoaded( response);
            }
        });
    }
}
