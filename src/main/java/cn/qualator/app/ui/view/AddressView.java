/*
 * Callbacks for receiving a list of Address entries, plus an error signal that carries no data.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface AddressView {

    void showAddresses(BaseResponse<List<Address>> data);

    void onError();

}
