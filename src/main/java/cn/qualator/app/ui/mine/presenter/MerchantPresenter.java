/*
 * Sends store-introduction and team edits to the server, loads both by category, and uploads
 * single image files. Create and update for each kind build the same map of fields and hand it to
 * JsonBodies. Introduction replies go to showIntroductionPage along with the category, and team
 * writes go to showMerchantTeamPage. Loads and the upload use the one-argument ApiObserver
 * constructor; all writes pass true as a second argument. Only loadIntroduction and uploadPhoto
 * also call view.onError on failure. The other methods leave errors to ApiObserver alone.
 */
package cn.qualator.app.ui.mine.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;
import cn.qualator.app.model.bean.MerchantTeam;
import cn.qualator.app.model.bean.StoreIntroduction;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.MerchantView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MerchantPresenter extends BasePresenter<MerchantView> {

    public MerchantPresenter(MerchantView merchantView) {
        super(merchantView);
    }

    /**
     * The fields are the same as in createIntroduction, and the record id goes to the call rather
     * than into the map. url is put into the map whole, as a single List value.
     */
    public void updateIntroduction(int id, int category, String title, String desc, List<String> url) {
        Map<String,Object> params = new HashMap<>();
        params.put("category",category);
        params.put("title",title);
        params.put("desc",desc);
        params.put("url",url);
        subscribe(model.editStoreIntroduction(JsonBodies.fromMap(params),id),
                new ApiObserver<List<StoreIntroduction>>(context,true) {
                    @Override
                    protected void handleResult(BaseResponse baseResponse) {
                        // category comes from the method argument captured by the anonymous
                        // observer. The view therefore learns which category this reply belongs to
                        // without reading the response.
                        view.showIntroductionPage(baseResponse,category);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * The team has one director (photo, name, description) and a list of member photos. No id is
     * taken, so update and create differ only in which model call they make.
     */
    public void updateTeam(String directorPhoto, String directorName, String directorDesc, List<String> memberPhotos) {
        Map<String,Object> params = new HashMap<>();
        params.put("director_photo",directorPhoto);
        params.put("director_name",directorName);
        params.put("director_desc",directorDesc);
        params.put("member_photos",memberPhotos);
        subscribe(model.editTeamInfo(JsonBodies.fromMap(params)),
                new ApiObserver<List<MerchantTeam>>(context,true) {
                    @Override
                    protected void handleResult(BaseResponse baseResponse) {
                        // Update and create both land on showMerchantTeamPage, so the callback
                        // does not tell the view which one replied.
                        view.showMerchantTeamPage(baseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //加载店铺介绍
    public void loadIntroduction(int category){
        // This observer has no second constructor argument, unlike the write methods in this
        // class.
        subscribe(model.getStoreIntroduction(category), new ApiObserver<List<StoreIntroduction>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showIntroductionList(baseResponse);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The view is told only after the base handling has run. view.onError takes no
                // argument, so the cause is not passed on.
                view.onError();
            }
        });
    }

    //创建店铺介绍
    public void createIntroduction(int category, String title, String desc, List<String> url){
        Map<String,Object> params = new HashMap<>();
        params.put("category",category);
        params.put("title",title);
        params.put("desc",desc);
        params.put("url",url);
        subscribe(model.addStoreIntroduction(JsonBodies.fromMap(params)),
                new ApiObserver<List<StoreIntroduction>>(context,true) {
                    @Override
                    protected void handleResult(BaseResponse baseResponse) {
                        view.showIntroductionPage(baseResponse,category);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    //加载团队
    public void loadTeam(int category){
        // Unlike loadIntroduction, a failure here is not forwarded to the view.
        subscribe(model.getMerchantTeam(category), new ApiObserver<List<MerchantTeam>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showMerchantTeam(baseResponse);
            }
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    //创建团队
    public void createTeam(String directorPhoto, String directorName, String directorDesc, List<String> memberPhotos){
        Map<String,Object> params = new HashMap<>();
        params.put("director_photo",directorPhoto);
        params.put("director_name",directorName);
        params.put("director_desc",directorDesc);
        params.put("member_photos",memberPhotos);
        subscribe(model.addTeamInfo(JsonBodies.fromMap(params)),
                new ApiObserver<List<MerchantTeam>>(context,true) {
                    @Override
                    protected void handleResult(BaseResponse baseResponse) {
                        view.showMerchantTeamPage(baseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /*上传图片*/
    public void uploadPhoto(String path, int index) {
        // Builds a one-part multipart form with the field name file. Only its part list is sent,
        // because uploadFile takes a list of parts.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(path);
        // OkHttp reads the file only when the request is written. A missing path therefore fails
        // during the request, not on this line.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), file);
        try {
            // The file name is URL-encoded; for example, "my photo.png" becomes "my+photo.png".
            // UTF-8 is always supported by the JVM, so this catch does not run for this charset.
            builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "utf-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only the parts are kept. The FORM type set on the builder is dropped with the built
        // body.
        List<MultipartBody.Part> parts = builder.build().parts();
        subscribe(model.uploadFile(parts), new ApiObserver<List<UploadPath>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                // index is passed through untouched so the view can match the returned path to the
                // slot that started the upload. When several uploads are running, this value is
                // the only thing that tells their replies apart.
                view.showUploadPaths(baseResponse,index);
            }
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.onError();
            }
        });
    }
}
