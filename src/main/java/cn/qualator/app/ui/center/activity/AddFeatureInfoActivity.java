/*
 * Collects a pet's breed, grade, gender, age, color, description, photos or one video, intended
 * price, service package and delivery address, then creates or updates a paid order. Without a
 * ServerOrderDetails extra the screen makes a new order and restores earlier choices from the
 * attribute cache held in UserManager; with one it prefills the fields and sends an update for
 * that order number. Presenter results come back through the FeatureInfoView callbacks:
 * onAttributesLoaded rebuilds the cache, and refreshFromCache copies it into the views, the ids
 * and the price range that the order request and the validation read. Paying runs validation, a
 * choice dialog, order create or update, a pay-info request, and then the WeChat or Alipay SDK,
 * ending on a success screen or an order-detail screen.
 */
package cn.qualator.app.ui.center.activity;

import app.account.UserManager;
import app.popup.TipPopup;
import app.util.AdvertClickRouter;
import app.util.AnalyticsParams;
import app.util.AppInstallChecker;
import app.util.VideoValidator;
import app.util.OssUploader;
import app.util.AppUtils;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.callback.SelectCallback;
import app.util.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.dialog.AgeDialog;
import cn.qualator.app.dialog.CategoryDialog;
import cn.qualator.app.dialog.ChoiceDialog;
import cn.qualator.app.dialog.ColorDialog;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.GenderDialog;
import cn.qualator.app.dialog.GradeDialog;
import cn.qualator.app.dialog.LoadingDialogs;
import cn.qualator.app.dialog.MediaSourceDialog;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.AddressInfo;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.BuyerAttribute;
import cn.qualator.app.model.bean.BuyerAttributeCache;
import cn.qualator.app.model.bean.BuyerCategory;
import cn.qualator.app.model.bean.BuyerCreateInfo;
import cn.qualator.app.model.bean.BuyerPackage;
import cn.qualator.app.model.bean.BuyerTip;
import cn.qualator.app.model.bean.OssConfig;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.model.event.SameAddressEvent;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.buyer.presenter.FeatureInfoPresenter;
import cn.qualator.app.ui.buyer.view.FeatureInfoView;
import cn.qualator.app.ui.center.adapter.ServiceAdapter;
import cn.qualator.app.ui.mine.activity.AddressManageActivity;
import cn.qualator.app.ui.mine.activity.PaySuccessNewActivity;
import cn.qualator.app.ui.publish.activity.ShowVideoActivity;
import cn.qualator.app.ui.publish.adapter.UploadImageAdapter;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.web.WebProtocolActivity;
import cn.qualator.app.widget.DecimalInputFilter;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundRelativeLayout;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jkdsking.banner.utils.FileTypeUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class AddFeatureInfoActivity extends BaseActivity<FeatureInfoPresenter> implements FeatureInfoView {

    @BindView(R.id.img_right_1)
    ImageView imgRight1;
    @BindView(R.id.txt_breed)
    TextView txtBreed;
    @BindView(R.id.txt_grade)
    TextView txtGrade;
    @BindView(R.id.txt_color)
    TextView txtColor;
    @BindView(R.id.picRecyclerView)
    RecyclerView picRecyclerView;
    @BindView(R.id.edit_feature_info)
    EditText editFeatureInfo;
    @BindView(R.id.txt_feature_count)
    TextView txtFeatureCount;
    @BindView(R.id.txt_info_hint)
    TextView txtInfoHint;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.serviceRecyclerView)
    RecyclerView serviceRecyclerView;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.rl_address)
    RoundRelativeLayout rlAddress;
    @BindView(R.id.txt_accept_address_name)
    TextView txtAcceptAddressName;
    @BindView(R.id.txt_accept_phone)
    TextView txtAcceptPhone;
    @BindView(R.id.txt_accept_address_details)
    TextView txtAcceptAddressDetails;
    @BindView(R.id.rl_address_hint)
    RoundRelativeLayout rlAddressHint;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_gender)
    TextView txtGender;
    @BindView(R.id.txt_age)
    TextView txtAge;
    @BindView(R.id.txt_service_charge)
    TextView txtServiceCharge;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_price_hint)
    TextView txtPriceHint;

    /**
     * Created on first use by showBreedDialog and reused afterwards, so category results from a
     * search can be pushed into it by onCategoriesLoaded.
     */
    private CategoryDialog breedDialog;
    /**
     * Latest category list from the presenter; it stays null until onCategoriesLoaded succeeds,
     * and the breed dialog is handed whatever value it holds at that moment.
     */
    private List<BuyerCategory> categoryList;
    /**
     * Category picked in the breed dialog; onAttributesLoaded reads its template id and name into
     * the cache when not in update mode.
     */
    private BuyerCategory selectedCategory;
    /**
     * The dialog fields are kept only so that onDestroy can dismiss any dialog still on screen.
     */
    private Dialog gradeDialog;
    private Dialog genderDialog;
    private Dialog ageDialog;
    private Dialog colorDialog;
    private Dialog payDialog;
    /**
     * Items shown in the picture strip. When fewer than nine uploads exist, index 0 holds the add
     * button (UploadImage(true)) and the uploaded items follow it in order.
     */
    private List<UploadImage> imageList = new ArrayList<>();
    /**
     * Remote URLs of the uploaded media, in the same order as the non-button items of imageList;
     * this list is sent with the order, and its size drives the nine-item limit.
     */
    private ArrayList<String> uploadedPaths = new ArrayList<>();
    /**
     * Both permissions are checked together before the media source dialog may open.
     */
    private String[] mediaPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private UploadImageAdapter uploadImageAdapter;
    private TipPopup tipPopup;
    /**
     * Tips from the server; the hint icon, the service-charge label and the info-hint label each
     * search it for their own tip type and use the first match.
     */
    private List<BuyerTip> tipList;
    private CustomRoundDialog buyerRoundDialog;
    private ServiceAdapter serviceAdapter;

    /**
     * Currently chosen delivery address; refreshAddressView derives addressId and the address
     * views from it.
     */
    private AddressInfo addressInfo;
    /**
     * Zero means no address is chosen, and the pay validation blocks on that value.
     */
    private int addressId;
    /**
     * Starts false, but initView's performClick on the checkbox flips it to true.
     */
    private boolean agreementChecked = false;

    /**
     * English symbols keep '.' as the decimal separator, so the text written into editPrice can be
     * read back by Double.parseDouble. Two decimals are always shown: 12.5 gives "12.50", 0 gives
     * "0.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    /**
     * Allowed price range for the selected grade; refreshFromCache resets both to 0 before reading
     * the grade, so with no grade only a price of 0 falls inside.
     */
    private Double minPrice = 0.0d;
    private Double maxPrice = 0.0d;

    @Override
    protected FeatureInfoPresenter createPresenter() {
        return new FeatureInfoPresenter(this);
    }

    /**
     * Payment method chosen in the confirm dialog: 1 leads to requestWxPay and 2 to requestAlipay
     * once the order is created or updated.
     */
    private int payType;
    /**
     * Set from the order details in update mode, or from the create response; the pay requests and
     * the result screens all use it.
     */
    private String orderNo;
    /**
     * First pay info from onWxPayInfoLoaded; wxPayRunnable reads its fields on a worker thread.
     */
    private PetWxPayInfo wxPayInfo;
    private IWXAPI wxApi;

    /**
     * Breed, grade and color ids sent with the order; refreshFromCache overwrites them from the
     * cache, and initView seeds them from the order details in update mode.
     */
    private String breedId;
    private int gradeId;
    private int colorId;

    /**
     * Non-null only when the screen edits an existing order; many branches switch between create
     * mode and update mode on this field.
     */
    private ServerOrderDetails serverOrderDetails;

    /**
     * Picture sent with the order and handed to the age and gender dialogs; it comes from the
     * selected grade item, or from the first grade item when a new breed loads.
     */
    private String pictureUrl;

    /**
     * Package sent with the order; in update mode it starts as the order's package and
     * onPackagesLoaded uses it to find the list index.
     */
    private int buyerPackageId;
    /**
     * List index of the highlighted service package; refreshFromCache sets it to the grade
     * position, and a package click overrides it in create mode.
     */
    private int serviceIndex;

    /**
     * Receives the Alipay result that startAlipay's worker thread posts, and handles it on the
     * thread that created this handler.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // The worker in startAlipay sends its result with what set to 10000, matching this
                // case.
                case 10000: {
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtils.log(resultStatus);
                    // On success the pay-success screen opens; any other status sends the user to
                    // the order detail screen, so an unpaid order can still be reached.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        startActivity(PaySuccessNewActivity.createIntent(AddFeatureInfoActivity.this, orderNo, 5));
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {

                        }
                        startActivity(ServiceOrderDetailsUserActivity.newOrderIntent(AddFeatureInfoActivity.this, orderNo));
                    }

                    // The form closes whatever the payment outcome.
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Builds a fresh attribute cache from the server's attribute groups, stores it in UserManager,
     * then redraws the form from it through refreshFromCache. In update mode the existing order's
     * gender, breed, picture, age, grade and color choices are matched into the cache; otherwise
     * the newly picked category supplies breed id and name.
     */
    @Override
    public void onAttributesLoaded(BaseResponse<List<BuyerAttribute>> response, boolean isUpdate) {
        if (response.isSuccess()) {
            List<BuyerAttribute> attributeList = response.getData();
            BuyerAttributeCache cache = new BuyerAttributeCache();
            if (isUpdate) {
                cache.setGenderType(genderType);
                if (serverOrderDetails != null) {
                    cache.setSelectBreedId(breedId);
                    cache.setBreedName(serverOrderDetails.getBreedName());
                    cache.setDefaultPictureUrl(pictureUrl);
                    // Age options are stored zero-based; refreshFromCache adds 1 back. A start age
                    // of 3 months becomes option 2 and shows again as "3个月". A value of 0 or less
                    // leaves the option unset.
                    if (serverOrderDetails.getStartAgeNum() > 0) {
                        cache.setAgeOptions1(serverOrderDetails.getStartAgeNum() - 1);
                    }
                    if (serverOrderDetails.getEndAgeNum() > 0) {
                        cache.setAgeOptions2(serverOrderDetails.getEndAgeNum() - 1);
                    }
                }
            } else {
                if (selectedCategory != null) {
                    cache.setSelectBreedId(selectedCategory.getTemplateId());
                    cache.setBreedName(selectedCategory.getCategoryName());
                }
            }

            BuyerAttribute noLimitColor = null;
            if (attributeList != null && attributeList.size() > 0) {
                for (BuyerAttribute buyerAttribute : attributeList) {
                    if (buyerAttribute != null) {
                        // Type 1 items feed the grade list, type 2 the gender list and type 4 the
                        // color list; other types are ignored.
                        if (buyerAttribute.getAttributeItemType() == 1) {
                            List<BuyerAttribute> items = buyerAttribute.getItems();
                            if (items != null && items.size() > 0) {
                                //默认第一种品种的图片
                                if (isUpdate) {
                                    // Finds the index of the order's grade so the grade dialog and
                                    // refreshFromCache select it; without a match the cache's
                                    // grade position is left untouched.
                                    for (int i = 0; i < items.size(); i++) {
                                        BuyerAttribute attribute = items.get(i);
                                        if (attribute != null) {
                                            if (gradeId == attribute.getAttributeItemId()) {
                                                cache.setGradePosition(i);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    // For a newly picked breed, the first grade item's picture
                                    // becomes the default picture.
                                    BuyerAttribute buyerAttribute1 = items.get(0);
                                    if (buyerAttribute1 != null) {
                                        pictureUrl = buyerAttribute1.getPictureUrl();
                                    }
                                }
                            }

                            // The grade list is stored even when it is null or empty;
                            // refreshFromCache then clears the grade text and id.
                            cache.setGradeList(items);
                        } else if (buyerAttribute.getAttributeItemType() == 2) {
                            cache.setGenderList(buyerAttribute.getItems());
                        } else if (buyerAttribute.getAttributeItemType() == 4) {
                            // A "不限" entry is put in front of the color items, so server colors
                            // shift one place. Its picture is set after the loop, so the grade
                            // item may come before or after this one.
                            BuyerAttribute attribute = new BuyerAttribute();
                            noLimitColor = attribute;
                            attribute.setAttributeItemName("不限");
                            List<BuyerAttribute> items = buyerAttribute.getItems();
                            if (items == null) {
                                items = new ArrayList<>();
                            }
                            // Because of this insert, color positions are one higher than in the
                            // server list: with server colors [A, B], color B sits at position 2.
                            items.add(0, attribute);

                            if (isUpdate) {
                                // Matches the order's color id against the shifted list, so the
                                // stored position already counts the added entry.
                                for (int i = 0; i < items.size(); i++) {
                                    BuyerAttribute attribute1 = items.get(i);
                                    if (attribute1 != null) {
                                        if (colorId == attribute1.getAttributeItemId()) {
                                            cache.setColorPosition(i);
                                            break;
                                        }
                                    }
                                }
                            }

                            cache.setColorList(items);
                        }
                    }
                }
            }
            if (noLimitColor != null) {
                noLimitColor.setPictureUrl(pictureUrl);
            }
            // Set after the loop so the cache holds the picture chosen by the grade branch,
            // whichever order the groups arrive in.
            cache.setDefaultPictureUrl(pictureUrl);

            // The cache is kept in UserManager, not in this activity. refreshFromCache and the
            // grade, age and color dialogs read it back, and in new-order mode it survives to the
            // next visit.
            UserManager.setAttributeCache(cache);

            // Redraws every field from the cache just stored, which also resets the price range
            // and the selected package index.
            refreshFromCache();
        }
    }

    /**
     * Category results, from the first load or from a dialog search, replace categoryList and
     * refresh an open breed dialog.
     */
    @Override
    public void onCategoriesLoaded(BaseResponse<List<BuyerCategory>> response) {
        if (response.isSuccess()) {
            categoryList = response.getData();
            if (breedDialog != null) {
                breedDialog.updateData(categoryList);
            }
        }
    }

    /**
     * After an existing order is updated, payment is requested with the order number kept from the
     * details; failures only show the server message.
     */
    @Override
    public void onOrderUpdated(BaseResponse<List<BuyerCreateInfo>> response) {
        if (response.isSuccess()) {
            if (payType == 1) {
                presenter.requestWxPay(payType, orderNo);
            } else if (payType == 2) {
                presenter.requestAlipay(payType, orderNo);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Failures are ignored, leaving tipList null, so the tip clicks do nothing.
     */
    @Override
    public void onTipsLoaded(BaseResponse<List<BuyerTip>> response) {
        if (response.isSuccess()) {
            tipList = response.getData();
        }
    }

    /**
     * Only the first pay info is used; an empty list ends the flow without a message.
     */
    @Override
    public void onWxPayInfoLoaded(BaseResponse<List<PetWxPayInfo>> response) {
        if (response.isSuccess()) {
            List<PetWxPayInfo> payInfoList = response.getData();
            if (payInfoList != null && payInfoList.size() > 0) {
                wxPayInfo = payInfoList.get(0);
                if (wxPayInfo != null) {
                    startWeChatPay();
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * The first string is the signed Alipay order info passed to startAlipay.
     */
    @Override
    public void onAlipayInfoLoaded(BaseResponse<List<String>> response) {
        if (response.isSuccess()) {
            List<String> stringList = response.getData();
            if (stringList != null && stringList.size() > 0) {
                startAlipay(stringList.get(0));
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Fills the package strip and highlights one package, showing its fee as the price.
     */
    @Override
    public void onPackagesLoaded(BaseResponse<List<BuyerPackage>> response) {
        if (response.isSuccess()) {
            List<BuyerPackage> buyerPackageList = response.getData();
            serviceAdapter.setNewData(buyerPackageList);
            if (buyerPackageList != null && buyerPackageList.size() > 0) {
                // In update mode the index whose id matches the order's package is chosen; the
                // loop does not break, so the last match wins, and without a match serviceIndex
                // keeps its earlier value.
                if (serverOrderDetails != null) {
                    for (int i = 0; i < buyerPackageList.size(); i++) {
                        BuyerPackage buyerPackage = buyerPackageList.get(i);
                        if (buyerPackage != null) {
                            if (buyerPackageId == buyerPackage.getBuyerPackageId()) {
                                serviceIndex = i;
                            }
                        }
                    }
                    // Only update mode turns this flag on; its visual effect is decided inside
                    // ServiceAdapter.
                    serviceAdapter.setHighlightUnselected(true);
                }
                serviceAdapter.setSelectedPosition(serviceIndex);
                serviceRecyclerView.scrollToPosition(serviceIndex);

                // Reading the package back from the adapter keeps buyerPackageId and the shown
                // price consistent with the highlighted card.
                BuyerPackage buyerPackage = serviceAdapter.getItem(serviceIndex);
                if (buyerPackage != null) {
                    buyerPackageId = buyerPackage.getBuyerPackageId();
                    txtPrice.setText("¥" + priceFormat.format(buyerPackage.getServiceFeeAmount()));
                }
            }
        }
    }

    /**
     * Called once upload credentials arrive: it initializes OssUploader with the temporary keys,
     * then uploads either the picked video or the picked images, adding each returned URL to both
     * lists.
     */
    @Override
    public void onOssConfigLoaded(BaseResponse<List<OssConfig>> response, List<String> localPaths) {
        // Ends the loading shown by mediaCallback; a second loading is shown for the upload
        // itself.
        LoadingDialogs.dismissLoading();
        if (response.isSuccess()) {
            List<OssConfig> ossConfigList = response.getData();
            if (ossConfigList != null && ossConfigList.size() > 0) {
                OssConfig ossConfig = ossConfigList.get(0);
                if (ossConfig != null) {
                    //初始化OSS服务
                    OssUploader.init(ossConfig.getAccessKeyId(), ossConfig.getAccessKeySecret(), ossConfig.getToken());
                    //上传视频或图片
                    final boolean isVideo = pickingVideo;
                    // pickingVideo was set when the picker opened; the video path comes from
                    // pickedFilePath, not from localPaths.
                    LoadingDialogs.showLoading(this);
                    if (isVideo) {
                        // A video adds one item of type 1 and sets hasVideo, which makes the
                        // source dialog refuse another video.
                        OssUploader.uploadVideo(".mp4", pickedFilePath, new OssUploader.VideoCallback() {
                            @Override
                            public void onSuccess(String ossUrl) {
                                LoadingDialogs.dismissLoading();
                                hasVideo = true;
                                uploadedPaths.add(ossUrl);

                                imageList.add(new UploadImage(false, 1, ossUrl));

                                //如果已上传到九张，需要移除新增按钮
                                if (uploadedPaths.size() == 9) {
                                    // At nine uploads the add button at index 0 is dropped; with
                                    // eight uploads plus the button the strip shows nine items.
                                    imageList.remove(0);
                                }

                                uploadImageAdapter.setNewData(imageList);
                            }

                            @Override
                            public void onFailure(String message) {
                                LoadingDialogs.dismissLoading();
                                AppUtils.showToast("上传失败");
                            }

                            @Override
                            public void onProgress(long currentSize, long totalSize) {
                            }
                        });
                    } else {
                        //批量上传图片
                        OssUploader.uploadImages(".png", localPaths, new OssUploader.ImageCallback() {
                            @Override
                            public void onSuccess(String ossUrl) {
                                // Each image that finishes adds one URL and one type-0 item, so
                                // the strip grows while the batch runs.
                                uploadedPaths.add(ossUrl);

                                imageList.add(new UploadImage(false, 0, ossUrl));
                                uploadImageAdapter.setNewData(imageList);
                            }

                            // The add-button check runs once after the whole batch rather than per
                            // image.
                            @Override
                            public void onFinish() {
                                LoadingDialogs.dismissLoading();
                                if (uploadedPaths.size() == 9) {
                                    imageList.remove(0);
                                    uploadImageAdapter.setNewData(imageList);
                                }
                            }

                            @Override
                            public void onFailure(String message) {
                                LoadingDialogs.dismissLoading();
                                AppUtils.showToast("上传失败");
                            }

                            @Override
                            public void onProgress(long currentSize, long totalSize) {

                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * A successful create stores the new order number, logs the payment-page event, and asks the
     * presenter for pay info by the chosen method.
     */
    @Override
    public void onOrderCreated(BaseResponse<List<BuyerCreateInfo>> response) {
        if (response.isSuccess()) {
            trackPaymentPage();
            List<BuyerCreateInfo> buyerCreateInfoList = response.getData();
            if (buyerCreateInfoList != null && buyerCreateInfoList.size() > 0) {
                BuyerCreateInfo buyerCreateInfo = buyerCreateInfoList.get(0);
                if (buyerCreateInfo != null) {
                    orderNo = buyerCreateInfo.getOrderNo();
                    if (payType == 1) {
                        presenter.requestWxPay(payType, orderNo);
                    } else if (payType == 2) {
                        presenter.requestAlipay(payType, orderNo);
                    }
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Update mode shows the order's own receiver, so the address list is loaded only for a new
     * order.
     */
    @Override
    public void initData() {
        super.initData();
        if (serverOrderDetails == null) {
            presenter.loadAddresses(2);
        }
        // An empty keyword loads the full category list.
        presenter.loadCategories("");
        presenter.loadTips();
        presenter.loadPackages();
    }

    @Override
    public void initListener() {
        super.initListener();

        // The hint icon on a package card shows that package's float text in a popup placed above
        // the icon.
        serviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_hint) {
                    BuyerPackage buyerPackage = serviceAdapter.getItem(position);
                    if (buyerPackage != null) {
                        showTipPopup(view, 2, 10, buyerPackage.getFloatText());
                    }
                }
            }
        });
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In update mode package clicks are ignored, so the order's package stays
                // selected.
                if (serverOrderDetails == null) {
                    serviceIndex = position;
                    serviceAdapter.setSelectedPosition(serviceIndex);
                    serviceRecyclerView.scrollToPosition(serviceIndex);

                    BuyerPackage buyerPackage = serviceAdapter.getItem(position);
                    if (buyerPackage != null) {
                        buyerPackageId = buyerPackage.getBuyerPackageId();
                        txtPrice.setText("¥" + priceFormat.format(buyerPackage.getServiceFeeAmount()));
                    }

                    // Analytics numbers cards from 1, so position 0 is reported as card 1.
                    trackServiceCardClick(position + 1);
                }
            }
        });
        // Handles the add button and the delete button of the picture strip; both work only for a
        // logged-in user.
        uploadImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.img_add) {
                    if (AppUtils.isLoggedIn()) {
                        // With both permissions already granted the source dialog opens directly;
                        // otherwise the rationale dialog asks first.
                        if (EasyPermissions.hasPermissions(AddFeatureInfoActivity.this, mediaPermissions)) {
                            requestMediaPermission();
                        } else {
                            showPermissionRationale();
                        }
                    }
                } else if (id == R.id.img_cancel) {
                    if (AppUtils.isLoggedIn()) {
                        UploadImage image = imageList.get(position);
                        // Deleting the video item clears hasVideo so another video may be added.
                        if (image.getType() == 1) {
                            hasVideo = false;
                        }

                        //首项为新增按钮时，路径下标比列表下标小一
                        if (imageList != null && imageList.size() > 0) {
                            // Converts the strip index to an uploadedPaths index. With the add
                            // button in front, strip item 3 is path 2; without the button (nine
                            // uploads) the indexes match.
                            UploadImage image1 = imageList.get(0);
                            if (image1 != null && !image1.isShowAdd()) {
                                uploadedPaths.remove(position);
                            } else {
                                int index = position - 1;
                                if (index >= 0) {
                                    uploadedPaths.remove(index);
                                }
                            }
                        }

                        // The strip item is removed only after its path, because the offset check
                        // above reads the item at index 0.
                        imageList.remove(position);

                        //如果删除前已有9张图片，需要增加新增按钮
                        if (imageList != null && imageList.size() > 0) {
                            // Puts the add button back at the front when the strip was full; if
                            // the strip became empty, the button is added alone.
                            UploadImage image1 = imageList.get(0);
                            if (image1 != null && !image1.isShowAdd()) {
                                imageList.add(0, new UploadImage(true));
                            }
                        } else {
                            imageList.add(new UploadImage(true));
                        }

                        uploadImageAdapter.setNewData(imageList);
                    }
                }
            }
        });

        // Tapping an uploaded item opens a video player for type 1 or an image preview without
        // download for other types; the add button itself does nothing here.
        uploadImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UploadImage image = imageList.get(position);
                if (!image.isShowAdd()) {
                    if (image.getType() == 1) {
                        startActivity(ShowVideoActivity.createIntent(AddFeatureInfoActivity.this, image.getUrl()));
                    } else {
                        ImagePreview.getInstance().setContext(AddFeatureInfoActivity.this)
                                .setShowDownButton(false).setImage(image.getUrl())
                                .start();
                    }
                }
            }
        });

        // Shows the range hint whenever a non-empty price lies outside [minPrice, maxPrice]; with
        // minPrice 100 and maxPrice 500, typing 50 shows it and 200 hides it. An empty field hides
        // the hint.
        editPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(editPrice.getText().toString())) {
                    if (Double.parseDouble(editPrice.getText().toString()) >= minPrice
                            && Double.parseDouble(editPrice.getText().toString()) <= maxPrice) {
                        txtPriceHint.setVisibility(View.GONE);
                    } else {
                        txtPriceHint.setVisibility(View.VISIBLE);
                    }
                } else {
                    txtPriceHint.setVisibility(View.GONE);
                }
            }
        });

        editFeatureInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the character count against the 200 limit, for example "37/200".
                txtFeatureCount.setText(editFeatureInfo.getText().length() + "/200");
            }
        });
    }

    /**
     * Sets up the lists, the input rules and the title, then either prefills everything from the
     * order details (update mode) or draws the form from the stored attribute cache (create mode).
     */
    @Override
    public void initView() {
        super.initView();
        // Registers this activity with the base class's event subscription, which
        // onSameAddressEvent and onWXPaySuccessEvent depend on; onDestroy unregisters it.
        register(this);
        // A missing extra leaves this null, which selects create mode for the rest of the screen.
        serverOrderDetails = (ServerOrderDetails) getIntent().getSerializableExtra("serverOrderDetails");

        txtTitle.setText("添加特征信息");

        imgRight1.setVisibility(View.VISIBLE);
        imgRight1.setImageResource(R.drawable.icon_buyer_hint);

        picRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        picRecyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(this, 0, 10, 0, 0, 0));

        // Each media cell's size is derived from the screen width minus 84dp.
        int imageWidth = AppUtils.getScreenWidth(this) - AppUtils.dp2px(this, 84.0F);

        // The add button is placed first; edit-mode media and uploads are appended after it.
        imageList.add(new UploadImage(true));
        uploadImageAdapter = new UploadImageAdapter(this, imageWidth);
        picRecyclerView.setAdapter(uploadImageAdapter);

        uploadImageAdapter.setNewData(imageList);

        serviceRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        serviceRecyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(this, 0, 12, 0, 0, 12));

        serviceAdapter = new ServiceAdapter(this);
        serviceRecyclerView.setAdapter(serviceAdapter);

        // Lets the multi-line description scroll inside a scrolling parent. Returning false still
        // lets the EditText handle the touch itself.
        editFeatureInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    //通知父控件不拦截点击事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // Limits the price input to two decimal places, matching priceFormat's output.
        editPrice.setFilters(new InputFilter[]{new DecimalInputFilter(2, Integer.MAX_VALUE)});

        // Runs the img_check branch of onClick, so the agreement box starts ticked.
        imgCheck.performClick();

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Copies the order into the ids, the labels, the media strip, the price and the address,
        // then reloads the breed's attributes in update mode so the dialogs and the price range
        // match the order.
        if (serverOrderDetails != null) {
            orderNo = serverOrderDetails.getOrderNo();
            addressId = serverOrderDetails.getReceiveAddressId();
            breedId = serverOrderDetails.getBreedId();
            gradeId = serverOrderDetails.getGradeId();
            colorId = serverOrderDetails.getColorId();
            genderType = serverOrderDetails.getSex();
            // Gender codes 1, 2 and 3 map to these labels; any other code leaves the field blank,
            // which the pay validation rejects.
            if (genderType == 1) {
                txtGender.setText("公");
            } else if (genderType == 2) {
                txtGender.setText("母");
            } else if (genderType == 3) {
                txtGender.setText("不限");
            } else {
                txtGender.setText("");
            }
            pictureUrl = serverOrderDetails.getPictureUrl();

            txtBreed.setText(serverOrderDetails.getBreedName());
            txtGrade.setText(serverOrderDetails.getGradeName());
            txtAge.setText(serverOrderDetails.getAge());
            txtColor.setText(serverOrderDetails.getColor());
            editFeatureInfo.setText(serverOrderDetails.getCharacteristic());
            buyerPackageId = serverOrderDetails.getBuyerPackageId();
            // A null price shows "¥0.00".
            txtPrice.setText("¥" + priceFormat.format(serverOrderDetails.getPrice() == null ? 0.0 : serverOrderDetails.getPrice().doubleValue()));

            // Each server URL is added to both lists in the same order, and FileTypeUtil decides
            // whether a URL becomes a video item or an image item.
            uploadedPaths.clear();
            if (serverOrderDetails.getPictureVideos() != null && serverOrderDetails.getPictureVideos().size() > 0) {
                for (String url : serverOrderDetails.getPictureVideos()) {
                    uploadedPaths.add(url);
                    if (FileTypeUtil.isVideoUrl(url)) {
                        imageList.add(new UploadImage(false, 1, url));
                    } else {
                        imageList.add(new UploadImage(false, 0, url));
                    }
                }
            }
            uploadImageAdapter.setNewData(imageList);

            // Setting this text runs the price watcher, although the range is still 0 to 0 until
            // the attributes load.
            editPrice.setText(priceFormat.format(serverOrderDetails.getIntentionPrice() != null ? serverOrderDetails.getIntentionPrice().doubleValue() : 0.0));

            txtAcceptAddressName.setText(serverOrderDetails.getReceiveName());
            txtAcceptPhone.setText(serverOrderDetails.getReceivePhone());
            txtAcceptAddressDetails.setText(serverOrderDetails.getReceiveDetailAddress());

            rlAddress.setVisibility(View.VISIBLE);
            rlAddressHint.setVisibility(View.GONE);

            // The grade, age and color values shown above are replaced by refreshFromCache once
            // this load succeeds.
            presenter.loadAttributes(serverOrderDetails.getBreedId(), true);
        } else {
            // Restores the choices kept in UserManager from an earlier visit; with no cache, the
            // fields stay empty.
            refreshFromCache();
        }
    }

    /**
     * Shows the address card when the user has any address and prefers the default one; with no
     * addresses it clears the choice and shows the prompt instead.
     */
    @Override
    public void onAddressesLoaded(BaseResponse<List<AddressInfo>> response) {
        if (response.isSuccess()) {
            List<AddressInfo> addressInfoList = response.getData();
            if (addressInfoList != null && addressInfoList.size() > 0) {
                rlAddress.setVisibility(View.VISIBLE);
                rlAddressHint.setVisibility(View.GONE);
            } else {
                addressInfo = null;
                addressId = 0;

                rlAddress.setVisibility(View.GONE);
                rlAddressHint.setVisibility(View.VISIBLE);
            }

            if (addressInfoList != null && addressInfoList.size() > 0) {
                // The loop variable hides the field, so the match is written through
                // this.addressInfo.
                for (AddressInfo addressInfo : addressInfoList) {
                    if (addressInfo.isDefaulted()) {
                        this.addressInfo = addressInfo;
                        break;
                    }
                }

                // The first entry is used only while the field is still null, so an address chosen
                // earlier is kept when none is marked default.
                if (this.addressInfo == null) {
                    this.addressInfo = addressInfoList.get(0);
                }

                refreshAddressView();
            }
        }
    }

    @OnClick({R.id.img_back, R.id.txt_breed, R.id.txt_pet_service_agreement, R.id.txt_grade, R.id.txt_gender,
            R.id.txt_age, R.id.txt_color, R.id.txt_pay, R.id.txt_buyer_service_agreement, R.id.txt_service_charge,
            R.id.txt_info_hint, R.id.img_check, R.id.rl_address, R.id.img_right_1, R.id.rl_address_hint})
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.img_back:
                finish();
                break;
            // Toggles the agreement flag and its tick icon; the pay validation reads the flag.
            case R.id.img_check:
                if (agreementChecked) {
                    agreementChecked = false;
                    imgCheck.setImageResource(R.drawable.icon_unhook);
                } else {
                    agreementChecked = true;
                    imgCheck.setImageResource(R.drawable.icon_hook);
                }
                break;
            // Opens the redirect of the first tip with type 1 through the advert router.
            case R.id.img_right_1:
                if (tipList != null && tipList.size() > 0) {
                    for (BuyerTip buyerTip : tipList) {
                        if (buyerTip != null) {
                            if (buyerTip.getTipType() == 1) {
                                AdvertClickRouter.open(this, buyerTip.getRedirectUrl());
                                break;
                            }
                        }
                    }
                }
                break;
            // Both the filled address card and the empty prompt open address management; the
            // result arrives in addressLauncher.
            case R.id.rl_address:
            case R.id.rl_address_hint:
                addressLauncher.launch(AddressManageActivity.createIntent(this, true, 2));
                break;
            case R.id.txt_breed:
                showBreedDialog();
                break;
            case R.id.txt_grade:
                showGradeDialog();
                break;
            case R.id.txt_age:
                showAgeDialog(pictureUrl);
                break;
            case R.id.txt_color:
                showColorDialog();
                break;
            case R.id.txt_gender:
                showGenderDialog(pictureUrl);
                break;
            // Shows the first type-3 tip above the service-charge label, raised 40dp.
            case R.id.txt_service_charge:
                if (tipList != null && tipList.size() > 0) {
                    for (BuyerTip buyerTip : tipList) {
                        if (buyerTip != null) {
                            if (buyerTip.getTipType() == 3) {
                                showTipPopup(txtServiceCharge, 2, AppUtils.dp2px(this, 40.0F), buyerTip.getTipText());
                                break;
                            }
                        }
                    }
                }
                break;
            // Shows the first type-2 tip above the info hint.
            case R.id.txt_info_hint:
                if (tipList != null && tipList.size() > 0) {
                    for (BuyerTip buyerTip : tipList) {
                        if (buyerTip != null) {
                            if (buyerTip.getTipType() == 2) {
                                showTipPopup(txtInfoHint, 1, 10, buyerTip.getTipText());
                                break;
                            }
                        }
                    }
                }
                break;
            // Checks the fields in screen order and toasts only the first problem; when all pass,
            // the pay choice dialog opens.
            case R.id.txt_pay:
                String hintText = null;
                if (TextUtils.isEmpty(txtBreed.getText().toString())) {
                    hintText = "请选择品种";
                } else if (TextUtils.isEmpty(txtGrade.getText().toString())) {
                    hintText = "请选择品级";
                } else if (TextUtils.isEmpty(txtGender.getText().toString())) {
                    hintText = "请选择性别";
                } else if (TextUtils.isEmpty(txtAge.getText().toString())) {
                    hintText = "请选择年龄";
                } else if (TextUtils.isEmpty(txtColor.getText().toString())) {
                    hintText = "请选择花色";
                } else if (TextUtils.isEmpty(editFeatureInfo.getText().toString())) {
                    hintText = "请填写特征信息";
                } else if (TextUtils.isEmpty(editPrice.getText().toString())) {
                    hintText = "请填写意向价格";
                } else if (!(Double.parseDouble(editPrice.getText().toString()) >= minPrice && Double.parseDouble(editPrice.getText().toString()) <= maxPrice)) {
                    return;
                } else if (addressId == 0) {
                    hintText = "请选择收货地址";
                } else if (!agreementChecked) {
                    hintText = "请同意《买手服务协议》和《买宠服务协议》";
                } else {
                    showPayConfirmDialog();
                    return;
                }

                AppUtils.showToast(hintText);
                break;
            case R.id.txt_pet_service_agreement:
                startActivity(WebProtocolActivity.createIntent(this, 0, 3));
                break;
            case R.id.txt_buyer_service_agreement:
                startActivity(WebProtocolActivity.createIntent(this, 0, 15));
                break;
        }
    }

    /**
     * Gender code sent with the order (1, 2 or 3); it is set by the gender dialog, the order
     * details or the cache.
     */
    private int genderType;

    /**
     * The dialog argument is unused; only the code and its label change.
     */
    private void onGenderSelected(Dialog dialog, int gender) {
        genderType = gender;

        if (gender == 1) {
            txtGender.setText("公");
        } else if (gender == 2) {
            txtGender.setText("母");
        } else if (gender == 3) {
            txtGender.setText("不限");
        } else {
            txtGender.setText("");
        }
    }

    /**
     * The age, color and grade dialogs write their choice into the shared cache, so confirming one
     * just redraws the form from it.
     */
    private void onAgeDialogConfirm(Dialog dialog) {
        refreshFromCache();
    }

    private void onColorDialogConfirm(Dialog dialog) {
        refreshFromCache();
    }

    private void onGradeDialogConfirm(Dialog dialog) {
        refreshFromCache();
    }

    /**
     * Choice 0 closes the dialog; any other choice is stored as payType and sends the whole form
     * to the presenter. The create or update response then starts the payment.
     */
    private void onOrderConfirmed(Dialog dialog, int payType) {
        if (payType == 0) {
            dialog.dismiss();
        } else {
            this.payType = payType;
            // Update mode edits the existing order number; otherwise a new order is created with
            // the same fields.
            if (serverOrderDetails != null) {
                presenter.updateOrder(serverOrderDetails.getOrderNo(), txtBreed.getText().toString(), txtGrade.getText().toString(),
                        genderType, txtAge.getText().toString(), txtColor.getText().toString(), pictureUrl,
                        editFeatureInfo.getText().toString(), uploadedPaths, editPrice.getText().toString(), addressId,
                        buyerPackageId, breedId, gradeId, colorId);
            } else {
                presenter.createOrder(txtBreed.getText().toString(), txtGrade.getText().toString(),
                        genderType, txtAge.getText().toString(), txtColor.getText().toString(), pictureUrl,
                        editFeatureInfo.getText().toString(), uploadedPaths, editPrice.getText().toString(), addressId,
                        buyerPackageId, breedId, gradeId, colorId);
            }
        }
    }

    /**
     * Explains why camera and storage access are needed. "允许" requests the permissions and then
     * continues to the source dialog; "拒绝" only closes the dialog.
     */
    private void showPermissionRationale() {
        if (buyerRoundDialog == null) {
            buyerRoundDialog = new CustomRoundDialog(this, 2);
        }

        String message = "为了实现上传图片或视频，需要访问您的拍摄照片和录制视频存储权限，您如果拒绝开启，将无法使用上述功能。";

        buyerRoundDialog.setContentText(message);
        buyerRoundDialog.setTitleGravity(Gravity.LEFT);
        buyerRoundDialog.setConfirmButton("允许", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMediaPermission();
                buyerRoundDialog.dismiss();
            }
        });
        buyerRoundDialog.setCancelButton("拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyerRoundDialog.dismiss();
            }
        });
        buyerRoundDialog.show();
    }

    /**
     * Registered as a field, so it exists before the activity starts, as the activity-result API
     * requires. A picked address is converted to AddressInfo and shown; a result without one shows
     * the prompt and resets addressId.
     */
    ActivityResultLauncher addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Results without data, or that are not RESULT_OK, leave the current address
            // unchanged.
            if (result.getData() != null) {
                if (result.getResultCode() == RESULT_OK) {
                    Address picked = (Address) result.getData().getSerializableExtra("address");
                    addressInfo = picked == null ? null : AddressInfo.from(picked);
                    if (addressInfo != null) {
                        rlAddress.setVisibility(View.VISIBLE);
                        rlAddressHint.setVisibility(View.GONE);
                    } else {
                        rlAddress.setVisibility(View.GONE);
                        rlAddressHint.setVisibility(View.VISIBLE);
                    }

                    refreshAddressView();
                }
            }
        }
    });

    /**
     * Derives addressId from addressInfo, or resets it to 0, and fills the address views. A
     * contact name longer than nine characters is cut to its first nine plus "...", so twelve
     * characters show as nine and "...".
     */
    private void refreshAddressView() {
        if (addressInfo != null) {
            addressId = addressInfo.getAddressId();

            if (!TextUtils.isEmpty(addressInfo.getContactPerson()) && addressInfo.getContactPerson().length() > 9) {
                txtAcceptAddressName.setText(addressInfo.getContactPerson().substring(0, 9) + "...");
            } else {
                txtAcceptAddressName.setText(addressInfo.getContactPerson());
            }

            txtAcceptPhone.setText(addressInfo.getTelephone());
            txtAcceptAddressDetails.setText(addressInfo.getProvinceName() + addressInfo.getCityName() + addressInfo.getAreaName()
                    + addressInfo.getDetailAddress());
        } else {
            addressId = 0;
        }
    }

    /**
     * Copies the cached breed, grade, gender, age and color into the views and the ids, recomputes
     * the price range from the grade and redraws the price hint. Without a cache nothing changes.
     */
    private void refreshFromCache() {
        BuyerAttributeCache buyerAttributeCache = UserManager.getAttributeCache();
        if (buyerAttributeCache != null) {
            breedId = buyerAttributeCache.getSelectBreedId();
            txtBreed.setText(buyerAttributeCache.getBreedName());
            List<BuyerAttribute> gradeList = buyerAttributeCache.getGradeList();
            minPrice = 0.0d;
            maxPrice = 0.0d;
            // The position is checked against the list size, so a stale position from another
            // breed falls through to clearing the grade.
            if (gradeList != null && gradeList.size() > 0 && buyerAttributeCache.getGradePosition() < gradeList.size()) {
                BuyerAttribute buyerAttribute = gradeList.get(buyerAttributeCache.getGradePosition());
                if (buyerAttribute != null) {
                    minPrice = buyerAttribute.getMinPrice() == null ? 0.0 : buyerAttribute.getMinPrice().doubleValue();
                    maxPrice = buyerAttribute.getMaxPrice() == null ? 0.0 : buyerAttribute.getMaxPrice().doubleValue();
                    txtGrade.setText(buyerAttribute.getAttributeItemName());
                    gradeId = buyerAttribute.getAttributeItemId();
                    pictureUrl = buyerAttribute.getPictureUrl();
                }
            } else {
                gradeId = 0;
                txtGrade.setText("");
            }

            // The highlighted package follows the grade position: grade position 2 selects the
            // third package card.
            if (serviceAdapter != null) {
                serviceIndex = buyerAttributeCache.getGradePosition();
                serviceAdapter.setSelectedPosition(serviceIndex);
                serviceRecyclerView.scrollToPosition(serviceIndex);
            }

            // The hint text always shows the current range, for example "¥100.00~¥500.00", even
            // while the hint is hidden.
            txtPriceHint.setText("当前出价不在市场参考价区间（"
                    + "¥" + priceFormat.format(minPrice) + "~" + "¥" + priceFormat.format(maxPrice) + "）"
                    + "，请重新填写");
            // An empty price leaves the hint's visibility as it was, unlike the text watcher,
            // which hides it.
            if (!TextUtils.isEmpty(editPrice.getText().toString())) {
                if (Double.parseDouble(editPrice.getText().toString()) >= minPrice
                        && Double.parseDouble(editPrice.getText().toString()) <= maxPrice) {
                    txtPriceHint.setVisibility(View.GONE);
                } else {
                    txtPriceHint.setVisibility(View.VISIBLE);
                }
            }

            genderType = buyerAttributeCache.getGenderType();
            if (buyerAttributeCache.getGenderType() == 1) {
                txtGender.setText("公");
            } else if (buyerAttributeCache.getGenderType() == 2) {
                txtGender.setText("母");
            } else if (buyerAttributeCache.getGenderType() == 3) {
                txtGender.setText("不限");
            } else {
                txtGender.setText("");
            }

            // Option 24 is the open-ended top choice: options 2 and 24 show "3个月 - 25个月及以上".
            if (buyerAttributeCache.getAgeOptions2() == 24) {
                txtAge.setText((buyerAttributeCache.getAgeOptions1() + 1) + "个月" + " - " + "25个月及以上");
            } else {
                // Equal options show a single month; otherwise the smaller option comes first, so
                // options 5 and 2 show "3个月 - 6个月".
                if (buyerAttributeCache.getAgeOptions1() == buyerAttributeCache.getAgeOptions2()) {
                    txtAge.setText((buyerAttributeCache.getAgeOptions1() + 1) + "个月");
                } else if (buyerAttributeCache.getAgeOptions1() < buyerAttributeCache.getAgeOptions2()) {
                    txtAge.setText((buyerAttributeCache.getAgeOptions1() + 1) + "个月" + " - " + (buyerAttributeCache.getAgeOptions2() + 1) + "个月");
                } else if (buyerAttributeCache.getAgeOptions1() > buyerAttributeCache.getAgeOptions2()) {
                    txtAge.setText((buyerAttributeCache.getAgeOptions2() + 1) + "个月" + " - " + (buyerAttributeCache.getAgeOptions1() + 1) + "个月");
                } else {
                    txtAge.setText("");
                }
            }

            // Color positions include the added "不限" entry at index 0, so position 0 shows "不限".
            List<BuyerAttribute> colorList = buyerAttributeCache.getColorList();
            if (colorList != null && colorList.size() > 0 && buyerAttributeCache.getColorPosition() < colorList.size()) {
                BuyerAttribute buyerAttribute = colorList.get(buyerAttributeCache.getColorPosition());
                if (buyerAttribute != null) {
                    colorId = buyerAttribute.getAttributeItemId();
                    txtColor.setText(buyerAttribute.getAttributeItemName());
                }
            } else {
                colorId = 0;
                txtColor.setText("");
            }
        }
    }

    /**
     * The age dialog gets the current picture; on confirm the form is redrawn from the cache.
     */
    private void showAgeDialog(String pictureUrl) {
        ageDialog = AgeDialog.create(this, pictureUrl)
                .setOnConfirmListener((dialog) -> {
                    onAgeDialogConfirm(dialog);
                })
                .show();
    }

    /**
     * Builds the color dialog and keeps it for onDestroy; confirming redraws the form from the
     * cache.
     */
    private void showColorDialog() {
        colorDialog = ColorDialog.create(this)
                .setOnConfirmListener((dialog) -> {
                    onColorDialogConfirm(dialog);
                })
                .build();
    }

    /**
     * The gender result goes straight to onGenderSelected rather than through the cache.
     */
    private void showGenderDialog(String pictureUrl) {
        genderDialog = GenderDialog.create(this, pictureUrl)
                .setOnSelectedListener((dialog, result) -> {
                    onGenderSelected(dialog, result);
                })
                .show();
    }

    private void showGradeDialog() {
        gradeDialog = GradeDialog.create(this)
                .setOnConfirmListener((dialog) -> {
                    onGradeDialogConfirm(dialog);
                })
                .show();
    }

    /**
     * The chosen payment option, or 0 for closing, goes to onOrderConfirmed.
     */
    private void showPayConfirmDialog() {
        payDialog = ChoiceDialog.with(this)
                .setOnChoiceListener((dialog, choice) -> {
                    onOrderConfirmed(dialog, choice);
                })
                .show();
    }

    /**
     * 展示品种弹框
     */
    private void showBreedDialog() {
        // The first call creates and shows the dialog with the current categories; later calls
        // reuse it, clearing its search and handing it the latest categoryList.
        if (breedDialog == null) {
            breedDialog = CategoryDialog.create(this, categoryList);
            breedDialog.setListener(new CategoryDialog.CategoryDialogListener() {
                @Override
                public void onSearch(Dialog dialog, String keyword) {
                    presenter.loadCategories(keyword);
                }

                @Override
                public void onCategorySelected(BuyerCategory category) {
                    if (category != null) {
                        selectedCategory = category;
                        // Picking a breed reloads its attributes; onAttributesLoaded then builds a
                        // new cache and redraws the form.
                        presenter.loadAttributes(category.getTemplateId(), false);
                    }
                }
            });
            breedDialog.show();
        } else {
            breedDialog.resetSearch();
            breedDialog.updateData(categoryList);
        }
    }

    /**
     * Any presenter error only ends the loading dialog.
     */
    @Override
    public void onError() {
        LoadingDialogs.dismissLoading();
    }

    /**
     * True while the strip holds a picked and uploaded video; the source dialog reads it to refuse
     * a second video.
     */
    private boolean hasVideo;
    /**
     * Path of the picked video; onOssConfigLoaded uploads from it.
     */
    private String pickedFilePath;

    /**
     * 最多可添加9张图片和视频
     */
    private SelectCallback mediaCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> uris, boolean isOriginal) {
            // An empty selection, such as leaving the picker, does nothing.
            if (uris == null || uris.size() == 0) {
                return;
            }

            // Counts existing uploads plus the new picks: seven uploaded and three picked gives
            // ten, which is refused.
            if (uploadedPaths.size() + uris.size() > 9) {
                AppUtils.showToast("最多添加9张图片和视频");
                return;
            }

            // For a video only the first path is kept, and a video that fails the duration check
            // stops here without a loading dialog.
            if (pickingVideo) {
                pickedFilePath = uris.get(0);
                if (!VideoValidator.validateDuration(pickedFilePath)) {
                    return;
                }

                // The loading shown here is ended by onOssConfigLoaded or onError.
                LoadingDialogs.showLoading(AddFeatureInfoActivity.this);
                presenter.uploadImages(uris);
            } else {
                LoadingDialogs.showLoading(AddFeatureInfoActivity.this);
                presenter.uploadImages(uris);
            }
        }
    };
    /**
     * Set by the picker openers before the album starts; mediaCallback and onOssConfigLoaded read
     * it to choose the video or image path.
     */
    private boolean pickingVideo;

    /**
     * 打开图片选择
     */
    private void openImagePicker() {
        // The flag must be set before start, since the same callback serves both pickers.
        pickingVideo = false;

        // The album allows up to nine images and GIFs; mediaCallback still enforces the combined
        // limit with existing uploads.
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(
                        AddFeatureInfoActivity.this,
                        true,
                        GlideEngine.getInstance()
                )
                .setCount(9)
                .setPuzzleMenu(false)
                .setCleanMenu(true)
                .setGif(true)
                .enableSingleCheckedBack(true)
                .start(mediaCallback);
    }

    /**
     * 打开视频选择
     */
    private void openVideoPicker() {
        // Set before start, so the shared callback treats the pick as a video.
        pickingVideo = true;

        // Single video pick with a system camera option; the camera needs the app's file provider
        // authority.
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(
                        AddFeatureInfoActivity.this,
                        true,
                        GlideEngine.getInstance()
                )
                .enableSystemCamera(true)
                .setFileProviderAuthority(getPackageName() + ".fileProvider")
                .setCount(1)
                .filter(com.huantansheng.easyphotos.constant.Type.video())
                .start(mediaCallback);
    }

    /**
     * 拍照或视频/本地选择
     */
    private void requestMediaPermission() {
        // The permission request runs through the base class; when the flow starts, a source
        // dialog offers images or a video.
        requestPermissions(mediaPermissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                MediaSourceDialog.create(AddFeatureInfoActivity.this)
                        .setListener((dialog, sourceType) -> {
                            if (sourceType == 1) {
                                openImagePicker();
                            } else {
                                // Source types other than 1 open the video picker, which is
                                // refused while a video is already present.
                                if (hasVideo) {
                                    AppUtils.showToast("只能添加一个视频");
                                } else {
                                    openVideoPicker();
                                }
                            }
                        })
                        .show();
            }

            @Override
            public void onUploadFiles(String[] permissions) {
            }

            @Override
            public void onUploadCancel() {
            }
        });
    }

    /**
     * Shows a tip popup above the anchor view. Location 1 aligns it with the view's left edge;
     * location 2 shifts it 50px left. The vertical position is the view's top minus the popup
     * height minus padding: a view at y 800 with a 200px popup and padding 10 gives y 590. Other
     * location values show nothing.
     */
    private void showTipPopup(View view, int location, int padding, String content) {
        tipPopup = new TipPopup(this);
        tipPopup.bind(view, location, padding, content);

        //测量高度
        int popHeight = tipPopup.getContentHeight();
        // Screen coordinates of the anchor, because showAtLocation with NO_GRAVITY places the
        // popup in screen coordinates.
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        //向上弹出
        if (location == 1) {
            tipPopup.getPopupWindow().showAtLocation(view, Gravity.NO_GRAVITY,
                    viewLocation[0],
                    viewLocation[1] - popHeight - padding);
        } else if (location == 2) {
            tipPopup.getPopupWindow().showAtLocation(view, Gravity.NO_GRAVITY,
                    viewLocation[0] - 50,
                    viewLocation[1] - popHeight - padding);
        }
    }

    /**
     * Reports the pay button on this page to Umeng analytics through MobclickAgent, using fixed
     * page, module and element codes.
     */
    private void trackPaymentPage() {
        JSONObject json = new JSONObject();
        json.put("p_c", "tjtzxxy");
        json.put("p_n", "添加特征信息页");
        json.put("m_c", "tjtzxxy_zfan");
        json.put("m_n", "支付按钮");
        json.put("e_c", "tjtzxxy_zfan_zfan");
        json.put("e_n", "支付按钮");
        json.put("a_c", "");

        MobclickAgent.onEventObject(this, "analytics.page", AnalyticsParams.toMap(json));
    }

    /**
     * Reports a service card click; the element code and name end with the 1-based card index, so
     * the first card gives "tjtzxxy_fwkp_fwkp1".
     */
    private void trackServiceCardClick(int index) {
        JSONObject json = new JSONObject();
        json.put("p_c", "tjtzxxy");
        json.put("p_n", "添加特征信息页");
        json.put("m_c", "tjtzxxy_fwkp");
        json.put("m_n", "服务卡片");
        json.put("e_c", "tjtzxxy_fwkp_fwkp" + index);
        json.put("e_n", "服务卡片" + index);
        json.put("a_c", "");

        MobclickAgent.onEventObject(this, "analytics.page", AnalyticsParams.toMap(json));
    }

    /**
     * Builds the WeChat pay request from wxPayInfo and sends it through wxApi; the fixed
     * "Sign=WXPay" package value is what the WeChat SDK expects for app payments. The result comes
     * back through onWXPaySuccessEvent.
     */
    final Runnable wxPayRunnable = new Runnable() {
        @Override
        public void run() {
            PayReq req = new PayReq();

            req.appId = wxPayInfo.getAppId();
            req.partnerId = wxPayInfo.getPartnerId();
            req.prepayId = wxPayInfo.getPrepayId();
            req.nonceStr = wxPayInfo.getNonceStr();
            req.timeStamp = wxPayInfo.getTimeStamp();
            req.packageValue = "Sign=WXPay";
            req.sign = wxPayInfo.getPaySign();

            wxApi.sendReq(req);
        }
    };

    /**
     * Starts WeChat payment on a new thread when WeChat is installed, otherwise shows a toast and
     * goes no further.
     */
    private void startWeChatPay() {
        if (AppInstallChecker.isWeChatInstalled(this)) {
            Thread payThread = new Thread(wxPayRunnable);
            payThread.start();
        } else {
            AppUtils.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }

    /**
     * 支付宝支付业务
     */
    protected void startAlipay(final String payInfo) {
        //进行支付
        if (AppInstallChecker.isAlipayInstalled(this)) {
            // payV2 blocks until the user finishes in Alipay, so it runs on a worker thread and
            // hands its result map to payHandler.
            LogUtils.log("支付宝支付", payInfo);
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(AddFeatureInfoActivity.this);
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Message msg = new Message();
                    // The what value must match the case in payHandler's switch.
                    msg.what = 10000;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            AppUtils.showToast("您未安装支付宝，请安装支付宝");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_feature_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops event delivery to this finished screen.
        unregister(this);
        // Drops any Alipay result still queued, so it does not open a screen after destruction.
        if (payHandler != null) {
            payHandler.removeCallbacksAndMessages(null);
        }
        if (breedDialog != null) {
            breedDialog.dismiss();
            breedDialog = null;
        }
        if (gradeDialog != null) {
            gradeDialog.dismiss();
            gradeDialog = null;
        }
        if (genderDialog != null) {
            genderDialog.dismiss();
            genderDialog = null;
        }
        if (ageDialog != null) {
            ageDialog.dismiss();
            ageDialog = null;
        }
        if (colorDialog != null) {
            colorDialog.dismiss();
            colorDialog = null;
        }
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        if (buyerRoundDialog != null) {
            buyerRoundDialog.dismiss();
            buyerRoundDialog = null;
        }
        // The cache from an edited order is cleared so it does not prefill the next new order; in
        // create mode it is kept.
        if (serverOrderDetails != null) {
            UserManager.setAttributeCache(null);
        }
    }

    /**
     * Passing null details opens the screen in create mode.
     */
    public static Intent createIntent(Context context, ServerOrderDetails serverOrderDetails) {
        Intent intent = new Intent(context, AddFeatureInfoActivity.class);
        intent.putExtra("serverOrderDetails", serverOrderDetails);
        return intent;
    }

    /**
     * Reacts only when the edited or deleted address is the one currently chosen: a deletion
     * clears it and reloads the list, which picks a new default; an edit redraws the card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSameAddressEvent(SameAddressEvent event) {
        if (event != null) {
            AddressInfo info = event.addressInfo;

            if (addressInfo != null && info != null && addressInfo.getAddressId() == info.getAddressId()) {
                if (event.isDelete) {
                    addressInfo = null;
                    addressId = 0;

                    presenter.loadAddresses(2);
                } else {
                    addressInfo = info;

                    refreshAddressView();
                }
            }
        }
    }

    /**
     * Mirrors payHandler's Alipay handling for WeChat: success opens the pay-success screen, any
     * other result opens the order detail, and the form closes either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        if (event.isPaySuccess) {
            startActivity(PaySuccessNewActivity.createIntent(this, orderNo, 5));
        } else {
            startActivity(ServiceOrderDetailsUserActivity.newOrderIntent(this, orderNo));
        }

        finish();
    }
}
