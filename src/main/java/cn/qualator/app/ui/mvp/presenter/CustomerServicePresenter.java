/*
 * Loads the help-manual entries of one type for the customer service page and hands the response
 * to the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.Handbook;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CustomerServiceView;

import java.util.List;

/**
 * 客服页的常见问题（帮助手册）
 */
public class CustomerServicePresenter extends BasePresenter<CustomerServiceView> {

    public CustomerServicePresenter(CustomerServiceView view) {
        super(view);
    }

    /**
     * The type is forwarded unchanged, and the entries arrive through onHandbooksLoaded. There is
     * no error callback.
     */
    public void requestHandbooks(int handbookType) {
        subscribe(model.getHandbooks(handbookType), new ApiObserver<List<Handbook>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<Handbook>> response) {
                view.onHandbooksLoaded(response);
            }
        });
    }
}
