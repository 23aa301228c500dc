/*
 * Drives a profile editing screen. uploadAvatarFile sends a picked image as a multipart part and
 * returns its UploadPath list. updateProfile posts the avatar address, nickname, region and
 * description as one JSON body. fetchUsers loads the current user's info. Each reply goes to a
 * different UploadUserView method, and no method here overrides onError.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.UploadUserView;
import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfilePresenter extends BasePresenter<UploadUserView> {
  public ProfilePresenter(UploadUserView view) {
    super(view);
  }

  /**
   * All four fields are sent on every call, so a caller that changes only one field must still
   * pass the current values of the others.
   */
  public void updateProfile(String avatar, String nickname, String region, String desc) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("avatar", avatar);
    map.put("nickname", nickname);
    map.put("region", region);
    map.put("desc", desc);
    subscribe(model.editUser(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
      @Override
      protected void handleResult(BaseResponse response) {
        view.showUploadResult(response);
      }
    });
  }

  /**
   * @param filePath 文件路径
   */
  public void uploadAvatarFile(String filePath) {
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    File file = new File(filePath);
    // The body streams the file from disk when the request is written, so filePath must still
    // point at the file then. The text/plain type is used for any kind of file.
    RequestBody body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), file);
    try {
      // URL-encoding the name as UTF-8 makes spaces "+" and non-ASCII letters percent escapes
      // before the name goes into the form header.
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

  public void fetchUsers() {
    // No arguments are passed, so which user is returned depends entirely on the model.
    subscribe(model.getCurrentUserInfo(), new ApiObserver<List<UserBean>>(context) {
      @Override
      protected void handleResult(BaseResponse<List<UserBean>> response) {
        view.showUsers(response);
      }
    });
  }
}
