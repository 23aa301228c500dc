/*
 * Files a report against an object and uploads files for it. uploadFile sends one local file as a
 * multipart form part and returns its UploadPath answer through onUploadPathResponse. submitReport
 * sends the object id, state, reason, description and picture list as one JSON body, and its
 * answer goes to onReportResult. The code here does not connect the two calls: the pictures list
 * is sent exactly as the caller passes it. Neither call overrides onError, so the view has no
 * failure callback.
 */
package cn.qualator.app.ui.order.presenter;

import app.util.JsonBodies;

import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;

import app.net.api.ApiObserver;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.UploadView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//举报Presenter
public class ReportPresenter extends BasePresenter<UploadView> {

    public ReportPresenter(UploadView view){
        super(view);
    }

    public void submitReport(int objId,
                             int state,
                             int reason,
                             String desc,
                             List<String> pictures){
        // Unlike VaccinePresenter, no null value is replaced here, so desc and pictures are put
        // into the body exactly as passed.
        Map<String, Object> map = new HashMap<>();
        map.put("obj_id", objId);
        map.put("state", state);
        map.put("reason", reason);
        map.put("desc", desc);
        map.put("pictures", pictures);

        subscribe(model.submitReport(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onReportResult(result);
            }
        });
    }

    /**
     * Uploads one file through the single-file endpoint, whose answer holds UploadPath entries (the
     * batch endpoint answers plain URL strings). The view gets no type back and no callback on failure.
     */
    public void uploadFile(String path) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), file);
        try {
            // The part's filename is URL-encoded as UTF-8, so a file named "a b.jpg" is sent with
            // the name "a+b.jpg".
            builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "utf-8"), requestBody);
        } catch (
                UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only the parts of the built multipart body are kept and handed to the model's
        // uploadFile.
        List<MultipartBody.Part> parts = builder.build().parts();

        subscribe(model.uploadFile(parts), new ApiObserver<List<UploadPath>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onUploadPathResponse(result);
            }
        });
    }

}
