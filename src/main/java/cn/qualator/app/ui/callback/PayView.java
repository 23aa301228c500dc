/*
 * Callbacks for a payment flow: protocol info and saved addresses load as lists, and both order
 * creation and payment deliver a list of CreatePayOrder entries in the response.
 */
package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.CreatePayOrder;
import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface PayView {
    void onProtocolsLoaded(BaseResponse<List<ProtocolInfo>> listBaseResponse);

    void onOrderCreated(BaseResponse<List<CreatePayOrder>> listBaseResponse);

    void onOrderPaid(BaseResponse<List<CreatePayOrder>> listBaseResponse);

    void onAddressesLoaded(BaseResponse<List<Address>> listBaseResponse);
}
