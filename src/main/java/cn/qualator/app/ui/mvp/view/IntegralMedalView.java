/*
 * Single callback delivering all level medal grades as a list of sign grade groups.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.SignGradeList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 等级勋章：全部等级（按类别分组）
 */
public interface IntegralMedalView {

    void showSignGrades(BaseResponse<List<SignGradeList>> response);
}
