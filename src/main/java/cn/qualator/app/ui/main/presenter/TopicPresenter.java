/*
 * Backs a post composer: it pages topic lists, searches topics by keyword, loads the products a
 * post can link, uploads photos in one batch and publishes the post. Each method gives a model
 * call and an ApiObserver to the inherited subscribe, and the observer forwards the reply to a
 * TopicView callback. The batch upload's reply is parsed as a list of strings, the same type
 * publishPost takes for photos.
 */
package cn.qualator.app.ui.main.presenter;

import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback2.TopicView;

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

public class TopicPresenter extends BasePresenter<TopicView> {

    public TopicPresenter(TopicView view) {
        super(view);
    }

    /**
     * page and size pass through unchanged. type is echoed to onTopicPage so the view can place
     * the page in the list it asked for.
     */
    public void loadTopics(int type, int page, int size) {

        subscribe(model.getTopicList(type, page, size), new ApiObserver<List<TopicList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TopicList>> result) {
                view.onTopicPage(result, type);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
    /**
     * Takes no arguments and calls getProductListByState with fixed values, so every call requests
     * the same product list.
     */
    public void loadProducts() {

        subscribe(model.getProductListByState(1,3,1,100), new ApiObserver<List<ProductPet>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onProductList(result);
            }
        });
    }

    public void publishPost(boolean isCommunity, List<Integer> products, List<Integer> topics, String content, String location,
                            double longitude, double latitude, List<String> photos,String video,int order, int state) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("is_community", isCommunity);
        param.put("products", products);
        // A null topics list is sent as an empty array, while products and photos are put as
        // given, null included.
        param.put("topics", topics==null? new ArrayList<>():topics);
        param.put("content", content);
        param.put("location",location);
        param.put("longitude",longitude);
        param.put("latitude",latitude);
        param.put("photos",photos);
        param.put("video",video);
        // order and state are sent together, and only when order is non-zero. With order 0 and
        // state 2, for example, neither key is sent and state has no effect.
        if(order != 0){
            param.put("order", order);
            param.put("state", state);
        }

        // Success goes to onActionResult. No onError is overridden, so a failed publish gets only
        // ApiObserver's handling.
        subscribe(model.publishMoment(JsonBodies.fromMap(param)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onActionResult(result);
            }
        });
    }

    /**
     * Sends all paths in one request as repeated "file_list" parts with URL-encoded names. An
     * empty list makes build() throw IllegalStateException, and a failed upload also reaches
     * view.onError.
     */
    public void uploadPhotos(List<String> paths, int index) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (String path : paths) {
            File file = new File(path);
            RequestBody fileBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), file);
            try {
                builder.addFormDataPart("file_list", URLEncoder.encode(file.getName(), "utf-8"), fileBody);
            } catch (UnsupportedEncodingException e) { e.printStackTrace();}
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        subscribe(model.uploadFiles(parts), new ApiObserver<List<String>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onStringList(result,index);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * page_size and key go straight to getTopics, and the reply goes to onTopicList. No page or
     * type is echoed back, unlike loadTopics.
     */
    public void searchTopics(int page_size, String key) {
        subscribe(model.getTopics(page_size, key), new ApiObserver<List<TopicList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TopicList>> result) {
                view.onTopicList(result);
            }
        });
    }
}
