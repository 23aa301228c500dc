/*
 * Serves a LogisticsMessageView with three requests on the inherited model: a paged message list,
 * shipping info for an order, and articles by column and category. Each method gives the model
 * call and an ApiObserver to the inherited subscribe, and each observer routes the BaseResponse to
 * one view method.
 */
package cn.qualator.app.ui.message.presenter;

import app.util.JsonBodies;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.LookLogistics;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.message.view.LogisticsMessageView;

import java.util.HashMap;
import java.util.List;

/**
 * 读取物流信息P
 */
public class MessagePresenter extends BasePresenter<LogisticsMessageView> {

    public MessagePresenter(LogisticsMessageView view) {
        super(view);
    }

    /**
     * 列表查询
     */
    public void loadMessages(int type, int page, int pageSize, int id) {
        subscribe(model.getMessages(type, page, pageSize, id), new ApiObserver<List<Message>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showMessages(result);
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first, then the view's onError; loadMessages is the only
                // method here that reports failure to the view.
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * 读取物流信息
     */
    public void loadLogistics(int orderId, String postCode) {
        // The order ID and the post code go to getShippingInfo unchanged; unlike the other two
        // requests, this observer is built with a second argument of true.
        subscribe(model.getShippingInfo(orderId, postCode), new ApiObserver<List<LookLogistics>>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showLogistics(result);
            }
        });
    }

    /**
     * 按栏目和分类查询文章
     *
     * @param column   栏目ID
     * @param category 分类
     */
    public void loadColumnArticles(int column, int category) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("column", column);
        map.put("category", category);
        subscribe(model.queryColumnArticles(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onSuccess(result);
            }
        });
    }
}
