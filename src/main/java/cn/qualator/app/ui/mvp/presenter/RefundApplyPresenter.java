/*
 * Fetches an STS token as a list of OssConfig for the view. On failure it calls the view's onError
 * after the base handling.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.OssConfig;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.RefundApplyView;

import java.util.List;

/**
 * 宠物订单申请退款：取上传凭证用的 OSS 临时令牌
 */
public class RefundApplyPresenter extends BasePresenter<RefundApplyView> {

    public RefundApplyPresenter(RefundApplyView view) {
        super(view);
    }

    public void getOssConfig() {
        // The request takes no arguments, and whatever the response holds is left for the view to
        // read.
        subscribe(model.getStsToken(), new ApiObserver<List<OssConfig>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<OssConfig>> response) {
                view.onOssConfigResult(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
