/*
 * Shows one image with zoom support and lets the user replace it with a photo from the album or
 * camera. The image URL arrives in the "url" extra. Glide downloads it to a file, and setImageFile
 * hands that file to the zoom view with zoom limits chosen from the image's shape. Replacing the
 * image is a chain of asynchronous steps: permission check, picker, OSS config from the presenter,
 * upload through OssUploader, presenter.updateImage, then a reload of the new URL in
 * onUpdateImage. photoPath and imageUrl carry state from one step to the next.
 */
package cn.qualator.app.ui.home.activity;

import app.util.OssUploader;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;


import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.tool.image.ImageUtil;
import cc.shinichi.library.glide.FileTarget;
import cc.shinichi.library.view.helper.ImageSource;
import cc.shinichi.library.view.helper.SubsamplingScaleImageViewDragClose;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.LoadingDialogs;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.OssConfig;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.ImagePreviewPresenter;
import cn.qualator.app.ui.mvp.view.ImagePreviewView;
import cn.qualator.app.utils.glide.GlideEngine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.constant.Type;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ImagePreviewActivity extends BaseActivity<ImagePreviewPresenter> implements ImagePreviewView {

    @BindView(R.id.photo_view)
    SubsamplingScaleImageViewDragClose imageView;

    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * Created the first time showPermissionDialog runs and reused on later taps; its button
     * listeners are set again each time it is shown.
     */
    private CustomRoundDialog dialog;
    /**
     * URL of the image being shown. initView reads it from the intent, and the upload success
     * callback replaces it so onUpdateImage can reload the new picture.
     */
    private String imageUrl;

    /**
     * Local path of the photo picked in choosePhoto, kept until onOssConfig uploads it.
     */
    private String photoPath;

    /**
     * choosePhoto only opens the picker from the granted callback of requestPermissions, so all
     * three permissions must be granted first.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Requests the permissions, then opens a single-photo picker with system camera, crop and an
     * image-only filter.
     */
    private void choosePhoto() {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                EasyPhotos.createAlbum(ImagePreviewActivity.this, true, GlideEngine.getInstance())
                        .enableSystemCamera(true)
                        .setCount(1)
                        .setFileProviderAuthority(getPackageName() + ".fileProvider")
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .isCrop(true)
                        .setGif(true)
                        .enableSingleCheckedBack(true)
                        .filter(Type.image())
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                // A null or empty result ends the flow here, before any loading
                                // dialog is shown.
                                if (paths == null || paths.size() == 0) {
                                    return;
                                }
                                // setCount(1) allows only one selection, so the first path is the
                                // picked photo.
                                photoPath = paths.get(0);
                                // This loading dialog stays up until onOssConfig or onError
                                // dismisses it.
                                LoadingDialogs.showLoading(ImagePreviewActivity.this);
                                presenter.getOssConfig();
                            }
                        });
            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String[] strings) {

            }
        });
    }

    /**
     * The extra key "url" must match the one initView reads.
     */
    public static Intent getStartIntent(Context context, String imgUrl) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("url", imgUrl);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setPaddingTop(this, imgBack);
        imageUrl = getIntent().getStringExtra("url");
        // A null or empty URL shows a bundled placeholder drawable instead of loading anything.
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImage(ImageSource.resource(R.drawable.img_merchant_bg));
        } else {
            // 加载原图
            loadPreviewImage(imageUrl);
        }
    }

    /**
     * 加载原图.
     *
     * @param path 地址
     */
    private void loadPreviewImage(final String path) {
        // 准备加载
        // 设置最小缩放
        imageView.setMinimumScaleType(1);
        // 设置双击放大缩小样式
        imageView.setDoubleTapZoomStyle(2);
        // These global defaults apply while the file downloads; applyZoomScale overwrites them for
        // this image once it is on disk.
        imageView.setDoubleTapZoomDuration(ImagePreview.getInstance().getZoomTransitionDuration());
        imageView.setMinScale(ImagePreview.getInstance().getMinScale());
        imageView.setMaxScale(ImagePreview.getInstance().getMaxScale());
        imageView.setDoubleTapZoomScale(ImagePreview.getInstance().getMediumScale());
        // 加载图片
        loadImage(this, path, imageView);
    }

    /**
     * 加载图片.
     *
     * @param context 上下文
     * @param path    地址
     */
    private void loadImage(
            final Context context,
            final String path,
            final SubsamplingScaleImageViewDragClose zoomImageView) {
        // downloadOnly fetches the image into a File instead of decoding a bitmap, because the
        // zoom view decodes from a file Uri itself.
        com.bumptech.glide.Glide.with(context)
                .downloadOnly()
                .load(path)
                .addListener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(
                            File resource,
                            Object model,
                            com.bumptech.glide.request.target.Target<File> target,
                            DataSource dataSource,
                            boolean isFirstResource) {
                        // Returning true marks the result as handled, so Glide does not pass the
                        // file on to the FileTarget; the image is shown only through setImageFile.
                        setImageFile(resource, zoomImageView);
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(
                            @Nullable GlideException e,
                            Object model,
                            com.bumptech.glide.request.target.Target<File> target,
                            boolean isFirstResource) {
                        // Returning true here also keeps the failure from reaching the target, so
                        // a failed download leaves the view as it was.
                        return true;
                    }
                })
                .into(
                        new FileTarget() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable placeholder) {
                                super.onLoadFailed(placeholder);
                            }
                        });
    }


    /**
     * 设置文件.
     *
     * @param resource 文件
     * @param zoomImageView zoomImageView
     */
    private void setImageFile(final File resource, SubsamplingScaleImageViewDragClose zoomImageView) {
        // The scale settings are chosen from the downloaded file's dimensions before the image
        // source is set on the view.
        final String path = resource.getAbsolutePath();
        // 设置缩放范围
        applyZoomScale(path, zoomImageView);
        zoomImageView.setOrientation(-1);
        // 设置图片
        ImageSource imageSource =
                ImageSource.uri(Uri.fromFile(new File(path)));
        // For files that ImageUtil reports as BMP, tiling is turned off, so the image is decoded
        // whole instead of in regions.
        if (ImageUtil.isBmpImageWithMime(path, path)) {
            imageSource.tilingDisabled();
        }
        zoomImageView.setImage(imageSource);

    }

    /**
     * Sorts the image into long, wide, small or normal, and sets the minimum-scale type and the
     * min and max scale for that case. The branch's maxScale becomes the double-tap zoom target.
     * The long check runs first, so an image that is both long and wide gets the long settings,
     * and wide is checked before small.
     */
    private void applyZoomScale(String path, SubsamplingScaleImageViewDragClose zoomImageView) {
        final float maxScale;
        if (ImageUtil.isLongImage(this, path)) {
            zoomImageView.setMinimumScaleType(4);
            zoomImageView.setMinScale(ImageUtil.getLongImageMinScale(this, path));
            zoomImageView.setMaxScale(ImageUtil.getLongImageMaxScale(this, path));
            // For a long image, double tap zooms straight to its maximum scale.
            maxScale = ImageUtil.getLongImageMaxScale(this, path);
        } else {
            boolean isWideImg = ImageUtil.isWideImage(this, path);
            boolean isSmallImg = ImageUtil.isSmallImage(this, path);
            if (isWideImg) {
                zoomImageView.setMinimumScaleType(1);
                zoomImageView.setMinScale(ImagePreview.getInstance().getMinScale());
                zoomImageView.setMaxScale(ImagePreview.getInstance().getMaxScale());
                // For a wide image the zoom limits come from the global settings, but the
                // double-tap target comes from the file itself.
                maxScale = ImageUtil.getWideImageDoubleScale(this, path);
            } else if (isSmallImg) {
                zoomImageView.setMinimumScaleType(3);
                zoomImageView.setMinScale(ImageUtil.getSmallImageMinScale(this, path));
                zoomImageView.setMaxScale(ImageUtil.getSmallImageMaxScale(this, path));
                // A small image also double-taps to its own maximum scale.
                maxScale = ImageUtil.getSmallImageMaxScale(this, path);
            } else {
                zoomImageView.setMinimumScaleType(1);
                zoomImageView.setMinScale(ImagePreview.getInstance().getMinScale());
                zoomImageView.setMaxScale(ImagePreview.getInstance().getMaxScale());
                // A normal image keeps the same double-tap target that loadPreviewImage set.
                maxScale = ImagePreview.getInstance().getMediumScale();
            }
        }
        zoomImageView.setDoubleTapZoomScale(maxScale);
    }


    @Override
    protected ImagePreviewPresenter createPresenter() {
        return new ImagePreviewPresenter(this);
    }

    @Override
    public void onOssConfig(BaseResponse<List<OssConfig>> response) {
        // Closes the loading dialog opened when the photo was picked. A failed response or an
        // empty list ends the flow here with no message.
        LoadingDialogs.dismissLoading();
        if (response.isSuccess()) {
            List<OssConfig> list = response.getData();
            if (list != null && list.size() > 0) {
                // Only the first config in the list is used.
                OssConfig config = list.get(0);
                if (config != null) {
                    // The credentials are set here, before upload is called.
                    OssUploader.init(config.getAccessKeyId(), config.getAccessKeySecret(), config.getToken());

                    // A second loading dialog covers the upload; the success and failure callbacks
                    // each close it.
                    LoadingDialogs.showLoading(this);
                    OssUploader.upload(".png", photoPath, new OssUploader.UploadCallback() {
                        @Override
                        public void onSuccess(final String imgUrl) {
                            LoadingDialogs.dismissLoading();
                            // imageUrl is set before the server call so that onUpdateImage reloads
                            // this new picture.
                            imageUrl = imgUrl;
                            presenter.updateImage(imgUrl);
                        }

                        @Override
                        public void onProgress(long prog, long count) {

                        }

                        @Override
                        public void onFailure(String msg) {
                            LoadingDialogs.dismissLoading();
                            AppUtils.show("上传失败");
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onUpdateImage(BaseResponse response) {
        if (response.isSuccess()) {
            // On success, the URL saved by the upload callback is loaded into the zoom view.
            loadPreviewImage(imageUrl);
        } else {
            AppUtils.show(response.getMsg());
        }
    }

    @Override
    public void onError() {
        // A presenter error only closes the loading dialog; photoPath and imageUrl keep their
        // values.
        LoadingDialogs.dismissLoading();
    }

    @OnClick({R.id.img_back, R.id.txt_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_change:
                // If all permissions are already granted, the picker opens directly. Otherwise an
                // explanation dialog comes first, and its confirm button starts the request.
                if (EasyPermissions.hasPermissions(this, permissions)) {
                    choosePhoto();
                } else {
                    showPermissionDialog();
                }
                break;
        }
    }

    private void showPermissionDialog() {
        if (dialog == null) {
            dialog = new CustomRoundDialog(this, 2);
        }
        dialog.setContentText("为了实现上传头像，需要访问您的拍摄照片和录制视频存储权限，您如果拒绝开启，将无法使用上述功能。");
        dialog.setContentGravity(Gravity.LEFT);
        dialog.setConfirmButton("允许", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // choosePhoto still requests the permissions itself; this dialog only explains
                // them.
                choosePhoto();
                dialog.dismiss();
            }
        });
        dialog.setCancelButton("拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
