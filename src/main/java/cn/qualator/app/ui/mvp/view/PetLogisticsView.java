/*
 * Single callback delivering a pet order's transport info; TransportInfoView declares the same
 * method.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 宠物订单的运输信息（发货地址、收货地址、运输方式与物流节点）
 */
public interface PetLogisticsView {

    void showLogisticsInfo(BaseResponse<List<PetLogisticsInfo>> response);
}
