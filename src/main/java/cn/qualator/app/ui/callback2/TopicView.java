/*
 * Callbacks that deliver topic results to a view: action outcomes, string lists, topic pages and
 * lists, and product lists, each in a BaseResponse, plus a detail-free onError.
 */
package cn.qualator.app.ui.callback2;

import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface TopicView {

    //  UI回调方法
    void onActionResult(BaseResponse response);

    void onStringList(BaseResponse<List<String>> response, int flag);
    void onTopicPage(BaseResponse<List<TopicList>> response, int flag);
    void onProductList(BaseResponse<List<ProductPet>> response);
    void onError();

    void onTopicList(BaseResponse<List<TopicList>> response);
}
