/*
 * Callback contract for a screen that receives a list of labels and, separately, the raw response
 * to a label update.
 */
package cn.qualator.app.ui.message.view;

import cn.qualator.app.model.bean.Label;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface LabelView{

    void showLabels(BaseResponse<List<Label>> baseResponse);

    void onLabelUpdated(BaseResponse baseResponse);

}
