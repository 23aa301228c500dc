/*
 * Callbacks for buyer service info: breed attributes and tips arrive through separate handlers,
 * and no error callback is declared.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.BuyerAttribute;
import cn.qualator.app.model.bean.BuyerTip;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 买手服务：品种属性与提示
 */
public interface GeneralInfoView {

    void handleAttributes(BaseResponse<List<BuyerAttribute>> response);

    void handleTips(BaseResponse<List<BuyerTip>> response);
}
