/*
 * Single callback delivering the user's shopping medal lists.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.MedalInfoList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 我的购物勋章
 */
public interface MedalShoppingView {

    void onMedalListResult(BaseResponse<List<MedalInfoList>> response);
}
