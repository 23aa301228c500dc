/*
 * Handles a pet's vaccine and deworm records: it loads vaccine lists, uploads a file, and submits
 * a record with its video, photos, deworm entries and vaccinations. loadDeworm and
 * loadDewormRecords make the same getVaccines call and differ only in their callback:
 * onVaccinePageLoaded also receives the dewormType, and onVaccinesLoaded does not. uploadVideo
 * hands the caller's type back with the uploaded paths. Only uploadVideo reports failure to the
 * view; the other calls rely on ApiObserver's handling alone.
 */
package cn.qualator.app.ui.order.presenter;

import app.util.JsonBodies;

import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.bean.Vaccine;
import cn.qualator.app.model.response.BaseResponse;

import app.net.api.ApiObserver;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.VaccineView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VaccinePresenter extends BasePresenter<VaccineView> {

    public VaccinePresenter(VaccineView view){
        super(view);
    }

    /**
     * Submits a vaccine record. A null video or deworm entry is replaced before sending, so those
     * keys never carry null. Photos, vaccination and the vaccine-card choice (1 yes, 2 no) are
     * sent as given.
     */
    public void submitVaccine(int petProduct,
                              String desc,
                              String video,
                              List<String> photos,
                              Vaccine innerDeworm,
                              Vaccine externalDeworm,
                              List<Vaccine> vaccination,
                              int vaccineStatus) {
        Map<String, Object> map = new HashMap<>();
        map.put("pet_product", petProduct);
        map.put("desc", desc);
        map.put("video", video==null?"":video);
        map.put("photos", photos);
        // A default-constructed Vaccine is sent for a missing entry. Its field values are whatever
        // Vaccine's own defaults are.
        innerDeworm = innerDeworm == null ? new Vaccine() : innerDeworm;
        map.put("inner_deworm", innerDeworm);
        externalDeworm = externalDeworm == null ? new Vaccine() : externalDeworm;
        map.put("external_deworm", externalDeworm);
        map.put("vaccination", vaccination);
        map.put("vaccine_status", vaccineStatus);

        // Passes true as the observer's second argument, as submitReport and the updateState calls
        // do, while the loads in this class use the one-argument form.
        subscribe(model.postVaccineRecord(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onRecordDone(result);
            }
        });

    }

    public void loadDeworm(int type, int categoryId, int dewormType) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("category_id", categoryId);
        map.put("deworm_type", dewormType);

        // getVaccines receives type, categoryId and dewormType as separate arguments. dewormType
        // is also handed to onVaccinePageLoaded, so the view gets back the same value it requested
        // with.
        subscribe(model.getVaccines(type, categoryId, dewormType), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onVaccinePageLoaded(result, dewormType);
            }
        });
    }

    public void loadDewormRecords(int type, int categoryId, int dewormType) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("category_id", categoryId);
        map.put("deworm_type", dewormType);

        subscribe(model.getVaccines(type, categoryId, dewormType), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onVaccinesLoaded(result);
            }
        });
    }


    /**
     * type is captured by the observer and returned with the result, so an upload started with
     * type 2 answers onPathsUploaded(result, 2).
     */
    public void uploadVideo(String path, final int type) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), file);
        try {
            // This builds the same multipart form part as ReportPresenter.uploadFile: the field
            // name "file" and the UTF-8 URL-encoded filename.
            builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "utf-8"), requestBody);
        } catch (
                UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only the built parts are handed to uploadFile, not the whole body.
        List<MultipartBody.Part> parts = builder.build().parts();

        // The answer is read as UploadPath entries. On failure, the view's onError is called after
        // the observer's own handling, unlike the other calls in this class.
        subscribe(model.uploadFile(parts), new ApiObserver<List<UploadPath>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UploadPath>> result) {
                view.onPathsUploaded(result, type);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

}
