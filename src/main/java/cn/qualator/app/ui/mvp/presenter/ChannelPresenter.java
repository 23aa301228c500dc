/*
 * Loads the advert materials of one ad space for a channel page. The view gets every banner in a
 * single response; splitting them into header and list items is left to the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ChannelView;

import java.util.List;

/**
 * 频道页：广告位素材（首个为头图，其余为列表）
 */
public class ChannelPresenter extends BasePresenter<ChannelView> {

    public ChannelPresenter(ChannelView view) {
        super(view);
    }

    /**
     * The space code is forwarded unchanged. On failure the observer's handling runs first, then
     * view.onError.
     */
    public void getAdvertBanners(String spaceCode) {
        subscribe(model.getAdvertSpaces(spaceCode), new ApiObserver<List<AdvertBanner>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<AdvertBanner>> response) {
                view.showBanners(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
