/*
 * Two callbacks: the apply conditions arrive as a list, and the submitted application returns a
 * plain response.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.CreatorExpert;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 宠区达人申请：申请条件与申请结果
 */
public interface CreationExpertApplyView {

    void onCreatorExpertLoaded(BaseResponse<List<CreatorExpert>> response);

    void onApplyResult(BaseResponse baseResponse);
}
