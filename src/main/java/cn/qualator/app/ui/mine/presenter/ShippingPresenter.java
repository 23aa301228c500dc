/*
 * Supports a screen where a seller ships an order. fetchAddresses loads the address list for an
 * id. uploadShippingFile uploads a proof picture and returns its UploadPath list. The two submit
 * methods post shipping details, built from an address id and the uploaded picture addresses, to
 * the order's shipping endpoint. Both submit methods use the same model call and the same view
 * callback and differ only in the fields they send. A caller would normally upload pictures and
 * pick an address before submitting, though nothing here enforces that order.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.AddressUploadView;
import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShippingPresenter extends BasePresenter<AddressUploadView> {
  public ShippingPresenter(AddressUploadView view) {
    super(view);
  }

  public void fetchAddresses(int id) {
    // The page and size are fixed at 1 and 100, so a list longer than 100 entries is cut off at
    // the first 100.
    subscribe(model.getAddressList(id, 1, 100), new ApiObserver<List<Address>>(context) {
      @Override
      protected void handleResult(BaseResponse<List<Address>> response) {
        view.showAddresses(response);
      }

      @Override
      public void onError(Throwable e) {
        // Only the base handling runs on failure, so the view gets no call and keeps whatever
        // addresses it last showed.
        super.onError(e);
      }
    });
  }

  /**
   * 提交发货物流信息
   *
   * @param shippingNumber  物流单号
   */
  public void submitShipping(
      int orderId,
      int addressId,
      String shippingName,
      String shippingNumber,
      String remarks,
      List<String> pictures) {
    // orderId is used twice: it goes into the body under "order" and is also passed as the
    // separate first argument of submitShipping.
    Map<String, Object> map = new HashMap<>();
    map.put("order", orderId);
    map.put("address_id", addressId);
    map.put("shipping_name", shippingName);
    map.put("shipping_number", shippingNumber);
    map.put("remarks", remarks);
    map.put("pictures", pictures);
    // The ApiObserver is built with true as its second argument, the same as in
    // submitShippingWithMobile.
    subscribe(model.submitShipping(orderId, JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
      @Override
      protected void handleResult(BaseResponse response) {
        view.showAddressResult(response);
      }
    });
  }

  /**
   * Unlike submitShipping, this sends shipping_mobile and conveyance_no and leaves out
   * shipping_number. Both replies go to showAddressResult, so the view cannot tell which method
   * produced a reply.
   */
  public void submitShippingWithMobile(
      int orderId,
      int addressId,
      String shippingName,
      String shippingMobile,
      String conveyance_no,
      String remarks,
      List<String> pictures) {
    Map<String, Object> map = new HashMap<>();
    map.put("order", orderId);
    map.put("address_id", addressId);
    map.put("shipping_name", shippingName);
    map.put("shipping_mobile", shippingMobile);
    map.put("conveyance_no", conveyance_no);
    map.put("remarks", remarks);
    map.put("pictures", pictures);
    // The model call and the view callback match submitShipping; only the keys in the map differ.
    subscribe(model.submitShipping(orderId, JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
      @Override
      protected void handleResult(BaseResponse response) {
        view.showAddressResult(response);
      }
    });
  }

  /**
   * @param filePath 文件路径
   */
  public void uploadShippingFile(String filePath) {
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    File file = new File(filePath);
    // The bytes are read from filePath when the request is written, and the part is labelled
    // text/plain whatever the file holds.
    RequestBody body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), file);
    try {
      // The UTF-8 URL encoding turns a name such as "box 1.jpg" into "box+1.jpg" before it is
      // placed in the form header.
      builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "utf-8"), body);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    List<MultipartBody.Part> parts = builder.build().parts();
    subscribe(model.uploadFile(parts), new ApiObserver<List<UploadPath>>(context) {
      @Override
      protected void handleResult(BaseResponse<List<UploadPath>> response) {
        view.showUploadPaths(response);
      }
    });
  }
}
