/*
 * Sends one request for articles by column and category and passes the result to an ActionView's
 * onSuccess.
 */
package cn.qualator.app.ui.message.presenter;

import app.util.JsonBodies;

import app.net.api.ApiObserver;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.message.view.ActionView;

import java.util.HashMap;

public class ColumnPresenter extends BasePresenter<ActionView> {

    public ColumnPresenter(ActionView view) {
        super(view);
    }

    /**
     * 按栏目和分类查询文章
     *
     * @param column   栏目ID
     * @param category 分类
     */
    public void loadColumnArticles(int column, int category) {
        // Both IDs are boxed into the map under the keys column and category; the map goes through
        // JsonBodies.fromMap before it reaches the model, and neither value is checked.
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
