/*
 * Callbacks for app startup: users, splash ads, tab configuration, OssConfig entries and version
 * info each arrive as a response wrapping a list, while onStartupDone takes a bare response.
 */
package cn.qualator.app.ui.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.model.bean.OssConfig;
import cn.qualator.app.model.bean.PublishVideoInfo;
import cn.qualator.app.model.bean.SplashAd;
import cn.qualator.app.model.bean.TabConfig;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.bean.VersionInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface StartupView {
    void onUsersLoaded(BaseResponse<List<UserBean>> listBaseResponse);

    void onSplashLoaded(BaseResponse<List<SplashAd>> listBaseResponse);

    /**
     * Passes the raw string and four views along with the response, so the receiver gets
     * everything it needs in one call.
     */
    void onAdBound(BaseResponse bean, String data, View viewGroup, View layout, TextView showad, ImageView logo);

    void onTabsLoaded(BaseResponse<List<TabConfig>> listBaseResponse);

    /**
     * publishVideoInfo arrives with the OssConfig list, so the receiver keeps the video info
     * paired with its response.
     */
    void onOssLoaded(BaseResponse<List<OssConfig>> listBaseResponse, PublishVideoInfo publishVideoInfo);

    void onVersionLoaded(BaseResponse<List<VersionInfo>> listBaseResponse);

    void onStartupDone(BaseResponse baseResponse);
}
