/*
 * Callbacks for a pet refund request: the OSS config for uploading proof, plus onError for
 * failures.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.OssConfig;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 宠物订单申请退款：上传凭证所需的 OSS 临时令牌
 */
public interface RefundApplyView {

    void onOssConfigResult(BaseResponse<List<OssConfig>> result);

    void onError();
}
