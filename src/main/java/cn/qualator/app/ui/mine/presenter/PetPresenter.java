/*
 * Creates, edits and deletes pet records and uploads an avatar image, reporting through an
 * upload-oriented view. Create and update build the same six-field map; update also passes the pet
 * id as a separate argument. The avatar is a plain string in those bodies, and the upload is a
 * separate call that reports its path through showUploadPaths. Update replies go to
 * showUploadDone, create to showUploadStart, and delete to showUploadProgress. No method here
 * overrides onError.
 */
package cn.qualator.app.ui.mine.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.UploadView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PetPresenter extends BasePresenter<UploadView> {

    public PetPresenter(UploadView uploadView) {
        super(uploadView);
    }

    /*更新宠物*/
    public void updatePet(int petId, String avatar, String petName, int sex, int type, String birthDay, String weight) {
        // type is sent under the key category, and birthDay under birthdate. weight stays the
        // string it was given, so no number formatting happens here.
        Map<String, Object> params = new HashMap<>();
        params.put("avatar", avatar);
        params.put("name", petName);
        params.put("sex", sex);
        params.put("category", type);
        params.put("birthdate", birthDay);
        params.put("weight", weight);
        // The pet id goes to the call as a separate argument, not into the body.
        subscribe(model.editPetFile(JsonBodies.fromMap(params),petId), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showUploadDone(baseResponse);
            }
        });
    }

    /*创建宠物*/
    public void createPet(String avatar, String petName, int sex, int type, String birthDay, String weight) {
        // The body matches updatePet key for key. Keep both maps in step when a field changes.
        Map<String, Object> params = new HashMap<>();
        params.put("avatar", avatar);
        params.put("name", petName);
        params.put("sex", sex);
        params.put("category", type);
        params.put("birthdate", birthDay);
        params.put("weight", weight);
        subscribe(model.addPetFile(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showUploadStart(baseResponse);
            }
        });
    }

    /*删除宠物*/
    public void deletePet(int petId) {
        // Only the id is needed, so no body is built.
        subscribe(model.deletePetFile(petId), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showUploadProgress(baseResponse);
            }
        });
    }

    /*上传头像*/
    public void uploadAvatar(String path) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(path);
        // OkHttp reads the file only when the request is written, so a bad path fails during the
        // request rather than here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), file);
        try {
            // The name is URL-encoded, so spaces become "+". UTF-8 is always supported, so the
            // catch does not run for this charset.
            builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "utf-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        subscribe(model.uploadFile(parts), new ApiObserver<List<UploadPath>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                // Unlike MerchantPresenter.uploadPhoto, no index is passed back. The view cannot
                // tell replies apart if two avatar uploads overlap.
                view.showUploadPaths(baseResponse);
            }
        });
    }
}
