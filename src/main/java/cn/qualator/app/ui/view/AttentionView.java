/*
 * Callbacks for an untyped attention action result, a list of Attention entries and an error
 * signal.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface AttentionView {

    void showAttentionResult(BaseResponse data);

    void showAttentions(BaseResponse<List<Attention>> data);

    void onError();

}
