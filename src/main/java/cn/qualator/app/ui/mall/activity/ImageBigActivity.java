/*
 * Shows one image full screen with a price and description underneath; newIntent passes all three
 * as intent extras. Glide downloads the image to a local file, which is then handed to a
 * subsampling scale view. Default zoom limits are set before the download and replaced by
 * shape-specific ones once the file is available. The activity has no presenter, and its only
 * control is the back button.
 */
package cn.qualator.app.ui.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.glide.FileTarget;
import cc.shinichi.library.tool.image.ImageUtil;
import cc.shinichi.library.view.helper.SubsamplingScaleImageViewDragClose;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageBigActivity extends BaseActivity {
    @BindView(R.id.imgView)
    SubsamplingScaleImageViewDragClose imageView;
    @BindView(R.id.txt_price)
    TextView txt_price;
    @BindView(R.id.txt_desc)
    TextView txt_desc;
    /**
     * These three fields mirror the "desc", "price" and "imgUrl" extras; a missing extra leaves
     * its field null.
     */
    private String description;
    private String price;
    private String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_big;
    }

    /**
     * No presenter is used, so nothing in this activity may call through one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        description = getIntent().getStringExtra("desc");
        price = getIntent().getStringExtra("price");
        imageUrl = getIntent().getStringExtra("imgUrl");
        setupImageView();
        txt_desc.setText(description);
        txt_price.setText(price);
    }

    /**
     * initView reads the extras back under the same keys; price travels as text, not as a number.
     */
    public static Intent newIntent(Context context, String description,String price, String imageUrl) {
        Intent intent = new Intent(context, ImageBigActivity.class);
        intent.putExtra("desc", description);
        intent.putExtra("price", price);
        intent.putExtra("imgUrl", imageUrl);
        return intent;
    }

    private void setupImageView() {
        // Defaults come from the shared ImagePreview settings and stay in effect until
        // configureScale replaces them for the downloaded file.
        imageView.setMinimumScaleType(1);
        imageView.setDoubleTapZoomStyle(2);
        imageView.setDoubleTapZoomDuration(ImagePreview.getInstance().getZoomTransitionDuration());
        imageView.setMinScale(ImagePreview.getInstance().getMinScale());
        imageView.setMaxScale(ImagePreview.getInstance().getMaxScale());
        imageView.setDoubleTapZoomScale(ImagePreview.getInstance().getMediumScale());

        loadImage(this, imageUrl);
    }

    private void loadImage(Context context, String url) {
        // downloadOnly makes Glide fetch the original file instead of decoding it, and showImage
        // then reads that file by path.
        Glide.with(context).downloadOnly().load(url).addListener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // Returning true marks the failure as handled, so Glide does not forward it to the
                // target; nothing is shown on failure.
                return true;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                showImage(resource, imageView);
                // Returning true also keeps Glide from delivering the file to the FileTarget, so
                // showImage is its only consumer.
                return true;
            }
        }).into(new FileTarget() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }
        });
    }

    private void showImage(File resource, SubsamplingScaleImageViewDragClose imageView) {
        String imagePath = resource.getAbsolutePath();
        // Scale limits are set before setImage so the new image is laid out with them.
        configureScale(imagePath, imageView);
        imageView.setOrientation(-1);
        cc.shinichi.library.view.helper.ImageSource imageSource = cc.shinichi.library.view.helper.ImageSource.uri(Uri.fromFile(new File(imagePath)));
        // When the library reports the file as a BMP, tiling is turned off on the source.
        if (ImageUtil.isBmpImageWithMime(imagePath, imagePath)) {
            imageSource.tilingDisabled();
        }
        imageView.setImage(imageSource);
    }

    /**
     * Branch order matters. The isLongImage check is tried first, and wideImage is checked before
     * smallImage, so an image that is both takes the wideImage branch.
     */
    private void configureScale(String imagePath, SubsamplingScaleImageViewDragClose imageView) {
        float displayScale;
        if (ImageUtil.isLongImage(this, imagePath)) {
            imageView.setMinimumScaleType(4);
            imageView.setMinScale(ImageUtil.getLongImageMinScale(this, imagePath));
            imageView.setMaxScale(ImageUtil.getLongImageMaxScale(this, imagePath));
            // For a long image the double-tap target equals the maximum scale, so a double tap
            // zooms all the way in.
            displayScale = ImageUtil.getLongImageMaxScale(this, imagePath);
        } else {
            boolean wideImage = ImageUtil.isWideImage(this, imagePath);
            boolean smallImage = ImageUtil.isSmallImage(this, imagePath);
            if (wideImage) {
                imageView.setMinimumScaleType(1);
                imageView.setMinScale(ImagePreview.getInstance().getMinScale());
                imageView.setMaxScale(ImagePreview.getInstance().getMaxScale());
                // A wide image keeps the default limits but gets its own double-tap scale from
                // ImageUtil.
                displayScale = ImageUtil.getWideImageDoubleScale(this, imagePath);
            } else if (smallImage) {
                imageView.setMinimumScaleType(3);
                imageView.setMinScale(ImageUtil.getSmallImageMinScale(this, imagePath));
                imageView.setMaxScale(ImageUtil.getSmallImageMaxScale(this, imagePath));
                // Small images, like long ones, double-tap straight to their maximum scale.
                displayScale = ImageUtil.getSmallImageMaxScale(this, imagePath);
            } else {
                imageView.setMinimumScaleType(1);
                imageView.setMinScale(ImagePreview.getInstance().getMinScale());
                imageView.setMaxScale(ImagePreview.getInstance().getMaxScale());
                // An image that matches none of the checks uses the default limits and the medium
                // scale.
                displayScale = ImagePreview.getInstance().getMediumScale();
            }
        }
        // Every branch assigns displayScale, so this always overrides the double-tap scale set in
        // setupImageView.
        imageView.setDoubleTapZoomScale(displayScale);
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.img_back) {
            finish();
        }
    }
}
