/*
 * Checks for a newer app version: checkVersion sends the current version string and channel number
 * and passes the returned version list to AboutView.onVersionInfoLoaded.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.VersionInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.AboutView;

import java.util.List;

/**
 * 关于：检查新版本
 */
public class AboutPresenter extends BasePresenter<AboutView> {

    public AboutPresenter(AboutView view) {
        super(view);
    }

    public void checkVersion(String version, int channel) {
        // Failures get only the base observer handling, and the view receives no error callback.
        subscribe(model.getVersionInfo(version, channel), new ApiObserver<List<VersionInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<VersionInfo>> response) {
                view.onVersionInfoLoaded(response);
            }
        });
    }
}
