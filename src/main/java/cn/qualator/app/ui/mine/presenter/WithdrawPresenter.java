/*
 * Submits a withdrawal and loads withdrawal settings for a WithdrawConfigView. Each method
 * subscribes to one model call and passes the response unchanged to the view.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.WithdrawConfig;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.WithdrawConfigView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

public class WithdrawPresenter extends BasePresenter<WithdrawConfigView>{
    public WithdrawPresenter(WithdrawConfigView view) {
        super(view);
    }

    public void applyWithdraw(String price, int way){
        Map<String, Object> maps = new HashMap<>();
        // The amount stays a string, with no parsing or range check here, and way is sent under
        // account_type.
        maps.put("amount", price);
        maps.put("account_type", way);
        // With no onError override, a failed submission gets only the base handling and nothing
        // specific to this view.
        subscribe(model.submitWithdraw(JsonBodies.fromMap(maps)),
                new ApiObserver<BaseResponse>(context, true) {
                    @Override
                    protected void handleResult(BaseResponse result) {
                        view.showWithdrawResult(result);
                    }
                });
    }

    /**
     * Same endpoint and observer setup as MyTradePresenter.loadWithdrawConfig, but results go to a
     * WithdrawConfigView.
     */
    public void loadWithdrawConfig(){
        subscribe(model.getWithdrawConfig(), new ApiObserver<List<WithdrawConfig>>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showWithdrawConfig(result);
            }
        });
    }
}
