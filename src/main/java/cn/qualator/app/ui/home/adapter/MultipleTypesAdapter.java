/*
 * Feeds a banner carousel with a mix of image and video pages, choosing the page kind from each
 * BannerInfo's viewType. Image pages are fetched by Glide as a local file, which is then shown in
 * a zoomable subsampling view whose scale limits depend on the picture's shape. Video pages get
 * the URL, a poster frame and, if autoPlay is on, an automatic start. Every bound holder is
 * recorded by position in a SparseArray that callers read through getHolders. Long presses on
 * images are passed to the listener given to setOnImageLongClickListener.
 */
package cn.qualator.app.ui.home.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.glide.FileTarget;
import cc.shinichi.library.tool.image.ImageUtil;
import cc.shinichi.library.view.helper.ImageSource;
import cc.shinichi.library.view.helper.SubsamplingScaleImageViewDragClose;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BannerInfo;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.banner.ImageHolder;
import cn.qualator.app.widget.banner.VideoHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.io.File;
import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<BannerInfo, RecyclerView.ViewHolder> {
    /**
     * Set once in the constructor and read on every video bind.
     */
    private boolean autoPlay;

    /**
     * Maps banner position to the holder last bound there. Appending a key that is already present
     * replaces its entry, so each position keeps only its latest holder.
     */
    private SparseArray<RecyclerView.ViewHolder> holders = new SparseArray<>();
    private Context context;

    public MultipleTypesAdapter(Context context, List<BannerInfo> mDatas, boolean autoPlay) {
        super(mDatas);
        this.context = context;
        this.autoPlay = autoPlay;
    }

    /**
     * Forwards the image URL to the registered listener and returns false, so Android does not
     * treat the long press as consumed.
     */
    private boolean imageLongClick(BannerInfo data, View v) {
        longClickListener.onImageLongClick(data.url);
        return false;
    }


    /**
     * Fetches the URL as a cached file rather than a decoded bitmap, because the subsampling view
     * reads from a local file. Both listener callbacks return true, which in Glide stops the
     * FileTarget from being notified. Display therefore happens only through showImage, and a
     * failed load leaves the view as it is.
     */
    private void loadImage(Context context, String url, SubsamplingScaleImageViewDragClose imageView){
        Glide.with(context)
                .downloadOnly().load(url)
                .addListener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        showImage(resource,imageView);
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return true;
                    }
                }).into(new FileTarget() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }
        });
    }

    /**
     * Sets the scale limits for this file before the image itself, so the first layout already
     * uses the shape-specific bounds.
     */
    private void showImage(File resource, SubsamplingScaleImageViewDragClose imageView){
        String url = resource.getAbsolutePath();
        configureScale(url, imageView);

        imageView.setOrientation(-1);
        //需要注意这里要传入本地缓存所具体地址
        ImageSource state = ImageSource.uri(Uri.fromFile(new File(
                url
        )));
        // When the helper reports the file as a BMP, tiling is turned off on the source before it
        // reaches the view.
        if (ImageUtil.isBmpImageWithMime(url, url)) {
            state.tilingDisabled();
        }
        imageView.setImage(state);
    }

    /**
     * Sorts the picture into one of four cases. Long images use helper-computed min and max scales
     * and double-tap to that max. Wide images use the global preview limits and a wide-specific
     * double-tap scale. Small images use their own min and max and double-tap to that max. All
     * other images use the global limits and the medium scale. Every branch assigns doubleScale,
     * so the final call always has a value.
     */
    private void configureScale(String url, SubsamplingScaleImageViewDragClose detailImageView) {
        float doubleScale;
        if (ImageUtil.isLongImage(context, url)) {
            detailImageView.setMinimumScaleType(4);
            detailImageView.setMinScale(ImageUtil.getLongImageMinScale(context, url));
            detailImageView.setMaxScale(ImageUtil.getLongImageMaxScale(context, url));

            doubleScale = ImageUtil.getLongImageMaxScale(context, url);
        } else {
            boolean isWideImage = ImageUtil.isWideImage(context, url);
            boolean isSmallImage = ImageUtil.isSmallImage(context, url);
            // The wide image check runs first, so it wins if both flags are true.
            if (isWideImage) {
                detailImageView.setMinimumScaleType(1);
                detailImageView.setMinScale(ImagePreview.getInstance().getMinScale());
                detailImageView.setMaxScale(ImagePreview.getInstance().getMaxScale());

                doubleScale = ImageUtil.getWideImageDoubleScale(context, url);
            } else if (isSmallImage) {
                detailImageView.setMinimumScaleType(3);
                detailImageView.setMinScale(ImageUtil.getSmallImageMinScale(context, url));
                detailImageView.setMaxScale(ImageUtil.getSmallImageMaxScale(context, url));

                doubleScale = ImageUtil.getSmallImageMaxScale(context, url);
            } else {
                // 其他
                detailImageView.setMinimumScaleType(1);
                detailImageView.setMinScale(ImagePreview.getInstance().getMinScale());
                detailImageView.setMaxScale(ImagePreview.getInstance().getMaxScale());

                doubleScale = ImagePreview.getInstance().getMediumScale();
            }
        }
        detailImageView.setDoubleTapZoomScale(doubleScale);
    }
    /**
     * Applies the global preview defaults right away so the view is usable before the download
     * ends. Once the file arrives, configureScale overrides the scale type, the min and max scale
     * and the double-tap scale, but keeps the zoom style and duration set here.
     */
    private void bindImage(ImageHolder holder, BannerInfo data) {
        holder.imageView.setMinimumScaleType(1);
        holder.imageView.setDoubleTapZoomStyle(2);
        holder.imageView.setDoubleTapZoomDuration(ImagePreview.getInstance().getZoomTransitionDuration());
        holder.imageView.setMinScale(ImagePreview.getInstance().getMinScale());
        holder.imageView.setMaxScale(ImagePreview.getInstance().getMaxScale());
        holder.imageView.setDoubleTapZoomScale(ImagePreview.getInstance().getMediumScale());
        loadImage(context, data.url, holder.imageView);
    }

    /**
     * Returns the live array, so the caller sees holders appended by later binds.
     */
    public SparseArray<RecyclerView.ViewHolder> getHolders() {
        return holders;
    }

    @Override
    public int getItemViewType(int position) {
        // The page kind comes straight from the data, and onCreateHolder maps it to a layout.
        BannerInfo data = getRealData(position);
        return data.viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Type 1 and any unknown type get an image holder; type 2 gets a video holder. onBindView
        // handles only types 1 and 2, so a holder created for an unknown type is left unbound.
        switch (viewType) {
            case 1:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.layout_banner_big));
            case 2:
                return new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
            default:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.layout_banner_big));
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerInfo data, int position, int size) {
        switch (holder.getItemViewType()) {
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                holders.append(position, imageHolder);
                bindImage(imageHolder, data);
                // The listener is set again on each bind, so a recycled holder reports the URL of
                // its current data.
                imageHolder.imageView.setOnLongClickListener(view -> imageLongClick(data, view));
                break;
            case 2:
                VideoHolder videoHolder = (VideoHolder)holder;
                holders.append(position, videoHolder);
                // The player gets an empty title.
                videoHolder.player.setUp(data.url, "");
                videoHolder.player.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // INVISIBLE rather than GONE, so the button still takes up its space in the player
                // layout.
                videoHolder.player.fullscreenButton.setVisibility(View.INVISIBLE);
                // The poster is a frame taken from the video itself, loaded at the full screen
                // width.
                ImageLoader.loadVideoFrame(context, data.url, videoHolder.player.posterImageView, 0, AppUtils.getScreenWidth(context));
                // With autoPlay on, the start button is clicked each time this page is bound.
                if (autoPlay) {
                    videoHolder.player.startButton.performClick();
                }
                break;
        }
        //根据type,处理不同的holder,加载不同的图片
    }

    private OnImageLongClickListener longClickListener;
    public interface OnImageLongClickListener{
        /**
         * 图片长按点击
         * @param url 图片url
         */
        void onImageLongClick(String url);
    }
    /**
     * A null listener is ignored and the previous one stays, so this method cannot clear a
     * listener once one is set.
     */
    public void setOnImageLongClickListener(OnImageLongClickListener listener){
        if(listener != null){
            this.longClickListener = listener;
        }
    }
}
