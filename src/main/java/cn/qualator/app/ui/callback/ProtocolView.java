/*
 * Callbacks for two separate loads, splash ads and protocol info, each delivered as a response
 * wrapping a list.
 */
package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.bean.SplashAd;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface ProtocolView {
    void onSplashLoaded(BaseResponse<List<SplashAd>> listBaseResponse);

    void onProtocolLoaded(BaseResponse<List<ProtocolInfo>> listBaseResponse);
}
