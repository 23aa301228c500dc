/*
 * Submits reviews for a goods order: the order id and the per-item comment list become one JSON
 * body, and the response goes back through view.onResult.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.util.JsonBodies;

import cn.qualator.app.model.bean.CommentGoodsInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ResultView;

import app.net.api.ApiObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentGoodsPresenter extends BasePresenter<ResultView> {

    public CommentGoodsPresenter(ResultView view) {
        super(view);
    }

    public void submitComments(int orderId, List<CommentGoodsInfo> items) {
        Map<String, Object> params = new HashMap<>();
        params.put("order", orderId);
        // The whole list goes in under one key, so every item's review is sent in a single
        // request.
        params.put("items", items);
        subscribe(model.addGoodsOrderComment(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.onResult(baseResponse);
            }
        });
    }
}
