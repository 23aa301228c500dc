/*
 * Receives a list of likes in a BaseResponse, or an error signal.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.Like;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface LikeCallback {
    void onLikeList(BaseResponse<List<Like>> response);
    void onError();
}
