/*
 * Receives FeatureInfoPresenter's answers, each as the full BaseResponse. A single bare onError
 * covers failed order, payment and upload requests, and loader failures never arrive here.
 */
package cn.qualator.app.ui.buyer.view;

import cn.qualator.app.model.bean.AddressInfo;
import cn.qualator.app.model.bean.BuyerAttribute;
import cn.qualator.app.model.bean.BuyerCategory;
import cn.qualator.app.model.bean.BuyerCreateInfo;
import cn.qualator.app.model.bean.BuyerPackage;
import cn.qualator.app.model.bean.BuyerTip;
import cn.qualator.app.model.bean.OssConfig;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 添加特征信息：品种、属性、套餐、收货地址、图片视频上传，下单或修改后支付买手服务费
 */
public interface FeatureInfoView {

    /**
     * isUpdate echoes the flag given to loadAttributes.
     */
    void onAttributesLoaded(BaseResponse<List<BuyerAttribute>> response, boolean isUpdate);

    void onCategoriesLoaded(BaseResponse<List<BuyerCategory>> response);

    void onOrderUpdated(BaseResponse<List<BuyerCreateInfo>> response);

    void onTipsLoaded(BaseResponse<List<BuyerTip>> response);

    void onWxPayInfoLoaded(BaseResponse<List<PetWxPayInfo>> response);

    void onAlipayInfoLoaded(BaseResponse<List<String>> response);

    void onPackagesLoaded(BaseResponse<List<BuyerPackage>> response);

    /**
     * localPaths are the paths passed to uploadImages, handed back with the token so the view can
     * start the upload itself.
     */
    void onOssConfigLoaded(BaseResponse<List<OssConfig>> response, List<String> localPaths);

    void onOrderCreated(BaseResponse<List<BuyerCreateInfo>> response);

    void onAddressesLoaded(BaseResponse<List<AddressInfo>> response);

    void onError();
}
