/*
 * Gives a MessageBasicView two requests on the inherited model: a paged message list, and articles
 * by column and category. Each method hands a model call and an ApiObserver to the inherited
 * subscribe, and the observer passes the BaseResponse to one view callback.
 */
package cn.qualator.app.ui.message.presenter;

import app.util.JsonBodies;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.message.view.MessageBasicView;

import java.util.HashMap;
import java.util.List;

public class ArticlePresenter extends BasePresenter<MessageBasicView>{
    public ArticlePresenter(MessageBasicView view) {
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
                // The base error handling runs first, then the view is told through onError; the
                // column query below has no such override, so its failures reach the view through
                // no callback of this presenter.
                super.onError(e);
                view.onError();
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
