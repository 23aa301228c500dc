/*
 * Sends after-sale requests: one posts an application as a JSON body, and the other uploads an
 * image as a multipart part. Each method subscribes a request from the inherited model with an
 * observer that forwards the response to the view. Results therefore arrive asynchronously, and
 * neither method returns anything.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.util.JsonBodies;

import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.UploadView;

import app.net.api.ApiObserver;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AfterSalePresenter extends BasePresenter<UploadView> {
    public AfterSalePresenter(UploadView view) {
        super(view);
    }

    /**
     * All seven values go into one map under snake_case keys and are sent as a single JSON body.
     */
    public void submitAfterSale(int order, int sku, int asType, int goodsStatus, int asReason, String asRemark, List image_url) {
        Map<String, Object> params = new HashMap<>();
        params.put("order", order);
        params.put("sku", sku);
        params.put("as_type", asType);
        params.put("goods_status", goodsStatus);
        params.put("as_reason", asReason);
        params.put("as_remark", asRemark);
        params.put("image_url", image_url);
        subscribe(model.applyAfterSales(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context) {
          @Override
          protected void handleResult(BaseResponse baseResponse) {
            view.onUploadDone(baseResponse);
          }
        });
    }

    public void uploadImage(String imagePath) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(imagePath);
        // The file is used as the part body under a text/plain UTF-8 media type, whatever its
        // image format.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), file);
        try {
            // URL-encoding the name keeps spaces and non-ASCII characters out of the part header,
            // e.g. "a b.jpg" is sent as "a+b.jpg". UTF-8 is always supported, so the catch is not
            // expected to run.
            builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "utf-8"), body);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MultipartBody requestBody = builder.build();
        // Only the parts are handed to the upload call, not the built body.
        List<MultipartBody.Part> parts = requestBody.parts();

        subscribe(model.uploadFile(parts), new ApiObserver<List<UploadPath>>(context) {
          @Override
          protected void handleResult(BaseResponse baseResponse) {
            view.onUploadPaths(baseResponse);
          }
        });
    }
}
