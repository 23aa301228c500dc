/*
 * Page transformer for the card gallery. Every page is pulled back over the pager's left edge so
 * cards stack in place. Depth is shown by shrinking each card's end margin and growing its top and
 * bottom margins with distance from the front. Alpha steps down for cards further back and is
 * blended while swiping. The adapter is asked to set each card's corner radius for its position.
 */
package cn.qualator.app.widget.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.util.LogUtils;

import cn.qualator.app.R;

import com.huantansheng.cameralibrary.util.LogUtil;

public class VPGalleryTransformer implements ViewPager.PageTransformer {
    private ViewPager pager;
    /**
     * Defaults: the constructor overrides both margins, and visibleCount stays 3.
     */
    private int verticalMargin = 120;
    private int baseMargin = 100;
    private int visibleCount = 3;
    private int offscreenLimit;
    private VPOverlayPageAdapter adapter;
    private Context context;

    public VPGalleryTransformer(Context context, VPOverlayPageAdapter adapter, @NonNull ViewPager pager, int verticalMargin, int baseMargin) {
        this.pager = pager;
        this.offscreenLimit = pager.getOffscreenPageLimit();
        this.verticalMargin = verticalMargin;
        this.baseMargin = baseMargin;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void transformPage(@NonNull View view, float pos) {
        int pagerWidth = pager.getWidth();
        LogUtil.i("transformPage tag: " +view.hashCode() + " pos: "+pos+" pagerWidth: "+pagerWidth);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        ViewGroup llRoot = view.findViewById(R.id.llRoot);
        ViewGroup llContent = view.findViewById(R.id.ll_content);
        if (llRoot != null) {
            ViewGroup.LayoutParams llpv = llRoot.getLayoutParams();
            if(llpv instanceof RelativeLayout.LayoutParams){
                RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) llpv;
                // The end margin shrinks with distance: baseMargin 100 gives 300 px for the front
                // card and (3 - 1) * (100 - 6) = 188 px at pos 1.
                llp.setMarginEnd((int) ((visibleCount - Math.abs(pos)) * (baseMargin - (Math.abs(pos)*6))));
                // The vertical margins grow with distance; verticalMargin 120 at pos 1 gives 116
                // px on each side.
                llp.topMargin = (int) (Math.abs(pos) * (verticalMargin-4));
                llp.bottomMargin = (int) (Math.abs(pos) * (verticalMargin-4));
                llRoot.setLayoutParams(llp);
            } else if(llpv instanceof FrameLayout.LayoutParams){
                FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) llpv;
                llp.setMarginEnd((int) ((visibleCount - Math.abs(pos)) * (baseMargin - (Math.abs(pos)*6))));
                llp.topMargin = (int) (Math.abs(pos) * (verticalMargin-4));
                llp.bottomMargin = (int) (Math.abs(pos) * (verticalMargin-4));
                llRoot.setLayoutParams(llp);
            }
        }

        // Inverted fractional part: pos 1.3 gives 0.7, pos -0.4 gives 0.4, and whole positions
        // give 1.
        double annling = 1 - pos + Math.floor(pos);//切换时在当前坐标系为-1-0的过程，在加1后变为0-1的渐进过程
        LogUtils.log(pos + "====" + annling);
        // These steps match only exact positions (0, 1, 2, 3, beyond 3); fractional positions are
        // set by the blending further down.
        if(pos >= -1) {
            if (pos == 0){
                view.setAlpha(1.0f);
            } else if(pos == visibleCount - 2){
                view.setAlpha(0.8f);
            } else if(pos == visibleCount - 1) {
                view.setAlpha(0.5f);
            } else if(pos == visibleCount ) {
                view.setAlpha(0.3f);
            } else if(pos > visibleCount){
                view.setAlpha(0.0f);
            }
        }
        if(adapter != null){
            adapter.updateCardRadius(view, pos);
        }

        if(pos >= 0.0f){
            // Cancels the pager's own horizontal offset, so cards to the right sit over the front
            // card instead of beside it.
            view.setTranslationX(-pagerWidth * pos);
        }

        if(pos > -1.0f && pos < 0.0f){
            // A card leaving to the left fades on a cubic curve: pos -0.5 gives 0.875.
            view.setAlpha(pos * pos * pos + 1.0f);
        } else if(pos > visibleCount && pos < visibleCount + 1){
            // Between 3 and 4, a card fades in toward 0.3 as it moves forward: pos 3.9 gives 0.03
            // and pos 3.1 gives 0.27.
            view.setAlpha((float) (0.3f * (annling)));
        } else if(pos == 0.0f){
            view.setAlpha(1.0f);
        } else if(pos > 0.0f && pos < 1.0f){
            // Alpha rises from 0.8 toward 1 as the card nears the front: pos 0.25 gives 0.8 + 0.2
            // * 0.75 = 0.95.
            view.setAlpha(0.8f + (float) (0.2f * (annling)));
        } else if(pos > 1.0f && pos < 2.0f){
            // Pos 1.5 gives 0.5 + 0.3 * 0.5 = 0.65.
            view.setAlpha(0.5f + (float) (0.3f * (annling)));
        }
    }
}
