/*
 * Callbacks for the account security screen: the bind info arrives as a list, while the two change
 * requests return plain responses.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.AccountBind;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 账号安全：第三方账号绑定信息、绑定、解绑
 */
public interface AccountSecurityView {

    void onAccountBindInfo(BaseResponse<List<AccountBind>> response);

    /** 绑定结果 */
    void onCancelAccountResult(BaseResponse response);

    void onUnbindResult(BaseResponse response);
}
