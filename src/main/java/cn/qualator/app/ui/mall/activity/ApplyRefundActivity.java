/*
 * Runs the after-sale refund request screen. A caller builds the launch Intent with newIntent, and
 * initView reads those extras back and sets up a three-column grid of picked images that ends with
 * an "add" tile. The user opens a status dialog, a reason dialog and the album; each picked photo
 * goes to the presenter for upload. Upload results come back through onUploadPaths, which grows
 * the image grid. Submit sends the chosen status, reason id, note text and uploaded URLs to the
 * presenter, and onUploadDone handles the outcome.
 */
package cn.qualator.app.ui.mall.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.RefundReason;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.AfterSalePresenter;
import cn.qualator.app.ui.mvp.view.UploadView;
import cn.qualator.app.ui.mall.adapter.RefundReasonAdapter;
import cn.qualator.app.ui.publish.adapter.UploadImageAdapter;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends BaseActivity<AfterSalePresenter> implements UploadView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.txt_reason_count)
    TextView txtReasonCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.txt_reason)
    TextView txtReason;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.rl_refund_type)
    RelativeLayout rlRefundType;
    /**
     * Read from the launch extras; when false, the goods status is fixed to "not received" and
     * cannot be changed.
     */
    private boolean isShipped;
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Grid model: uploaded images (type 0), usually followed by one trailing add tile while fewer
     * than three images exist.
     */
    private List<UploadImage> uploadImages = new ArrayList<>();
    private UploadImageAdapter imageAdapter;
    /**
     * Number of real uploaded images in uploadImages, recomputed by countUploadedImages; used to
     * enforce the three-image cap.
     */
    private int uploadedCount = 0;
    private Dialog statusDialog;
    /**
     * Goods status: 0 means none chosen, 1 means not received, 2 means received. Submit is refused
     * while it is 0.
     */
    private int selectedStatus = 0;
    /**
     * The status last accepted by the confirm button, restored when the status dialog closes
     * without confirming.
     */
    private int confirmedStatus = 0;
    private List<RefundReason> refundReasons;
    private Dialog reasonDialog;
    /**
     * Index into the reason adapter, -1 until the reason dialog's confirm accepts a choice.
     */
    private int selectedReasonIndex = -1;
    private RefundReasonAdapter reasonAdapter;
    private int orderId, asType, skuId;
    private String actuallyAmount;
    /**
     * Reused buffer of URLs sent with the submission; collectImageUrls refills it each time.
     */
    private List<String> imageUrls;

    /**
     * The extra keys written here must match the ones initView reads, including "as_type" and
     * "actually_amount".
     */
    public static Intent newIntent(Context context, boolean isShipped, int orderId, int asType, int skuId, String actuallyAmount) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("isShipped", isShipped);
        intent.putExtra("orderId", orderId);
        intent.putExtra("as_type", asType);
        intent.putExtra("skuId", skuId);
        intent.putExtra("actually_amount", actuallyAmount);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void initListener() {
        super.initListener();
        editReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against the 200-character limit, for example "37/200".
                txtReasonCount.setText(editReason.getText().length() + "/200");
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_add:
                        pickImages();
                        break;
                    case R.id.img_cancel:
                        // Removing an image can leave the list with no trailing add tile when it
                        // was full. Example: [a, b, c] minus b gives [a, c], so an add tile is
                        // appended to get [a, c, add].
                        uploadImages.remove(position);
                        countUploadedImages();
                        if (!uploadImages.get(uploadImages.size() - 1).isShowAdd()) {
                            uploadImages.add(new UploadImage(true));
                        }
                        imageAdapter.setNewData(uploadImages);
                        break;
                }
            }
        });
    }

    /**
     * Asks for camera and storage permissions first; the album opens only from onUploadStart.
     */
    private void pickImages() {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadFiles(String[] filter) {

            }

            @Override
            public void onUploadStart() {
                EasyPhotos.createAlbum(ApplyRefundActivity.this, true,
                        GlideEngine.getInstance())
                        .setCount(3)
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(true)
                        .enableSingleCheckedBack(false)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> selectedList, ArrayList<String> selectedPaths, boolean isOriginal) {
                                if (selectedPaths != null && selectedPaths.size() != 0) {
                                    // The album caps a single pick at 3, but earlier uploads count
                                    // too. For example, 2 uploaded plus 2 picked is 4, which is
                                    // over 3, so the whole pick is rejected and nothing is
                                    // uploaded.
                                    if (selectedPaths.size() + uploadedCount > 3) {
                                        AppUtils.showToast("最多添加3张图片");
                                        return;
                                    }
                                    // Each path is uploaded separately, so every successful upload
                                    // arrives as its own onUploadPaths callback.
                                    for (int i = 0; i < selectedPaths.size(); i++) {
                                        String url = selectedPaths.get(i);
                                        presenter.uploadImage(url);
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onUploadCancel() {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("申请退款");
        Intent intent = getIntent();
        isShipped = intent.getBooleanExtra("isShipped", false);
        orderId = intent.getIntExtra("orderId", 0);
        asType = intent.getIntExtra("as_type", 0);
        skuId = intent.getIntExtra("skuId", 0);
        actuallyAmount = intent.getStringExtra("actually_amount");
        // The grid has three columns, matching the three-image cap.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 3, StaggeredGridLayoutManager.VERTICAL));//設置爲3列
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 0, 10, 0, 5, 0, 3));
        // Starts the grid with only the add tile so the user has something to tap.
        uploadImages.add(new UploadImage(true));
        imageAdapter = new UploadImageAdapter(this, 2);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setNewData(uploadImages);
        txtAmount.setText("￥" + actuallyAmount);
        // Before shipping, the status is preset to 1 and rl_status is disabled, so the status
        // dialog cannot be opened to change it.
        if (!isShipped) {
            rlRefundType.setVisibility(View.VISIBLE);
            txtStatus.setText("未收到货");
            selectedStatus = 1;
            rlStatus.setEnabled(false);
        }
    }

    /**
     * Counts items that are neither the add tile nor a non-zero type. For example, [a, b, add]
     * gives 2.
     */
    private void countUploadedImages() {
        uploadedCount = 0;
        if (uploadImages != null && uploadImages.size() > 0) {
            for (int i = 0; i < uploadImages.size(); i++) {
                UploadImage image = uploadImages.get(i);
                if (!image.isShowAdd() && image.getType() == 0) {
                    uploadedCount++;
                }
            }
        }
    }

    @OnClick({R.id.img_back, R.id.rl_status, R.id.rl_reason, R.id.txt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_reason:
                showReasonDialog();
                break;
            case R.id.rl_status:
                showStatusDialog();
                break;
            case R.id.txt_submit:
                // Status is checked first, then the reason; both must be set before anything is
                // sent.
                if (selectedStatus == 0) {
                    AppUtils.showToast("请选择商品状态");
                    return;
                }
                // selectedReasonIndex only leaves -1 through the reason dialog's confirm, so
                // reasonAdapter has been created by the time this branch runs.
                if (selectedReasonIndex != -1) {
                    collectImageUrls();
                    presenter.submitAfterSale(orderId, skuId, asType, selectedStatus, reasonAdapter.getItem(selectedReasonIndex).getId(), editReason.getText().toString(), imageUrls);
                } else {
                    AppUtils.showToast("请选择退款原因");
                }
                break;
        }
    }

    /**
     * Uses the same filter as countUploadedImages, so the add tile never reaches the submitted URL
     * list.
     */
    private void collectImageUrls() {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        imageUrls.clear();
        if (uploadImages != null && uploadImages.size() > 0) {
            for (UploadImage image : uploadImages) {
                if (!image.isShowAdd() && image.getType() == 0) {
                    imageUrls.add(image.getUrl());
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // ApplyRefundActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog so its window does not outlive the activity.
        if (statusDialog != null) {
            statusDialog.dismiss();
            statusDialog = null;
        }
        if (reasonDialog != null) {
            reasonDialog.dismiss();
            reasonDialog = null;
        }
    }

    public void showStatusDialog() {
        // Clears the status so the dialog opens with no choice made. The dismiss listener puts
        // back confirmedStatus if the user closes without confirming.
        selectedStatus = 0;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_apply_refund, null);
        statusDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(1f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(view);
        statusDialog.setOnDismissListener(d -> selectedStatus = confirmedStatus);
        ImageView imgCancel = view.findViewById(R.id.img_cancel);
        TextView txtConfirm = view.findViewById(R.id.txt_confirm);
        ImageView imgNoReceive = view.findViewById(R.id.img_no_received);
        ImageView imgReceive = view.findViewById(R.id.img_received);
        // Each tick icon only sets selectedStatus and swaps the hook images; nothing is committed
        // until confirm.
        txtConfirm.setOnClickListener(v -> confirmStatus(v));
        imgCancel.setOnClickListener(v -> dismissStatusDialog(v));
        imgNoReceive.setOnClickListener(v -> selectNotReceived(imgNoReceive, imgReceive, v));
        imgReceive.setOnClickListener(v -> selectReceived(imgNoReceive, imgReceive, v));
    }

    public void showReasonDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_apply_refund_reason, null);
        reasonDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(1f)
                .setHeightRatio(0.6f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(view);
        TextView txtConfirm = view.findViewById(R.id.txt_confirm);
        ImageView imgCancel = view.findViewById(R.id.img_cancel);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // The reason list is built once, on first open, and reused afterwards. Ids 1 to 8 apply to
        // type 1 and 9 to 14 to type 2, with 50 shared for the catch-all reason. Any other asType
        // leaves the list empty.
        if (refundReasons == null) {
            refundReasons = new ArrayList<>();
            // The reason list depends on the after-sale type
            if (asType == 1) {
                refundReasons.add(new RefundReason(1, "商品无货"));
                refundReasons.add(new RefundReason(2, "发货时间问题"));
                refundReasons.add(new RefundReason(3, "不想要了"));
                refundReasons.add(new RefundReason(4, "商品拍错了"));
                refundReasons.add(new RefundReason(5, "地址信息不对"));
                refundReasons.add(new RefundReason(6, "商品降价"));
                refundReasons.add(new RefundReason(7, "重复购买"));
                refundReasons.add(new RefundReason(8, "忘记使用优惠券"));
                refundReasons.add(new RefundReason(50, "其他原因"));
            } else if (asType == 2) {
                refundReasons.add(new RefundReason(9, "协商一致退款"));
                refundReasons.add(new RefundReason(10, "不喜欢"));
                refundReasons.add(new RefundReason(11, "描述不符（颜色、大小等）"));
                refundReasons.add(new RefundReason(12, "商品破损"));
                refundReasons.add(new RefundReason(13, "质量问题"));
                refundReasons.add(new RefundReason(14, "漏发/错发"));
                refundReasons.add(new RefundReason(50, "其他原因"));
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        // A fresh adapter is created on every open and preselects the last confirmed index,
        // scrolling to it so the highlighted item is visible.
        reasonAdapter = new RefundReasonAdapter(this);
        reasonAdapter.setSelectedPosition(selectedReasonIndex);
        recyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setNewData(refundReasons);
        if (selectedReasonIndex >= 0) {
            recyclerView.scrollToPosition(selectedReasonIndex);
        }
        imgCancel.setOnClickListener(v -> dismissReasonDialog(v));
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a reason picked inside the adapter is accepted. Closing without confirming
                // keeps the previous selectedReasonIndex and label.
                if (reasonAdapter.getSelectedPosition() >= 0) {
                    selectedReasonIndex = reasonAdapter.getSelectedPosition();
                    txtReason.setText(reasonAdapter.getItem(selectedReasonIndex).getReason());
                    reasonDialog.dismiss();
                } else {
                    AppUtils.showToast("请选择退款原因");
                }
            }
        });
    }

    private void dismissReasonDialog(View v) {
        reasonDialog.dismiss();
    }

    private void selectNotReceived(ImageView imgNoReceive, ImageView imgReceive, View v) {
        selectedStatus = 1;
        imgNoReceive.setImageResource(R.drawable.icon_hook);
        imgReceive.setImageResource(R.drawable.icon_unhook);
    }

    private void selectReceived(ImageView imgNoReceive, ImageView imgReceive, View v) {
        selectedStatus = 2;
        imgNoReceive.setImageResource(R.drawable.icon_unhook);
        imgReceive.setImageResource(R.drawable.icon_hook);
    }

    private void confirmStatus(View v) {
        if (selectedStatus == 0) {
            AppUtils.showToast("请选择商品状态");
        } else {
            if (selectedStatus == 1) {
                txtStatus.setText("未收到货");
            } else if (selectedStatus == 2) {
                txtStatus.setText("已收到货");
            }
            // confirmedStatus must be set before dismiss, because the dismiss listener copies it
            // back into selectedStatus.
            confirmedStatus = selectedStatus;
            statusDialog.dismiss();
        }
    }

    private void dismissStatusDialog(View v) {
        statusDialog.dismiss();
    }

    @Override
    protected AfterSalePresenter createPresenter() {
        return new AfterSalePresenter(this);
    }

    @Override
    public void onUploadDone(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.showToast("提交成功");
            setResult(RESULT_OK);
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onUploadPaths(BaseResponse<List<UploadPath>> response) {
        if (response.isSuccess()) {
            List<UploadPath> files = response.getData();
            if (files != null && files.size() > 0) {
                // Only the first returned file is used, because each call uploads one path.
                String url = files.get(0).getFile_url();
                // Removes the trailing add tile so the new image goes before it. The tile is added
                // back below only while under the cap. For example, [a, add] becomes [a, b, add],
                // while [a, b, add] becomes [a, b, c] with no tile.
                if (uploadImages.get(uploadImages.size() - 1).isShowAdd()) {
                    uploadImages.remove(uploadImages.size() - 1);
                }
                uploadImages.add(new UploadImage(false, 0, url));
                imageAdapter.setNewData(uploadImages);
                countUploadedImages();
                if (uploadedCount < 3) {
                    uploadImages.add(new UploadImage(true));
                    imageAdapter.setNewData(uploadImages);
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }
}
