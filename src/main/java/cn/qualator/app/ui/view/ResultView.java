/*
 * Three untyped BaseResponse callbacks, told apart only by which one is called.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.response.BaseResponse;

public interface ResultView {

    void showFirstResult(BaseResponse data);
    void showSecondResult(BaseResponse data);
    void showThirdResult(BaseResponse data);

}
