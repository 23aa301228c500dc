/*
 * Requests one page of addresses for a state through the model and hands the whole response to
 * AddressView.showAddresses. When the request fails, the inherited ApiObserver error handling runs
 * first and view.onError follows, so the screen can react.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.AddressView;

import java.util.List;

import app.net.api.ApiObserver;

public class AddressListPresenter extends BasePresenter<AddressView>{
    public AddressListPresenter(AddressView view) {
        super(view);
    }

    /**
     * Loads one page of addresses filtered by state. All three values go to getAddressList
     * unchanged.
     */
    public void loadAddresses(int state, int pageNumber, int pageSize){
        subscribe(model.getAddressList(state, pageNumber, pageSize),
                new ApiObserver<List<Address>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<Address>> result) {
                view.showAddresses(result);
            }

            @Override
            public void onError(Throwable e) {
                // Calling super first keeps the observer's inherited error handling before the
                // view is told.
                super.onError(e);
                view.onError();
            }
        });
    }
}
