/*
 * Loads one help-handbook entry by its ID and passes the server's response to the view unchanged.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.HandbookInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ManualDetailsView;

import java.util.List;

/**
 * 帮助手册详情
 */
public class ManualDetailsPresenter extends BasePresenter<ManualDetailsView> {

    public ManualDetailsPresenter(ManualDetailsView view) {
        super(view);
    }

    /**
     * The ID is sent as a string without checks. There is no onError override here, unlike list
     * screens such as the gifts page.
     */
    public void getHandbookDetail(String handbookId) {
        subscribe(model.getHandbook(handbookId), new ApiObserver<List<HandbookInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<HandbookInfo>> response) {
                view.onHandbookLoaded(response);
            }
        });
    }
}
