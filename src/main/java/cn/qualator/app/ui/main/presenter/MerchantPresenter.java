/*
 * Gathers merchant registration data: identity certification, the merchant record with location,
 * contacts, region codes, licence URL and storefront images, a single-file licence upload, and the
 * current user. Each method builds a request body and gives the model call and an ApiObserver to
 * the inherited subscribe. The observer then forwards the reply to the matching UploadView
 * callback. submitMerchant takes license_url and storefronts as finished strings, so any uploaded
 * paths it should carry must be in hand before it is called.
 */
package cn.qualator.app.ui.main.presenter;

import app.util.JsonBodies;

import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback2.UploadView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import app.net.api.ApiObserver;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class MerchantPresenter extends BasePresenter<UploadView> {
    public MerchantPresenter(UploadView view) {
        super(view);
    }

    /**
     * Builds a three-field JSON body and posts it through model.verifyUser. A JSONException while
     * building is caught and printed, so no request goes out and the view hears nothing.
     */
    public void submitCertification(int certification_type,String name,String id_number){
        try {
            JSONObject param = new JSONObject();
            param.put("certification_type", certification_type);
            param.put("name", name);
            param.put("id_number", id_number);

            subscribe(model.verifyUser(JsonBodies.fromJsonObject(param)), new ApiObserver<BaseResponse>(context) {
                @Override
                protected void handleResult(BaseResponse result) {
                    view.onResult(result);
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
   public void submitMerchant(double longitude,double latitude,String merchant_name,String emergent_linkman,
                              String emergent_mobile,long province_code,long city_code,long area_code,
                              String detail_address,int server_type, String license_url, List<String> storefronts){
       try {
           JSONObject param = new JSONObject();
           // org.json rejects NaN and infinite doubles. A longitude of Double.NaN therefore makes
           // put throw, the catch prints it, and no merchant is submitted.
           param.put("longitude", longitude);
           param.put("latitude", latitude);
           param.put("merchant_name", merchant_name);
           param.put("emergent_linkman", emergent_linkman);
           param.put("emergent_mobile", emergent_mobile);
           param.put("province_code", province_code);
           param.put("city_code", city_code);
           param.put("area_code", area_code);
           param.put("detail_address", detail_address);
           param.put("server_type", server_type);
           param.put("license_url", license_url);
           // The storefronts are wrapped in a JSONArray so they go out as a JSON array of strings,
           // for example ["a.jpg","b.jpg"], rather than as one string.
           param.put("storefronts", new JSONArray(storefronts));

           // Success reaches the view through onSaveResult. The onError override below only defers
           // to ApiObserver, so the view gets no failure callback.
           subscribe(model.addMerchant(JsonBodies.fromJsonObject(param)), new ApiObserver<BaseResponse>(context, true) {
               @Override
               protected void handleResult(BaseResponse result) {
                   view.onSaveResult(result);
               }
               @Override
               public void onError(Throwable e) {
                   super.onError(e);
               }
           });
       }catch (Exception e){
           e.printStackTrace();
       }
   }


    public void uploadLicense(String imagePath, int index) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        File file = new File(imagePath);
        // The file's content is read when the request is written, not here. A path that does not
        // exist therefore fails during the upload rather than at this line.
        RequestBody fileBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), file);
        try {
            // The file name is URL-encoded for the part header, so "shop front.jpg" becomes
            // "shop+front.jpg". Every Java platform must support UTF-8, so the catch is not
            // expected to run.
            builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "utf-8"), fileBody);
        } catch (UnsupportedEncodingException e) { e.printStackTrace();}
        List<MultipartBody.Part> parts = builder.build().parts();
        subscribe(model.uploadFile(parts), new ApiObserver<List<UploadPath>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                // index is returned unchanged so the view can match this reply to the upload slot
                // that started it.
                view.onUploadPaths(result, index);
            }
        });
    }



    public void loadUsers() {
        subscribe(model.getCurrentUserInfo(), new ApiObserver<List<UserBean>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onUserInfo(result);
            }
        });
    }
}
