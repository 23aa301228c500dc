/*
 * Single callback delivering one help handbook's details, wrapped in a list.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.HandbookInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 帮助手册详情
 */
public interface ManualDetailsView {

    void onHandbookLoaded(BaseResponse<List<HandbookInfo>> result);
}
