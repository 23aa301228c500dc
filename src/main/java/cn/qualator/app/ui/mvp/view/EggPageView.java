/*
 * Callbacks for the golden egg home page: goods lists, the egg count, buyer activity page
 * elements, and a shared error callback.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.BuyerActivityInfo;
import cn.qualator.app.model.bean.EggEntity;
import cn.qualator.app.model.bean.EggNum;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 金蛋主页：金蛋数、福利兑换（type 1）与抵扣（type 2）商品、页面元素（规则入口、更多福利）
 */
public interface EggPageView {

    /**
     * One callback serves both goods lists, so implementers branch on type to pick the target
     * list.
     */
    void showWelfareList(BaseResponse<List<EggEntity>> baseResponse, int type);

    void showEggCount(BaseResponse<List<EggNum>> baseResponse);

    void showBuyerActivities(BaseResponse<List<BuyerActivityInfo>> baseResponse);

    void onError();
}
