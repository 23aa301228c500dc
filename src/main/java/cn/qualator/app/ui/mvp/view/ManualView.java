/*
 * Single callback delivering the help handbook category list.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.Handbook;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 帮助手册分类列表
 */
public interface ManualView {

    void onHandbooksLoaded(BaseResponse<List<Handbook>> result);
}
