/*
 * Drives checkout: it creates an order from a shipping method, product and address, and it pays an
 * existing order with a chosen method. It also loads the address list and agreement text shown
 * alongside. createOrder and payOrder build their bodies with org.json and send them through
 * JsonBodies, and the CreatePayOrder list each returns goes to onOrderCreated or onOrderPaid.
 * loadAddresses is the only method that overrides onError, and it only calls super, so none of
 * these methods reports a failure to the view.
 */
package cn.qualator.app.ui.order.presenter;

import app.util.JsonBodies;

import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.CreatePayOrder;
import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.response.BaseResponse;

import app.net.api.ApiObserver;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.PayView;

import java.util.List;

import org.json.JSONObject;

public class OrderPresenter extends BasePresenter<PayView> {

    public OrderPresenter(PayView view){
        super(view);
    }

    /**
     * create order
     */
    public void createOrder(int shippingMethod,
                            int product,
                            int address) {
        // JSONObject.put can throw JSONException. Any exception while building the body or
        // subscribing is only printed, and in that case the view gets no callback at all.
        try {
            JSONObject msg = new JSONObject();
            msg.put("shipping_method", shippingMethod);
            msg.put("product", product);
            msg.put("address", address);

            subscribe(model.createOrder(JsonBodies.fromJsonObject(msg)), new ApiObserver<List<CreatePayOrder>>(context, true) {
                @Override
                protected void handleResult(BaseResponse<List<CreatePayOrder>> result) {
                    view.onOrderCreated(result);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
     }

    public void loadAddresses(int id){
        // Addresses are fetched as page 1 with size 100 for the given id, so only that one page is
        // requested.
        subscribe(model.getAddressList(id, 1, 100), new ApiObserver<List<Address>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<Address>> result) {
                view.onAddressesLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
     }

    public void loadProtocol(int type){
        subscribe(model.getAgreement(type), new ApiObserver<List<ProtocolInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onProtocolsLoaded(result);
            }
        });
    }


    public void payOrder(int payMethod, int order) {
        try {
            JSONObject msg = new JSONObject();
            msg.put("pay_method", payMethod);
            msg.put("order", order);
            // Unlike createOrder, this observer uses the one-argument ApiObserver constructor.
            subscribe(model.createPayOrder(JsonBodies.fromJsonObject(msg)), new ApiObserver<List<CreatePayOrder>>(context) {
                @Override
                protected void handleResult(BaseResponse<List<CreatePayOrder>> result) {
                    view.onOrderPaid(result);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
