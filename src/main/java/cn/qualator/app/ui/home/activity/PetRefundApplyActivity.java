/*
 * Runs the refund application screen for a pet order, where the user picks a refund reason, writes
 * a description and attaches up to 3 photos. Photo flow: the album result is kept in
 * selectedPhotoPaths, the presenter fetches an OSS config, and onOssConfigResult uploads the
 * paths. Each returned URL is appended to uploadedUrls, and uploadImages is rebuilt from it.
 * uploadImages and uploadedUrls must stay in step by position, because a cancel click removes the
 * same index from both. The reason list is built on first use and reused; the chosen index
 * survives between dialog openings.
 */
package cn.qualator.app.ui.home.activity;

import app.util.OssUploader;
import app.util.AppUtils;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.dialog.LoadingDialogs;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.OssConfig;
import cn.qualator.app.model.bean.RefundReason;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mall.adapter.RefundReasonAdapter;
import cn.qualator.app.ui.mvp.presenter.RefundApplyPresenter;
import cn.qualator.app.ui.mvp.view.RefundApplyView;
import cn.qualator.app.ui.publish.adapter.UploadImageAdapter;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class PetRefundApplyActivity extends BaseActivity<RefundApplyPresenter> implements RefundApplyView {
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_reason)
    TextView txtReason;
    @BindView(R.id.txt_reason_count)
    TextView txtReasonCount;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    private Dialog reasonDialog;
    private RefundReasonAdapter reasonAdapter;
    private List<RefundReason> refundReasons;
    /**
     * Index into refundReasons of the confirmed reason; -1 means none has been confirmed, which
     * blocks the confirm button and leaves the dialog with no preselection.
     */
    private int selectedReasonIndex = -1;
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private UploadImageAdapter uploadAdapter;
    private List<UploadImage> uploadImages = new ArrayList<>();
    /**
     * Paths from the latest album pick, held here because the upload only starts later in
     * onOssConfigResult, after the presenter returns the storage config.
     */
    private ArrayList<String> selectedPhotoPaths;
    /**
     * URLs of uploaded photos in display order; its size drives both the 3-photo limit and whether
     * the add tile is shown.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pet_refund_apply;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("退款申请");
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 3, StaggeredGridLayoutManager.VERTICAL));
        int space = 10;
        int leftSpace = 5;
        int rightSpace = 3;
        // The decoration takes the vertical spacing and the left and right insets used for the
        // 3-column photo grid.
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 0, space, 0, leftSpace, 0, rightSpace));

        // Seeds the grid with the add tile only, so an empty form still shows a way to pick
        // photos.
        uploadImages.add(new UploadImage(true));
        int screenWidth = AppUtils.getScreenWidth(this);
        // Item height passed to the adapter is the screen width minus 101 dp; for example, a 1080
        // px screen at 3 px per dp gives 1080 - 303 = 777.
        int imageHeight = screenWidth - AppUtils.dp2px(this, 96 + 5);
        uploadAdapter = new UploadImageAdapter(this, imageHeight);
        recyclerView.setAdapter(uploadAdapter);
        uploadAdapter.setNewData(uploadImages);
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
                // Shows the current length against 200, e.g. 15 typed characters gives "15/200";
                // it only displays the count.
                String strCount = editReason.getText().length() + "/200";
                txtReasonCount.setText(strCount);
            }
        });
        uploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_add: {
                        choosePhotos();
                        break;
                    }
                    case R.id.img_cancel: {
                        // The add tile is always last, so positions of photo items match their
                        // indexes in uploadedUrls.
                        uploadImages.remove(position);
                        UploadImage lastItem = uploadImages.get(uploadImages.size() - 1);
                        // With 3 photos there is no add tile, so removing one leaves photos only
                        // and the tile is appended again; with fewer photos the tile is already
                        // last and is kept.
                        if (!lastItem.isShowAdd()) {
                            uploadImages.add(new UploadImage(true));
                        }
                        uploadAdapter.setNewData(uploadImages);
                        // Uses the same position as the grid removal, relying on uploadImages
                        // being rebuilt in uploadedUrls order.
                        uploadedUrls.remove(position);
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected RefundApplyPresenter createPresenter() {
        return new RefundApplyPresenter(this);
    }

    @OnClick({R.id.img_back, R.id.rl_reason, R.id.txt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back: {
                finish();
                break;
            }
            case R.id.rl_reason: {
                showRefundReasonDialog();
                break;
            }
            case R.id.txt_confirm: {
                // Checks run in order: a confirmed reason first, then a non-blank trimmed
                // description.
                if (selectedReasonIndex == -1) {
                    AppUtils.show("请选择退款原因");
                    return;
                }
                String reason = editReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    AppUtils.show("请详细描述退款原因");
                    return;
                }
                break;
            }
        }
    }

    public void showRefundReasonDialog() {
        // Builds a new content view and adapter each time it opens, and overwrites reasonDialog,
        // so dismiss acts on the most recent dialog.
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_apply_refund_reason, null);
        reasonDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(1.0f)
                .setDimAmount(0.6f)
                .setCanceledOnTouchOutside(true).setGravity(Gravity.BOTTOM).show(content);
        TextView txtConfirm = (TextView) content.findViewById(R.id.txt_confirm);
        ImageView imgCancel = (ImageView) content.findViewById(R.id.img_cancel);
        RecyclerView recyclerView = (RecyclerView) content.findViewById(R.id.recyclerView);
        // The fixed reason list is created only on the first opening and kept for later ones; its
        // ids run from 1 to 8, plus 50 for the catch-all reason.
        if (refundReasons == null) {
            refundReasons = new ArrayList<>();
            refundReasons.add(new RefundReason(1, "商品无货"));
            refundReasons.add(new RefundReason(2, "发货时间问题"));
            refundReasons.add(new RefundReason(3, "不想要了"));
            refundReasons.add(new RefundReason(4, "商品拍错了"));
            refundReasons.add(new RefundReason(5, "地址信息不对"));
            refundReasons.add(new RefundReason(6, "商品降价"));
            refundReasons.add(new RefundReason(7, "重复购买"));
            refundReasons.add(new RefundReason(8, "忘记使用优惠券"));
            refundReasons.add(new RefundReason(50, "其他原因"));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        reasonAdapter = new RefundReasonAdapter(this);
        // Preselects the previously confirmed reason and scrolls it into view, so reopening keeps
        // the earlier choice.
        reasonAdapter.setSelectedPosition(selectedReasonIndex);
        recyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setNewData(refundReasons);
        if (selectedReasonIndex >= 0) {
            recyclerView.scrollToPosition(selectedReasonIndex);
        }
        imgCancel.setOnClickListener(this::dismissReasonDialog);
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is copied to selectedReasonIndex only on confirm; closing with the
                // cancel icon or by touching outside keeps the old value.
                if (reasonAdapter.getSelectedPosition() >= 0) {
                    selectedReasonIndex = reasonAdapter.getSelectedPosition();
                    txtReason.setText(reasonAdapter.getItem(selectedReasonIndex).getReason());
                    reasonDialog.dismiss();
                } else {
                    AppUtils.show("请选择退款原因");
                }
            }
        });
    }

    private void dismissReasonDialog(View view) {
        reasonDialog.dismiss();
    }

    private void choosePhotos() {
        // The album opens only when requestPermissions calls onUploadStart on this listener.
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                // setCount(3) caps a single pick at 3; the check below also counts photos already
                // uploaded.
                EasyPhotos.createAlbum(PetRefundApplyActivity.this, true, GlideEngine.getInstance()).setCount(3).setPuzzleMenu(false).setCleanMenu(true).setGif(true).enableSingleCheckedBack(false).start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        if (paths == null || paths.size() == 0) {
                            return;
                        }
                        // For example, 2 uploaded plus 2 newly picked is 4, which is over 3, so
                        // the pick is dropped with a toast and nothing is uploaded.
                        if (uploadedUrls.size() + paths.size() > 3) {
                            AppUtils.show("最多添加3张图片");
                            return;
                        }
                        selectedPhotoPaths = paths;
                        LoadingDialogs.showLoading(PetRefundApplyActivity.this);
                        // The loading dialog stays up until onOssConfigResult or onError dismisses
                        // it.
                        presenter.getOssConfig();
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

    @Override
    public void onOssConfigResult(BaseResponse<List<OssConfig>> result) {
        // Hides the config-loading dialog before a new one is shown for the upload itself, or
        // before the error message when the request did not succeed.
        LoadingDialogs.dismissLoading();
        if (result.isSuccess()) {
            List<OssConfig> data = result.getData();
            // If the list is empty or its first entry is null, nothing is uploaded and no message
            // is shown.
            if (data != null && data.size() > 0) {
                OssConfig config = data.get(0);
                if (config != null) {
                    OssUploader.init(config.getAccessKeyId(), config.getAccessKeySecret(), config.getToken());
                    LoadingDialogs.showLoading(this);
                    // All picked paths are uploaded with the ".png" suffix using the credentials
                    // passed to init just above.
                    OssUploader.uploadFiles(".png", selectedPhotoPaths, new OssUploader.UploadCallback() {
                        @Override
                        public void onProgress(long currentSize, long totalSize) {

                        }

                        @Override
                        public void onFailure(String url) {
                            LoadingDialogs.dismissLoading();
                            AppUtils.show("上传失败");
                        }

                        @Override
                        public void onSuccess(String url) {
                            // Runs for each uploaded file, rebuilding the whole grid from
                            // uploadedUrls so photo order follows upload completion order.
                            uploadedUrls.add(url);
                            uploadImages.clear();
                            for (String uploadedUrl : uploadedUrls) {
                                uploadImages.add(new UploadImage(false, 0, uploadedUrl));
                            }
                            // The add tile is appended only while fewer than 3 photos exist; at 3
                            // the grid holds photos only.
                            if (uploadedUrls.size() < 3) {
                                UploadImage paper = new UploadImage(true);
                                uploadImages.add(paper);
                            }
                            uploadAdapter.setNewData(uploadImages);
                        }

                        @Override
                        public void onFinish() {
                            LoadingDialogs.dismissLoading();
                        }
                    });
                }
            }
        } else {
            AppUtils.show(result.getMsg());
        }
    }

    @Override
    public void onError() {
        // Only hides the loading dialog; no message is shown here.
        LoadingDialogs.dismissLoading();
    }
}
