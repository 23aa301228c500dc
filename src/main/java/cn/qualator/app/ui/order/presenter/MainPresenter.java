/*
 * Issues requests for a StartupView: a browse-duration record, splash ads by category or by city,
 * an STS token, tab icons, the current user, and publishing a post. Each method subscribes one
 * model call through ApiObserver and forwards the response to a single view callback. Values the
 * server does not need, such as the upload bean or the publish views, are captured by the observer
 * and returned with the response. No method here overrides onError or calls a view error callback.
 */
package cn.qualator.app.ui.order.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.OssConfig;
import cn.qualator.app.model.bean.PublishVideoInfo;
import cn.qualator.app.model.bean.SplashAd;
import cn.qualator.app.model.bean.TabConfig;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.StartupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPresenter extends BasePresenter<StartupView> {
    public MainPresenter(StartupView view) {
        super(view);
    }

    public void reportBrowseDuration() {
        Map<String, Object> stringObjectHashMap = new HashMap<>();

        // The body always names the collection app_browse_duration and puts null under "data". The
        // method takes no duration as input.
        stringObjectHashMap.put("collection", "app_browse_duration");
        stringObjectHashMap.put("data",  null);


        subscribe(model.addCollectionData(    JsonBodies.fromMap(stringObjectHashMap)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onStartupDone(response);
            }

        });
    }

    public void loadSplashAds(int category, int splashType) {


        subscribe(model.getSplashAds(category,splashType), new ApiObserver<List<SplashAd>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSplashLoaded( response);
            }

        });
    }

    public void loadOssConfig(PublishVideoInfo uploadVideoBean) {

        // uploadVideoBean is not sent. It is captured by the observer and handed to onOssLoaded
        // with the token response, so the callback gets back the bean the caller started with.
        subscribe(model.getStsToken(), new ApiObserver<List<OssConfig>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onOssLoaded( response,  uploadVideoBean);
            }

        });
    }

    public void loadTabConfig(String tab, String city) {

        subscribe(model.getTabIcons(tab,city), new ApiObserver<List<TabConfig>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onTabsLoaded( response);
            }

        });
    }

    public void loadUsers() {


        subscribe(model.getCurrentUserInfo(), new ApiObserver<List<UserBean>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onUsersLoaded(response);
            }

        });
    }

    /**
     * City-based variant of loadSplashAds, whose results go to onSplashLoaded as well.
     */
    public void loadSplashAdsByType(String city, int splashType) {

        subscribe(model.getSplashAdsByCity(city, splashType), new ApiObserver<List<SplashAd>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSplashLoaded(response);
            }

        });
    }

    /**
     * The title and the four views are not sent to the server. They are returned untouched to
     * onAdBound.
     */
    public void publishPost(boolean is_community, List<Integer> products, List<Integer> topics, String content, String location, double longitude, double latitude, List<String> photos, String video, int order, int state, String title, View layoutVgPublish, View vgPublishedFail, TextView tvPublishTips, ImageView ivPublishedIcon) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();

        stringObjectHashMap.put("is_community", is_community);
        stringObjectHashMap.put("products", products);

        // A null topics list is replaced by an empty list, so this key always holds a list.
        // products and photos get no such default and are put as given.
        stringObjectHashMap.put("topics", topics==null?new ArrayList<>():topics);
        stringObjectHashMap.put("content", content);
        stringObjectHashMap.put("location", location);
        // longitude and latitude are primitives, so both keys are always present, even when they
        // are 0.0.
        stringObjectHashMap.put("longitude", longitude);
        stringObjectHashMap.put("latitude", latitude);
        stringObjectHashMap.put("photos", photos);
        stringObjectHashMap.put("video", video);

        // order and state travel together and only when order is nonzero. With order 0 and state
        // 5, neither key is sent, so state is ignored; with order 7, the body gets order=7 and
        // state=5.
        if (order!=0){
            stringObjectHashMap.put("order", order);
            stringObjectHashMap.put("state", state);

        }


        subscribe(model.publishMoment(JsonBodies.fromMap(stringObjectHashMap)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onAdBound( response,  title,  layoutVgPublish,  vgPublishedFail,  tvPublishTips,  ivPublishedIcon);
            }

        });
    }
}
