/*
 * Shows one order's price, first product photo and title, and collects a review made of three star
 * ratings, text and up to nine uploaded images. The images list drives the grid adapter. It holds
 * the uploaded entries followed, while fewer than nine exist, by one add placeholder. Picking
 * photos calls presenter.uploadReviewFile once per path, each reply is appended in
 * showUploadPaths, and uploadedCount is recounted after every change. Submitting gathers the
 * uploaded URLs for presenter.submitOrderReview, and a successful reply in showUploadResult
 * returns RESULT_OK; initListener uses imageAdapter, so initView must have run first.
 */
package cn.qualator.app.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.CommentOrder;
import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.bean.SnapshotInfo;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.OrderReviewPresenter;
import cn.qualator.app.ui.publish.adapter.UploadImageAdapter;
import cn.qualator.app.ui.view.UploadPathView;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundImageView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PostCommentActivity extends BaseActivity<OrderReviewPresenter> implements UploadPathView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.rb_star_1)
    RatingBar rbStar1;
    @BindView(R.id.rb_star_2)
    RatingBar rbStar2;
    @BindView(R.id.rb_star_3)
    RatingBar rbStar3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.txt_num)
    TextView txtNum;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private UploadImageAdapter imageAdapter;
    /**
     * The English symbols keep the decimal separator a dot on any device locale; the pattern
     * always gives two decimals, e.g. 12.5 becomes 12.50 and 0 becomes 0.00.
     */
    private DecimalFormat priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    /**
     * Passed to requestPermissions in pickImages; the album opens from onUploadStart.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private OrderDetails orderDetails;
    /**
     * Shared between the adapter and the counting and collecting methods; every change is followed
     * by setNewData so the grid matches.
     */
    private List<UploadImage> images = new ArrayList<>();
    /**
     * Counts entries of images that are not the placeholder and have type 0, which is how
     * showUploadPaths stores each upload; countUploadedImages recomputes it from scratch.
     */
    private int uploadedCount = 0;

    private void pickImages() {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadFiles(String[] uris) {

            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadStart() {
                // The album allows nine picks per session regardless of what is already uploaded,
                // so the callback checks the total.
                EasyPhotos.createAlbum(PostCommentActivity.this, true, GlideEngine.getInstance())
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(true)
                        .enableSingleCheckedBack(false)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos,
                                                 ArrayList<String> paths,
                                                 boolean isUrl) {
                                // A cancelled or empty pick does nothing.
                                if (paths == null || paths.size() == 0) {
                                    return;
                                }

                                // The whole selection is refused if it would pass nine: with 4
                                // uploaded, picking 6 gives 10 and shows the toast with nothing
                                // uploaded, while picking 5 uploads all five.
                                if (paths.size() + uploadedCount > 9) {
                                    AppUtils.showToast("最多添加9张图片");
                                    return;
                                }
                                // Each path is uploaded on its own, so each produces a separate
                                // showUploadPaths call.
                                for (int i = 0; i < paths.size(); i++) {
                                    String uri = paths.get(i);
                                    presenter.uploadReviewFile(uri);
                                }
                            }
                        });
            }
        });
    }

    /** A sub-order of the other version's order details. */
    public static Intent newIntent(Context context, PetOrderDetails details) {
        // Converts with toOrderDetails and reuses the OrderDetails overload, so both entry points
        // put the same extra.
        return newIntent(context, details.toOrderDetails());
    }

    public static Intent newIntent(Context context, OrderDetails details) {
        Intent intent = new Intent(context, PostCommentActivity.class);
        // The key must match the one initView reads with getSerializableExtra.
        intent.putExtra("orderDetails", details);
        return intent;
    }

    private void countUploadedImages() {
        uploadedCount = 0;
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                UploadImage image = images.get(i);
                // The add placeholder is skipped, so three uploads plus the placeholder give 3.
                if (!image.isShowAdd() && image.getType() == 0) {
                    uploadedCount++;
                }
            }
        }
    }

    private List<String> imageUrls;

    /**
     * The list object is created once and reused; it is cleared and refilled only when images is
     * non-empty, otherwise its previous content is kept.
     */
    private void collectImageUrls() {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        if (images != null && images.size() > 0) {
            imageUrls.clear();
            for (int i = 0; i < images.size(); i++) {
                UploadImage image = images.get(i);
                if (!image.isShowAdd() && image.getType() == 0) {
                    imageUrls.add(image.getUrl());
                }
            }
        }
    }

    @Override
    public void showUploadPaths(BaseResponse<List<UploadPath>> response) {
        if (response.isSuccess()) {
            List<UploadPath> data = response.getData();
            if (data != null && data.size() > 0) {
                // Only the first returned path is used, matching the one-file-per-call upload in
                // pickImages.
                String fileUrl = data.get(0).getFile_url();
                // The placeholder is taken off before appending so it stays last; images is not
                // empty here, since initView adds the placeholder and a full list still holds nine
                // images.
                if (images.get(images.size() - 1).isShowAdd()) {
                    images.remove(images.size() - 1);
                }
                images.add(new UploadImage(false, 0, fileUrl));
                imageAdapter.setNewData(images);
                countUploadedImages();
                // Example: with 8 uploads plus the placeholder, a new upload removes the
                // placeholder, appends the ninth image, counts 9 and adds no placeholder, so the
                // add tile disappears.
                if (uploadedCount < 9) {
                    images.add(new UploadImage(true));
                    imageAdapter.setNewData(images);
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showUploadResult(BaseResponse response) {
        if (response.isSuccess()) {
            // RESULT_OK tells the launching screen that the review was accepted.
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_comment;
    }

    @Override
    public void initListener() {
        super.initListener();
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_add:
                        pickImages();
                        break;
                    case R.id.img_cancel:
                        // After removing the tapped image the placeholder is added back only if
                        // the last entry is not already one; deleting from a full list of nine
                        // gives eight images plus the placeholder.
                        images.remove(position);
                        countUploadedImages();
                        if (!images.get(images.size() - 1).isShowAdd()) {
                            images.add(new UploadImage(true));
                        }
                        imageAdapter.setNewData(images);
                        break;
                }
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 300, e.g. 42 characters gives 42/300.
                txtNum.setText(editContent.getText().length() + "/300");
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        txtTitle.setText("发布评价");
        // If the extra is absent the order block stays unfilled and the submit tap sends nothing.
        orderDetails = (OrderDetails) getIntent().getSerializableExtra("orderDetails");
        if (orderDetails != null) {
            txtPrice.setText("￥" + priceFormat.format(orderDetails.getAmount()));
            SnapshotInfo snapshotInfo = orderDetails.getSnapshot_info();
            if (snapshotInfo != null) {
                SnapshotInfo.Product product = snapshotInfo.getProduct();
                List<String> thumbs = product.photos;
                if (thumbs != null && thumbs.size() > 0) {
                    GlideUtils.loadImageSimple(this, thumbs.get(0), img, 0);
                }
                txtContent.setText(product.title);
            }
            //已评价
            CommentOrder commentOrder = orderDetails.getComment_info();
            // An attached comment with a positive id means the order was already reviewed: the
            // bottom bar is hidden and the three bars become read-only, showing the stored scores.
            if (commentOrder != null && commentOrder.getId() > 0) {
                llBottom.setVisibility(View.GONE);
                rbStar1.setIsIndicator(true);
                rbStar2.setIsIndicator(true);
                rbStar3.setIsIndicator(true);
                rbStar1.setRating(commentOrder.getDesc_score());
                rbStar2.setRating(commentOrder.getServer_score());
                rbStar3.setRating(commentOrder.getShip_score());
            } else {
                llBottom.setVisibility(View.VISIBLE);
                // Only the first bar's indicator flag is changed here; the other two keep what the
                // layout sets.
                rbStar1.setIsIndicator(false);
            }
        }
        // Three columns; the placeholder is added before the adapter is set, so the grid opens
        // with a single add tile.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 3,
                StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this,
                0, 10, 0, 5, 0, 3));
        images.add(new UploadImage(true));


        imageAdapter = new UploadImageAdapter(this);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setNewData(images);

    }

    @OnClick({R.id.img_back, R.id.txt_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_comment:
                // The URLs are collected first so the submitted list matches the images at tap
                // time; the text is trimmed and the three ratings are sent as read from the bars.
                collectImageUrls();
                if (orderDetails != null) {
                    presenter.submitOrderReview(orderDetails.getId(),
                            editContent.getText().toString().trim(),
                            rbStar1.getRating(),
                            rbStar2.getRating(),
                            rbStar3.getRating(),
                            imageUrls);
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onClick method to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected OrderReviewPresenter createPresenter() {
        return new OrderReviewPresenter(this);
    }
}
