/*
 * Shows browsing history as a grid that mixes product cards (type 0) with date headers (type 1).
 * Header rows take the full span of a staggered grid, and product images are squares half of
 * itemWidth on a side. An edit-mode flag shows or hides the check icons on both kinds of row, and
 * each item's check state picks which icon is shown. While the adapter is attached to a
 * RecyclerView, a scroll listener pauses Glide loads during flings and resumes them otherwise,
 * unless the hosting activity is finishing or destroyed.
 */
package cn.qualator.app.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Footprint;
import cn.qualator.app.utils.glide.GlideUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FootprintAdapter extends BaseMultiItemQuickAdapter<Footprint, BaseViewHolder> {
    private Context context;
    /**
     * Screen width minus 26dp, computed once, and each product image is itemWidth/2 square; for
     * example, a 1080px screen where 26dp is 78px gives 1002, so images are 501px.
     */
    private int itemWidth;
    private boolean editMode;

    public FootprintAdapter(Context context) {
        super(null);
        this.context = context;
        itemWidth = AppUtils.getScreenWidth(context)- AppUtils.dpToPx(context,26.0F);

        //0：内容，1：标题
        addItemType(0, R.layout.item_footprint);
        addItemType(1, R.layout.item_footprint_title);
    }

    /**
     * True for a null activity, for one that is finishing, or, on API 17 and up, for one that is
     * destroyed; below API 17 only finishing is checked.
     */
    public static boolean isActivityGone(Activity activity) {
        if (activity == null) return true;
        if (activity.isFinishing()) {
            return true;
        }
        //isDestroyed 需要 api 17
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    @Override
    protected void convert(BaseViewHolder helper, Footprint item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Both the check icon and the card body are child click targets, so clicks on
                // either reach the adapter's child click listener.
                helper.addOnClickListener(R.id.img_select);
                helper.addOnClickListener(R.id.ll_view);
                ImageView imgSelect = helper.getView(R.id.img_select);
                if(editMode){
                    imgSelect.setVisibility(View.VISIBLE);
                }else {
                    imgSelect.setVisibility(View.GONE);
                }

                if(item.isCheck()){
                    imgSelect.setImageResource(R.drawable.icon_delete_check);
                }else {
                    imgSelect.setImageResource(R.drawable.icon_delete_uncheck);
                }

                ImageView imageView = helper.getView(R.id.img);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Width and height are both set to itemWidth/2 on every bind, so cells stay square
                // whatever size the layout declares.
                layoutParams.width =itemWidth/2;
                layoutParams.height =itemWidth/2;
                imageView.setLayoutParams(layoutParams);

                Footprint.ProductInfo product_info = item.getProduct_info();
                if (product_info != null) {
                    List<String> photos=product_info.getPhotos();
                    // The video badge is hidden first so a reused cell that showed a video doesn't
                    // keep it.
                    helper.setVisible(R.id.img_video,false);
                    // Media priority is the first photo, then a video snapshot with the badge,
                    // then an empty image so no stale picture remains.
                    if(photos!=null&&photos.size() > 0){
                        GlideUtils.loadDrawableOverrideSizeNoResize(context,photos.get(0),imageView,0,itemWidth/2,itemWidth/2);
                    }else if(!TextUtils.isEmpty(product_info.getVideo())){
                        helper.setVisible(R.id.img_video,true);
                        GlideUtils.loadVideoSnapshotIfUrl(context,product_info.getVideo(), imageView,0);
                    }else {
                        imageView.setImageDrawable(null);
                    }
                    helper.setText(R.id.txt_title, product_info.getDesc());
                    helper.setText(R.id.txt_price, "￥" + product_info.getPrice());
                    helper.setText(R.id.txt_people, product_info.getWant_num()+"人想要");
                }
                break;
            case 1:
                helper.addOnClickListener(R.id.img_title_select);

                View viewTop=helper.getView(R.id.view_top);
                // Only the header at layout position 0 shows the top spacer view.
                if(helper.getLayoutPosition()==0){
                    viewTop.setVisibility(View.VISIBLE);
                }else {
                    viewTop.setVisibility(View.GONE);
                }

                ImageView imgTitleSelect = helper.getView(R.id.img_title_select);
                if(editMode){
                    imgTitleSelect.setVisibility(View.VISIBLE);
                }else {
                    imgTitleSelect.setVisibility(View.GONE);
                }

                if(item.isCheck()){
                    imgTitleSelect.setImageResource(R.drawable.icon_delete_check);
                }else {
                    imgTitleSelect.setImageResource(R.drawable.icon_delete_uncheck);
                }

                helper.setText(R.id.txt_time, item.getDate());
                break;
        }
    }

    /**
     * Only stores the flag; rows pick it up the next time convert binds them.
     */
    public void setEditMode(boolean edit){
        this.editMode = edit;
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new listener is built on each attach and kept in scrollListener so that detach can
        // remove the same instance.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The context is cast to Activity, and Glide is not touched once that activity is
                // gone.
                if (!isActivityGone((Activity) context)) {
                    //惯性滑动时暂停加载图片
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        // SETTLING is a fling; IDLE and DRAGGING both resume loading.
                        Glide.with(context).pauseRequests();
                    } else {
                        Glide.with(context).resumeRequests();
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Header rows span every column and product rows take one column; this only applies when
        // the layout manager is a StaggeredGridLayoutManager.
        if (holder.getItemViewType() == 1) {
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        } else if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(false);
    }
}
