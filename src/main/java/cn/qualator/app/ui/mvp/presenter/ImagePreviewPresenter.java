/*
 * Supports changing the avatar from the image preview. getOssConfig fetches temporary upload
 * credentials, and updateImage saves an uploaded image's URL to the user profile, so the
 * credentials call comes first. Both requests report failure through the same view.onError, so
 * that callback alone does not show which step failed.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.OssConfig;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ImagePreviewView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePreviewPresenter extends BasePresenter<ImagePreviewView> {

    public ImagePreviewPresenter(ImagePreviewView view) {
        super(view);
    }

    /**
     * 上传前取 OSS 临时凭证
     */
    public void getOssConfig() {
        subscribe(model.getStsToken(), new ApiObserver<List<OssConfig>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<OssConfig>> response) {
                view.onOssConfig(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * 上传成功后把新头像地址保存到用户资料
     */
    public void updateImage(String url) {
        // Only the avatar key is put in the body sent to editUser.
        Map<String, Object> params = new HashMap<>();
        params.put("avatar", url);
        // Unlike the observer in getOssConfig, this one is built with true as its second argument.
        subscribe(model.editUser(JsonBodies.fromMap(params)), new ApiObserver<Object>(context, true) {
            @Override
            protected void handleResult(BaseResponse<Object> response) {
                view.onUpdateImage(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
