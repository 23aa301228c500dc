/*
 * Collects the shipping details for one order and submits them. The intent carries an order id and
 * a shipping-method code: initView shows the express form for codes 1 and 2 and the logistics form
 * for any other code. onResume asks the presenter for addresses until one is held, and
 * showAddresses displays the first one. The address picker and the express-company picker both
 * return through one result launcher. Each picked photo is uploaded on its own, and each returned
 * URL joins uploadImages. The delivery button validates the form, gathers the image URLs and calls
 * the presenter, and a successful result posts a refresh event and closes the screen.
 */
package cn.qualator.app.ui.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.Logistics;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.event.RefreshOrderListEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.ShippingPresenter;
import cn.qualator.app.ui.publish.adapter.UploadImageAdapter;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.ui.view.AddressUploadView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundRelativeLayout;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.huantansheng.easyphotos.callback.SelectCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DeliveryInfoActivity extends BaseActivity<ShippingPresenter> implements AddressUploadView {
    @BindView(R.id.ll_address)
    RoundRelativeLayout llAddress;
    @BindView(R.id.ll_address_empty)
    RoundLinearLayout llAddressEmpty;
    @BindView(R.id.txt_address_name)
    TextView txtAddressName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address_details)
    TextView txtAddressDetails;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_express_company)
    TextView txtExpressCompany;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.edit_express_number)
    EditText editExpressNumber;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.edit_logistics)
    EditText editLogistics;
    @BindView(R.id.edit_logistics_phone)
    EditText editLogisticsPhone;
    @BindView(R.id.txt_transport)
    TextView txtTransport;
    @BindView(R.id.edit_number_plate)
    EditText editNumberPlate;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.txt_consignment)
    TextView txtConsignment;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Shows uploadImages; each change to that list is followed by setNewData so the grid redraws.
     */
    private UploadImageAdapter imageAdapter;
    /**
     * The list from the last successful showAddresses; showAddress takes index 0 as the default
     * address.
     */
    private List<Address> addressList;
    private List<String> imageUrls;
    /**
     * One launcher serves both the address picker and the express-company picker; the result code
     * tells their replies apart in initView.
     */
    private ActivityResultLauncher activityResultLauncher;
    /**
     * The address sent on submit. Null means none is chosen, which also makes onResume fetch the
     * list again.
     */
    private Address address;
    //1, 2 - express; 3 - road; 4 - air
    private int shippingMethod;
    /**
     * Only its name is put on screen; submission reads the company from txtExpressCompany, not
     * from this object.
     */
    private Logistics logistics;
    /**
     * Read from the "order_id" extra in initView, and 0 when that extra is absent.
     */
    private int orderId = 0;
    private OptionsPickerView<String> pickerView;
    /**
     * Filled with two entries in initTransportPicker; the picker's first-column index selects from
     * it.
     */
    private List<String> transportOptions = new ArrayList<>();
    /**
     * Requested through requestPermissions before the photo album is opened.
     */
    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Backing list for the upload grid: real images (showAdd false, type 0) followed by a single
     * add tile, UploadImage(true), while fewer than 9 images are held.
     */
    private List<UploadImage> uploadImages = new ArrayList<>();
    /**
     * Number of real images as of the last countUploadedImages call. pickImages checks the 9-image
     * cap against this value, and it is refreshed in showUploadPaths and after a delete.
     */
    private int uploadedImageCount;

    /**
     * Rebuilds imageUrls from uploadImages, leaving out the add tile and any item whose type is
     * not 0. It runs just before submitting, so deletions made since the last call are reflected.
     * When uploadImages is empty, the old imageUrls are kept unchanged.
     */
    private void collectImageUrls() {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        if (uploadImages != null && uploadImages.size() > 0) {
            imageUrls.clear();
            for (UploadImage image : uploadImages) {
                if (!image.isShowAdd()) {
                    if (image.getType() == 0) {
                        imageUrls.add(image.getUrl());
                    }
                }
            }
        }
    }

    /**
     * Makes the first fetched address the default, stores it in address for submission and fills
     * the address card; a null or empty list changes nothing.
     */
    private void showAddress() {
        if (addressList != null && addressList.size() > 0) {
            address = addressList.get(0);
            if (address != null) {
                // Long contact names are cut: a 12-character name shows its first 9 characters
                // plus "...", while a 9-character name is shown whole.
                if (!TextUtils.isEmpty(address.getContact()) && address.getContact().length() > 9) {
                    txtAddressName.setText(address.getContact().substring(0, 9) + "...");
                } else
                    txtAddressName.setText(address.getContact());
                txtPhone.setText(address.getMobile());
                // The four parts are joined with no separator between them.
                txtAddressDetails.setText(address.getProvince_name() + address.getCity_name() + address.getArea_name() + address.getDetail_address());
            }
        }
    }

    /**
     * The album opens only when requestPermissions reports onUploadStart; the cancel and
     * onUploadFiles callbacks do nothing.
     */
    private void pickImages() {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                // The album allows up to 9 picks per session, but the cap that matters is checked
                // below against images already held.
                com.huantansheng.easyphotos.EasyPhotos.createAlbum(DeliveryInfoActivity.this, true, GlideEngine.getInstance())
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(true)
                        .enableSingleCheckedBack(false)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> resultPhotos, ArrayList<String> resultPaths, boolean isOriginal) {
                                if (resultPaths != null && resultPaths.size() != 0) {
                                    // Example: 6 held plus 4 picked gives 10, which is over 9, so
                                    // a toast shows and nothing is uploaded; 6 plus 3 gives 9 and
                                    // passes.
                                    if ((resultPaths.size() + uploadedImageCount) > 9) {
                                        AppUtils.showToast("最多添加9张图片");
                                    } else {
                                        for (int i = 0; i < resultPaths.size(); i++) {
                                            String path = resultPaths.get(i);
                                            // Each path is uploaded separately; showUploadPaths
                                            // takes one URL from each response, so every upload
                                            // adds at most one image.
                                            presenter.uploadShippingFile(path);
                                        }
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String[] permissions) {

            }
        });
    }

    /** A sub-order of the other version's order details. */
    public static Intent newIntent(Context context, PetOrderDetails details) {
        // Uses the sub-order id and the shipping_method of the converted details.
        return newIntent(context, details.getSubOrderId(), details.toOrderDetails().getShipping_method());
    }

    /**
     * The extra keys must match the ones initView reads, and both fall back to 0 there.
     */
    public static Intent newIntent(Context context, int orderId, int shippingMethod) {
        Intent intent = new Intent(context, DeliveryInfoActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("shippingMethod", shippingMethod);
        return intent;
    }

    /**
     * Recounts the real images by skipping the add tile and any item whose type is not 0;
     * pickImages compares against this total.
     */
    private void countUploadedImages() {
        uploadedImageCount = 0;
        if (uploadImages != null && uploadImages.size() > 0) {
            for (int i = 0; i < uploadImages.size(); i++) {
                UploadImage image = uploadImages.get(i);
                if (!image.isShowAdd() && image.getType() == 0) {
                    uploadedImageCount++;
                }
            }
        }
    }

    /**
     * Builds a dialog picker over the two transport options; choosing an option writes its text
     * into txtTransport. Outside taps are disabled, so only the custom cancel and confirm buttons
     * close it.
     */
    private void initTransportPicker() {
        transportOptions.add("空运");
        transportOptions.add("汽运");
        // Called once from initView; a second call would append the two options again.
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = "";
                if (transportOptions != null && transportOptions.size() > 0) {
                    text = transportOptions.get(options1);
                }
                txtTransport.setText(text);
            }
        })
                .isDialog(true)
                .setItemVisibleCount(7)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_88A3CC))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_66))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_E6E6E6))
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(14)
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView cancel = (TextView) v.findViewById(R.id.txt_cancel);
                        TextView confirm = (TextView) v.findViewById(R.id.txt_confirm);
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current selection to onOptionsSelect
                                // before the dialog closes.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(false)
                .build();
        pickerView.setPicker(transportOptions);
    }

    @Override
    public void showAddressResult(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            AppUtils.showToast("发货成功");
            EventBus.getDefault().post(new RefreshOrderListEvent());
            setResult(RESULT_OK);
            finish();
        } else {
            AppUtils.showToast(baseResponse.getMsg());
        }
    }

    @Override
    public void showUploadPaths(BaseResponse<List<UploadPath>> response) {
        if (response.isSuccess()) {
            List<UploadPath> paths = response.getData();
            if (paths != null && paths.size() > 0) {
                String url = paths.get(0).getFile_url();
                // Only the last slot can hold the add tile, so only that slot is checked.
                if (uploadImages.get(uploadImages.size() - 1).isShowAdd()) {
                    uploadImages.remove(uploadImages.size() - 1);
                }
                uploadImages.add(new UploadImage(false, 0, url));
                imageAdapter.setNewData(uploadImages);
                countUploadedImages();
                if (uploadedImageCount < 9) {
                    uploadImages.add(new UploadImage(true));
                    imageAdapter.setNewData(uploadImages);
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_info;
    }

    @Override
    public void initListener() {
        super.initListener();
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.img_add:
                    pickImages();
                    break;
                case R.id.img_cancel:
                    uploadImages.remove(position);
                    // After a deletion from a full grid of 9, which has no tile, the last item is
                    // an image, so the tile is restored; when a tile already ends the list, none
                    // is added.
                    if (!uploadImages.get(uploadImages.size() - 1).isShowAdd()) {
                        uploadImages.add(new UploadImage(true));
                    }
                    imageAdapter.setNewData(uploadImages);
                    // Recounts so the next pick checks the cap against the reduced total.
                    countUploadedImages();
                    break;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("发货信息");
        orderId = getIntent().getIntExtra("order_id", 0);
        shippingMethod = getIntent().getIntExtra("shippingMethod", 0);
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 3, 1));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 0, 10, 0, 5, 0, 3));
        uploadImages.add(new UploadImage(true));
        imageAdapter = new UploadImageAdapter(this);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setNewData(uploadImages);
        // Codes 3 and 4 preset the transport text. Any other code, including the default 0, shows
        // the logistics form and leaves txtTransport empty.
        if (shippingMethod == 1 || shippingMethod == 2) {
            llExpress.setVisibility(View.VISIBLE);
            llLogistics.setVisibility(View.GONE);
        } else {
            if (shippingMethod == 3) {
                txtTransport.setText("汽运");
            } else if (shippingMethod == 4) {
                txtTransport.setText("空运");
            }
            llExpress.setVisibility(View.GONE);
            llLogistics.setVisibility(View.VISIBLE);
        }
        initTransportPicker();
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // RESULT_OK carries an address back from the address picker, and code
                        // 10000 carries a logistics choice back from the express-company picker.
                        if (result.getResultCode() == RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                // A null address clears the held address, hides the card and shows
                                // the empty placeholder; because address is null again, the next
                                // onResume refetches the list.
                                address = (Address) data.getSerializableExtra("address");
                                if (address != null) {
                                    llAddress.setVisibility(View.VISIBLE);
                                    llAddressEmpty.setVisibility(View.GONE);
                                } else {
                                    llAddress.setVisibility(View.GONE);
                                    llAddressEmpty.setVisibility(View.VISIBLE);
                                    return;
                                }
                                // Uses the same 9-character truncation as showAddress.
                                if (!TextUtils.isEmpty(address.getContact()) && address.getContact().length() > 9) {
                                    txtAddressName.setText(address.getContact().substring(0, 9) + "...");
                                } else
                                    txtAddressName.setText(address.getContact());
                                txtPhone.setText(address.getMobile());
                                txtAddressDetails.setText(address.getProvince_name() + address.getCity_name() + address.getArea_name() + address.getDetail_address());
                            }
                        } else if (result.getResultCode() == 10000) {
                            Intent data = result.getData();
                            if (data != null) {
                                logistics = (Logistics) data.getSerializableExtra("logistics");
                                if (logistics != null) {
                                    txtExpressCompany.setText(logistics.getName());
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void showAddresses(BaseResponse<List<Address>> response) {
        if (response.isSuccess()) {
            addressList = response.getData();
            if (addressList != null && addressList.size() > 0) {
                llAddress.setVisibility(View.VISIBLE);
                llAddressEmpty.setVisibility(View.GONE); //默认地址显示，默认地址不存在显示添加地址栏
            } else {
                llAddress.setVisibility(View.GONE);
                llAddressEmpty.setVisibility(View.VISIBLE);
            }
            showAddress();
        }
    }

    @OnClick({R.id.cv_address_info, R.id.img_back, R.id.txt_express_company, R.id.txt_delivery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.cv_address_info: {
                activityResultLauncher.launch(AddressManageActivity.createIntent(this, true, 2));
            }
            break;
            case R.id.txt_express_company: {
                activityResultLauncher.launch(LogisticsActivity.createIntent(this, false));
            }
            break;
            case R.id.txt_delivery: {
                // The checks run in order, and the first missing item sets the toast. Example:
                // with an address held and method 3, a filled company and an empty phone give the
                // phone message, and nothing is sent.
                String message = "";
                if (address == null)
                    message = "请填写发货地址";
                else if (shippingMethod == 1 || shippingMethod == 2) {
                    // Express branch: the company text chosen through the picker and the tracking
                    // number are both required.
                    if (TextUtils.isEmpty(txtExpressCompany.getText().toString()))
                        message = "请选择快递公司";
                    else if (TextUtils.isEmpty(editExpressNumber.getText().toString()))
                        message = "请输入快递单号";
                    else {
                        // The URLs are collected fresh, and at least one uploaded image is
                        // required.
                        collectImageUrls();
                        if (imageUrls == null || imageUrls.size() == 0) {
                            AppUtils.showToast("请上传图片");
                            return;
                        }
                        presenter.submitShipping(orderId, address.getId(), txtExpressCompany.getText().toString(), editExpressNumber.getText().toString(),
                                editRemark.getText().toString().trim(), imageUrls);
                        // Returning here skips the validation toast at the end.
                        return;
                    }
                } else {
                    // Branch for every code other than 1 and 2: the logistics company, phone and
                    // plate or flight number are all required.
                    if (TextUtils.isEmpty(editLogistics.getText().toString()))
                        message = "请输入物流公司";
                    else if (TextUtils.isEmpty(editLogisticsPhone.getText().toString()))
                        message = "请输入电话号码";
                    else if (TextUtils.isEmpty(editNumberPlate.getText().toString()))
                        message = "请输入车牌号/登机号";
                    else {
                        collectImageUrls();
                        if (imageUrls == null || imageUrls.size() == 0) {
                            AppUtils.showToast("请上传图片");
                            return;
                        }
                        presenter.submitShippingWithMobile(orderId, address.getId(), editLogistics.getText().toString(), editLogisticsPhone.getText().toString(), editNumberPlate.getText().toString(),
                                editRemark.getText().toString().trim(), imageUrls);
                        return;
                    }
                }
                // Reached only when a check failed and set message.
                AppUtils.showToast(message);
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handler to this activity after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches only while no address is held, so an address picked earlier is not replaced by
        // the default when the user returns from another screen.
        if (address == null)
            presenter.fetchAddresses(2);
    }

    @Override
    protected ShippingPresenter createPresenter() {
        return new ShippingPresenter(this);
    }
}
