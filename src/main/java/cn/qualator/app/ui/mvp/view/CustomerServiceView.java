/*
 * Single callback handing the customer service page its list of help handbook entries.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.Handbook;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 客服页的常见问题（帮助手册）
 */
public interface CustomerServiceView {

    void onHandbooksLoaded(BaseResponse<List<Handbook>> handbooks);
}
