/*
 * ViewPager for the card gallery. It registers its own page-change listener while attached to a
 * window and removes it on detach. Each selected position is forwarded to an optional
 * PageSelectListener. Touch events are logged by phase and then handled by ViewPager as usual.
 * setAdapter also remembers the adapter when it is the card adapter.
 */
package cn.qualator.app.widget.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huantansheng.cameralibrary.util.LogUtil;

public class VPGalleryView extends ViewPager {

    private VPOverlayPageAdapter adapter;
    /**
     * Holds at most one listener; passing null to the setter is ignored, so a listener once set
     * cannot be cleared through it.
     */
    private PageSelectListener pageListener;
    /**
     * A single final instance, so the same object registered on attach is the one removed on
     * detach.
     */
    private final OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            LogUtil.i("onPageSelected pos: " + position);
            if(pageListener != null){
                pageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if(state == ViewPager.SCROLL_STATE_IDLE){
                LogUtil.i("vp event idle");
            }
        }
    };


    public VPGalleryView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VPGalleryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here means selections are forwarded only while the view is in a window.
        addOnPageChangeListener(pageChangeListener);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing on detach keeps a detached pager from calling the page listener.
        removeOnPageChangeListener(pageChangeListener);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only logs the phase; every event still goes to ViewPager's own handling, and its result
        // is returned.
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN :
            case MotionEvent.ACTION_MOVE : {
                LogUtil.i("vp event down or move");
                break;
            }
            case MotionEvent.ACTION_UP :
            case MotionEvent.ACTION_CANCEL : {
                LogUtil.i("vp event up or cancel");
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        // The base class is updated first; a null or non-card adapter leaves the stored card
        // adapter unchanged.
        super.setAdapter(adapter);
        if(adapter instanceof VPOverlayPageAdapter){
            this.adapter = (VPOverlayPageAdapter) adapter;
        }
    }

    public void setOnGalleryPageChangeListener(PageSelectListener listener){
        if(listener != null){
            // A non-null listener replaces any earlier one.
            this.pageListener = listener;
        }
    }

    /**
     * Callback for the page the pager reports as selected.
     */
    public interface PageSelectListener{
        void onPageSelected(int position);
    }
}
