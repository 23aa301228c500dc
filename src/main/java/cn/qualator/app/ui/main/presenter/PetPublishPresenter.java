/*
 * Drives the pet listing form: it publishes or edits a listing, loads a category's price data,
 * uploads photos singly or in a batch, looks up vaccine and deworm lists, and loads the current
 * user. Listing bodies are HashMaps turned into request bodies by JsonBodies.fromMap. The basic
 * fields are always sent, and the health and parentage fields are added only when isVip is true.
 * Every request goes through the inherited subscribe with an ApiObserver whose handleResult
 * forwards the response to a PetCareView callback. The upload callbacks and onVaccineListPage echo
 * back an index or deworm type so the view can route several outstanding replies.
 */
package cn.qualator.app.ui.main.presenter;

import cn.qualator.app.model.bean.PublishPet;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.bean.Vaccine;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback2.PetCareView;

import app.util.JsonBodies;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.api.ApiObserver;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PetPublishPresenter extends BasePresenter<PetCareView> {

    public PetPublishPresenter(PetCareView view) {
        super(view);
    }

    /**
     * Publishes a new pet (the screens call it for a new pet). Unlike createPet, it also sends
     * consume_state, the points or coupon path. The extra detail
     * fields go only when isVip is true; otherwise those keys are absent rather than null.
     */
    public void updatePet(PublishPet pet, boolean isVip){
        // HashMap accepts null values, so an unset field such as video is still put under its key.
        // Only the isVip block decides which keys exist at all.
        HashMap<String, Object> param = new HashMap<>();
        param.put("title", pet.getTitle());
        param.put("consume_state", pet.getConsume_state());
        param.put("desc", pet.getDesc());

        param.put("photos", pet.getPhotos());
        param.put("video", pet.getVideo());
        param.put("category", pet.getCategory());

        param.put("price", pet.getPrice());
        param.put("shipping_method", pet.getShipping_method());
        // The request key is shipping_price, but the value comes from getFreight; keep that
        // mapping when renaming either side.
        param.put("shipping_price", pet.getFreight());

        param.put("send_address", pet.getSend_address());
        param.put("longitude", pet.getLongitude());
        param.put("latitude", pet.getLatitude());

    if(isVip){
        param.put("sex", pet.getSex());
        param.put("sterilization", pet.getSterilization());

        param.put("body", pet.getBody());
        param.put("birthdate", pet.getBirthdate());

        param.put("mother_photo", pet.getMother_photo());
        param.put("father_photo", pet.getFather_photo());

        // A missing deworm record becomes an empty Vaccine and a missing vaccination list becomes
        // an empty list. When isVip is set, these keys therefore carry an empty object or array
        // instead of null.
        param.put("inner_deworm", pet.getInner_deworm()==null?new Vaccine():pet.getInner_deworm());
        param.put("external_deworm", pet.getExternal_deworm()==null?new Vaccine():pet.getExternal_deworm());
        param.put("vaccination", pet.getVaccination()==null?new ArrayList<Vaccine>():pet.getVaccination());

        param.put("rabies_vaccine", pet.getRabies_vaccine());
    }
        // Success goes to onCommitResult. No onError is overridden, so failures get only
        // ApiObserver's own handling.
        subscribe(model.addProduct(JsonBodies.fromMap(param)), new ApiObserver<BaseResponse>(context,true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onCommitResult(result);
            }
        });
    }

    /**
     * Edits a pet listing (the screens call it in edit mode with the pet's id as type). type goes
     * to the API as the listing's id, not in the body, and consume_state is not sent.
     */
    public void createPet(PublishPet pet, int type, boolean isVip){
        // Puts the same fields as updatePet except consume_state; keep the two methods in step
        // when a listing field is added or renamed.
        HashMap<String, Object> param = new HashMap<>();
        param.put("title", pet.getTitle());
        param.put("desc", pet.getDesc());

        param.put("photos", pet.getPhotos());
        param.put("video", pet.getVideo());
        param.put("category", pet.getCategory());

        param.put("price", pet.getPrice());
        param.put("shipping_method", pet.getShipping_method());
        param.put("shipping_price", pet.getFreight());

        param.put("send_address", pet.getSend_address());
        param.put("longitude", pet.getLongitude());
        param.put("latitude", pet.getLatitude());

        if(isVip){
            param.put("sex", pet.getSex());
            param.put("sterilization", pet.getSterilization());

            param.put("body", pet.getBody());
            param.put("birthdate", pet.getBirthdate());

            param.put("mother_photo", pet.getMother_photo());
            param.put("father_photo", pet.getFather_photo());

            // As in updatePet, missing health records are sent as an empty Vaccine or an empty
            // list rather than null.
            param.put("inner_deworm", pet.getInner_deworm()==null?new Vaccine():pet.getInner_deworm());
            param.put("external_deworm", pet.getExternal_deworm()==null?new Vaccine():pet.getExternal_deworm());

            param.put("vaccination", pet.getVaccination()==null?new ArrayList<Vaccine>():pet.getVaccination());

            param.put("rabies_vaccine", pet.getRabies_vaccine());
        }
        // type is passed to editProduct beside the body, not inside it, and the reply is delivered
        // through onDeleteResult.
        subscribe(model.editProduct(JsonBodies.fromMap(param), type), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onDeleteResult(result);
            }
        });
    }

    /**
     * Loads the category's price range and whether it needs the vaccine step, delivered through
     * onCategoryTypes.
     */
    public void loadPetDetail(int product_id) {
        subscribe(model.getPetPriceRange(product_id), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onCategoryTypes(result);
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

    /**
     * One multipart request carries every path as a repeated "file_list" part, and the reply is
     * parsed as a list of strings. An empty paths list adds no parts, so OkHttp's build() throws
     * IllegalStateException before anything is sent.
     */
    public void uploadPhotos(List<String> paths, int index) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (String path : paths) {
            File file = new File(path);
            RequestBody fileBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), file);
            try {
                // Each file name is URL-encoded, so "my cat.jpg" goes out as "my+cat.jpg". Every
                // Java platform supports UTF-8, so the catch is not expected to run.
                builder.addFormDataPart("file_list", URLEncoder.encode(file.getName(), "utf-8"), fileBody);
            } catch (UnsupportedEncodingException e) { e.printStackTrace();}
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        subscribe(model.uploadFiles(parts), new ApiObserver<List<String>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onStringList(result,index);
            }
            // Unlike the listing methods, a failure here also calls view.onError after the base
            // handling, so the view learns that an upload failed.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
    /**
     * Single-file variant: the part is named "file" instead of "file_list", goes to uploadFile,
     * and its reply, parsed as a list of UploadPath, reaches onUploadPaths with the caller's
     * index.
     */
    public void uploadPhoto(String path, int index) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
       File file = new File(path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), file);
        try {
            builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "utf-8"), fileBody);
        } catch (UnsupportedEncodingException e) { e.printStackTrace();}
        List<MultipartBody.Part> parts = builder.build().parts();
        subscribe(model.uploadFile(parts), new ApiObserver<List<UploadPath>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
              view.onUploadPaths(result,index);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * Requests the vaccine or deworm options for a type, category and deworm type. deworm_type is
     * echoed to onVaccineListPage so the view can tell apart replies for different deworm types.
     */
    public void loadDewormList(int type, int animal_class_id, int deworm_type){

        HashMap<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("category_id", animal_class_id);
        param.put("deworm_type", deworm_type);

        subscribe(model.getVaccines(type,animal_class_id,deworm_type), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onVaccineListPage(result,deworm_type);
            }
        });
    }

    /**
     * Sends the same getVaccines request as loadDewormList but delivers the reply to onVaccineList
     * without the deworm type.
     */
    public void loadDewormDetail(int type, int animal_class_id, int deworm_type){

        HashMap<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("category_id", animal_class_id);
        param.put("deworm_type", deworm_type);

        subscribe(model.getVaccines(type,animal_class_id,deworm_type), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onVaccineList(result);
            }
        });
    }
}
