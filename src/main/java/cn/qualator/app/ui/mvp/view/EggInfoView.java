/*
 * Single callback delivering the user's golden egg count wrapped in a list.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.EggNum;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 我的金蛋：金蛋数
 */
public interface EggInfoView {

    void showEggNum(BaseResponse<List<EggNum>> response);
}
