/*
 * Backs an order review screen with two independent requests. uploadReviewFile sends one local
 * file as a multipart form part and returns the resulting UploadPath list to the view.
 * submitOrderReview posts the review text, three scores and a list of picture addresses as one
 * JSON body. The view reports results through showUploadPaths and showUploadResult, and the
 * picture list is whatever the caller collected from earlier uploads.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.UploadPathView;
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

public class OrderReviewPresenter extends BasePresenter<UploadPathView> {
    public OrderReviewPresenter(UploadPathView view) {
        super(view);
    }

    /**
     * 提交订单评价，以json传给后端
     *
     * @param id 评价主订单id
     * @param content 评价内容
     * @param descScore 描述评分
     * @param serverScore 服务评分
     * @param shipScore 物流评分
     * @param url_paths 图片地址列表
     */
    public void submitOrderReview(final int id, String content, float descScore,
                                   float serverScore, float shipScore, List<String> url_paths) {
        // The keys are the field names the request body carries, so renaming one here changes what
        // the model receives. The float scores go in as they are, with no rounding or range check.
        HashMap<String, Object> map = new HashMap<>();
        map.put("order", id);
        map.put("content", content);
        map.put("desc_score", descScore);
        map.put("server_score", serverScore);
        map.put("ship_score", shipScore);
        map.put("pictures", url_paths);
        // The second ApiObserver argument is true here but not on the upload below, so the two
        // requests are observed with different options.
        subscribe(model.addOrderComment(JsonBodies.fromMap(map)),
                new ApiObserver<BaseResponse>(context, true) {
                    @Override
                    protected void handleResult(BaseResponse response) {
                        view.showUploadResult(response);
                    }
                });
    }

    /**
     * @param filePath 文件路径
     */
    public void uploadReviewFile(String filePath) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(filePath);
        // The part is labelled text/plain whatever the file really holds, and its bytes are read
        // from disk only when the request is written, so the path must still exist then.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), file);
        try {
            // The file name is URL-encoded as UTF-8, so a name such as "my pet.jpg" is sent as
            // "my+pet.jpg" and non-ASCII characters become percent escapes. UTF-8 is a charset
            // every Java platform must support, so the catch is not reached in practice.
            builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "utf-8"), body);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only the built parts are handed to the model, not the MultipartBody itself.
        List<MultipartBody.Part> parts = builder.build().parts();
        subscribe(model.uploadFile(parts), new ApiObserver<List<UploadPath>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UploadPath>> response) {
                view.showUploadPaths(response);
            }
        });
    }
}
