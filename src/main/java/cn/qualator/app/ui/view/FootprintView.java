/*
 * Callbacks for an untyped footprint action result, a list of FootprintList entries and an error
 * signal.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.FootprintList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface FootprintView {

    void showFootprintResult(BaseResponse data);

    void onError();

    void showFootprints(BaseResponse<List<FootprintList>> data);

}
