/*
 * Loads the user's shopping medals in one parameterless request and hands the whole response to
 * the view. There is no paging and no error callback to the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.MedalInfoList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.MedalShoppingView;

import java.util.List;

/**
 * 我的购物勋章：勋章数与勋章列表
 */
public class MedalShoppingPresenter extends BasePresenter<MedalShoppingView> {

    public MedalShoppingPresenter(MedalShoppingView view) {
        super(view);
    }

    public void getMedalList() {
        subscribe(model.getMedalList(), new ApiObserver<List<MedalInfoList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<MedalInfoList>> response) {
                view.onMedalListResult(response);
            }
        });
    }
}
