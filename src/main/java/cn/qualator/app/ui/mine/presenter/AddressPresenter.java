/*
 * Turns address form input into server requests and sends each reply to one of the view's three
 * generic result callbacks. Create and update build the same JSON body field by field. Update also
 * passes the address id as a separate argument, so the id is never in the body. Every request here
 * passes true as the second ApiObserver argument. Results reach the view only through
 * handleResult, so a caller can tell the operations apart only by which show method fires.
 */
package cn.qualator.app.ui.mine.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.ResultView;

import org.json.JSONObject;

public class AddressPresenter extends BasePresenter<ResultView> {

    /**
     * The view given here is the one that every handleResult below calls back into, through the
     * view field inherited from BasePresenter.
     */
    public AddressPresenter(ResultView resultView) {
        super(resultView);
    }

    /*地址编辑*/
    public void updateAddress(int category, int id, String contactName, String contactPhone,
                              long provinceId, String provinceName, long cityId, String cityName,
                              long areaId, String areaName, String detailAddress, boolean isDefault, String postcode) {
        // Each region is sent twice, once as a numeric code (long) and once as its display name.
        // Province, city and area are built the same way.
        try {
            JSONObject data = new JSONObject();
            data.put("category", category);
            data.put("contact", contactName);
            data.put("mobile", contactPhone);
            data.put("province_code", provinceId);
            data.put("province_name", provinceName);
            data.put("city_code", cityId);
            data.put("city_name", cityName);
            data.put("area_code", areaId);
            data.put("area_name", areaName);
            data.put("detail_address", detailAddress);
            // is_default goes into the body as a JSON boolean.
            data.put("is_default", isDefault);
            data.put("postcode", postcode);
            // JsonBodies turns the finished JSONObject into the request body. The address id goes
            // to the call itself, not into the body.
            subscribe(model.editAddress(JsonBodies.fromJsonObject(data),id),
                    new ApiObserver<BaseResponse>(context,true) {
                        @Override
                        protected void handleResult(BaseResponse baseResponse) {
                            // Update reports to showThirdResult, create to showSecondResult, and
                            // set-default and delete to showFirstResult.
                            view.showThirdResult(baseResponse);
                        }

                        // This override only defers to ApiObserver, so a failed update produces no
                        // result callback on the view.
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*创建地址*/
    public void addAddress(int category, String contactName, String contactPhone,
                           long provinceId, String provinceName, long cityId, String cityName,
                           long areaId, String areaName, String detailAddress, boolean isDefault, String postcode) {
        // The body matches updateAddress key for key. When a field is added, keep the two maps in
        // step.
        try {
            JSONObject data = new JSONObject();
            data.put("category", category);
            data.put("contact", contactName);
            data.put("mobile", contactPhone);
            data.put("province_code", provinceId);
            data.put("province_name", provinceName);
            data.put("city_code", cityId);
            data.put("city_name", cityName);
            data.put("area_code", areaId);
            data.put("area_name", areaName);
            data.put("detail_address", detailAddress);
            data.put("is_default", isDefault);
            data.put("postcode", postcode);
            // Only the target call differs from the update path: no id argument, and addAddress
            // instead of editAddress.
            subscribe(model.addAddress(JsonBodies.fromJsonObject(data)),
                    new ApiObserver<BaseResponse>(context,true) {
                        @Override
                        protected void handleResult(BaseResponse baseResponse) {
                            view.showSecondResult(baseResponse);
                        }
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*设置默认地址*/
    public void setDefaultAddress(int addressId) {
        // This call needs only the id, so no body is built and no try block is required.
        subscribe(model.setDefaultAddress(addressId),
                new ApiObserver<BaseResponse>(context,true) {
                    @Override
                    protected void handleResult(BaseResponse baseResponse) {
                        view.showFirstResult(baseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /*删除地址*/
    public void deleteAddress(int addressId) {
        // Delete shares showFirstResult with setDefaultAddress, so the callback alone does not
        // tell the view which of the two replied.
        subscribe(model.deleteAddress(addressId),
                new ApiObserver<BaseResponse>(context,true) {
                    @Override
                    protected void handleResult(BaseResponse baseResponse) {
                        view.showFirstResult(baseResponse);
                    }
                });
    }

}
