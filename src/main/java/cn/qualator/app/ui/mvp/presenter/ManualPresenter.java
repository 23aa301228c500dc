/*
 * Loads the handbook list for one handbook type and hands the response to the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.Handbook;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ManualView;

import java.util.List;

/**
 * 帮助手册分类列表
 */
public class ManualPresenter extends BasePresenter<ManualView> {

    public ManualPresenter(ManualView view) {
        super(view);
    }

    /**
     * Each type needs its own call, and every response reaches the view through the same
     * onHandbooksLoaded.
     */
    public void getHandbookList(int handbookType) {
        subscribe(model.getHandbooks(handbookType), new ApiObserver<List<Handbook>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<Handbook>> response) {
                view.onHandbooksLoaded(response);
            }
        });
    }
}
