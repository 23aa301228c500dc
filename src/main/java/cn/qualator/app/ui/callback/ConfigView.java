/*
 * One callback that receives a response wrapping the list of loaded Config entries.
 */
package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.Config;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface ConfigView {
    void onConfigLoaded(BaseResponse<List<Config>> listBaseResponse);
}
