/*
 * Shows upload slots as a grid of square cells for a drag-sortable list of UploadImage items. Each
 * bind sizes the cell to a third of the screen width minus 91dp. Items that cannot be dragged show
 * the add-picture placeholder; the rest show the loaded picture, or a video snapshot with a play
 * icon. Clicks on a loaded image and on the cancel icon both go to one OnImageClickListener with
 * the item position. setData must be used to swap lists, so that this.data and the DragAdapter's
 * items stay the same list.
 */
package cn.qualator.app.ui.publish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.utils.glide.GlideUtils;

import com.csdn.roundview.RoundFrameLayout;
import com.csdn.roundview.RoundImageView;

import java.util.List;

/**
 * 功能描述：我上传的图片
 */

public class DragPublishImageAdapter extends DragAdapter<DragPublishImageAdapter.PublishImageViewHolder> {
    private Context context2;
    /**
     * Pixel width left for three cells, fixed when the adapter is built. Each cell is a square of
     * imageSize / 3, with integer division dropping any remainder.
     */
    private int imageSize;
    public OnImageClickListener listener;
    private List<UploadImage> data;

    /**
     * Instantiates a new adapter.
     *
     * @param mContext the context
     * @param mData    the data
     */
    public DragPublishImageAdapter(Context mContext, List<UploadImage> mData) {
        super(mContext, mData);
        this.data = mData;
        this.context2 = mContext;
        // Example: if the screen is 1080 px and 91dp converts to 273 px, imageSize is 807, and
        // each cell is 269 px wide and high.
        this.imageSize = AppUtils.getScreenWidth(context2) - AppUtils.dpToPx(context2, 91.0F);
    }

    public static interface OnImageClickListener {
        /**
         * position is the adapter position captured when the row was bound. view is the clicked
         * view, which the listener must check to tell an image tap from a cancel tap.
         */
        public void onItemClick(View view, int position);
    }

    @Override
    public void onBindViewHolder(PublishImageViewHolder holder, int position) {
        // The same LayoutParams object is edited and set back, so the new square size also takes
        // effect on recycled holders.
        ViewGroup.LayoutParams params = holder.frameLayout.getLayoutParams();
        params.width = imageSize / 3;
        params.height = imageSize / 3;
        holder.frameLayout.setLayoutParams(params);
        //如果不可拖动，添加图片按钮为显示；否则为不显示，且加载图片
        if(!data.get(position).isDragEnable()){
            //不可拖动
            holder.cancelImage.setVisibility(View.GONE);
            holder.addImageLayout.setVisibility(View.VISIBLE);
            holder.videoSwitch.setVisibility(View.GONE);
            GlideUtils.loadImageDataStrategy(context2,  "",holder.imageView,0);
        }else{
            //可拖动，加载图片
            holder.cancelImage.setVisibility(View.VISIBLE);
            holder.addImageLayout.setVisibility(View.GONE);
            String url = data.get(position).getUrl();
            //这里传入oss缩略图
            if(  data.get(position).getType() ==0 ){
                if (!TextUtils.isEmpty(url)) {
                    // Only urls containing "qualator.oss" get the OSS resize suffix, which asks for a
                    // 500px-wide version. The suffix starts with "?", so the url must not already
                    // carry a query.
                    if(url.contains("qualator.oss")) {
                        url = url + "?x-oss-process=image/resize,w_500";
                    }
                }
                GlideUtils.loadImageDataStrategy(context2, url, holder.imageView, 0);
                holder.videoSwitch.setVisibility(View.GONE);
            }else{
                GlideUtils.loadVideoSnapshotIfUrl(context2, url, holder.imageView, 0);
                holder.videoSwitch.setVisibility(View.VISIBLE);
            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });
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
        // The hint text is written for every item, whatever its type or drag state.
        holder.hintText.setText(data.get(position).getText());
    }

    @Override
    public PublishImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context here is the field inherited from DragAdapter, not context2.
        View view = LayoutInflater.from(context).inflate(R.layout.item_drag_grid_image, parent, false);
        return new PublishImageViewHolder(view);
    }

    /**
     * The image view holder.
     */
    class PublishImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Frame layout.
         */
        RoundFrameLayout frameLayout;
        /**
         * The Image view.
         */
        RoundImageView imageView;
        ImageView videoSwitch;
        /**
         * The Cancel image.
         */
        ImageView cancelImage;
        /**
         * The Add img layout.
         */
        RelativeLayout addImageLayout;
        /**
         * The Hint text.
         */
        TextView hintText;

        /**
         * Instantiates a new image view holder.
         *
         * @param itemView the item view
         */
        PublishImageViewHolder(View itemView) {
            super(itemView);
            frameLayout = (RoundFrameLayout) itemView.findViewById(R.id.rl_upload);
            imageView = (RoundImageView) itemView.findViewById(R.id.img_upload);
            videoSwitch = (ImageView) itemView.findViewById(R.id.img_video_switch);
            cancelImage = (ImageView) itemView.findViewById(R.id.img_cancel);
            addImageLayout = (RelativeLayout) itemView.findViewById(R.id.rl_add_img);
            hintText = (TextView) itemView.findViewById(R.id.txt_hint);
        }
    }


    /**
     * Sets on image click listener.
     *
     * @param listener the listener
     */
    public void setOnImageClickListener(OnImageClickListener listener) {
        // A null argument leaves the current listener in place; the public field itself can still
        // be reassigned.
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
        // this.data, which onBindViewHolder reads, and the list handed to setItems are both set to
        // the same list before the full refresh.
        this.data = data;
        this.setItems(data);
        notifyDataSetChanged();
    }
}
