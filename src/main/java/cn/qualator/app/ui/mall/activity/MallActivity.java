/*
 * Mall home screen with a search bar, a banner sized to the screen, a two-row, sideways-scrolling
 * category grid with a SeekBar as its scroll indicator, and a bottom sheet that starts hidden. No
 * presenter is created. initView sizes the views and computes thumbWidth, and the scroll listener
 * installed in initListener reads thumbWidth and the list's scroll metrics on every scroll to move
 * the SeekBar. Back finishes, the category icon opens ProductCategoryActivity and the name text
 * shows a toast.
 */
package cn.qualator.app.ui.mall.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.StatusBarUtil;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mall.adapter.MallCategoryAdapter;

import com.csdn.roundview.RoundLinearLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jkdsking.banner.Banner;

import app.util.LogUtils;

/**
 * 商城
 */
public class MallActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    public void initListener() {
        super.initListener();
        // BottomSheetBehavior.from throws IllegalArgumentException unless bottomSheet is a child
        // of a CoordinatorLayout with this behavior attached.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Offset divided by (range minus extent) is the fraction scrolled, and the SeekBar
                // max equals thumbWidth, so the fraction scales to a progress. Example: thumbWidth
                // 66, range 2000, extent 1000 and offset 500 give 66 * 500 / 1000 = 33, the
                // midpoint.
                int hExtent = recyclerView.computeHorizontalScrollExtent();
                int hRange = recyclerView.computeHorizontalScrollRange();
                int hOffset = recyclerView.computeHorizontalScrollOffset();
                LogUtils.log("dx------", hRange + "****" + hExtent + "****" + hOffset);

                // The thumb drawable is cast to GradientDrawable and resized to thumbWidth by 5
                // pixels on every scroll event.
                GradientDrawable drawable = (GradientDrawable) seekBar.getThumb();
                drawable.setSize(thumbWidth, 5);

                seekBar.setMax(thumbWidth);

                // A callback with dx 0 puts the indicator back at the start; both scroll
                // directions use the same formula, so the two branches differ only in their log
                // text.
                if (dx == 0) {
                    seekBar.setProgress(0);
                } else if (dx > 0) {
                    LogUtils.log("dx------", "右滑");
                    seekBar.setProgress(thumbWidth * hOffset / (hRange - hExtent));
                } else if (dx < 0) {
                    LogUtils.log("dx------", "左滑");
                    seekBar.setProgress(thumbWidth * hOffset / (hRange - hExtent));
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_search)
    RoundLinearLayout llSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.seekBar)
    SeekBar seekBar;

    /**
     * 商城分类列表适配器
     * */
    private MallCategoryAdapter categoryAdapter;

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.applyDefaultStatusBar(this);
        StatusBarUtil.addPaddingTop(this, llTitle);
        // The banner fills the screen width minus 32dp and keeps a 342:120 shape. Example: a
        // 1080px screen at density 3 gives 1080 - 96 = 984 wide and 120 * 984 / 342 = 345 high
        // after integer division.
        int bannerWidth = AppUtils.getScreenWidth(this) - AppUtils.dpToPx(this, 32);
        ViewGroup.LayoutParams layoutParams = rlBanner.getLayoutParams();
        layoutParams.width = bannerWidth;
        layoutParams.height = 120 * bannerWidth / 342;
        rlBanner.setLayoutParams(layoutParams);

        // Two rows laid out horizontally, so categories fill columns of two and the list scrolls
        // sideways, which is the motion the SeekBar tracks.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        categoryAdapter = new MallCategoryAdapter(this);
        recyclerView.setAdapter(categoryAdapter);

        // With zero padding and zero thumb offset the thumb spans the track edge to edge, so
        // progress 0 and progress max line up with the list's two ends.
        seekBar.setPadding(0,0,0,0);
        seekBar.setThumbOffset(0);

        ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
        // The sheet is as tall as the screen minus 100dp.
        params.height = AppUtils.getScreenHeight(this) - AppUtils.dpToPx(this, 100);
        bottomSheet.setLayoutParams(params);

        // 22dp in pixels, used both as the thumb width and as the SeekBar max, so progress is
        // measured in thumb-width units.
        thumbWidth = AppUtils.dpToPx(MallActivity.this, 22);
    }

    @OnClick({R.id.img_back, R.id.img_category, R.id.txt_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_category:
                startActivity(ProductCategoryActivity.newIntent(this));
                break;
            case R.id.txt_name:
                AppUtils.showToast("点击底部");
                break;
        }
    }

    /**
     * Written in initView and read by the scroll listener; it is 0 until initView runs.
     */
    private int thumbWidth;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView, which initView and initListener both use, stay null
        // until this call binds them.
        ButterKnife.bind(this);
    }
}
