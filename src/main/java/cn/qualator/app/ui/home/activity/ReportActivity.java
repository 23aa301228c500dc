/*
 * Runs the report screen: the user picks one of five reasons, may type a description, adds up to 9
 * uploaded images, and submits. Tapping the add tile counts the images, then opens the photo
 * picker. Each chosen path goes to presenter.uploadFile, and each upload result comes back through
 * onUploadPathResponse, which appends the returned URL to images. Confirm checks that a reason and
 * at least one image are present, copies the URLs into imageUrls and calls presenter.submitReport;
 * onReportResult then closes the screen or shows the server message.
 */
package cn.qualator.app.ui.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;
import cn.qualator.app.R;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.callback.UploadView;
import cn.qualator.app.ui.order.presenter.ReportPresenter;
import cn.qualator.app.ui.publish.adapter.UploadImageAdapter;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报页
 */
public class ReportActivity extends BaseActivity<ReportPresenter> implements UploadView {

    @BindView(R.id.radioButton1)
    ImageView radioButton1;
    @BindView(R.id.radioButton2)
    ImageView radioButton2;
    @BindView(R.id.radioButton3)
    ImageView radioButton3;
    @BindView(R.id.radioButton4)
    ImageView radioButton4;
    @BindView(R.id.radioButton5)
    ImageView radioButton5;
    @BindView(R.id.edit_report)
    EditText editReport;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Both values come from the launching intent and are passed unchanged to submitReport.
     */
    private int state;
    private int objId;

    /**
     * Backing list for the image grid; holds uploaded images plus at most one trailing add tile
     * (isShowAdd true).
     */
    private List<UploadImage> images = new ArrayList<>();

    /**
     * Rebuilt from images on every confirm tap; this is the list that gets submitted.
     */
    private List<String> imageUrls = new ArrayList<>();
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private UploadImageAdapter imageAdapter;
    private int reportReason = 0; // 举报理由，0 表示未选择
    /**
     * Value is only meaningful right after countUploadedImages has refreshed it.
     */
    private int uploadCount = 0;


    /**
     * 选择照片
     */
    private void pickImages() {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                // The picker is opened from the listener's onUploadStart callback, capped at 9
                // selections per pick.
                EasyPhotos.createAlbum(ReportActivity.this, true, GlideEngine.getInstance())
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(true)
                        .enableSingleCheckedBack(false)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> selectedPhotos, ArrayList<String> selectedPaths, boolean fromCamera) {
                                // A cancelled or empty pick uploads nothing.
                                if (selectedPaths == null || selectedPaths.size() == 0) {
                                    return;
                                }

                                // The check covers the whole batch, e.g. 7 uploaded plus 3
                                // selected gives 10, so nothing from that pick is uploaded.
                                if ((selectedPaths.size() + uploadCount) > 9) {
                                    AppUtils.showToast("最多添加9张图片");
                                    return;
                                }

                                // Each path is uploaded separately; images change only when each
                                // result reaches onUploadPathResponse.
                                for (int i = 0; i < selectedPaths.size(); i++) {
                                    String path = selectedPaths.get(i);
                                    presenter.uploadFile(path);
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

    /**
     * The extras written here are read back in initView under the same keys, with 0 as the default
     * when absent.
     */
    public static Intent createIntent(Context context, int state, int objId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("obj_id", objId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // imageAdapter is created in initView, so this must run after initView or the call fails
        // on a null adapter.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.img_add:
                    // The picker opens only when AppUtils.isClickAllowed() returns true. The uploaded count is
                    // refreshed first so the 9-image cap check sees the current list.
                    if (AppUtils.isClickAllowed()) {
                        countUploadedImages();
                        pickImages();
                    }
                    break;
                // Removing a tile and then re-adding the add tile when the last entry is an image
                // restores the button, e.g. 9 images with no add tile drop to 8 and get an add
                // tile appended.
                case R.id.img_cancel:
                    images.remove(position);
                    if (!images.get(images.size() - 1).isShowAdd()) {
                        images.add(new UploadImage(true));
                    }
                    imageAdapter.setNewData(images);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("我要举报");
        state = getIntent().getIntExtra("state", 0);
        objId = getIntent().getIntExtra("obj_id", 0);

        // Seeding one add tile lets the empty grid show the add button.
        images.add(new UploadImage(true));

        // Three columns, laid out vertically.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 0, 10, 0, 5, 0, 3));
        imageAdapter = new UploadImageAdapter(this, 1);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setNewData(images);
    }

    /**
     * 获取已上传图片数量
     */
    private void countUploadedImages() {
        // Counts entries that are not the add tile and whose getType() is 0; e.g. [image, image,
        // add] gives 2.
        uploadCount = 0;
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                UploadImage image = images.get(i);
                if (!image.isShowAdd() && image.getType() == 0) {
                    uploadCount++;
                }
            }
        }
    }

    /**
     * Exactly one button ends up selected; reportReason takes the button's number, 1 to 5, and is
     * what gets submitted.
     */
    @OnClick({R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5})
    public void onRadioButton(View v) {
        switch (v.getId()) {
            case R.id.radioButton1:
                reportReason = 1;
                radioButton1.setSelected(true);
                radioButton2.setSelected(false);
                radioButton3.setSelected(false);
                radioButton4.setSelected(false);
                radioButton5.setSelected(false);
                break;
            case R.id.radioButton2:
                reportReason = 2;
                radioButton1.setSelected(false);
                radioButton2.setSelected(true);
                radioButton3.setSelected(false);
                radioButton4.setSelected(false);
                radioButton5.setSelected(false);
                break;
            case R.id.radioButton3:
                reportReason = 3;
                radioButton1.setSelected(false);
                radioButton2.setSelected(false);
                radioButton3.setSelected(true);
                radioButton4.setSelected(false);
                radioButton5.setSelected(false);
                break;
            case R.id.radioButton4:
                reportReason = 4;
                radioButton1.setSelected(false);
                radioButton2.setSelected(false);
                radioButton3.setSelected(false);
                radioButton4.setSelected(true);
                radioButton5.setSelected(false);
                break;
            case R.id.radioButton5:
                reportReason = 5;
                radioButton1.setSelected(false);
                radioButton2.setSelected(false);
                radioButton3.setSelected(false);
                radioButton4.setSelected(false);
                radioButton5.setSelected(true);
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.img_back, R.id.txt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_confirm:
                // 0 is the unselected start value, so confirm is refused until a reason button was
                // tapped.
                if (reportReason <= 0) {
                    AppUtils.showToast("请选择举报理由");
                    return;
                }

                /* 收集图片URL */
                collectImageUrls();

                // At least one image is required; the description text may be empty.
                if (imageUrls.size() == 0) {
                    AppUtils.showToast("请添加举报图片");
                    return;
                }

                presenter.submitReport(objId, state, reportReason, editReport.getText().toString(), imageUrls);
                break;
        }
    }

    /**
     * 收集图片URL
     */
    private void collectImageUrls() {
        // Clearing first keeps repeated confirm taps, e.g. after a failed submit, from sending
        // duplicate URLs.
        imageUrls.clear();
        for (UploadImage image : images) {
            // Skips only the add tile, so every uploaded image is sent whatever its type.
            if (!image.isShowAdd()) {
                imageUrls.add(image.getUrl());
            }
        }
    }

    @Override
    public void onReportResult(BaseResponse response) {
        // On success the screen closes; otherwise it stays open with the server's message so the
        // user can retry.
        if (response.isSuccess()) {
            AppUtils.showToast("举报成功");
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onUploadPathResponse(BaseResponse<List<UploadPath>> response) {
        if (response.isSuccess()) {
            List<UploadPath> datas = response.getData();
            // Only the first returned entry's URL is used.
            if (datas != null && datas.size() > 0) {
                UploadPath uploadPath = datas.get(0);
                String url = uploadPath.getFile_url();
                // Batches picked before earlier uploads returned may bring more than 9 images.
                countUploadedImages();
                // e.g. with 9 images already in the list, this result is dropped.
                if (uploadCount >= 9) {
                    return;
                }

                //拍照或选择相片都追加到最后一个
                if (images.get(images.size() - 1).isShowAdd()) {
                    images.remove(images.size() - 1);
                    images.add(new UploadImage(false, 0, url));
                } else {
                    images.add(new UploadImage(false, 0, url));
                }

                // Worked trace: [a, b, add] becomes [a, b, c]; size 3 is under 9, so it ends as
                // [a, b, c, add].
                imageAdapter.setNewData(images);

                // With 8 images before, the 9th makes size 9, so no add tile is appended and the
                // grid stays full.
                if (images.size() < 9) {
                    images.add(new UploadImage(true));
                    imageAdapter.setNewData(images);
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }
}
