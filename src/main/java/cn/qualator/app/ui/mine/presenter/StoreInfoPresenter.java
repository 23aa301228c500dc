/*
 * Edits a store profile for a StoreUploadView. uploadStoreFile sends one image and returns its
 * UploadPath list tagged with a caller-chosen type. updateStoreInfo posts the contact details, the
 * background address and the store image addresses as one JSON body. fetchStoreInfo loads the
 * current data for an id so the form can be filled in. Uploads can run several times before a
 * single update collects their addresses.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.StoreInfo;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.StoreUploadView;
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

public class StoreInfoPresenter extends BasePresenter<StoreUploadView> {

    public StoreInfoPresenter(StoreUploadView view) {
        super(view);
    }

    /**
     * 增加或修改店铺信息
     */
    public void updateStoreInfo(final int userId, String contact, String contactMobile, String desc,
                                String backgroundUrl, List<String> storeImgUrls) {
        // backgroundUrl is a single string, while store_img_url takes the whole list, so several
        // store images are replaced in one call.
        Map<String, Object> map = new HashMap<>();
        map.put("user", userId);
        map.put("contact", contact);
        map.put("contact_mobile", contactMobile);
        map.put("desc", desc);
        map.put("background_url", backgroundUrl);
        map.put("store_img_url", storeImgUrls);
        // The true flag on this observer is also used by fetchStoreInfo, but not by the upload.
        subscribe(model.editStore(JsonBodies.fromMap(map)),
                new ApiObserver<BaseResponse>(context, true) {
                    @Override
                    protected void handleResult(BaseResponse response) {
                        view.showStoreResult(response);
                    }
                });
    }

    /**
     * 获取店铺信息
     */
    public void fetchStoreInfo(int id) {
        // Both the load and the update report nothing to the view on failure, because neither
        // overrides onError.
        subscribe(model.getStore(id), new ApiObserver<List<StoreInfo>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<StoreInfo>> response) {
                view.showStoreList(response);
            }
        });
    }


    /**
     * 图片上传
     * @param type  随上传结果一并回传给视图
     */
    public void uploadStoreFile(String filePath, final int type) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(filePath);
        // The file is streamed from filePath when the request is written, and the part is labelled
        // text/plain whatever the file holds.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), file);
        try {
            // URL-encoding with UTF-8 turns spaces into "+" and non-ASCII characters into percent
            // escapes in the part's file name.
            builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "utf-8"), body);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        subscribe(model.uploadFile(parts), new ApiObserver<List<UploadPath>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UploadPath>> response) {
                // type is captured by the anonymous observer, which is why it is declared final.
                // For example, a call with type 1 reaches showUploadPaths(response, 1), so the
                // view can tell whether a background or a store image finished uploading.
                view.showUploadPaths(response, type);
            }
        });
    }
}
