/*
 * Runs a three-stage merchant onboarding screen. Stage 0 collects a real name and ID number. Stage
 * 1 collects store and contact details, a picked area, a map address, a business type, one license
 * image and up to nine storefront images. Stage 2 shows a submitted application read-only. The
 * starting stage comes from the intent, and for stage 2 so does the prefilled MerchantInfo. Picked
 * images go to the presenter's uploadLicense and come back through onUploadPaths; submissions
 * answer through onResult and onSaveResult, and area data is parsed on a background thread and
 * handed back through the handler before the area picker will open.
 */
package cn.qualator.app.ui.publish.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;
import app.util.AreaJsonParser;

import cn.qualator.app.R;
import cn.qualator.app.dialog.PriceDescriptionDialog;
import cn.qualator.app.dialog.SelectAddressDialog;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.NewAreaBean;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.callback2.UploadView;
import cn.qualator.app.ui.main.presenter.MerchantPresenter;
import cn.qualator.app.ui.publish.adapter.UploadImageAdapter;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.web.MapWebViewActivity;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundTextView;
import com.csdn.roundview.RoundView;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家认证
 *
 */
public class MerchantVerifiedActivity extends BaseActivity<MerchantPresenter> implements UploadView  {


    @BindView(R.id.txt_title)
    TextView txtTitle; // 标题
    @BindView(R.id.edit_store_name)
    EditText editStoreName; // 店铺名称
    @BindView(R.id.edit_contact)
    EditText editContact; // 联系人
    @BindView(R.id.edit_contact_phone)
    EditText editContactPhone; // 联系电话
    @BindView(R.id.txt_area)
    TextView txtArea; // 所在地区
    @BindView(R.id.txt_details_address)
    TextView txtDetailsAddress; // 详细地址
    @BindView(R.id.pet_sale_checkbox)
    CheckBox petSaleCheckbox; // 宠物销售
    @BindView(R.id.pet_service_checkbox)
    CheckBox petServiceCheckbox; // 宠物服务商
    @BindView(R.id.img_license)
    ImageView imgLicense; // 营业执照
    @BindView(R.id.img_license_add)
    ImageView imgLicenseAdd; // 营业执照
    @BindView(R.id.img_license_cancel)
    ImageView imgLicenseCancel; // 营业执照
    @BindView(R.id.doorRecyclerView)
    RecyclerView doorRecyclerView; // 门头照
    @BindView(R.id.txt_rule)
    TextView txtRule; // 规则
    @BindView(R.id.edit_actual_name)
    EditText editActualName; // 真实姓名
    @BindView(R.id.edit_id_number)
    EditText editIdNumber; // 身份证号码
    @BindView(R.id.agreement_checkbox)
    CheckBox agreementCheckbox; // 协议
    @BindView(R.id.txt_next)
    RoundTextView txtNext; // 下一步
    @BindView(R.id.layout_verified)
    LinearLayout layoutVerified; // 实名认证页面
    @BindView(R.id.layout_merchant_authentication)
    LinearLayout layoutMerchantAuthentication; // 商家认证页面
    @BindView(R.id.txt_service_checkbox)
    TextView txtServiceCheckbox; // 宠物服务商选中
    @BindView(R.id.txt_sale_checkbox)
    TextView txtSaleCheckbox; // 宠物销售商选中
    @BindView(R.id.txt_step_2)
    TextView txtStep2; // 提交信息的字体颜色
    @BindView(R.id.txt_step_3)
    TextView txtStep3; // 审核中字体颜色

    @BindView(R.id.view_no_click)
    View viewNoClick; // 不可点击

    /**
     * Step-indicator views; they are recoloured to color_33 as each stage is reached, in initView,
     * onResult and onSaveResult.
     */
    @BindView(R.id.view_step_2)
    RoundView viewStep2;
    @BindView(R.id.line_step_2)
    View lineStep2;
    @BindView(R.id.view_step_3)
    RoundView viewStep3;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Null when the activity was started with createIntent; stage 2 in initView reads it without a
     * null check, so stage 2 needs createEditIntent.
     */
    private MerchantInfo merchantInfo; // 商家信息

    /**
     * Null or empty means no license. It is set from a type-1 upload response, set to "" by the
     * cancel button, and must be non-empty for updateSubmitButton to enable submit.
     */
    private  String licenseUrl; // 上传营业执照地址

    // 位置信息
    private double latitude;
    /**
     * latitude and longitude are set only by the map picker result and stay 0.0 until then; both
     * are sent as-is with submitMerchant.
     */
    private double longitude;
    /**
     * Both dialogs are kept in fields so onDestroy can dismiss them.
     */
    private Dialog areaDialog;
    private Dialog ruleDialog;
    private String provinceName; // 省
    /**
     * The province, city and area ids are what submitMerchant receives; the names are only joined
     * for txtArea's text.
     */
    private long provinceId; // 省id
    private String cityName; // 市
    private long cityId;  // 市id
    private String areaName; // 区
    private long areaId;  // 区id
    /**
     * 1 when the sale box was last checked, 2 for the service box. Unchecking a box does not reset
     * it, but updateSubmitButton still requires one of the two boxes to be checked.
     */
    private int serverType; // 服务商
    /**
     * Requested before either album picker opens.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Stays empty until message 2 delivers the parsed provinces, and showAreaPicker returns early
     * while it is empty.
     */
    private List<NewAreaBean> areaList=new ArrayList<>();     //地址数据
    /**
     * cityList.get(i) holds the cities of province i, and areaLists.get(i).get(j) holds the areas
     * of city j in that province, so all three share province indexes.
     */
    private ArrayList<ArrayList<NewAreaBean.CityBean>> cityList=new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<NewAreaBean.CityBean.Area>>> areaLists=new ArrayList<>();
    /**
     * 0 for real-name entry, 1 for merchant entry, 2 for read-only review. The submit click
     * branches on it, and onResult moves it from 0 to 1.
     */
    private int step; // 步骤
    private UploadImageAdapter imageAdapter; // 图片适配器
    /**
     * Holds the storefront images in order, followed at most by one add placeholder (isShowAdd
     * true) at the end. The placeholder is left off when there are nine images, and it is also
     * left off in stage 2.
     */
    private List<UploadImage> uploadImages = new ArrayList<>(); // 图片
    /**
     * Created lazily and rebuilt from uploadImages by each collectImageUrls call.
     */
    private List<String> imageUrls;
    /**
     * Filled by countExistingImages just before the storefront picker opens, so the nine-image
     * limit is checked against the images present at that moment.
     */
    private int imageCount = 0; // 图片数量
    /**
     * Kept so message 1 can tell whether the parse thread was already started.
     */
    private Thread loadThread ;//定义地址线程
    //定义Handler对象
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            // 1 starts the parse thread; the 2 that loadAreaData sends when it finishes hands the
            // areas over. The null check means the parse thread starts at most once per activity,
            // however many 1s arrive.
            switch (msg.what){
                case 1: // 加载地址数据
                    if (loadThread== null) {
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //写子线程中的操作,解析数据数据
                                loadAreaData();
                            }
                        });
                        //启动线程
                        loadThread.start();
                    }
                    break;
                case 2:
                    // Only this assignment makes areas visible to showAreaPicker, so the picker
                    // never sees a half-built list.
                    areaList = (List<NewAreaBean>) msg.obj;
                    break;
            }
        }
    };

    /**
     * Registered as a field initialiser because an activity may only register result launchers
     * before it is started.
     */
    ActivityResultLauncher locationLauncher = registerForActivityResult(new ActivityResultContracts.
            StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            // Accepts only result code 10000, the same number openLocationPicker passes to
            // MapWebViewActivity.createIntent; any other code or a missing intent leaves the
            // address unchanged.
            if (result.getData()!=null&&result.getResultCode()==10000) {
                PoiItem poiItem=result.getData().getParcelableExtra("location");
                longitude = poiItem.getLatLonPoint().getLongitude();
                latitude = poiItem.getLatLonPoint().getLatitude();
                // Setting this text fires the txtDetailsAddress watcher, which re-checks the
                // stage-1 submit button.
                txtDetailsAddress.setText(poiItem.getCityName()+poiItem.getAdName()+poiItem.getTitle());
            }
        }
    });
    /**
     * 跳转intent
     *
     * @param activity
     * @return
     */
    public static Intent createIntent(Context activity,int step){

        Intent intent = new Intent(activity,MerchantVerifiedActivity.class);
        intent.putExtra("step",step);
        return intent;
    }

    /**
     * Adds the MerchantInfo that initView reads back with getSerializableExtra for the read-only
     * review.
     */
    public static Intent createEditIntent(Context activity,int step,MerchantInfo merchantInfo){

        Intent intent = new Intent(activity,MerchantVerifiedActivity.class);
        intent.putExtra("step",step);
        intent.putExtra("merchantInfo",merchantInfo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_verified;
    }

    @Override
    protected MerchantPresenter createPresenter() {
        return new MerchantPresenter(this);
    }

    /**
     * 加载地址三级联动
     */
    private void loadAreaData() {
        // 读取assets中的地址数据
        String json = new AreaJsonParser().readJsonFromAssets(this, "area_format_user.json");
        AreaJsonParser areaJsonParser = new AreaJsonParser();
        // items holds one NewAreaBean per province, each holding its cities, and each city holding
        // its areas.
        List<NewAreaBean> items = areaJsonParser.parseAreas(json);
        // Runs on the background thread. areaList is replaced on the main thread once cityList
        // and areaLists are filled.
        //遍历省份，逐省添加数据
        for (int i = 0; i < items.size(); i++) {
            // For a province whose cities are A and B, this pass appends [A, B] to cityList and
            // [[areas of A], [areas of B]] to areaLists.
            ArrayList<NewAreaBean.CityBean> cityList_i = new ArrayList<>(); //该省的城市列表（第二级）
            ArrayList<ArrayList<NewAreaBean.CityBean.Area>> city_AreaList_i = new ArrayList<>();//该省的所有地区列表（第三级）
            List<NewAreaBean.CityBean> temp = items.get(i).getChilds();
            for (int j = 0; j < temp.size(); j++) {
                cityList_i.add(temp.get(j));
                ArrayList<NewAreaBean.CityBean.Area> city_Area_Area = new ArrayList<>();
                // The city's areas are copied into a new list, so areaLists holds its own lists
                // that share elements with the parsed beans.
                city_Area_Area.addAll(items.get(i).getChilds().get(j).getChilds());
                city_AreaList_i.add(city_Area_Area);
            }
            cityList.add(cityList_i);
            areaLists.add(city_AreaList_i);
        }
        // Posts the parsed provinces to the main-thread handler as message 2.
        handler.obtainMessage(2, items).sendToTarget();
    }

    @Override
    public void initView() {
        super.initView();

        txtTitle.setText(R.string.publish_merchant_verified);

        // Null unless the activity came from createEditIntent.
        merchantInfo = (MerchantInfo) getIntent().getSerializableExtra("merchantInfo");
        // Storefront thumbnails are laid out in a three-column vertical grid.
        doorRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 3, StaggeredGridLayoutManager.VERTICAL));
        doorRecyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 0, 10, 0, 5, 0, 3));
        imageAdapter = new UploadImageAdapter(this);
        doorRecyclerView.setAdapter(imageAdapter);
        // Stages 0 and 1 start with the add cell alone; stage 2 replaces it below.
        uploadImages.add(new UploadImage(true)); // 添加加号按钮
        imageAdapter.setNewData(uploadImages);
        // A missing extra defaults to 0, which opens the real-name form.
        step = getIntent().getIntExtra("step",0);
        if (step == 0) {
            layoutVerified.setVisibility(View.VISIBLE);
            layoutMerchantAuthentication.setVisibility(View.GONE);
        }else if (step == 1) {
            layoutVerified.setVisibility(View.GONE);
            layoutMerchantAuthentication.setVisibility(View.VISIBLE);
            txtNext.setText("提交审核");
            // Submit stays disabled until the stage-1 listeners find every field filled.
            txtNext.setEnabled(false);
            txtStep2.setTextColor(ContextCompat.getColor(this, R.color.color_33));
            viewStep2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_33));
            lineStep2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_33));
        } else if (step == 2) {
            // Made visible only in the review stage; onSaveResult shows it again after a
            // successful merchant submit.
            viewNoClick.setVisibility(View.VISIBLE);
            // Only check status 1 relabels the third step; other statuses keep its layout text.
            if (merchantInfo.getCheck_status() == 1) { // 正在审核中
                txtStep3.setText("审核中");
            }
            txtNext.setText("审核中");
            layoutVerified.setVisibility(View.GONE);
            layoutMerchantAuthentication.setVisibility(View.VISIBLE);
            txtNext.setEnabled(false);
            txtStep2.setTextColor(ContextCompat.getColor(this, R.color.color_33));
            viewStep2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_33));
            lineStep2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_33));
            txtStep3.setTextColor(ContextCompat.getColor(this, R.color.color_33));
            viewStep3.setBackgroundColor(ContextCompat.getColor(this, R.color.color_33));
            editStoreName.setText(merchantInfo.getMerchant_name());
            editContact.setText(merchantInfo.getEmergent_linkman());
            editContactPhone.setText(merchantInfo.getEmergent_mobile());
            MerchantInfo.MerchantAddress merchantAddress = merchantInfo.getAddress_info();
            // Business type and license image are restored only when address info exists; without
            // it, those controls stay empty.
            if (merchantAddress != null) {
                txtArea.setText(merchantAddress.province_name + " " + merchantAddress.city_name + " " + merchantAddress.area_name);
                txtDetailsAddress.setText(merchantAddress.detail_address);
                if (merchantInfo.getServer_type() == 1) {
                    petSaleCheckbox.setChecked(true);
                }else if (merchantInfo.getServer_type() == 2) {
                    petServiceCheckbox.setChecked(true);
                }
                GlideUtils.loadImageDataStrategy(this,merchantInfo.getLicense_url(),imgLicense, 0);
            }
            // The saved storefront URLs replace the add cell, so no placeholder is shown while
            // reviewing.
            uploadImages.clear();
            List<String> storefronts = merchantInfo.getStorefronts();
            if (storefronts != null&& storefronts.size() > 0) {
                for (String url: storefronts) {
                    uploadImages.add(new UploadImage(false,0,url));
                }
            }
            imageAdapter.setNewData(uploadImages);
        }
        // Starts the area parse in every stage, including review.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void initListener() {
        super.initListener();

        editActualName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor back to the end after each edit.
                editActualName.setSelection(editActualName.getText().length());
                // 设置提交按钮
                if (!TextUtils.isEmpty(editActualName.getText().toString().trim())&&!TextUtils.isEmpty(editIdNumber.getText().toString().trim())
                        &&agreementCheckbox.isChecked()) {
                    txtNext.setBackgroundColor(ContextCompat.getColor(MerchantVerifiedActivity.this,R.color.black));
                    txtNext.setEnabled(true);
                }else {
                    txtNext.setBackgroundColor(ContextCompat.getColor(MerchantVerifiedActivity.this,R.color.color_00_16));
                    txtNext.setEnabled(false);
                }
            }
        });
        editIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 设置提交按钮
                editIdNumber.setSelection(editIdNumber.getText().length());
                if (!TextUtils.isEmpty(editActualName.getText().toString().trim())&&!TextUtils.isEmpty(editIdNumber.getText().toString().trim())
                        &&agreementCheckbox.isChecked()) {
                    txtNext.setBackgroundColor(ContextCompat.getColor(MerchantVerifiedActivity.this,R.color.black));
                    txtNext.setEnabled(true);
                }else {
                    txtNext.setBackgroundColor(ContextCompat.getColor(MerchantVerifiedActivity.this,R.color.color_00_16));
                    txtNext.setEnabled(false);
                }
            }
        });
        // The agreement box repeats the stage-0 test, so ticking it last still enables submit.
        agreementCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!TextUtils.isEmpty(editActualName.getText().toString().trim())&&!TextUtils.isEmpty(editIdNumber.getText().toString().trim())
                        &&agreementCheckbox.isChecked()) {
                    txtNext.setBackgroundColor(ContextCompat.getColor(MerchantVerifiedActivity.this,R.color.black));
                    txtNext.setEnabled(true);
                }else {
                    txtNext.setBackgroundColor(ContextCompat.getColor(MerchantVerifiedActivity.this,R.color.color_00_16));
                    txtNext.setEnabled(false);
                }
            }
        });

        // Each stage-1 input re-runs updateSubmitButton, so any change can enable or disable
        // submit.
        editStoreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 设置提交按钮
                editStoreName.setSelection(editStoreName.getText().length());
                updateSubmitButton();
            }
        });
        editContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 设置提交按钮
                editContact.setSelection(editContact.getText().length());
                updateSubmitButton();
            }
        });
        editContactPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 设置提交按钮
                editContactPhone.setSelection(editContactPhone.getText().length());
                updateSubmitButton();
            }
        });
        // txtDetailsAddress is changed only in code, by the map result or the stage-2 prefill, and
        // this watcher re-checks submit when that happens.
        txtDetailsAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 设置提交按钮
                updateSubmitButton();
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_cancel: // 删除图片
                        // For example, removing one of nine images (no placeholder) leaves eight,
                        // so the add cell is appended. Removing one of three images plus the add
                        // cell leaves the add cell last, so nothing is appended.
                        uploadImages.remove(position);
                        if (!uploadImages.get(uploadImages.size() - 1).isShowAdd()) {
                            uploadImages.add(new UploadImage(true)); // 添加加号按钮
                        }
                        imageAdapter.setNewData(uploadImages);
                        break;
                    case R.id.img_add: // 添加图片
                        // The picker opens only when AppUtils.isClickAllowed returns true; the
                        // image count is refreshed first so the picker callback checks the limit
                        // against current contents.
                        if (AppUtils.isClickAllowed()) {
                            countExistingImages(); // 统计已有的图片
                            pickDoorImages();
                        }
                        break;
                }
            }
        });
        // Checking one box unchecks the other, whose listener then runs with isChecked false and
        // only re-checks submit. This keeps at most one type selected. The rule text shown depends
        // on the type.
        petSaleCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    serverType = 1;
                    if (petServiceCheckbox.isChecked()) {
                        petServiceCheckbox.setChecked(false);
                    }
                    txtSaleCheckbox.setTextColor(ContextCompat.getColor(MerchantVerifiedActivity.this,R.color.color_33));
                    txtServiceCheckbox.setTextColor(ContextCompat.getColor(MerchantVerifiedActivity.this,R.color.color_99));
                    txtRule.setText("1.保证法人与上述填写的用户信息吻合\n2.经营范围需含宠物销售");
                }
                updateSubmitButton();
            }
        });
        // Mirrors the sale listener with type 2 and the shorter rule text.
        petServiceCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    serverType = 2;
                    if (petSaleCheckbox.isChecked()) {
                        petSaleCheckbox.setChecked(false);
                    }
                    txtSaleCheckbox.setTextColor(ContextCompat.getColor(MerchantVerifiedActivity.this,R.color.color_99));
                    txtServiceCheckbox.setTextColor(ContextCompat.getColor(MerchantVerifiedActivity.this,R.color.color_33));
                    txtRule.setText("1.保证法人与上述填写的用户信息吻合");
                }
                updateSubmitButton();
            }
        });
    }

    @OnClick({R.id.txt_next,R.id.txt_area,R.id.img_back,R.id.txt_service_difference,R.id.img_license_add,
            R.id.img_license_cancel,R.id.txt_details_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back: // 返回
                finish();
                break;
            case R.id.img_license_add: // 添加图片
                pickLicenseImage();
                break;
            case R.id.img_license_cancel: // 删除图片
                // Loading the empty URL clears the shown license, and the submit check that
                // follows disables the button because the license is now missing.
                licenseUrl = "";
                imgLicenseAdd.setVisibility(View.VISIBLE);
                imgLicenseCancel.setVisibility(View.GONE);
                GlideUtils.loadImageDataStrategy(this, licenseUrl, imgLicense,0);
                updateSubmitButton();
                break;
            case R.id.txt_area: // 选择城区
                showAreaPicker();
                break;
            case R.id.txt_details_address: // 打开地图
                openLocationPicker();
                break;
            case R.id.txt_service_difference: // 服务商区别
                showServiceDifferenceDialog();
                break;
            case R.id.txt_next: // 下一步
                if (step == 0) {
                    // The server reply arrives in onResult, which switches the screen to stage 1
                    // on success.
                    presenter.submitCertification(2,editActualName.getText().toString().trim(),editIdNumber.getText().toString().trim());
                }else if (step ==1) {
                    // The list is rebuilt right before submit, and an empty list stops the request
                    // with a toast even if the button was enabled.
                    collectImageUrls();
                    if (imageUrls.size() == 0) {
                        AppUtils.showToast("请上传门头照");
                        return;
                    }
                    // Sends the ids chosen in setSelectedArea, the coordinates from the map picker
                    // and the uploaded license and storefront URLs; the reply arrives in
                    // onSaveResult. Stage 2 has no branch here, so clicks in review do nothing.
                    presenter.submitMerchant(longitude,latitude,editStoreName.getText().toString(),editContact.getText().toString(),
                            editContactPhone.getText().toString(), provinceId,cityId,areaId,txtDetailsAddress.getText().toString(),serverType,
                            licenseUrl,imageUrls);
                }
                break;
        }
    }

    /**
     * 统计已有照片
     */
    private void countExistingImages() {
        imageCount = 0; // 初始化上传图片数量
        if (uploadImages != null && uploadImages.size() > 0) { // 判断是否有数据
            for (int i = 0; i < uploadImages.size(); i++) {
                UploadImage image = uploadImages.get(i);
                if (!image.isShowAdd()&&image.getType() ==0) {
                    imageCount++;
                }
            }
        }
    }

    @Override
    public void onUploadPaths(BaseResponse<List<UploadPath>> baseResponse, int type) { // 上传图片返回链接地址
        if (baseResponse.isSuccess()) {
            List<UploadPath> uploadPathList = baseResponse.getData();
            if (uploadPathList != null&&uploadPathList.size() > 0) {
                switch (type) {
                    case 1: // 营业执照照片
                        // Only the first returned path is used, since the license picker allows
                        // one image.
                        licenseUrl = uploadPathList.get(0).getFile_url();
                        GlideUtils.loadImageDataStrategy(this,licenseUrl,imgLicense, 0);
                        // An empty returned URL brings back the add icon that pickLicenseImage hid
                        // before uploading.
                        if (TextUtils.isEmpty(licenseUrl)) {
                            imgLicenseAdd.setVisibility(View.VISIBLE);
                            imgLicenseCancel.setVisibility(View.GONE);
                        }
                        break;
                    case 2: // 门头照
                        String imageUrl = uploadPathList.get(0).getFile_url();
                        // Each response adds one image in place of the trailing add cell, and the
                        // add cell is put back while the list is under nine. For example, seven
                        // images plus the add cell become eight images plus the add cell. Eight
                        // images plus the add cell become nine images and no add cell.
                        if (uploadImages.get(uploadImages.size() - 1).isShowAdd()) {
                            uploadImages.remove(uploadImages.size() - 1);
                            uploadImages.add(new UploadImage(false,0,imageUrl));
                        }else {
                            uploadImages.add(new UploadImage(false,0,imageUrl));
                        }
                        imageAdapter.setNewData(uploadImages);
                        if (uploadImages.size() < 9) {
                            uploadImages.add(new UploadImage(true)); // 添加加号按钮
                            imageAdapter.setNewData(uploadImages);
                        }
                        break;
                    default:
                        // Unknown types return without re-checking submit.
                        return;
                }
                updateSubmitButton();
            }
        }else {
            AppUtils.showToast(baseResponse.getMsg());
        }
    }

    @Override
    public void onSaveResult(BaseResponse baseResponse) { // 提交商家资料返回
        // On success the screen locks into the review state in place, then the user is reloaded so
        // the stored profile reflects the submission.
        if (baseResponse.isSuccess()) {
            txtStep3.setText("审核中");
            txtNext.setText("审核中");
            txtNext.setBackgroundColor(ContextCompat.getColor(MerchantVerifiedActivity.this,R.color.color_00_16));
            txtNext.setEnabled(false);
            viewNoClick.setVisibility(View.VISIBLE);
            viewStep3.setBackgroundColor(ContextCompat.getColor(this, R.color.color_33));
            txtStep3.setTextColor(ContextCompat.getColor(this, R.color.color_33));
            // The reply arrives in onUserInfo.
            presenter.loadUsers();
        }else {
            AppUtils.showToast(baseResponse.getMsg());
        }
    }

    @Override
    public void onResult(BaseResponse baseResponse) { // 提交实名认证返回
        if (baseResponse.isSuccess()) {
            layoutVerified.setVisibility(View.GONE);
            layoutMerchantAuthentication.setVisibility(View.VISIBLE);
            viewStep2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_33));
            lineStep2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_33));
            txtStep2.setTextColor(ContextCompat.getColor(this, R.color.color_33));
            txtNext.setBackgroundColor(ContextCompat.getColor(MerchantVerifiedActivity.this,R.color.color_00_16));
            txtNext.setEnabled(false);
            step = 1;
            txtNext.setText("提交审核");
        }else {
            AppUtils.showToast(baseResponse.getMsg());
        }
    }

    @Override
    public void onUserInfo(BaseResponse<List<UserBean>> baseResponse) { // 获取用户信息
        if (baseResponse.isSuccess()) {
            List<UserBean> userBeanList = baseResponse.getData();
            if (userBeanList != null&&userBeanList.size() > 0) {
                UserManager.saveUser(userBeanList.get(0));
            }
        }
    }

    /**
     * 展示地址选择对话框
     */
    private void showAreaPicker() {
        // Does nothing until the area data has loaded.
        if (areaList.isEmpty()) {
            return;
        }
        // The dialog reports a chosen province, city and area through setSelectedArea; it is kept
        // in areaDialog so onDestroy can dismiss it.
        areaDialog=SelectAddressDialog.create(this, areaList)
                .setOnSelectListener((dialog, province, cityInfo, area) -> {
                    setSelectedArea(dialog, province, cityInfo, area);
                }).build();

    }

    /**
     * 地址选择结果回调
     * @param dialog
     * @param province
     * @param city
     * @param area
     */
    private void setSelectedArea(Dialog dialog, NewAreaBean province, NewAreaBean.CityBean city, NewAreaBean.CityBean.Area area) {
        // The ids are what submitMerchant sends later; the names only build the text shown in
        // txtArea.
        provinceName = province.getExt_name();
        provinceId = province.getId();
        cityName = city.getExt_name();
        cityId = city.getId();
        areaName = area.getExt_name();
        areaId = area.getId();
        txtArea.setText(provinceName + " " + cityName + " " + areaName);
    }

    /**
     * 显示提示
     */
    private void showServiceDifferenceDialog() {
        // Kept in ruleDialog so onDestroy can dismiss it.
        ruleDialog = PriceDescriptionDialog.create(this,"两者区别",
                "服务商家和宠物售卖说明\n服务商家：包含但不限于宠物养护丶美容丶医疗等服务商家。\n宠物售卖：仅含活体宠物交易的商家。")
                .build();
    }

    /**
     * 选择营业执照图片
     */
    private void pickLicenseImage() {
        // The album opens from the listener's onUploadStart callback, after requestPermissions
        // handles camera and storage access. Selection is capped at one image.
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                EasyPhotos.createAlbum(MerchantVerifiedActivity.this, true, GlideEngine.getInstance())
                        .setCount(1)
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(true)
                        .enableSingleCheckedBack(false)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> selectorStatus, boolean select) {
                                if (selectorStatus != null && selectorStatus.size() > 0) {
                                    String url =  selectorStatus.get(0);
                                    // The add and cancel icons swap before the upload returns;
                                    // onUploadPaths swaps them back if the server gives no URL.
                                    imgLicenseAdd.setVisibility(View.GONE);
                                    imgLicenseCancel.setVisibility(View.VISIBLE);
                                    presenter.uploadLicense(url,1); // 上传营业执照
                                }
                            }
                        });
            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String[] files) {

            }
        });
    }

    /**
     * 选择门头照图片
     */
    private void pickDoorImages() {
        // Same permission flow as the license picker. The album allows nine picks, but the
        // callback also counts images already present.
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                EasyPhotos.createAlbum(MerchantVerifiedActivity.this, true, GlideEngine.getInstance())
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(true)
                        .enableSingleCheckedBack(false)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> selectorStatus, boolean select) {
                                if (selectorStatus != null && selectorStatus.size() > 0) {
                                    // For example, six existing images plus four picks is 10, so
                                    // nothing is uploaded and a toast is shown; three picks gives
                                    // 9 and all three are uploaded.
                                    int uploadCount = selectorStatus.size() + imageCount;
                                    if (uploadCount > 9) {
                                        AppUtils.showToast("最多添加9张图片");
                                        return;
                                    }
                                    /**
                                     * 循环上传图片
                                     */
                                    for (int i = 0; i < selectorStatus.size(); i++) {
                                        // Each path is uploaded separately with type 2, and each
                                        // response adds one image in onUploadPaths, so images
                                        // appear as their uploads finish.
                                        presenter.uploadLicense(selectorStatus.get(i),2); // 遍历上传图片
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String[] files) {

            }
        });
    }

    /**
     * 打开地址选择器
     */
    private void openLocationPicker() {
        // The map opens only from onUploadStart, after both location permissions are requested;
        // its result returns to locationLauncher.
        String[] neededPermissions=new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        requestPermissions(neededPermissions, new UploadListener() {
            @Override
            public void onUploadStart() {

                Intent intent = MapWebViewActivity.createIntent(MerchantVerifiedActivity.this,10000);
                locationLauncher.launch(intent);
            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String[] files) {

            }
        });
    }

    /**
     * 更新商家信息下一步按钮
     */
    private void updateSubmitButton() {
        // Stage-1 rule: submit is enabled only when every text field is non-empty after trimming,
        // a business type is checked, a license URL exists and at least one storefront URL exists.
        // imageUrls is rebuilt first so the storefront test sees current images.
        collectImageUrls();
        if (!TextUtils.isEmpty(editStoreName.getText().toString().trim())
                &&!TextUtils.isEmpty(editContact.getText().toString().trim())
                &&!TextUtils.isEmpty(editContactPhone.getText().toString().trim())
                &&!TextUtils.isEmpty(txtArea.getText().toString().trim())
                &&!TextUtils.isEmpty(txtDetailsAddress.getText().toString().trim())
                &&(petSaleCheckbox.isChecked()||petServiceCheckbox.isChecked())
                &&!TextUtils.isEmpty(licenseUrl)
                &&!TextUtils.isEmpty(licenseUrl)
                &&imageUrls.size() > 0 ) {
            txtNext.setBackgroundColor(ContextCompat.getColor(MerchantVerifiedActivity.this,R.color.black));
            txtNext.setEnabled(true);
        }else {
            txtNext.setBackgroundColor(ContextCompat.getColor(MerchantVerifiedActivity.this,R.color.color_00_16));
            txtNext.setEnabled(false);
        }
    }

    /**
     * 汇总门头照
     */
    private void collectImageUrls() {
        // The same list object is reused and emptied each call. The add cell is skipped, so three
        // images plus the add cell give three URLs.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        imageUrls.clear();
        if (uploadImages != null&&uploadImages.size() > 0) {
            for (int i = 0; i < uploadImages.size(); i++) {
                UploadImage image = uploadImages.get(i);
                if (!image.isShowAdd()) {
                    imageUrls.add(image.getUrl());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed so they are not left attached to a destroyed activity.
        super.onDestroy();

        if (areaDialog  != null) {
            areaDialog.dismiss();
            areaDialog = null;
        }
        if (ruleDialog != null) {
            ruleDialog.dismiss();
            ruleDialog = null;
        }
        if (loadThread != null) {
            // Dropping the reference does not stop a running parse, which goes on until
            // loadAreaData returns.
            loadThread = null;
        }
        // Discards handler messages still queued, including a pending hand-over of parsed areas.
        handler.removeCallbacksAndMessages(null);
    }
}
