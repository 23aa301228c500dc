/*
 * Layout that holds the gallery pager with an initially hidden cover image above it. After the
 * first layout pass, the pager is resized to the container's measured size. setData replaces the
 * goods list, then either clears the pager's adapter for an empty list or builds a looping card
 * adapter. It binds that adapter to the pager, which sets the offscreen limit and transformer, and
 * hands it to the pager.
 */
package cn.qualator.app.widget.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.qualator.app.model.bean.BargainPriceGoods;

import java.util.ArrayList;
import java.util.List;

public class VPGalleryContainer extends RelativeLayout {
    private VPGalleryView galleryView;
    private VPOverlayPageAdapter adapter;
    private boolean dataLocked = false;
    /**
     * Single list object that the adapter keeps a reference to. setData clears and refills it
     * rather than replacing it.
     */
    private ArrayList<BargainPriceGoods> goodsList = new ArrayList<>();
    private ImageView coverView;

    public VPGalleryContainer(Context context) {
        super(context);
        initViews();
    }

    public VPGalleryContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VPGalleryContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        addView(galleryView = new VPGalleryView(getContext()));
        addView(coverView = new ImageView(getContext()));
        coverView.setVisibility(INVISIBLE);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // These params are the ones addView assigned. Sizing is posted because the measured size
        // is not known until this layout has been measured.
        final ViewGroup.LayoutParams params = galleryView.getLayoutParams();
        galleryView.post(new Runnable() {
            @Override
            public void run() {
                params.width = getMeasuredWidth();
                params.height = getMeasuredHeight();
                galleryView.setLayoutParams(params);
            }
        });
    }

    private void setAdapter(VPOverlayPageAdapter adapter){
        this.adapter = adapter;
    }

    public VPOverlayPageAdapter getAdapter(){
        return adapter;
    }

    public VPGalleryView getViewPager() {
        return galleryView;
    }

    public void setData(List<BargainPriceGoods> data) {
        goodsList.clear();
        VPOverlayPageAdapter adapter = new VPOverlayPageAdapter(getContext());
        goodsList.addAll(data);
        adapter.setLoop(true);
        // While dataLocked is set, the list is still replaced, but the pager and adapter are left
        // as they are.
        if (galleryView != null && !dataLocked) {
            if (goodsList.size() == 0) {
                // An empty list removes the adapter, so the pager shows no pages.
                getViewPager().setAdapter(null);
            } else {
                setAdapter(adapter);
                getAdapter().setListener(new VPOverlayPageAdapter.ItemSelectListener() {
                });
                // Binding comes before setAdapter so the adapter's count already reflects the list
                // when the pager first asks for it.
                getAdapter().bindPager(
                        getViewPager(),
                        goodsList
                );
                getViewPager().setAdapter(getAdapter());
            }
        }
    }
}
