/*
 * Receives EggGotPresenter's egg record pages, or onError when one fails.
 */
package cn.qualator.app.ui.egg.view;

import cn.qualator.app.model.bean.EggInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 我的金蛋明细：获得 / 使用
 */
public interface EggGotView {

    void onDataLoaded(BaseResponse<List<EggInfo>> result);

    void onError();
}
