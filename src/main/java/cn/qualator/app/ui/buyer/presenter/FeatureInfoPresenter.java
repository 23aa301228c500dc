/*
 * Drives the feature-info form of a buyer service order. It loads addresses, categories, tips,
 * packages and attributes, creates or edits the order, asks for WeChat or Alipay payment data, and
 * fetches an STS token as OssConfig before uploads. Each method subscribes one model call and
 * forwards the BaseResponse to a matching FeatureInfoView callback. Loader methods send failures
 * nowhere, while the order, payment and upload methods also call view.onError after the base
 * observer's handling. createOrder and updateOrder share their body through orderParams, and both
 * payment methods build theirs with payBody.
 */
package cn.qualator.app.ui.buyer.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.AddressInfo;
import cn.qualator.app.model.bean.BuyerAttribute;
import cn.qualator.app.model.bean.BuyerCategory;
import cn.qualator.app.model.bean.BuyerCreateInfo;
import cn.qualator.app.model.bean.BuyerPackage;
import cn.qualator.app.model.bean.BuyerTip;
import cn.qualator.app.model.bean.OssConfig;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.buyer.view.FeatureInfoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加特征信息：品种、属性、套餐、收货地址、图片视频上传，下单或修改后支付买手服务费
 */
public class FeatureInfoPresenter extends BasePresenter<FeatureInfoView> {

    public FeatureInfoPresenter(FeatureInfoView view) {
        super(view);
    }

    /**
     * category is passed straight to getAddressInfos, and the presenter does not filter the
     * returned addresses.
     */
    public void loadAddresses(int category) {
        subscribe(model.getAddressInfos(category), new ApiObserver<List<AddressInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<AddressInfo>> response) {
                view.onAddressesLoaded(response);
            }
        });
    }

    /**
     * Makes the same getBuyerCategories call as BuyerHomePresenter.requestCategories but answers
     * through onCategoriesLoaded.
     */
    public void loadCategories(String keyword) {
        subscribe(model.getBuyerCategories(keyword), new ApiObserver<List<BuyerCategory>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BuyerCategory>> response) {
                view.onCategoriesLoaded(response);
            }
        });
    }

    public void loadTips() {
        subscribe(model.getBuyerTips(), new ApiObserver<List<BuyerTip>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BuyerTip>> response) {
                view.onTipsLoaded(response);
            }
        });
    }

    public void loadPackages() {
        subscribe(model.getBuyerPackages(), new ApiObserver<List<BuyerPackage>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BuyerPackage>> response) {
                view.onPackagesLoaded(response);
            }
        });
    }

    /**
     * isUpdate is not sent with the request. It is only carried through to onAttributesLoaded, so
     * the view can tell apart two uses of the same template request.
     */
    public void loadAttributes(String templateId, boolean isUpdate) {
        subscribe(model.getBuyerAttributes(templateId), new ApiObserver<List<BuyerAttribute>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BuyerAttribute>> response) {
                view.onAttributesLoaded(response, isUpdate);
            }
        });
    }

    /**
     * Sends the orderParams body with no orderNo key. Success goes to onOrderCreated, and failure
     * goes to onError after the base handling.
     */
    public void createOrder(String breedName, String gradeName, int sex, String age, String color, String pictureUrl, String characteristic, List<String> pictureVideos, String intentionPrice, int receiveAddressId, int buyerPackageId, String breedId, int gradeId, int colorId) {
        Map<String, Object> params = orderParams(breedName, gradeName, sex, age, color, pictureUrl, characteristic, pictureVideos, intentionPrice, receiveAddressId, buyerPackageId, breedId, gradeId, colorId);
        subscribe(model.createServiceOrder(JsonBodies.fromMap(params)), new ApiObserver<List<BuyerCreateInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BuyerCreateInfo>> response) {
                view.onOrderCreated(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void updateOrder(String orderNo, String breedName, String gradeName, int sex, String age, String color, String pictureUrl, String characteristic, List<String> pictureVideos, String intentionPrice, int receiveAddressId, int buyerPackageId, String breedId, int gradeId, int colorId) {
        Map<String, Object> params = orderParams(breedName, gradeName, sex, age, color, pictureUrl, characteristic, pictureVideos, intentionPrice, receiveAddressId, buyerPackageId, breedId, gradeId, colorId);
        // orderNo is the only key that differs from createOrder's body. It is added after
        // orderParams returns, on the fresh map that method creates.
        params.put("orderNo", orderNo);
        subscribe(model.editServiceOrder(JsonBodies.fromMap(params)), new ApiObserver<List<BuyerCreateInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BuyerCreateInfo>> response) {
                view.onOrderUpdated(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * The feature form's fields, as both the new order and its edit send them.
     */
    private static Map<String, Object> orderParams(String breedName, String gradeName, int sex, String age, String color, String pictureUrl, String characteristic, List<String> pictureVideos, String intentionPrice, int receiveAddressId, int buyerPackageId, String breedId, int gradeId, int colorId) {
        // A new map is made on each call, so updateOrder's extra orderNo never carries into a
        // later createOrder body. Values are stored as given: null Strings stay as null entries,
        // since HashMap accepts them, and pictureVideos is put as the caller's list.
        Map<String, Object> params = new HashMap<>();
        params.put("breedName", breedName);
        params.put("gradeName", gradeName);
        // sex, receiveAddressId, buyerPackageId, gradeId and colorId go in as boxed ints, while
        // breedId and intentionPrice stay Strings.
        params.put("sex", sex);
        params.put("age", age);
        params.put("color", color);
        params.put("pictureUrl", pictureUrl);
        params.put("characteristic", characteristic);
        params.put("pictureVideos", pictureVideos);
        params.put("intentionPrice", intentionPrice);
        params.put("receiveAddressId", receiveAddressId);
        params.put("buyerPackageId", buyerPackageId);
        params.put("breedId", breedId);
        params.put("gradeId", gradeId);
        params.put("colorId", colorId);
        return params;
    }

    /**
     * Both payment methods build payBody from the same payType and orderNo and differ only in the
     * model call and the result type: WeChat returns PetWxPayInfo entries, Alipay a list of
     * Strings.
     */
    public void requestWxPay(int payType, String orderNo) {
        subscribe(model.payServiceOrderByWx(payBody(payType, orderNo)), new ApiObserver<List<PetWxPayInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetWxPayInfo>> response) {
                view.onWxPayInfoLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * The Alipay result is forwarded as the raw list of strings, and the view picks what it needs
     * from it.
     */
    public void requestAlipay(int payType, String orderNo) {
        subscribe(model.payServiceOrderByAli(payBody(payType, orderNo)), new ApiObserver<List<String>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<String>> response) {
                view.onAlipayInfoLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * This uploads nothing itself. It only fetches an STS token as OssConfig and hands it to
     * onOssConfigLoaded together with the untouched localPaths, so the view performs the upload
     * with them.
     */
    public void uploadImages(List<String> localPaths) {
        subscribe(model.getStsToken(), new ApiObserver<List<OssConfig>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<OssConfig>> response) {
                view.onOssConfigLoaded(response, localPaths);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
