/*
 * Shows one buyer-side order, found by the sub-order number passed in the intent, and lets the
 * user act on it according to its numeric state. initView reads that number and builds both
 * adapters, initData asks the presenter for the details, and onOrderDetailsLoaded fills the views,
 * picks an adapter, shows the buttons allowed for that state and starts at most one countdown.
 * Photo uploads run as a chain: choosePhotos stores the picked paths, the presenter's
 * storage-config reply arrives in onOssConfigLoaded, OssUploader sends the files, and the whole
 * URL list is then resubmitted. Quotes, logistics lookups and media deletes also go through the
 * presenter and come back through the view callbacks below.
 */
package cn.qualator.app.ui.center.activity;

import app.util.CountdownTimer;
import app.util.OssUploader;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.dialog.LoadingDialogs;
import cn.qualator.app.dialog.PriceInputDialog;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.OssConfig;
import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.model.event.RefreshBuyerPetOrderListEvent;
import cn.qualator.app.model.event.RefreshBuyerServerOrderListEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.group.activity.VideoActivity;
import cn.qualator.app.ui.group.adapter.ImageAdapter;
import cn.qualator.app.ui.home.activity.PetLogisticsActivity;
import cn.qualator.app.ui.home.activity.TransportInfoActivity;
import cn.qualator.app.ui.contract.presenter.BuyerOrderPresenter;
import cn.qualator.app.ui.contract.view.BuyerOrderDetailsView;
import cn.qualator.app.ui.mine.activity.ChatActivity;
import cn.qualator.app.ui.publish.adapter.UploadImageAdapter;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jkdsking.banner.utils.FileTypeUtil;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the view half of BuyerOrderPresenter: the presenter is built in createPresenter and
 * every network result returns through one of the BuyerOrderDetailsView callbacks. Views are bound
 * by ButterKnife in onCreate, so the bound fields are usable only after that call.
 */
public class BuyerOrderDetailsActivity extends BaseActivity<BuyerOrderPresenter> implements BuyerOrderDetailsView {
    /**
     * Bound views come in two countdown sets: the ll_status and txt_status rows are used while
     * waiting for payment, and the ll_time and txt_time rows are used while waiting for a quote.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_pet)
    RoundImageView imgPet;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_status_day)
    LinearLayout llStatusDay;
    @BindView(R.id.ll_status_hour)
    LinearLayout llStatusHour;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    @BindView(R.id.ll_time_day)
    LinearLayout llTimeDay;
    @BindView(R.id.ll_time_hour)
    LinearLayout llTimeHour;

    @BindView(R.id.txt_address_contact)
    TextView txtAddressContact;
    @BindView(R.id.txt_address_details)
    TextView txtAddressDetails;
    @BindView(R.id.txt_alter_price)
    RoundTextView txtAlterPrice;
    @BindView(R.id.txt_buy_amount)
    TextView txtBuyAmount;
    @BindView(R.id.txt_buy_hint)
    TextView txtBuyHint;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.txt_create_time)
    TextView txtCreateTime;
    @BindView(R.id.txt_delivery_info)
    RoundTextView txtDeliveryInfo;
    @BindView(R.id.txt_intention_price)
    TextView txtIntentionPrice;
    @BindView(R.id.txt_order_no)
    TextView txtOrderNo;
    @BindView(R.id.txt_pet_desc)
    TextView txtPetDesc;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_quoted_price)
    RoundTextView txtQuotedPrice;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.txt_service_charge)
    TextView txtServiceCharge;
    @BindView(R.id.txt_service_hint)
    TextView txtServiceHint;
    @BindView(R.id.txt_sku)
    TextView txtSku;
    @BindView(R.id.txt_status_desc)
    TextView txtStatusDesc;
    @BindView(R.id.txt_upload)
    RoundTextView txtUpload;
    @BindView(R.id.txt_status_day)
    TextView txtStatusDay;
    @BindView(R.id.txt_status_hour)
    TextView txtStatusHour;
    @BindView(R.id.txt_status_minute)
    TextView txtStatusMinute;
    @BindView(R.id.txt_status_second)
    TextView txtStatusSecond;

    @BindView(R.id.txt_time_day)
    TextView txtTimeDay;
    @BindView(R.id.txt_time_hour)
    TextView txtTimeHour;
    @BindView(R.id.txt_time_minute)
    TextView txtTimeMinute;
    @BindView(R.id.txt_time_second)
    TextView txtTimeSecond;


    @BindView(R.id.txt_order_title)
    TextView txtOrderTitle;
    /**
     * First element of the last successful details response; click handlers check it for null so
     * taps made before loading finishes do nothing.
     */
    private PetOrderDetails orderDetails;
    /**
     * Read from the "subOrderNo" extra in initView, the same key newIntent writes; the details,
     * price and image calls all send it.
     */
    private String subOrderNo;
    private UploadImageAdapter uploadAdapter;
    private ImageAdapter imageAdapter;
    /**
     * The pattern always prints two decimals and no grouping, and the English symbols force a dot
     * separator on any device locale, so 12.5 shows as "12.50" and 0 as "0.00".
     */
    private NumberFormat priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    /**
     * Checked by requestPermissions before the album opens; the camera is needed because
     * createAlbum is called with its camera flag set to true.
     */
    private String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Rows shown by uploadAdapter. In the quoting states index 0 holds an add tile
     * (UploadImage(true)) until nine files exist, so each media row sits one place after its URL
     * in uploadUrls.
     */
    private List<UploadImage> uploadImages = new ArrayList<>();
    /**
     * The URL list sent to submitImages; it must stay in step with the media rows of uploadImages,
     * because deletes remove from both lists by position.
     */
    private ArrayList<String> uploadUrls = new ArrayList<>();
    /**
     * Hands the album result across the asynchronous config request: choosePhotos sets it, and
     * onOssConfigLoaded uploads these paths once credentials arrive.
     */
    private ArrayList<String> selectedPaths;
    /**
     * Holds the single running countdown so that a new start or onDestroy can dispose of it.
     */
    private Disposable countdownDisposable;

    /**
     * Opens the album only after the permissions are granted; cancel and denial callbacks do
     * nothing, so the user just stays on the page.
     */
    private void choosePhotos() {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadStart() {
                EasyPhotos.createAlbum(BuyerOrderDetailsActivity.this,true, GlideEngine.getInstance())
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(true)
                        .enableSingleCheckedBack(false)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> pathList, boolean isOriginal) {
                                // An empty or null selection means the album was closed without
                                // picking anything, so no upload starts.
                                if (pathList == null || pathList.size() == 0) {
                                    return;
                                }
                                // The limit counts files already attached, not only this pick:
                                // with 7 URLs stored and 3 new paths, 7 + 3 = 10 > 9, so a toast
                                // is shown and nothing is uploaded.
                                if (uploadUrls.size() + pathList.size() > 9) {
                                    AppUtils.showToast("最多添加9张图片");
                                    return;
                                }
                                // The paths must be stored before the presenter call, because the
                                // reply in onOssConfigLoaded reads selectedPaths rather than
                                // receiving them.
                                selectedPaths = pathList;
                                LoadingDialogs.showLoading(BuyerOrderDetailsActivity.this);
                                presenter.uploadSelectedPhotos();
                            }
                        });
            }

            @Override
            public void onUploadFiles(String[] permissions) {

            }
        });
    }


    /**
     * Shows a remaining-time clock in whichever set of rows and texts it is given. The previous
     * timer is disposed first, so reloading details never leaves two timers writing to the screen.
     * A total of zero or less returns after that disposal, leaving the rows as they are.
     */
    private void startCountdown(final long totalSeconds, final LinearLayout llDay, final LinearLayout llHour, final TextView txtDay, final TextView txtHour, final TextView txtMinute, final TextView txtSecond) {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if (totalSeconds <= 0) {
            return;
        }
        countdownDisposable = CountdownTimer.start(totalSeconds, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long seconds) {
                // The tick value is subtracted from the start total to get the time left; the
                // guard skips any tick that would give a negative remainder.
                if (totalSeconds - seconds >= 0) {
                    updateCountdown(llDay, llHour, txtDay, txtHour, txtMinute, txtSecond, totalSeconds - seconds);
                }
            }

            @Override
            public void onComplete() {
                finish();
                EventBus.getDefault().post(new RefreshBuyerServerOrderListEvent());
            }
        });
    }

    /**
     * The only intent extra is the sub-order number; initView reads it back under the same
     * "subOrderNo" key.
     */
    public static Intent newIntent(Context context, String subOrderNo) {
        Intent intent = new Intent(context, BuyerOrderDetailsActivity.class);
        intent.putExtra("subOrderNo", subOrderNo);
        return intent;
    }

    /**
     * One handler serves every tappable control. Actions that need orderDetails are ignored until
     * the details have loaded.
     */
    @OnClick({R.id.img_back, R.id.txt_contact_clients, R.id.txt_delivery_info, R.id.txt_quoted_price, R.id.txt_upload, R.id.txt_alter_price, R.id.txt_copy, R.id.rl_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.rl_content:
                if (AppUtils.isClickEnabled() && orderDetails != null) {
                    // Opens the demand page for the parent service order, using getServerOrderNo
                    // rather than the sub-order number shown on this screen.
                    startActivity(BuyerDemandActivity.createIntent(this, orderDetails.getServerOrderNo()));
                }
                break;
            case R.id.txt_contact_clients:
                if (AppUtils.isClickEnabled() && orderDetails != null) {
                    // Opens a chat with the buyer's user id; the constant 1 is passed through to
                    // ChatActivity unchanged.
                    ChatActivity.start(this, String.valueOf(orderDetails.getBuyerUserId()), 1);
                }
                break;

            case R.id.txt_quoted_price:
                // Both price buttons open the same dialog without the click gate; the flag tells
                // the presenter whether this is a first quote or a change.
                showPriceDialog(false);
                break;
            case R.id.txt_upload:
                if (AppUtils.isClickEnabled()) {
                    choosePhotos();
                }
                break;
            case R.id.txt_alter_price:
                showPriceDialog(true);
                break;
            case R.id.txt_copy:
                if (AppUtils.isClickEnabled() && orderDetails != null) {
                    AppUtils.copyText(this, orderDetails.getSubOrderNo());
                }
                break;
            case R.id.txt_delivery_info:
                // The logistics page is chosen only after the presenter answers, in
                // onTransportInfoLoaded.
                if (orderDetails != null) {
                    presenter.loadTransportInfo(orderDetails.getSubOrderId());
                }
                break;
        }
    }

    /**
     * Sends only the typed text and the flag with this page's subOrderNo; the outcome is reported
     * in onPriceSubmitted, which picks its toast from an isModify flag.
     */
    private void submitPrice(boolean isModify, Dialog dialog, String content) {
        presenter.updatePrice(subOrderNo, content, isModify);
    }

    private void showPriceDialog(boolean isModify) {
        PriceInputDialog.create(this)
                .setOnConfirmListener((dialog, content) -> {
                    submitPrice(isModify, dialog, content);
                })
                .show();
    }

    /**
     * Splits a count of seconds into day, hour, minute and second. When at least one full day is
     * left, only a day figure is shown, as day + 1, and the hour row is hidden. Otherwise the
     * hour, minute and second texts are zero-padded to two digits. Example: 3725 seconds is below
     * 86400 and at least 3600, so hour = 1, hourJudge = 3725 % 3600 = 125, minute = 2 and second =
     * 5, shown as 01:02:05.
     */
    private void updateCountdown(LinearLayout llDay, LinearLayout llHour, TextView txtDay, TextView txtHour, TextView txtMinute, TextView txtSecond, long seconds) {

        /**
         * 先做判断有无整数天计时
         * 无  计算时间日时分秒
         * 有  计算应显示几天  计算剩余时间日时分秒
         */
        long dayJudge = seconds % (24 * 60 * 60);
        // The remainder after whole hours gives the minute and second parts in both hour-based
        // branches.
        long hourJudge = seconds % (60 * 60);
        long day, hour, minute, second;
        // From one full day up, for example 90000 seconds: day = 1, the leftover 3600 gives hour =
        // 1 with no minutes or seconds, and the screen shows "2" in the day row.
        if (seconds >= 24 * 60 * 60) {
            day = seconds / (24 * 60 * 60);
            /**
             * 有整数饭天，计算剩余时间
             */
            if (dayJudge != 0) {
                long ms = seconds - 24 * day * 60 * 60;
                if (ms >= 60 * 60 && ms < 24 * 60 * 60) {//小时
                    hour = ms / (60 * 60);
                    if (hourJudge != 0) {
                        if (hourJudge >= 60) {
                            minute = hourJudge / 60;
                            second = hourJudge % 60;
                            if (second == 0) {
                                second = 0;
                            }
                        } else if (hourJudge < 60) {
                            minute = 0;
                            second = hourJudge;
                        } else {
                            minute = 0;
                            second = 0;
                        }
                    } else {
                        minute = 0;
                        second = 0;
                    }
                } else if (ms < 60 * 60) {//分钟
                    minute = ms / 60;
                    second = ms % 60;
                    if (second != 0) {
                        hour = 0;
                    } else {
                        hour = 0;
                        second = 0;
                    }
                } else {
                    hour = 0;
                    minute = 0;
                    second = 0;
                }
            } else {
                hour = 0;
                minute = 0;
                second = 0;
            }
        } else if (seconds >= 60 * 60 && seconds < 24 * 60 * 60) {
            day = 0;
            hour = seconds / (60 * 60);
            if (hourJudge != 0) {
                if (hourJudge >= 60) {
                    minute = hourJudge / 60;
                    second = hourJudge % 60;
                    if (second == 0) {
                        second = 0;
                    }
                } else if (hourJudge < 60) {
                    minute = 0;
                    second = hourJudge;
                } else {
                    minute = 0;
                    second = 0;
                }
            } else {
                minute = 0;
                second = 0;
            }
        } else if (seconds < 60 * 60) {
            hour = 0;
            day = 0;
            minute = seconds / 60;
            second = seconds % 60;
            if (second == 0) {
                second = 0;
            }
        } else {
            day = 0;
            hour = 0;
            minute = 0;
            second = 0;
        }

        // At exactly 86400 seconds day is 1, so the day row shows "2".
        if (day > 0) {
            txtDay.setText(String.valueOf(day + 1));
            llDay.setVisibility(View.VISIBLE);
            llHour.setVisibility(View.GONE);
        } else {
            llDay.setVisibility(View.GONE);
            llHour.setVisibility(View.VISIBLE);
            txtHour.setText(String.valueOf(hour < 10 ? ("0" + hour) : hour));
            txtMinute.setText(String.valueOf(minute < 10 ? ("0" + minute) : minute));
            txtSecond.setText(String.valueOf(second < 10 ? ("0" + second) : second));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops the timer, so onComplete cannot call finish or post the refresh
        // event after the page is gone.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buyer_order_details;
    }

    /**
     * The second step of an upload. The loading dialog from choosePhotos is closed first, then
     * reopened for the transfer. Only the first config entry is used, and its key id, secret and
     * token set up OssUploader before the files in selectedPaths are sent with a ".png" suffix.
     */
    @Override
    public void onOssConfigLoaded(BaseResponse<List<OssConfig>> response) {
        LoadingDialogs.dismissLoading();
        if (response.isSuccess()) {
            List<OssConfig> data = response.getData();
            if (data != null && data.size() > 0) {
                OssConfig ossConfig = data.get(0);
                if (ossConfig != null) {
                    OssUploader.init(ossConfig.getAccessKeyId(), ossConfig.getAccessKeySecret(), ossConfig.getToken());
                    LoadingDialogs.showLoading(this);
                    OssUploader.uploadFiles(".png", selectedPaths, new OssUploader.UploadCallback() {
                        @Override
                        public void onProgress(long done, long total) {

                        }

                        @Override
                        public void onSuccess(String url) {
                            // Each finished file is appended to both lists at once, which keeps
                            // the one-place offset between URLs and media rows. Uploaded files are
                            // always added as type 0, without the video check used for loaded
                            // media.
                            uploadUrls.add(url);
                            uploadImages.add(new UploadImage(false, 0, url));
                            if (uploadAdapter != null) {
                                uploadAdapter.setNewData(uploadImages);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            // A failure closes the loading dialog and shows a toast; the URLs
                            // added before it stay in both lists.
                            LoadingDialogs.dismissLoading();
                            AppUtils.showToast("上传失败");
                        }

                        @Override
                        public void onFinish() {
                            LoadingDialogs.dismissLoading();
                            // Reaching nine URLs removes index 0, the add tile, so no more files
                            // can be picked; the 9-file limit in choosePhotos keeps the count from
                            // going past nine.
                            if (uploadUrls.size() == 9) {
                                uploadImages.remove(0);
                                if (uploadAdapter != null) {
                                    uploadAdapter.setNewData(uploadImages);
                                }
                            }
                            LoadingDialogs.showLoading(BuyerOrderDetailsActivity.this);
                            // The whole list is sent, not only the new files, so the stored set of
                            // media always equals uploadUrls.
                            presenter.submitImages(subOrderNo, uploadUrls);
                        }
                    });
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected BuyerOrderPresenter createPresenter() {
        return new BuyerOrderPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadOrderDetails(subOrderNo);
    }

    /**
     * Builds the page from the first element of a successful response; a failed or empty response
     * changes nothing. Prices that are null are shown as 0.00 through priceFormat.
     */
    @Override
    public void onOrderDetailsLoaded(BaseResponse<List<PetOrderDetails>> response) {
        if (response.isSuccess()) {
            List<PetOrderDetails> list = response.getData();
            if (list != null && list.size() > 0) {
                orderDetails = list.get(0);
                if (orderDetails != null) {
                    txtAddressContact.setText(orderDetails.getReceiveName());
                    txtPhone.setText(orderDetails.getReceivePhone());
                    txtAddressDetails.setText(orderDetails.getReceiveDetailAddress());
                    txtOrderNo.setText("订单编号：" + orderDetails.getSubOrderNo());
                    txtCreateTime.setText("创建时间：" + orderDetails.getCreateDatetime());
                    ImageLoader.load(this, orderDetails.getSpuImage(), imgPet, 0);
                    txtPetDesc.setText(orderDetails.getSpuName());
                    txtSku.setText(orderDetails.getSkuName());
                    txtCity.setText(orderDetails.getReceiveCityName());
                    txtIntentionPrice.setText("¥" + priceFormat.format(orderDetails.getIntentionPrice() == null ? 0 : orderDetails.getIntentionPrice().doubleValue()));
                    txtServiceCharge.setText(priceFormat.format(orderDetails.getServerPrice() == null ? 0 : orderDetails.getServerPrice().doubleValue()));
                    txtRemark.setText(orderDetails.getUserRemark());
                    int orderState = orderDetails.getOrderState();
                    // In state 0 there is no quote yet, so a dash is shown in place of the paid
                    // amount.
                    txtBuyAmount.setText(orderState == 0 ? "-" : priceFormat.format(orderDetails.getActualPaidAmount() != null ? orderDetails.getActualPaidAmount().doubleValue() : 0));
                    // These URLs (getOpenBoxVideo) are the media already attached to the order;
                    // the quoting states reload them into the editable list, and later states show
                    // them read-only.
                    List<String> transports = orderDetails.getOpenBoxVideo();

                    // States 0 and 1 still accept media, so they use uploadAdapter with the add
                    // tile first and each known URL after it, tagged 1 for video URLs and 0
                    // otherwise. uploadImages is cleared, but uploadUrls only has the loaded URLs
                    // appended to it.
                    if (orderState == 0 || orderState == 1) {
                        recyclerView.setAdapter(uploadAdapter);
                        //待报价 上传
                        uploadImages.clear();
                        uploadImages.add(new UploadImage(true));
                        if (transports != null && transports.size() > 0) {
                            for (String url : transports) {
                                uploadUrls.add(url);
                                UploadImage uploadImage;
                                if (FileTypeUtil.isVideoUrl(url)) {
                                    uploadImage = new UploadImage(false, 1, url);
                                } else {
                                    uploadImage = new UploadImage(false, 0, url);
                                }
                                uploadImages.add(uploadImage);
                            }
                        }
                        uploadAdapter.setNewData(uploadImages);
                    } else {
                        // Later states swap in the read-only imageAdapter, fed straight from the
                        // URL list.
                        recyclerView.setAdapter(imageAdapter);
                        imageAdapter.setNewData(transports);
                    }

                    //默认
                    txtQuotedPrice.setVisibility(View.GONE);
                    txtUpload.setVisibility(View.GONE);
                    txtAlterPrice.setVisibility(View.GONE);
                    txtDeliveryInfo.setVisibility(View.GONE);
                    txtOrderTitle.setText(orderDetails.getOrderTitle());
                    txtStatusDesc.setText("");
                    llStatusDay.setVisibility(View.GONE);
                    llStatusHour.setVisibility(View.GONE);
                    llTime.setVisibility(View.GONE);
                    llTimeDay.setVisibility(View.GONE);
                    llTimeHour.setVisibility(View.GONE);
                    // For states 0, 1, 4, 5 and 7 the server title is kept and a fixed title is
                    // used only when it is empty; states 2 and 3 always replace it. Any other
                    // value keeps the hidden defaults, the server title and an empty status text.
                    switch (orderState) {
                        case 0://待报价
                            if (TextUtils.isEmpty(orderDetails.getOrderTitle())) {
                                txtOrderTitle.setText("待买手报价");
                            }
                            txtStatusDesc.setText("买手已接单，请尽快联系客户，沟通并确认宠物后，点击下方“上传按钮”上传宠物图片/视频和报价");
                            // Waiting for a quote: the deadline uses getCountdownUpdatePriceSecond
                            // in the ll_time rows, and the quote and upload buttons appear.
                            startCountdown(orderDetails.getCountdownUpdatePriceSecond(), llTimeDay, llTimeHour, txtTimeDay, txtTimeHour, txtTimeMinute, txtTimeSecond);
                            llTime.setVisibility(View.VISIBLE);
                            txtQuotedPrice.setVisibility(View.VISIBLE);
                            txtUpload.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            if (TextUtils.isEmpty(orderDetails.getOrderTitle())) {
                                txtOrderTitle.setText("待客户支付买宠费");
                            }
                            txtStatusDesc.setText("剩余支付时间");
                            // Waiting for payment: the deadline uses getCountdownPaymentSecond in
                            // the status rows, and media can still be uploaded and the quote
                            // changed.
                            startCountdown(orderDetails.getCountdownPaymentSecond(), llStatusDay, llStatusHour, txtStatusDay, txtStatusHour, txtStatusMinute, txtStatusSecond);
                            txtUpload.setVisibility(View.VISIBLE);
                            txtAlterPrice.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            txtOrderTitle.setText("待商家发货");
                            txtStatusDesc.setText("等待“星河联盟”商家接单，请耐心等待，如遇特殊情况，请联系平台运营～");
                            break;
                        case 3:
                            txtOrderTitle.setText("待商家发货");
                            txtStatusDesc.setText("等待“星河联盟”商家发货，请耐心等待，如遇特殊情况，请联系平台运营～");
                            break;
                        case 4:
                            if (TextUtils.isEmpty(orderDetails.getOrderTitle())) {
                                txtOrderTitle.setText("待收货");
                            }
                            // Once goods are shipped or the order is finished, the delivery info
                            // button is shown so the logistics lookup can run.
                            txtDeliveryInfo.setVisibility(View.VISIBLE);
                            txtStatusDesc.setText("商家已发货，物流正在加急配送中，请耐心等待～");
                            break;
                        case 5:
                            if (TextUtils.isEmpty(orderDetails.getOrderTitle())) {
                                txtOrderTitle.setText("交易完成");
                            }
                            txtDeliveryInfo.setVisibility(View.VISIBLE);
                            txtStatusDesc.setText("感谢您对星河的信任，期待与您再次相遇！");
                            break;
                        case 7:
                            if (TextUtils.isEmpty(orderDetails.getOrderTitle())) {
                                txtOrderTitle.setText("交易失败");
                            }
                            txtStatusDesc.setText("");
                            break;
                    }
                }
            }
        }
    }

    /**
     * Picks the logistics screen from the first result: transport types 2 to 5 open
     * TransportInfoActivity with that type, and every other value opens PetLogisticsActivity with
     * the product image and name. orderDetails is non-null here because the delivery click needs
     * it.
     */
    @Override
    public void onTransportInfoLoaded(BaseResponse<List<PetLogisticsInfo>> response) {
        if (response.isSuccess()) {
            List<PetLogisticsInfo> list = response.getData();
            if (list != null && list.size() > 0) {
                PetLogisticsInfo logisticsInfo = list.get(0);
                if (logisticsInfo != null) {
                    int transportType = logisticsInfo.getTransportType();
                    Intent intent;
                    if (transportType == 2 || transportType == 3 || transportType == 4 || transportType == 5) {
                        intent = TransportInfoActivity.createIntent(this, orderDetails.getSubOrderId(), transportType);
                    } else {
                        intent = PetLogisticsActivity.newIntent(this, orderDetails.getSubOrderId(), orderDetails.getSpuImage(), orderDetails.getSpuName());
                    }
                    startActivity(intent);
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * On success a toast reflects first quote or change, RefreshBuyerPetOrderListEvent is posted
     * so a listening list can reload, and the page closes.
     */
    @Override
    public void onPriceSubmitted(BaseResponse response, boolean isModify) {
        if (response.isSuccess()) {
            AppUtils.showToast(isModify ? "修改报价成功" : "报价成功");
            EventBus.getDefault().post(new RefreshBuyerPetOrderListEvent());
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onCancelResult(BaseResponse response) {
        // The loading dialog is closed on either outcome; only a failure shows the server message.
        LoadingDialogs.dismissLoading();
        if (!response.isSuccess()) {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError() {
        // Closes any loading dialog opened before the failed request.
        LoadingDialogs.dismissLoading();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setLightStatusBar(this, false);
        StatusBarUtil.setTransparentStatusBar(this);
        // With a transparent status bar, the back button is padded so it does not sit under the
        // bar.
        StatusBarUtil.setStatusBarPadding(this, imgBack);
        subOrderNo = getIntent().getStringExtra("subOrderNo");
        // The flag 0 is Html.FROM_HTML_MODE_LEGACY; both hints are HTML string resources.
        txtServiceHint.setText(Html.fromHtml(getString(R.string.buyer_order_hint_1), 0));
        txtBuyHint.setText(Html.fromHtml(getString(R.string.buyer_order_hint_2), 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(this, 0, 8, 0, 0, 0));
        // The adapter gets the screen width minus 60 dp, converted to pixels, for laying out its
        // tiles.
        uploadAdapter = new UploadImageAdapter(this, AppUtils.getScreenWidth(this) - AppUtils.dp2px(this, 60.0F));
        imageAdapter = new ImageAdapter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        if (uploadAdapter != null) {
            uploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // Tapping the add tile runs the same picker flow as the upload button.
                        case R.id.img_add:
                            choosePhotos();
                            break;
                        case R.id.img_cancel:
                            // Works out which URL matches the tapped row. Without the add tile
                            // rows and URLs share an index; with it the URL sits one place
                            // earlier. Example: rows [add, A, B] with URLs [A, B], cancelling row
                            // 2 removes URL 1 (B) and row 2.
                            if (uploadImages != null && uploadImages.size() > 0) {
                                UploadImage image = uploadImages.get(0);
                                if (image != null && !image.isShowAdd()) {
                                    uploadUrls.remove(position);
                                } else {
                                    int newPosition = position - 1;
                                    if (newPosition >= 0) {
                                        uploadUrls.remove(newPosition);
                                    }
                                }
                            }
                            uploadImages.remove(position);
                            // After a delete there is room again, so the add tile is put back at
                            // index 0 when the list was full. Example: nine rows and no tile,
                            // removing one leaves eight rows, and then the tile is added.
                            if (uploadImages != null && uploadImages.size() > 0) {
                                UploadImage image = uploadImages.get(0);
                                if (image != null && !image.isShowAdd()) {
                                    uploadImages.add(0, new UploadImage(true));
                                }
                            } else {
                                uploadImages.add(new UploadImage(true));
                            }
                            uploadAdapter.setNewData(uploadImages);
                            LoadingDialogs.showLoading(BuyerOrderDetailsActivity.this);
                            // The remaining URL list is submitted at once, so a delete takes
                            // effect on the server without another confirm step.
                            presenter.submitImages(subOrderNo, uploadUrls);
                            break;
                    }
                }
            });

            uploadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps on the add tile are ignored; media rows open a video player for video
                    // URLs and an image preview otherwise, with the download button hidden.
                    UploadImage image = uploadAdapter.getItem(position);
                    if (image != null && !image.isShowAdd()) {
                        if (FileTypeUtil.isVideoUrl(image.getUrl())) {
                            startActivity(VideoActivity.createIntent(BuyerOrderDetailsActivity.this, image.getUrl()));
                        } else {
                            ImagePreview.getInstance().setContext(BuyerOrderDetailsActivity.this).setShowDownButton(false).setImage(image.
                                    getUrl()).start();
                        }
                    }
                }
            });
        }

        if (imageAdapter != null) {
            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Read-only rows behave the same way, with empty URLs skipped.
                    String url = imageAdapter.getItem(position);
                    if (!TextUtils.isEmpty(url)) {
                        if (FileTypeUtil.isVideoUrl(url)) {
                            startActivity(VideoActivity.createIntent(BuyerOrderDetailsActivity.this, url));
                        } else {
                            ImagePreview.getInstance().setContext(BuyerOrderDetailsActivity.this).setShowDownButton(false).setImage(url).start();
                        }
                    }
                }
            });
        }
    }
}
