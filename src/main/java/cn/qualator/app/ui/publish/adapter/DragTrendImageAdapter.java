/*
 * Shows the slots of a post being published as a grid of square cells that hold either pictures or
 * a video. Each bind sizes the cell to a third of the screen width minus 77dp, then picks the
 * layout from the item's type (1 video, 0 picture) and its drag flag. Non-draggable items show the
 * matching add-picture or add-video placeholder; draggable ones show the loaded picture or video
 * snapshot with a cancel icon. Image taps and cancel taps go to one ItemClickListener with the
 * bound position. setData keeps this.data and the DragAdapter's item list pointing at the same
 * list.
 */
package cn.qualator.app.ui.publish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.listener.ItemClickListener;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.utils.glide.GlideUtils;

import com.csdn.roundview.RoundFrameLayout;
import com.csdn.roundview.RoundImageView;

import java.util.List;

/**
 * 功能描述：我上传的图片
 */

public class DragTrendImageAdapter extends DragAdapter<DragTrendImageAdapter.TrendImageViewHolder> {
    private Context context3;
    /**
     * Pixel width shared by three cells, computed once in the constructor; each cell is an
     * imageSize / 3 square. Example: on a 1080 px screen where 77dp is 231 px, imageSize is 849,
     * giving cells of 283 px.
     */
    private int imageSize;
    private ItemClickListener listener;
    private List<UploadImage> data;

    /**
     * Instantiates a new adapter.
     *
     * @param mContext the context
     * @param mData    the data
     */
    public DragTrendImageAdapter(Context mContext, List<UploadImage> mData) {
        super(mContext, mData);
        this.data = mData;
        this.context3 = mContext;
        this.imageSize = AppUtils.getScreenWidth(context3) - AppUtils.dpToPx(context3, 77.0F);
    }


    @Override
    public void onBindViewHolder(TrendImageViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.frameLayout.getLayoutParams();
        params.width = imageSize / 3;
        params.height = imageSize / 3;
        holder.frameLayout.setLayoutParams(params);
        //如果不可拖动，添加图片按钮为显示；否则为不显示，且加载图片
        UploadImage image = data.get(position);
        // Each branch first hides the placeholder of the other type, so for types 0 and 1 a
        // recycled holder never shows both add layouts. A type other than 0 or 1 skips both
        // branches and keeps the visibilities from the holder's previous item.
        if(image.getType() == 1) {
            //如果是视频，隐藏图片上传的布局
            holder.addImageLayout.setVisibility(View.GONE);
            if(!image.isDragEnable()){
                //不可拖动,显示视频上传布局
                holder.addVideoLayout.setVisibility(View.VISIBLE);
                holder.cancelImage.setVisibility(View.GONE);
                GlideUtils.loadImageDataStrategy(context3,  "",holder.imageView,0);
            }else{
                //可拖动，加载图片
                //显示删除，隐藏视频上传布局
                holder.addVideoLayout.setVisibility(View.GONE);
                holder.cancelImage.setVisibility(View.VISIBLE);

                // No OSS resize suffix is added for videos; the url goes to loadVideoSnapshotIfUrl
                // as stored.
                GlideUtils.loadVideoSnapshotIfUrl(context3, image.getUrl(), holder.imageView, 0);
                // Only draggable items get an image click listener here, and the callback receives
                // the position captured at bind time.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(view, position);
                        }
                    }
                });
            }

        }else if(image.getType() == 0) {
            //如果是图片，隐藏视频上传的布局
            holder.addVideoLayout.setVisibility(View.GONE);
            if(!image.isDragEnable()){
                //不可拖动,显示图片上传布局
                holder.addImageLayout.setVisibility(View.VISIBLE);
                holder.cancelImage.setVisibility(View.GONE);
                GlideUtils.loadImageDataStrategy(context3,  "",holder.imageView,0);
            }else{
                //可拖动，加载图片
                //显示删除，隐藏图片上传布局
                holder.addImageLayout.setVisibility(View.GONE);
                holder.cancelImage.setVisibility(View.VISIBLE);
                //这里传入oss缩略图
                String url = image.getUrl();
                // Pictures under "qualator.oss" get the 500px-wide OSS resize suffix. Other urls, and
                // empty ones, load unchanged.
                if (!TextUtils.isEmpty(url)) {
                    if(url.contains("qualator.oss")) {
                        url = url + "?x-oss-process=image/resize,w_500";
                    }
                }
                GlideUtils.loadImageDataStrategy(context3, url, holder.imageView, 0);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(view, position);
                        }
                    }
                });
            }
        }
        //显示或者隐藏视频图标
        if(image.getType() == 1 && image.isDragEnable()){
            holder.videoSwitch.setVisibility(View.VISIBLE);
        }else{
            holder.videoSwitch.setVisibility(View.GONE);
        }
        //取消选择图片
        holder.cancelImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public TrendImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_upload_trend_image with the context field inherited from DragAdapter, not
        // context3.
        View view = LayoutInflater.from(context).inflate(R.layout.item_upload_trend_image, parent, false);
        return new TrendImageViewHolder(view);
    }

    /**
     * The image view holder.
     */
    class TrendImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Frame layout.
         */
        RoundFrameLayout frameLayout;
        /**
         * The Image view.
         */
        RoundImageView imageView;
        /**
         * The Cancel image.
         */
        ImageView cancelImage;
        ImageView videoSwitch;
        /**
         * The Add img layout.
         */
        RelativeLayout addImageLayout;
        /**
         * The Add video layout.
         */
        RelativeLayout addVideoLayout;

        /**
         * Instantiates a new image view holder.
         *
         * @param itemView the item view
         */
        TrendImageViewHolder(View itemView) {
            super(itemView);
            frameLayout = (RoundFrameLayout) itemView.findViewById(R.id.rl_upload);
            imageView = (RoundImageView) itemView.findViewById(R.id.img_upload);
            addImageLayout = (RelativeLayout) itemView.findViewById(R.id.rl_add_img);
            addVideoLayout = (RelativeLayout) itemView.findViewById(R.id.rl_add_video);
            cancelImage = (ImageView) itemView.findViewById(R.id.img_cancel);
            videoSwitch = (ImageView) itemView.findViewById(R.id.img_video_switch);
        }
    }


    /**
     * Sets on image click listener.
     *
     * @param listener the listener
     */
    public void setOnImageClickListener(ItemClickListener listener) {
        // Passing null keeps the previous listener; there is no way here to clear it.
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * Sets data.
     *
     * @param data the data
     */
    public void setData(List<UploadImage> data) {
        // onBindViewHolder reads this.data, so it is reassigned together with the DragAdapter
        // items before the full refresh. Calling setItems alone would leave binding on the old
        // list.
        this.data = data;
        this.setItems(data);
        notifyDataSetChanged();
    }
}
