/*
 * Loads the user's member cards in one request and passes the response to the view, calling
 * view.onError after the base error handling when the request fails.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.MemberCard;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.MemberCardView;

import java.util.List;

/**
 * 我的会员卡列表
 */
public class MemberCardPresenter extends BasePresenter<MemberCardView> {

    public MemberCardPresenter(MemberCardView view) {
        super(view);
    }

    /**
     * Takes no parameters and does no paging, so each call fetches the whole list again.
     */
    public void getMemberCards() {
        subscribe(model.getMemberCards(), new ApiObserver<List<MemberCard>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<MemberCard>> response) {
                view.onMemberCardsLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
