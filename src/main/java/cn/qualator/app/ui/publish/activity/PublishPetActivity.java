/*
 * Collects a pet listing (title, description, pictures and one video in a draggable grid,
 * category, price, ship-from city and shipping method), then uploads any local media and submits
 * the listing or passes it on. initView fills the grid either from the PetDetails passed for
 * editing or from a saved draft. Both pickers report to photoSelectCallback, which rebuilds
 * uploadImages. On submit, the form is checked and local files go to the presenter. onStringList
 * writes the returned URLs back into the items, builds a PublishPet and routes it to a presenter
 * call, the points dialog or PublishPetInfoActivity. selectedPhotos is a copy of the adapter's
 * items, so syncPhotosFromAdapter must run before it is read, because dragging only reorders the
 * adapter's list.
 */
package cn.qualator.app.ui.publish.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.StoragePaths;
import app.util.VideoValidator;
import app.util.VideoCompressor;

import app.account.UserManager;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.dialog.LoadingDialogs;
import cn.qualator.app.dialog.PictureDialog;
import cn.qualator.app.dialog.PriceDescriptionDialog;
import cn.qualator.app.listener.RequestCallback;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.CategoryTypeInfo;
import cn.qualator.app.model.bean.PetCategory;
import cn.qualator.app.model.bean.PetCategoryList;
import cn.qualator.app.model.bean.PetCategoryType;
import cn.qualator.app.model.bean.PetDetails;
import cn.qualator.app.model.bean.PetDetailsCategory;
import cn.qualator.app.model.bean.PublishPet;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.bean.VaccineList;
import cn.qualator.app.model.event.RefreshMineEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.callback2.PetCareView;
import cn.qualator.app.ui.home.activity.PetCategoryActivity;
import cn.qualator.app.ui.home.activity.PickCityActivity;
import cn.qualator.app.ui.main.presenter.PetPublishPresenter;
import cn.qualator.app.ui.publish.adapter.DragPublishImageAdapter;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.widget.DecimalInputFilter;
import cn.qualator.app.widget.StaggerGridItemDecoration;
import cn.qualator.app.widget.drag.DragEventListener;
import cn.qualator.app.widget.drag.DragRecyclerView;

import com.csdn.roundview.RoundTextView;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements PetCareView, so the presenter's results (uploaded URLs, category info, user balance,
 * commit outcome) come back through the callbacks near the end of this class.
 */
public class PublishPetActivity extends BaseActivity<PetPublishPresenter> implements PetCareView {
    @BindView(R.id.dragRecyclerView)
    DragRecyclerView dragRecyclerView;
    @BindView(R.id.checkbox_express)
    CheckBox checkboxExpress;
    @BindView(R.id.img_right_1)
    ImageView imgRight1;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.txt_pet_type)
    TextView txtPetType;
    @BindView(R.id.txt_add_address)
    TextView txtAddAddress;
    @BindView(R.id.txt_no_postage)
    RoundTextView txtNoPostage;
    @BindView(R.id.txt_free_shipping)
    RoundTextView txtFreeShipping;
    @BindView(R.id.txt_air_express)
    RoundTextView txtAirExpress;
    @BindView(R.id.txt_auto_transport)
    RoundTextView txtAutoTransport;
    @BindView(R.id.ll_express_freight)
    LinearLayout llExpressFreight;
    @BindView(R.id.checkbox_logistics)
    CheckBox checkboxLogistics;
    @BindView(R.id.rl_logistics_options)
    RelativeLayout rlLogisticsOptions;
    @BindView(R.id.rl_express_options)
    RelativeLayout rlExpressOptions;
    @BindView(R.id.edit_express_freight)
    EditText editExpressFreight;
    @BindView(R.id.edit_logistics_freight)
    EditText editLogisticsFreight;
    @BindView(R.id.txt_price_description)
    TextView txtPriceDescription;
    @BindView(R.id.txt_next)
    RoundTextView txtNext;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * Requested together in requestPermissionsThenPick before the picture/video chooser dialog is
     * built.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private CustomRoundDialog saveDraftDialog;
    private DragPublishImageAdapter imageAdapter;
    /**
     * Mirror of the media tiles in grid order, rebuilt by syncPhotosFromAdapter; a Photo whose
     * type contains "video" is the video, an empty type marks a picture.
     */
    private ArrayList<Photo> selectedPhotos = new ArrayList<>();
    /**
     * Shared scratch list: the submit path fills it with local files to upload, and
     * buildPublishPet refills it with picture paths; each user clears it first.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Grid items in display order; media entries are built with true, true and type 0 for a
     * picture or 1 for a video, while the trailing entry built with false, false and an empty URL
     * is the add tile that opens the chooser.
     */
    private List<UploadImage> uploadImages = new ArrayList();
    private int shippingMethod = 0;// 配送方式 1邮费 2包邮 3汽运 4空运
    /**
     * Leaf category id; 0 means no category has been chosen yet, and submit stops on it.
     */
    private int categoryId;
    /**
     * Id of the middle level of the three-level category pick, stored in the draft and submission.
     */
    private int masterCategoryId;
    /**
     * Ship-from city, either from the city picker with a trailing 市 removed or from the listing
     * being edited; empty blocks submit.
     */
    private String sendAddress;
    /**
     * Always two decimals and at least one integer digit, with English symbols so the separator is
     * '.' on any device locale; 5 becomes "5.00" and 1234.5 becomes "1234.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("##########0.00",
            DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    /**
     * minPrice and maxPrice hold the reference price range of the chosen category; both 0 means no
     * range, so the hint is hidden and the price is not range-checked.
     */
    private double minPrice;
    private double maxPrice;
    private Dialog priceHintDialog;
    /**
     * Tells the shared photoSelectCallback whether the video picker or the picture picker opened
     * it.
     */
    private boolean selectingVideo;
    /**
     * videoPath is the local source video; compressedVideoPath is where compression writes its
     * output and what is uploaded. An empty videoPath tells onStringList that the first returned
     * URL is not a video.
     */
    private String compressedVideoPath, videoPath;
    private boolean isAlter;
    /**
     * Id of the listing being edited; stays 0 for a new listing and is copied into PublishPet by
     * buildPublishPet.
     */
    private int petId;
    private Dialog pickPhotoDialog, trendHintDialog, noticeDialog, integralDialog;
    /**
     * Latest point balance and publish-ticket count from onUserInfo, shown in the integral dialog;
     * both stay 0 until that callback arrives.
     */
    private int userScore, publicTickets;
    /**
     * One launcher for every child page; the result handler in initView tells them apart by result
     * code (100 category, 10001 city, 1 close).
     */
    private ActivityResultLauncher resultLauncher;
    //消耗类型 1积分 其他发布券
    private int publishType;
    /**
     * When true, submission goes through PublishPetInfoActivity and the button reads 下一步;
     * otherwise the listing is sent from here and the button reads 发布.
     */
    private boolean needVaccine;
    private PetDetails petDetails;//修改宠物数据

    /**
     * Intent for a new listing; with no isAlter or petId extras, initView treats the page as new
     * and tries to restore a saved draft.
     */
    public static Intent buildPublishIntent(Context context, int publishType) {
        Intent intent = new Intent(context, PublishPetActivity.class);
        intent.putExtra("publishType", publishType);
        return intent;
    }

    /**
     * Intent for editing an existing listing; initView reads petDetails back with
     * getSerializableExtra and fills the form from it.
     */
    public static Intent buildAlterIntent(Context context, boolean isAlter, int petId, PetDetails petDetails) {
        Intent intent = new Intent(context, PublishPetActivity.class);
        intent.putExtra("isAlter", isAlter);
        intent.putExtra("petId", petId);
        intent.putExtra("petDetails", petDetails);
        return intent;
    }

    /**
     * Shared result handler for both pickers; it merges the newly chosen media into the current
     * grid and decides whether the add tile stays.
     */
    private SelectCallback photoSelectCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> images, ArrayList<String> previewPhotos, boolean isOriginal) {
            // Syncs first so selectedPhotos has the current drag order and removals before new
            // items are appended.
            syncPhotosFromAdapter();
            // Video pick: the video becomes the first tile and the existing media follow in their
            // current order.
            if (selectingVideo) {
                if (images == null || images.size() == 0) {
                    return;
                }
                File directory = new File(StoragePaths.videoDir);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                uploadImages.clear();
                // The chooser refuses a second video through hasVideo, so the grid being replaced
                // holds at most this one.
                uploadImages.add(new UploadImage(true, true, 1, "添加", images.get(0).filePath));
                for (Photo photo : selectedPhotos) {
                    uploadImages.add(new UploadImage(true, true, 0, "添加", photo.filePath));
                }
                selectedPhotos.addAll(images);
                // The add tile stays while fewer than 10 items exist; for example 8 pictures plus
                // the new video gives 9 and keeps it, 9 pictures plus the video gives 10 and drops
                // it.
                if (selectedPhotos.size() < 10) {
                    uploadImages.add(new UploadImage(false, false, 0, "添加", ""));
                }
            } else {
                if (images == null || images.size() == 0) {
                    return;
                }
                // Counts pictures only; a video does not use one of the nine picture slots.
                int photoCount = 0;// 已添加的图片数量
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    if (!selectedPhotos.get(i).type.contains("video")) {
                        photoCount++;
                    }
                }
                // Limit is checked against the sum; for example 7 pictures already in the grid
                // plus 3 chosen gives 10, so the toast shows and nothing is added.
                if (images.size() + photoCount > 9) {
                    AppUtils.showToast("最多添加9张图片");
                    return;
                }
                selectedPhotos.addAll(images);
                uploadImages.clear();
                // Rebuilds every tile from selectedPhotos so each one keeps its type: 1 for a
                // video, 0 for a picture.
                for (Photo photo : selectedPhotos) {
                    if (photo.type.contains("video")) {
                        uploadImages.add(new UploadImage(true, true, 1, "添加", photo.filePath));
                    } else {
                        uploadImages.add(new UploadImage(true, true, 0, "添加", photo.filePath));
                    }
                }
                // Fewer than nine pictures keeps the add tile. At exactly nine it stays only while
                // no video exists, so a video can still be added.
                if (photoCount + images.size() < 9) {
                    uploadImages.add(new UploadImage(false, false, 0, "添加", ""));
                } else {
                    if (!hasVideo()) {
                        uploadImages.add(new UploadImage(false, false, 0, "添加", ""));
                    }
                }
            }
            imageAdapter.setData(uploadImages);
        }
    };

    /**
     * Allows up to 9 per pick; the callback still checks the total against pictures already in the
     * grid.
     */
    private void choosePhotos() {
        selectingVideo = false;
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance()).
                setCount(9).
                setPuzzleMenu(false).setCleanMenu(true).setGif(false)
                .enableSingleCheckedBack(true).start(photoSelectCallback);
    }

    /**
     * Single video with the system camera turned off; the callback puts it at the front of the
     * grid.
     */
    private void chooseVideo() {
        selectingVideo = true;
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance()).enableSystemCamera(false)
                .setCount(1).
                filter(com.huantansheng.easyphotos.constant.Type.video())
                .start(photoSelectCallback);
    }

    /**
     * Only draggable entries of type 1 count, so the add tile (type 0, not draggable) never reads
     * as a video.
     */
    private boolean hasVideo() {
        if (uploadImages != null && uploadImages.size() > 0) {
            for (int i = 0; i < uploadImages.size(); i++) {
                UploadImage uploadImage = uploadImages.get(i);
                if (uploadImage.isDragEnable() && uploadImage.getType() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Uses imageAdapter, which initView creates, so it needs initView to have run first.
     */
    @Override
    public void initListener() {
        super.initListener();
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 500, e.g. 42 characters gives "42/500"; nothing
                // here stops longer input.
                txtCount.setText(editContent.getText().length() + "/500");
            }
        });
        // Checking express unchecks logistics, so at most one of the two stays checked. It
        // defaults to free shipping (2), hides the freight field and clears both freight inputs.
        // Unchecking a box runs no branch and leaves shippingMethod unchanged.
        checkboxExpress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxLogistics.setChecked(false);
                    rlExpressOptions.setVisibility(View.VISIBLE);
                    rlLogisticsOptions.setVisibility(View.GONE);
                    shippingMethod = 2;
                    llExpressFreight.setVisibility(View.GONE);
                    txtFreeShipping.setStrokeColor(ContextCompat.getColor(PublishPetActivity.this, R.color.color_88A3CC));
                    txtFreeShipping.setBackgroundColor(ContextCompat.getColor(PublishPetActivity.this, R.color.color_88A3CC));
                    txtFreeShipping.setTextColor(ContextCompat.getColor(PublishPetActivity.this, R.color.white));
                    txtNoPostage.setStrokeColor(ContextCompat.getColor(PublishPetActivity.this, R.color.color_9A9A9A));
                    txtNoPostage.setBackgroundColor(ContextCompat.getColor(PublishPetActivity.this, R.color.white));
                    txtNoPostage.setTextColor(ContextCompat.getColor(PublishPetActivity.this, R.color.color_9A9A9A));
                    editExpressFreight.setText("");
                    editLogisticsFreight.setText("");
                }
            }
        });
        // Mirror of the express listener: checking logistics unchecks express, defaults to air
        // (4), highlights that option and clears both freight inputs.
        checkboxLogistics.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxExpress.setChecked(false);
                    rlExpressOptions.setVisibility(View.GONE);
                    rlLogisticsOptions.setVisibility(View.VISIBLE);
                    shippingMethod = 4;
                    txtAirExpress.setStrokeColor(ContextCompat.getColor(PublishPetActivity.this, R.color.color_88A3CC));
                    txtAirExpress.setBackgroundColor(ContextCompat.getColor(PublishPetActivity.this, R.color.color_88A3CC));
                    txtAirExpress.setTextColor(ContextCompat.getColor(PublishPetActivity.this, R.color.white));
                    txtAutoTransport.setStrokeColor(ContextCompat.getColor(PublishPetActivity.this, R.color.color_9A9A9A));
                    txtAutoTransport.setBackgroundColor(ContextCompat.getColor(PublishPetActivity.this, R.color.white));
                    txtAutoTransport.setTextColor(ContextCompat.getColor(PublishPetActivity.this, R.color.color_9A9A9A));
                    editExpressFreight.setText("");
                    editLogisticsFreight.setText("");
                }
            }
        });
        // Each tile has a cancel icon, which removes it, and the image itself, which previews it;
        // position is the tile's index in the adapter's current list.
        imageAdapter.setOnImageClickListener(new DragPublishImageAdapter.OnImageClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.img_cancel:
                        // Takes the adapter's list because dragging may have reordered it, then
                        // syncs so selectedPhotos indices match the grid before the removal.
                        uploadImages = ((DragPublishImageAdapter) dragRecyclerView.getAdapter()).getItems();
                        syncPhotosFromAdapter();
                        uploadImages.remove(position);
                        // If the last item is media, the grid was full with no add tile; for
                        // example 9 pictures plus a video with one removed leaves 9 items, so the
                        // add tile is appended again.
                        UploadImage lastItem = uploadImages.get(uploadImages.size() - 1);
                        if (lastItem.isDragEnable()) {
                            uploadImages.add(new UploadImage(false, false, 0, "添加", ""));
                        }
                        imageAdapter.setData(uploadImages);
                        // Same index works here because syncPhotosFromAdapter drops only the add
                        // tile, which is always last.
                        selectedPhotos.remove(position);
                        break;
                    case R.id.img_upload:
                        uploadImages = ((DragPublishImageAdapter) dragRecyclerView.getAdapter()).getItems();
                        UploadImage image = uploadImages.get(position);
                        // Only media with a URL open a preview; the add tile has an empty URL and
                        // is skipped.
                        if (image.isDragEnable() && !TextUtils.isEmpty(image.getUrl())) {
                            // Type 1 opens the video player page; pictures open the image
                            // previewer with its download button hidden.
                            if (image.getType() == 1) {
                                startActivity(ShowVideoActivity.createIntent(PublishPetActivity.this, image.getUrl()));
                            } else {
                                ImagePreview.getInstance().setContext(PublishPetActivity.this)
                                        .setShowDownButton(false)
                                        .setImage(image.getUrl())
                                        .start();
                            }
                        }
                        break;
                }
            }
        });
        dragRecyclerView.setDragListener(new DragEventListener.DragListener() {
            @Override
            public void onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder viewHolder, int position) {
                // 获取拖拽的 ViewHolder 只要不是添加按钮一律执行拖拽。
                DragPublishImageAdapter adapter = (DragPublishImageAdapter) parent.getAdapter();
                // The add tile is not drag-enabled, so only media tiles can start a drag.
                if (adapter.isDragEnabled(position)) {
                    DragRecyclerView recyclerView = (DragRecyclerView) parent;
                    recyclerView.startDrag(position);
                }
            }

            @Override
            public void onItemClick(RecyclerView parent, RecyclerView.ViewHolder current, int position) {
                // 获取点击的 ViewHolder 只有是添加图片按钮才打开相册。
                UploadImage image = uploadImages.get(position);
                // Only the add tile (not drag-enabled) opens the chooser; media tiles are handled
                // by the click listener above.
                if (image != null && !image.isDragEnable()) {
                    requestPermissionsThenPick();
                }
            }
        });
    }

    /**
     * The picture/video chooser dialog is built in onUploadStart of the listener passed with the
     * camera and storage permissions.
     */
    private void requestPermissionsThenPick() {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadFiles(String[] files) {

            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadStart() {
                pickPhotoDialog = PictureDialog.create(PublishPetActivity.this)
                        .setListener((dialog, option) -> {
                            // Option 1 opens the picture picker; any other option opens the video
                            // picker, unless the grid already holds a video.
                            if (option == 1) {
                                choosePhotos();
                                return;
                            }
                            if (hasVideo()) {
                                AppUtils.showToast("只能添加一个视频");
                                return;
                            }
                            chooseVideo();
                        }).build();
            }
        });
    }

    /**
     * Presenter used for uploads, category details, user info and the publish calls; its results
     * arrive in the PetCareView callbacks.
     */
    @Override
    protected PetPublishPresenter createPresenter() {
        return new PetPublishPresenter(this);
    }

    @Override
    public void initView() {
        //初始化视图
        super.initView();
        imgRight1.setVisibility(View.VISIBLE);
        imgRight1.setImageResource(R.drawable.icon_title_hint);
        // Missing extras fall back to publishType 0 (tickets), isAlter false and petId 0, which is
        // the new-listing path.
        publishType = getIntent().getIntExtra("publishType", 0);
        isAlter = getIntent().getBooleanExtra("isAlter", false);
        petId = getIntent().getIntExtra("petId", 0);
        petDetails = (PetDetails) getIntent().getSerializableExtra("petDetails");
        // An empty grid holds only the add tile; both restore paths below clear it and rebuild the
        // list.
        uploadImages.add(new UploadImage(false, false, 0, "添加", ""));
        // Three columns; the decoration below uses the same column count for its spacing.
        dragRecyclerView.setLayoutManager(new GridLayoutManager(PublishPetActivity.this, 3));
        //添加分隔线
        dragRecyclerView.addItemDecoration(new StaggerGridItemDecoration(PublishPetActivity.this,
                0, 10, 0, 5, Color.TRANSPARENT,
                3));
        imageAdapter = new DragPublishImageAdapter(PublishPetActivity.this, uploadImages);
        //多列的情况禁用固定宽高
        dragRecyclerView.setHasFixedSize(false);
        //添加拖拽管理
        dragRecyclerView.setDragEnabled(true)//拖拽功能
                .setLongPressDragEnabled(true)//震动
                .setDragAdapter(imageAdapter);
        // Price and both freight fields get the same filter arguments, so the three money inputs
        // are limited alike.
        editPrice.setFilters(new InputFilter[]{new DecimalInputFilter(2, 2147483647d)});
        editExpressFreight.setFilters(new InputFilter[]{new DecimalInputFilter(2, 2147483647d)});
        editLogisticsFreight.setFilters(new InputFilter[]{new DecimalInputFilter(2, 2147483647d)});
        txtTitle.setText(R.string.publish_tab_text);
        // Edit mode fills every field from the passed listing; without petDetails the form stays
        // empty.
        if (isAlter) {
            //预览、修改宠物信息
            if (petDetails != null) {
                uploadImages.clear();
                editTitle.setText(petDetails.getTitle());
                editContent.setText(petDetails.getDesc());
                sendAddress = petDetails.getSend_address();
                // Stored numbers are shown with two decimals, e.g. a price of 1200 is shown as
                // "1200.00".
                editPrice.setText(priceFormat.format(petDetails.getPrice()));
                txtAddAddress.setText(petDetails.getSend_address());
                shippingMethod = petDetails.getShipping_method();
                // Restores the checkbox, option panel, freight text and highlighted option for the
                // stored method.
                if (shippingMethod == 1) {
                    //邮费
                    checkboxExpress.setChecked(true);
                    rlExpressOptions.setVisibility(View.VISIBLE);
                    llExpressFreight.setVisibility(View.VISIBLE);
                    editExpressFreight.setText(priceFormat.format(petDetails.getShipping_price()));
                    txtNoPostage.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                    txtNoPostage.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                    txtNoPostage.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else if (shippingMethod == 2) {
                    //包邮
                    checkboxExpress.setChecked(true);
                    rlExpressOptions.setVisibility(View.VISIBLE);
                    llExpressFreight.setVisibility(View.GONE);
                    txtFreeShipping.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                    txtFreeShipping.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                    txtFreeShipping.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else if (shippingMethod == 3) {
                    //汽运
                    checkboxLogistics.setChecked(true);
                    rlLogisticsOptions.setVisibility(View.VISIBLE);
                    editLogisticsFreight.setText(priceFormat.format(petDetails.getShipping_price()));
                    txtAutoTransport.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                    txtAutoTransport.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                    txtAutoTransport.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else if (shippingMethod == 4) {
                    //空运
                    checkboxLogistics.setChecked(true);
                    rlLogisticsOptions.setVisibility(View.VISIBLE);
                    editLogisticsFreight.setText(priceFormat.format(petDetails.getShipping_price()));
                    txtAirExpress.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                    txtAirExpress.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                    txtAirExpress.setTextColor(ContextCompat.getColor(this, R.color.white));
                }
                // 视频
                if (!TextUtils.isEmpty(petDetails.getVideo())) {
                    uploadImages.add(new UploadImage(true, true, 1, "添加", petDetails.getVideo()));
                }
                //图片
                if (petDetails.getPhotos() != null && petDetails.getPhotos().size() > 0) {
                    for (String url : petDetails.getPhotos()) {
                        uploadImages.add(new UploadImage(true, true, 0, "添加", url));
                    }
                }
                // Fewer than 9 pictures keeps the add tile. With 9 or more pictures, or none at
                // all, it is added only when there is no video; for example 9 pictures plus a
                // video gives no add tile.
                if (petDetails.getPhotos() != null && petDetails.getPhotos().size() < 9) {
                    uploadImages.add(new UploadImage(false, false, 0, "添加", ""));
                } else {
                    if (TextUtils.isEmpty(petDetails.getVideo())) {
                        uploadImages.add(new UploadImage(false, false, 0, "添加", ""));
                    }
                }
                imageAdapter.setData(uploadImages);
                // Syncs so selectedPhotos matches the restored grid, since handleExit and submit
                // read selectedPhotos.
                syncPhotosFromAdapter();
                // categoryId and needVaccine come from the listing's category, and the button
                // label follows needVaccine.
                PetDetailsCategory category = petDetails.getCategory();
                if (category != null) {
                    categoryId = category.getId();
                    needVaccine = category.isNeed_vaccine();
                }
                if (needVaccine) {
                    txtNext.setText("下一步");
                } else {
                    txtNext.setText("发布");
                }
                txtPetType.setText(petDetails.getFull_category_name());
            }
        } else {
            //判断是否有草稿
            PublishPet publishPet = UserManager.getPublishDraft();
            // A draft restores only the title, description and media; category, price, address and
            // shipping have to be chosen again.
            if (publishPet != null) {
                editTitle.setText(publishPet.getTitle());
                editContent.setText(publishPet.getDesc());
                uploadImages.clear();
                //视频
                if (!TextUtils.isEmpty(publishPet.getVideo())) {
                    uploadImages.add(new UploadImage(true, true, 1, "添加", publishPet.getVideo()));
                }
                //图片
                if (publishPet.getPhotos() != null && publishPet.getPhotos().size() > 0) {
                    for (String url : publishPet.getPhotos()) {
                        uploadImages.add(new UploadImage(true, true, 0, "添加", url));
                    }
                }
                // Same add-tile rule as in edit mode above: kept under 9 pictures, otherwise only
                // when the draft has no video.
                if (publishPet.getPhotos() != null && publishPet.getPhotos().size() < 9) {
                    uploadImages.add(new UploadImage(false, false, 0, "添加", ""));
                } else {
                    if (TextUtils.isEmpty(publishPet.getVideo())) {
                        uploadImages.add(new UploadImage(false, false, 0, "添加", ""));
                    }
                }
                imageAdapter.setData(uploadImages);
                syncPhotosFromAdapter();
            }
        }
        // Result codes match the request codes passed to the pickers: 100 from the category page,
        // 10001 from the city page.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Both branches below need the returned Intent; a result without data and another
                // code is ignored.
                if (result.getData() != null && result.getResultCode() == 100) {
                    applyCategoryResult(result.getData());
                } else if (result.getData() != null && result.getResultCode() == 10001) {
                    Intent data = result.getData();
                    sendAddress = data.getStringExtra("city");
                    if (!TextUtils.isEmpty(sendAddress)) {
                        // A trailing 市 is dropped. For example, 杭州市 becomes 杭州.
                        if (sendAddress.endsWith("市")) {
                            sendAddress = sendAddress.substring(0, sendAddress.length() - 1);
                        }
                        txtAddAddress.setText(sendAddress);
                    }

                } else if (result.getResultCode() == 1) {
                    if (isAlter) {
                        setResult(RESULT_OK);
                    }
                    finish();
                }
            }
        });
    }

    /**
     * The back key is consumed and routed through handleExit, so leaving with content asks about
     * keeping a draft.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            handleExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes at once only when the title, description and media are all empty; a chosen category
     * or price alone does not bring up the prompt.
     */
    private void handleExit() {
        if (TextUtils.isEmpty(editTitle.getText().toString()) &&
                TextUtils.isEmpty(editContent.getText().toString()) &&
                selectedPhotos.size() == 0) {
            finish();
        } else {
            //询问是否保留编辑
            showSaveDraftDialog();
        }
    }

    /**
     * The dialog is created once and reused; its texts and button listeners are set again on each
     * call.
     */
    private void showSaveDraftDialog() {
        if (saveDraftDialog == null) {
            saveDraftDialog = new CustomRoundDialog(this, 2);
        }
        saveDraftDialog.setTitleText("将此次编辑保留？");
        saveDraftDialog.setTitleGravity(Gravity.LEFT);
        saveDraftDialog.setCanceledOnTouchOutside(true);
        saveDraftDialog.setCancelButton("不保留", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不保留 clears the stored draft by saving null; 保留 below saves a snapshot built from
                // the current form.
                UserManager.savePublishDraft(null);
                saveDraftDialog.dismiss();
                finish();
            }
        });
        saveDraftDialog.setConfirmButton("保留", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserManager.savePublishDraft(buildPublishPet());
                saveDraftDialog.dismiss();
                finish();
            }
        });

        saveDraftDialog.show();
    }

    /**
     * Builds a PublishPet from the current form for a draft or a submission; the price is passed
     * as the raw text of the field.
     */
    private PublishPet buildPublishPet() {
        PublishPet publishPet = new PublishPet();
        publishPet.setConsume_state(publishType);
        publishPet.setId(petId);
        publishPet.setTitle(editTitle.getText().toString());
        publishPet.setDesc(editContent.getText().toString());
        publishPet.setCategory(categoryId);
        publishPet.setMasterCategoryId(masterCategoryId);
        publishPet.setPrice(editPrice.getText().toString());
        publishPet.setShipping_method(shippingMethod);
        photoPaths.clear();
        // The video's path goes to setVideo and picture paths go to the photo list, in grid order.
        for (Photo photo : selectedPhotos) {
            if (photo.type.contains("video")) {
                publishPet.setVideo(photo.filePath);
            } else {
                photoPaths.add(photo.filePath);
            }
            System.out.println(photo.filePath);
        }
        publishPet.setPhotos(photoPaths);
        publishPet.setSend_address(sendAddress);
        // Freight is read from the express field for method 1 and from the logistics field for
        // methods 3 and 4. For example, method 4 with "35.5" gives 35.5 and an empty field gives
        // 0.
        double freight = 0;
        if (shippingMethod == 1) {
            if (!TextUtils.isEmpty(editExpressFreight.getText().toString())) {
                freight = Double.parseDouble(editExpressFreight.getText().toString());
            }
        } else if (shippingMethod == 3 || shippingMethod == 4) {
            if (!TextUtils.isEmpty(editLogisticsFreight.getText().toString())) {
                freight = Double.parseDouble(editLogisticsFreight.getText().toString());
            }
        } else {
            // Free shipping (2) and no choice (0) return without setting freight.
            return publishPet;
        }
        publishPet.setFreight(freight);
        return publishPet;
    }

    /**
     * 应用宠物分类结果
     */
    private void applyCategoryResult(Intent data) {
        // Reset first so the previous category's range does not carry over when the new one has
        // none.
        minPrice = 0;
        maxPrice = 0;
        List<PetCategory> categoryList = (List<PetCategory>) data.getSerializableExtra("petCategoryList");
        int categoryTitlePosition = data.getIntExtra("categoryTitlePosition", 0);
        int categoryLeftPosition = data.getIntExtra("categoryLeftPosition", 0);
        int categoryRightPosition = data.getIntExtra("categoryRightPosition", 0);
        if (categoryList != null) {
            if (categoryList.size() > 0) {
                PetCategory category = categoryList.get(categoryTitlePosition);
                UserBean userBean = UserManager.getUser();
                // Certification type 1 reads the single_* bounds and type 2 the breed_* bounds;
                // any other type leaves the range at 0/0. A level replaces the range only if one
                // of its bounds is nonzero, and deeper levels run later, so they win.
                if (userBean != null && userBean.getCertification_type() == 1) {
                    if (category.getSingle_min() != 0 || category.getSingle_max() != 0) {
                        minPrice = category.getSingle_min();
                        maxPrice = category.getSingle_max();
                    }
                } else if (userBean != null && userBean.getCertification_type() == 2) {
                    if (category.getBreed_min() != 0 || category.getBreed_max() != 0) {
                        minPrice = category.getBreed_min();
                        maxPrice = category.getBreed_max();
                    }
                }
                if (category != null) {
                    PetCategoryType categoryType = category.getItems_list().get(categoryLeftPosition);
                    masterCategoryId = categoryType.getId();
                    if (userBean != null && userBean.getCertification_type() == 1) {
                        if (categoryType.getSingle_min() != 0 || categoryType.getSingle_max() != 0) {
                            minPrice = categoryType.getSingle_min();
                            maxPrice = categoryType.getSingle_max();
                        }
                    } else if (userBean != null && userBean.getCertification_type() == 2) {
                        if (categoryType.getBreed_min() != 0 || categoryType.getBreed_max() != 0) {
                            minPrice = categoryType.getBreed_min();
                            maxPrice = categoryType.getBreed_max();
                        }
                    }
                    // Example: top 100–500, middle 0/0 and leaf 200–800 give a final range of
                    // 200–800; if the leaf were 0/0 as well, 100–500 would remain.
                    PetCategoryList categoryList1 = categoryType.getItems_list().get(categoryRightPosition);
                    if (userBean != null && userBean.getCertification_type() == 1) {
                        if (categoryList1.getSingle_min() != 0 || categoryList1.getSingle_max() != 0) {
                            minPrice = categoryList1.getSingle_min();
                            maxPrice = categoryList1.getSingle_max();
                        }
                    } else if (userBean != null && userBean.getCertification_type() == 2) {
                        if (categoryList1.getBreed_min() != 0 || categoryList1.getBreed_max() != 0) {
                            minPrice = categoryList1.getBreed_min();
                            maxPrice = categoryList1.getBreed_max();
                        }
                    }
                    // Label joins the three names with dashes, e.g. "A-B-C".
                    txtPetType.setText(category.getName() + "-" + categoryType.getName() + "-" + categoryList1.getName());
                    categoryId = categoryList1.getId();
                    // Asks the presenter for details of the leaf category that was just chosen.
                    presenter.loadPetDetail(categoryList1.getId());
                }
            }
        }
        // For a 200–800 range the hint reads "…¥200.00-¥800.00之间"; with no range it is hidden.
        if (minPrice == 0 && maxPrice == 0) {
            txtPriceDescription.setVisibility(View.GONE);
        } else {
            txtPriceDescription.setText("您发布的该类别宠物参考价在" + "¥" + priceFormat.format(minPrice)
                    + "-" + "¥" + priceFormat.format(maxPrice) + "之间");
            txtPriceDescription.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.img_back, R.id.txt_next, R.id.rl_add_address,
            R.id.rl_pet_type, R.id.txt_no_postage, R.id.txt_free_shipping,
            R.id.txt_auto_transport, R.id.txt_air_express, R.id.txt_price_description,
            R.id.img_right_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                handleExit();
                break;
            case R.id.img_right_1:
                showPublishNotice();
                break;
            case R.id.rl_add_address:
                // Request code 10001 matches the city branch of the result handler in initView.
                resultLauncher.launch(PickCityActivity.newIntent(this, 10001));
                break;
            case R.id.rl_pet_type:
                // Category cannot be changed in edit mode; the tap is ignored.
                if (!isAlter) {
                    resultLauncher.launch(PetCategoryActivity.newIntentWithResult(PublishPetActivity.this,
                            true, 100));
                }
                break;
            // The four shipping option tiles set shippingMethod to 1, 2, 3 or 4. The chosen tile
            // gets the 88A3CC fill with white text, and its partner goes back to a white fill with
            // gray text.
            case R.id.txt_no_postage:
                // Only the paid-postage option (1) shows the express freight field; free shipping
                // hides it.
                llExpressFreight.setVisibility(View.VISIBLE);
                txtNoPostage.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtNoPostage.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtNoPostage.setTextColor(ContextCompat.getColor(this, R.color.white));
                txtFreeShipping.setStrokeColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                txtFreeShipping.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                txtFreeShipping.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                shippingMethod = 1;
                break;
            case R.id.txt_free_shipping:
                llExpressFreight.setVisibility(View.GONE);
                txtFreeShipping.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtFreeShipping.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtFreeShipping.setTextColor(ContextCompat.getColor(this, R.color.white));
                txtNoPostage.setStrokeColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                txtNoPostage.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                txtNoPostage.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                shippingMethod = 2;
                break;
            case R.id.txt_auto_transport:
                txtAutoTransport.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtAutoTransport.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtAutoTransport.setTextColor(ContextCompat.getColor(this, R.color.white));
                txtAirExpress.setStrokeColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                txtAirExpress.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                txtAirExpress.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                shippingMethod = 3;
                break;
            case R.id.txt_air_express:
                txtAirExpress.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtAirExpress.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtAirExpress.setTextColor(ContextCompat.getColor(this, R.color.white));
                txtAutoTransport.setStrokeColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                txtAutoTransport.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                txtAutoTransport.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                shippingMethod = 4;
                break;
            case R.id.txt_price_description:
                showPriceDescription();
                break;
            // Checks run in order and the first failure shows a toast and stops: title,
            // description, media, category, price, range, address, shipping, freight.
            case R.id.txt_next:
                if (TextUtils.isEmpty(editTitle.getText().toString())) {
                    AppUtils.showToast("请填写宠物标题");
                    return;
                }
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    AppUtils.showToast("请填写宠物介绍");
                    return;
                }
                // Syncs so drags and removals made since the last sync count in the media check
                // and the upload list.
                syncPhotosFromAdapter();
                if (selectedPhotos == null || selectedPhotos.size() == 0) {
                    AppUtils.showToast("请添加宠物图片或视频");
                    return;
                }
                if (categoryId == 0) {
                    AppUtils.showToast("请选择宠物类别");
                    return;
                }
                // A zero price is rejected like an empty one, e.g. "0.00" parses to 0.
                if (TextUtils.isEmpty(editPrice.getText().toString()) || Double.parseDouble(editPrice.getText().toString()) == 0) {
                    AppUtils.showToast("请输入价格");
                    return;
                }
                // Range is checked only when the category has one; for example with 200–800, a
                // price of 150 shows the range toast.
                if (minPrice != 0 || maxPrice != 0) {
                    if (Double.parseDouble(editPrice.getText().toString()) < minPrice ||
                            Double.parseDouble(editPrice.getText().toString()) > maxPrice) {
                        AppUtils.showToast("您发布的该类别宠物参考价在" + "¥" + priceFormat.format(minPrice)
                                + "-" + "¥" + priceFormat.format(maxPrice) + "之间");
                        return;
                    }
                }
                if (TextUtils.isEmpty(sendAddress)) {
                    AppUtils.showToast("请选择发货地");
                    return;
                }
                if (shippingMethod == 0) {
                    AppUtils.showToast("请选择配送方式");
                    return;
                } else {
                    // Under express only paid postage (1) needs a freight amount; free shipping
                    // passes with the field empty.
                    if (checkboxExpress.isChecked()) {
                        if (TextUtils.isEmpty(editExpressFreight.getText().toString())) {
                            if (shippingMethod == 1) {
                                AppUtils.showToast("请填写运费");
                                return;
                            }
                        }
                    } else if (checkboxLogistics.isChecked()) {
                        // Both logistics options need a freight amount.
                        if (TextUtils.isEmpty(editLogisticsFreight.getText().toString())) {
                            AppUtils.showToast("请填写运费");
                            return;
                        }
                    }
                }

                // Only local files are uploaded; paths starting with "http" are already remote and
                // are skipped. A local video is uploaded from the compression output path, not its
                // source.
                photoPaths.clear();
                videoPath = "";
                int vIndex = 0;
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    Photo photo = selectedPhotos.get(i);
                    if (photo.type.contains("video")) {
                        if (!TextUtils.isEmpty(photo.filePath) && !photo.filePath.startsWith("http")) {
                            videoPath = photo.filePath;
                            compressedVideoPath = StoragePaths.videoDir + "out.mp4";
                            photoPaths.add(compressedVideoPath);
                            vIndex = photoPaths.size() - 1;
                        }
                    } else {
                        if (!TextUtils.isEmpty(photo.filePath) && !photo.filePath.startsWith("http")) {
                            photoPaths.add(photo.filePath);
                        }
                    }
                }
                // Moves the video to index 0 by swapping it with the first entry, so the first
                // returned URL belongs to it; for example [a.jpg, b.jpg, out.mp4] with vIndex 2
                // becomes [out.mp4, b.jpg, a.jpg].
                if (vIndex > 0) {
                    photoPaths.set(vIndex, photoPaths.get(0));
                    photoPaths.set(0, compressedVideoPath);
                }
                // Without a local video the files are uploaded right away. With one, the duration
                // is checked and the video compressed first, and the upload starts only in the
                // compression success callback.
                if (photoPaths != null && photoPaths.size() > 0) {
                    if (TextUtils.isEmpty(videoPath)) {
                        LoadingDialogs.showLoading(this);
                        presenter.uploadPhotos(photoPaths, 1);
                    } else {
                        if (VideoValidator.validateDuration(videoPath)) {
                            LoadingDialogs.showLoadingAnimation(this);
                            // The task id is kept so onDestroy can cancel compression if the page
                            // closes mid-run.
                            uploadTaskId = VideoCompressor.compress(this, videoPath, compressedVideoPath, new RequestCallback() {
                                @Override
                                public void onFailure() {
                                    LoadingDialogs.dismissLoading();
                                }

                                @Override
                                public void onSuccess() {
                                    LoadingDialogs.dismissLoading();
                                    LoadingDialogs.showLoading(PublishPetActivity.this);
                                    presenter.uploadPhotos(photoPaths, 1);
                                }
                            });
                        }
                    }
                } else {
                    // With nothing local to upload, the listing is built from the existing URLs
                    // and sent by the same routing onStringList uses.
                    PublishPet pet = buildPublishPet();
                    // Edit mode without vaccine info goes straight to presenter.createPet with the
                    // listing id. A new listing without it first shows the points/ticket dialog.
                    // With vaccine info, both open PublishPetInfoActivity.
                    if (isAlter) {
                        if (!needVaccine) {
                            presenter.createPet(pet, pet.getId(), false);
                        } else {
                            resultLauncher.launch(PublishPetInfoActivity.newIntent(this, pet, isAlter));
                        }
                    } else {
                        if (!needVaccine) {
                            showIntegralDialog(pet);
                        } else {
                            resultLauncher.launch(PublishPetInfoActivity.newIntent(this, pet, isAlter));
                        }
                    }
                }
                break;
        }
    }

    /**
     * 发布提示
     */
    public void showPublishNotice() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_hint, null);
        noticeDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(1f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(view);
        TextView txtTitle = view.findViewById(R.id.txt_title);
        TextView txtContent = view.findViewById(R.id.txt_content);
        TextView txtConfirm = view.findViewById(R.id.txt_confirm);
        txtTitle.setText("发布声明");
        txtContent.setText("平台发布出售宠物信息需要消耗积分，积分的获取可以通过签到充值获取." +
                "\n1、每次发布宠物信息需要消耗5个积分；" +
                "\n2、发布宠物信息后需要经过平台审核，审核通过或不通过都将扣除相应积分；" +
                "\n3、发布出售宠物信息含有国家保护动物一律视为审核不通过，请谨慎发布；" +
                "\n4、发布成功的宠物信息修改无需再次消耗积分；");
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
    }

    /**
     * 积分提示
     */
    public void showIntegralDialog(PublishPet p) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_publish_integral, null);
        integralDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .show(view);
        TextView txtTitle = view.findViewById(R.id.txt_title);
        TextView txtIntegral = view.findViewById(R.id.txt_integral);
        TextView txtCancel = view.findViewById(R.id.txt_cancel);
        TextView txtConfirm = view.findViewById(R.id.txt_confirm);
        if (publishType == 1) {
            txtTitle.setText("发布宠物将消耗5积分/次");
            txtIntegral.setText("当前积分：" + userScore);
        } else {
            txtTitle.setText("发布宠物将消耗发布券1张");
            txtIntegral.setText("当前发布券：" + publicTickets);
        }
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                integralDialog.dismiss();
            }
        });
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm opens the vaccine info page if the category needs it; otherwise it sends
                // the listing with presenter.updatePet.
                if (needVaccine) {
                    resultLauncher.launch(PublishPetInfoActivity.newIntent(PublishPetActivity.this, p, isAlter));
                } else {
                    presenter.updatePet(p, false);
                }
                integralDialog.dismiss();
            }
        });
    }

    /**
     * 弹框显示价格说明
     */
    private void showPriceDescription() {
        priceHintDialog = PriceDescriptionDialog.create(this, "发布价格说明",
                "商家您好:\n         目前该品类的活体宠物价格区间在￥"
                        + priceFormat.format(minPrice) + "-" + priceFormat.format(maxPrice)
                        + "为比较正常的市场价,如您填写的价格在￥" + priceFormat.format(maxPrice)
                        + "以上可能需要提供您的一个价格依据或者价值描述给后台人员审核。请您注意发布价格公允，符合客观价值及法律规定。该价格将作为唯一价格对外展示并接受用户购买。")
                .build();
    }

    /**
     * 拖拽后同步数据
     */
    private void syncPhotosFromAdapter() {
        // Returns early before the views are bound, leaving selectedPhotos unchanged.
        if (dragRecyclerView == null) {
            return;
        }
        selectedPhotos.clear();
        DragPublishImageAdapter publishImageAdapter = (DragPublishImageAdapter) dragRecyclerView.getAdapter();
        List<UploadImage> mUploadImages = publishImageAdapter.getItems();
        if (mUploadImages != null && mUploadImages.size() > 0) {
            Photo photo;
            for (UploadImage uploadImage : mUploadImages) {
                if (uploadImage.isDragEnable() && uploadImage.getType() == 0) {
                    photo = new Photo(null, uploadImage.getUrl(), null, 0,
                            0, 0, 0, 0, "");
                } else if (uploadImage.isDragEnable() && uploadImage.getType() == 1) {
                    photo = new Photo(null, uploadImage.getUrl(), null, 0,
                            0, 0, 0, 0, "video");
                } else {
                    continue;
                }
                selectedPhotos.add(photo);
            }
        }
    }

    /**
     * -1 until a compression task starts; it is passed to VideoCompressor.cancel in onDestroy.
     */
    private long uploadTaskId = -1;

    /**
     * Stops any running compression and closes the loading view and the dialogs kept in fields so
     * none outlives the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoCompressor.cancel(uploadTaskId);
        LoadingDialogs.dismissLoading();
        if (priceHintDialog != null) {
            priceHintDialog.dismiss();
            priceHintDialog = null;
        }
        if (pickPhotoDialog != null) {
            pickPhotoDialog.dismiss();
            pickPhotoDialog = null;
        }
        if (saveDraftDialog != null) {
            saveDraftDialog.dismiss();
            saveDraftDialog = null;
        }
        if (noticeDialog != null) {
            noticeDialog.dismiss();
            noticeDialog = null;
        }
        if (trendHintDialog != null) {
            trendHintDialog.dismiss();
            trendHintDialog = null;
        }
    }

    @Override
    public void onError() {
        LoadingDialogs.dismissLoading();
    }

    /**
     * Only reports failure here; successful uploads are handled in onStringList.
     */
    @Override
    public void onUploadPaths(BaseResponse<List<UploadPath>> response, int requestCode) {
        LoadingDialogs.dismissLoading();
        if (!response.isSuccess()) {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Returned URLs follow the order of photoPaths, with the video's URL first when a local video
     * was sent. Local items get them in grid order and remote items keep their URLs.
     */
    @Override
    public void onStringList(BaseResponse<List<String>> response, int requestCode) {
        LoadingDialogs.dismissLoading();
        if (response.isSuccess()) {
            List<String> urls = response.getData();
            String video = "";
            // Example: a local video and one local picture return [v, p1]; v is taken for the
            // video and p1 stays for the picture.
            if (urls != null && urls.size() > 0 && !TextUtils.isEmpty(videoPath)) {
                video = urls.get(0);
                urls.remove(0);
            }
            List<UploadImage> mUploadImages = ((DragPublishImageAdapter) dragRecyclerView.getAdapter()).getItems();
            // Index i is used for both selectedPhotos and the adapter's list; both share grid
            // order because syncPhotosFromAdapter ran before the upload.
            for (int i = 0; i < selectedPhotos.size(); i++) {
                Photo photo = selectedPhotos.get(i);
                if (photo.type.contains("video")) {
                    if (!TextUtils.isEmpty(photo.filePath) && !photo.filePath.startsWith("http")) {
                        photo.filePath = video;
                        selectedPhotos.set(i, photo);
                        UploadImage mUploadImage = mUploadImages.get(i);
                        mUploadImage.setUrl(video);
                        mUploadImages.set(i, mUploadImage);
                    }
                } else {
                    if (!TextUtils.isEmpty(photo.filePath) && !photo.filePath.startsWith("http")) {
                        if (urls != null && urls.size() > 0) {
                            photo.filePath = urls.get(0);
                            selectedPhotos.set(i, photo);
                            urls.remove(0);
                            UploadImage mUploadImage = mUploadImages.get(i);
                            mUploadImage.setUrl(photo.filePath);
                            mUploadImages.set(i, mUploadImage);
                        }
                    }
                }
            }
            // The grid now holds remote URLs, so another tap on submit after a failed publish
            // skips re-uploading those files.
            imageAdapter.setData(mUploadImages);
            // 发布
            PublishPet pet = buildPublishPet();
            if (isAlter) {
                if (!needVaccine) {
                    presenter.createPet(pet, pet.getId(), false);
                } else {
                    resultLauncher.launch(PublishPetInfoActivity.newIntent(this, pet, isAlter));
                }
            } else {
                if (!needVaccine) {
                    showIntegralDialog(pet);
                } else {
                    resultLauncher.launch(PublishPetInfoActivity.newIntent(this, pet, isAlter));
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * 显示拍摄提示
     */
    public void showTrendHint() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_trend_hint, null);
        trendHintDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .show(view);
        TextView txtConfirm = view.findViewById(R.id.txt_confirm);
        TextView txtContent = view.findViewById(R.id.txt_content);
        txtContent.setText("为提高图片过审率及曝光度，\n请进行高清白底拍摄。");
        txtConfirm.setOnClickListener(clicked -> dismissTrendHint(clicked));
    }

    /**
     * 关闭弹框
     */
    private void dismissTrendHint(View view) {
        trendHintDialog.dismiss();
        UserManager.setTrendHintShown(true);//不再显示提示
    }

    /**
     * The first entry's need_vaccine flag decides whether the submit button reads 下一步 or 发布 and
     * how submission is routed.
     */
    @Override
    public void onCategoryTypes(BaseResponse<List<CategoryTypeInfo>> response) {
        if (response.isSuccess()) {
            List<CategoryTypeInfo> CategoryTypeInfos = response.getData();
            if (CategoryTypeInfos != null && CategoryTypeInfos.size() > 0) {
                CategoryTypeInfo categoryTypeInfo = CategoryTypeInfos.get(0);
                if (categoryTypeInfo != null) {
                    needVaccine = categoryTypeInfo.isNeed_vaccine();
                    if (needVaccine) {
                        txtNext.setText("下一步");
                    } else {
                        txtNext.setText("发布");
                    }
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onVaccineList(BaseResponse<List<VaccineList>> response) {

    }

    @Override
    public void onVaccineListPage(BaseResponse<List<VaccineList>> response, int requestCode) {

    }

    /**
     * On success in edit mode, RESULT_OK goes back to the opener and the stored draft is cleared
     * before closing.
     */
    @Override
    public void onDeleteResult(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            if (isAlter) {
                //修改状态
                setResult(RESULT_OK);
                UserManager.savePublishDraft(null);
            }
            finish();
        } else {
            AppUtils.showToast(baseResponse.getMsg());
        }
    }

    /**
     * On success the stored draft is cleared and RefreshMineEvent is posted before closing; on
     * failure the server message is shown.
     */
    @Override
    public void onCommitResult(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            AppUtils.showToast("发布成功");
            UserManager.savePublishDraft(null);
            EventBus.getDefault().post(new RefreshMineEvent());
            finish();
        } else {
            AppUtils.showToast(baseResponse.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_pet;
    }

    /**
     * Shows the shooting tip on entry until it has been dismissed once.
     */
    @Override
    public void initData() {
        super.initData();
        if (!UserManager.isTrendHintShown()) {
            showTrendHint();
        }
    }

    /**
     * Reloads the user on every resume, so the balances shown in the integral dialog are refreshed
     * each time the page returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadUsers();
    }

    /**
     * Takes the first user in the response; a failed or empty response leaves the previous
     * balances unchanged.
     */
    @Override
    public void onUserInfo(BaseResponse<List<UserBean>> response) {
        if (response.isSuccess()) {
            List<UserBean> userBeans = response.getData();
            if (userBeans != null && userBeans.size() > 0) {
                UserBean user = userBeans.get(0);
                if (user != null) {
                    userScore = user.getScore();
                    publicTickets = user.getPublic_tickets();
                }
            }
        }
    }
}
