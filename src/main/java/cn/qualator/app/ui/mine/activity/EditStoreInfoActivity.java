/*
 * Runs the screen where the signed-in user edits their store: contact name, an 11-character phone
 * number, a description, one background image and up to six gallery images. initView sets up a
 * three-column grid whose list ends with an "add" tile, and initData asks the presenter for the
 * store, which comes back through showStoreList and fills the fields and the grid. Picking images
 * first requests camera and storage permissions, then opens an EasyPhotos album and uploads each
 * chosen file through the presenter. Type 1 marks the background and type 2 a gallery image;
 * showUploadPaths uses the type to place the returned URL. Submit checks the fields, gathers the
 * gallery URLs and sends the update, and a successful result closes the screen.
 */
package cn.qualator.app.ui.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.StoreInfo;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.StoreInfoPresenter;
import cn.qualator.app.ui.publish.adapter.UploadImageAdapter;
import cn.qualator.app.ui.view.StoreUploadView;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reports back through the StoreUploadView callbacks showStoreList, showUploadPaths
 * and showStoreResult.
 */
public class EditStoreInfoActivity extends BaseActivity<StoreInfoPresenter> implements StoreUploadView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_desc)
    EditText editDesc;
    @BindView(R.id.img_store_bg)
    ImageView imgStoreBg;
    @BindView(R.id.img_store_bg_cancel)
    ImageView imgStoreBgCancel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_num)
    TextView txtNum;
    /**
     * Set in initData; while it is null the store is not fetched and submit sends nothing.
     */
    private UserBean user;
    /**
     * Requested before either album opens, for both the background and the gallery picker.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private UploadImageAdapter imageAdapter;
    /**
     * Backing list for the grid adapter. Items with isShowAdd are the add tile, which is kept as
     * the last item while there are fewer than six images; other items hold an image URL.
     */
    private List<UploadImage> uploadImages = new ArrayList<>();
    /**
     * Filled from the server in showStoreList and rebuilt by collectStoreImageUrls just before
     * submit.
     */
    private List<String> storeImageUrls;
    /**
     * An empty value means no background, and submit refuses it.
     */
    private String backgroundUrl;
    /**
     * Recomputed by countUploadedImages right before the gallery album opens, so the six-image cap
     * in selectStoreImages uses a current count.
     */
    private int uploadedImageCount = 0;//已经上传的图片张数
    /**
     * The album is limited to one photo, and the upload uses type 1 so that showUploadPaths treats
     * the result as the background.
     */
    private void selectStoreBackground() {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                //选择图片
                EasyPhotos.createAlbum(EditStoreInfoActivity.this, true, GlideEngine.getInstance())
                        .setCount(1)
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(true)
                        .enableSingleCheckedBack(false)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> resultPaths, boolean selectedOriginal) {
                                // A cancelled or empty selection leaves the screen unchanged.
                                if (resultPaths == null || resultPaths.size() == 0) {
                                    return;
                                }
                                //上传图片
                                for (int i = 0; i < resultPaths.size(); i++) {
                                    String filePath = resultPaths.get(i);
                                    // Each upload runs asynchronously, and its URL arrives later
                                    // in showUploadPaths.
                                    presenter.uploadStoreFile(filePath, 1);
                                }
                            }
                        });
            }

            @Override
            public void onUploadFiles(String[] filePaths) {

            }

            @Override
            public void onUploadCancel() {

            }
        });
    }

    /**
     * Builds the Intent that starts this screen; it carries no extras because the store is loaded
     * for the current user.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, EditStoreInfoActivity.class);
    }

    /**
     * Counts real images of type 0 and skips the add tile; for example [url, url, add] gives 2.
     * The count is reset first so repeated calls do not add up.
     */
    private void countUploadedImages() {
        uploadedImageCount=0;
        if (uploadImages != null && uploadImages.size()>0) {
            for (int i = 0; i < uploadImages.size(); i++) {
                UploadImage uploadImage = uploadImages.get(i);
                if (uploadImage.isShowAdd()) {
                    continue;
                }
                if (uploadImage.getType() == 0) {
                    //上传完成的图片
                    uploadedImageCount++;
                }
            }
        }
    }

    private void collectStoreImageUrls() {
        if (storeImageUrls == null) {
            storeImageUrls = new ArrayList<>();
        }
        storeImageUrls.clear();
        // Skips the add tile so that only image URLs are submitted, in the order shown in the
        // grid.
        if(uploadImages!=null&&uploadImages.size()>0){
            for (UploadImage uploadImage:uploadImages) {
                if (uploadImage.isShowAdd()) {
                    continue;
                }
                storeImageUrls.add(uploadImage.getUrl());
            }
        }
    }

    /**
     * The album allows up to six picks, and the total is checked against the images already in the
     * grid.
     */
    private void selectStoreImages() {
        //权限检查
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                //选择图片
                EasyPhotos.createAlbum(EditStoreInfoActivity.this, true, GlideEngine.getInstance())
                        .setCount(6)
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(true)
                        .enableSingleCheckedBack(false)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> resultPaths, boolean selectedOriginal) {
                                if (resultPaths == null || resultPaths.size() == 0) {
                                    return;
                                }
                                // For example, 4 images in the grid plus 3 picked gives 7, so the
                                // whole selection is rejected and nothing is uploaded.
                                if (resultPaths.size()+uploadedImageCount>6){
                                    AppUtils.showToast("最多添加6张图片");
                                    return;
                                }
                                //上传图片
                                for (int i = 0; i < resultPaths.size(); i++) {
                                    String filePath = resultPaths.get(i);
                                    // Type 2 sends each returned URL into the gallery list.
                                    presenter.uploadStoreFile(filePath,2);
                                }
                            }
                        });
            }

            @Override
            public void onUploadFiles(String[] filePaths) {

            }

            @Override
            public void onUploadCancel() {

            }
        });
    }

    /**
     * Uses only the first store in the response. It fills the text fields, loads the background
     * and rebuilds the gallery as uploaded (type 0) items.
     */
    @Override
    public void showStoreList(BaseResponse<List<StoreInfo>> response) {
        if (response.isSuccess()) {
            List<StoreInfo> storeInfos = response.getData();
            if (storeInfos != null && storeInfos.size() > 0) {
                StoreInfo storeInfo = storeInfos.get(0);
                if (storeInfo != null) {
                    editName.setText(storeInfo.getContact());
                    editPhone.setText(storeInfo.getContact_mobile());
                    editDesc.setText(storeInfo.getDesc());
                    backgroundUrl = storeInfo.getBackground_url();
                    GlideUtils.loadImageSimple(this, backgroundUrl, imgStoreBg, 0);

                    uploadImages.clear();
                    storeImageUrls=storeInfo.getStore_img_url();
                    for (String url : storeImageUrls) {
                        UploadImage uploadImage = new UploadImage(false,0,url);
                        uploadImages.add(uploadImage);
                    }
                    // Six images fill the grid, so the add tile is appended only below that.
                    if (uploadImages.size() <6) {
                        uploadImages.add(new UploadImage(true));
                    }
                    imageAdapter.setNewData(uploadImages);
                }
            }
        }
    }

    /**
     * Success closes the screen; on failure the server message is shown and the user can edit and
     * retry.
     */
    @Override
    public void showStoreResult(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
        }else{
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_store_info;
    }

    /**
     * Only the first returned path is used. Type 1 replaces the background and shows its cancel
     * button; type 2 appends to the gallery.
     */
    @Override
    public void showUploadPaths(BaseResponse<List<UploadPath>> response, int type) {
        if (response.isSuccess()) {
            List<UploadPath> uploadPaths = response.getData();
            if (uploadPaths != null && uploadPaths.size() > 0) {
                if (type == 1) {
                    backgroundUrl = uploadPaths.get(0).getFile_url();
                    GlideUtils.loadImageDataStrategy(this, backgroundUrl, imgStoreBg, 0);
                    imgStoreBgCancel.setVisibility(View.VISIBLE);
                }else if(type==2){
                    String url=uploadPaths.get(0).getFile_url();
                    // The add tile is taken off the end so that the new image goes before it, and
                    // it is added back further down if there is still room. For example, [a, add]
                    // plus b becomes [a, b] and then [a, b, add], while a fifth image plus one
                    // more gives six items and no tile.
                    if (uploadImages.get(uploadImages.size()-1).isShowAdd()) {
                        uploadImages.remove(uploadImages.size()-1);
                        uploadImages.add(new UploadImage(false,0,url));
                    }else {
                        uploadImages.add(new UploadImage(false,0,url));
                    }
                    imageAdapter.setNewData(uploadImages);
                    if(uploadImages.size()<6){
                        uploadImages.add(new UploadImage(true));
                        imageAdapter.setNewData(uploadImages);
                    }
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up the @OnClick handler through the generated
        // EditStoreInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        user = UserManager.getCurrentUser();
        if(user!=null){
            // The store is fetched only for a signed-in user, and the result arrives in
            // showStoreList.
            presenter.fetchStoreInfo(user.getId());
        }
    }

    @Override
    protected StoreInfoPresenter createPresenter() {
        return new StoreInfoPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();

        editDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the description length against 300; for example, 42 characters displays
                // "42/300".
                txtNum.setText(editDesc.getText().length() + "/300");
            }
        });

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_add:
                        // Throttles rapid taps and recounts the uploaded images, so the cap check
                        // in the album callback sees the current grid.
                        if (AppUtils.isClickAllowed()) {
                            countUploadedImages();
                            selectStoreImages();
                        }
                        break;
                    case R.id.img_cancel:
                        // Removes the tapped image. If the last item is now a real image, the add
                        // tile is appended again; for example, removing one of six images gives
                        // five images plus the tile.
                        uploadImages.remove(position);
                        //添加到末尾
                        if(!uploadImages.get(uploadImages.size()-1).isShowAdd()){
                            uploadImages.add(new UploadImage(true));
                        }
                        imageAdapter.setNewData(uploadImages);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("店铺编辑");

        // Three columns in a vertical staggered grid.
        MyStaggerGridLayoutManger layoutManger = new MyStaggerGridLayoutManger(this, 3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManger);
        StaggerGridItemDecoration itemDecoration = new StaggerGridItemDecoration(EditStoreInfoActivity.this, 0, 10, 0, 5, 0, 3);
        recyclerView.addItemDecoration(itemDecoration);

        imageAdapter = new UploadImageAdapter(this);
        recyclerView.setAdapter(imageAdapter);
        // The grid starts with only the add tile until the store data arrives.
        uploadImages.add(new UploadImage(true));
        imageAdapter.setNewData(uploadImages);
    }

    @OnClick({R.id.img_back, R.id.img_store_bg_add, R.id.img_store_bg_cancel, R.id.txt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_store_bg_cancel:
                // Clearing the background leaves an empty URL, so submit will ask for a new one,
                // and hides the cancel button until another upload succeeds.
                backgroundUrl="";
                imgStoreBgCancel.setVisibility(View.GONE);
                GlideUtils.loadImageDataStrategy(this, backgroundUrl, imgStoreBg, 0);
                break;
            case R.id.img_store_bg_add:
                selectStoreBackground();
                break;
            case R.id.txt_submit:
                // The checks run in order and only the first failure is shown. The phone number
                // must be exactly 11 characters long, and a background URL is required.
                String msg = "";
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    msg = "请输入联系人";
                } else if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    msg = "请输入电话";
                } else if (editPhone.getText().length() != 11) {
                    msg = "请输入正确的手机号";
                } else if (TextUtils.isEmpty(editDesc.getText().toString())) {
                    msg = "请输入店铺介绍";
                }else if(TextUtils.isEmpty(backgroundUrl)){
                    msg = "请上传店铺背景图";
                }

                if (!TextUtils.isEmpty(msg)) {
                    AppUtils.showToast(msg);
                    return;
                }
                // The gallery URLs must be gathered from the grid before the update is sent; only
                // the name is trimmed.
                collectStoreImageUrls();
                if (user != null) {
                    presenter.updateStoreInfo(user.getId(), editName.getText().toString().trim(), editPhone.getText().toString(), editDesc.getText().toString(), backgroundUrl,storeImageUrls);
                }
                break;
            default:
                break;
        }
    }
}
