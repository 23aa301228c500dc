/*
 * Callbacks for replacing an image: the OSS upload config, the raw update result, and a shared
 * error callback.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.OssConfig;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 图片预览/更换页面
 */
public interface ImagePreviewView {

    void onOssConfig(BaseResponse<List<OssConfig>> response);

    void onUpdateImage(BaseResponse response);

    void onError();
}
