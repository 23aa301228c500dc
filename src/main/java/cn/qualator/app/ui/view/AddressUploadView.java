/*
 * Callbacks through which a screen receives an untyped address action result, a list of UploadPath
 * entries and a list of Address entries.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface AddressUploadView {

    void showAddressResult(BaseResponse data);

    void showUploadPaths(BaseResponse<List<UploadPath>> data);

    void showAddresses(BaseResponse<List<Address>> data);

}
