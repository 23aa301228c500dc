/*
 * Binds the mall home list. View type 1 is a header that holds an auto-playing banner and a paged
 * category grid, and type 0 is a product or ad card sized to half the usable screen width.
 * setBannerList and setPageItems supply the header data, which is read each time the header binds.
 * Each header bind rebuilds the banner, creates or refreshes the inner pager adapter, and rebuilds
 * the pager's dot indicator. Each pager page is a five-column RecyclerView of up to ten entries,
 * and a tap maps the page-local position back to the full list before routing the jump. While the
 * outer list flings, Glide requests are paused, and header rows span the full width when a
 * staggered grid lays them out.
 */
package cn.qualator.app.ui.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;
import app.util.JumpRouter;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.AutoHeightViewPager;
import cn.qualator.app.widget.banner.IjkVideoLoader;
import cn.qualator.app.widget.banner.MyShowcaseLoader;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundLinearLayout;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.BannerBean;
import com.jkdsking.banner.listener.OnBannerListener;

import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MallHomeAdapter extends BaseMultiItemQuickAdapter<Goods, BaseViewHolder> {
    /**
     * One dot per pager page. The list is rebuilt on each header bind and read by the page
     * listener to highlight the selected page.
     */
    private List<ImageView> indicatorViews = new ArrayList<>();
    private Context context;
    /**
     * Banner entries. When this is null the banner gets no images and banner taps do nothing.
     */
    private List<BannerBean> bannerList;
    /**
     * Entries of the category grid. While this is null, setupPager leaves the pager, its dots and
     * its listener as an earlier bind left them.
     */
    private List<BannerBean> pageItems;
    /**
     * Reused across binds while the same ViewPager instance is bound, and replaced when a
     * different one shows up.
     */
    private MyPageAdapter pagerAdapter;
    /**
     * Kept so that the previous listener can be removed before a new one is added. Without that,
     * each header bind would stack another listener on the same pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int itemWidth;
    private int contentWidth;
    private IjkVideoLoader videoLoader;
    private MyShowcaseLoader imageLoader;

    public MallHomeAdapter(Context context) {
        super(null);
        this.context = context;
        addItemType(0, R.layout.item_mall_product);
        addItemType(1, R.layout.layout_mall_rv_headerview);
        // Both widths leave 24dp of screen margin. For example, on a 1080px screen where dpToPx
        // gives 72, itemWidth is (1080 - 72) / 2 = 504 and contentWidth is 1008.
        itemWidth = (AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 24.0F)) / 2;
        contentWidth = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 24.0F);
    }

    //设置广告栏
    private void setupBanner(Banner banner) {
        //设置是否自动轮播
        banner.isAutoPlay(true);

        // The delay grows with the banner count, so three entries give setDelayTime(3000). An
        // empty or null list keeps the banner's own delay.
        if (bannerList != null && bannerList.size() > 0) {
            //设置轮播时间
            banner.setDelayTime(bannerList.size() * 1000);
        }

        //设置图片和视频的加载器
        if (imageLoader == null) imageLoader = new MyShowcaseLoader();
        // The loaders are created once and then shared by every header bind.
        if (videoLoader == null) videoLoader = new IjkVideoLoader();
        banner.setImageLoader(imageLoader);
        banner.setVideoLoader(videoLoader);
        //设置图片资源
        if (bannerList != null) {
            banner.setImages(bannerList);
        }

        //设置banner点击时的监听器
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // bannerList is read at tap time, so a list swapped in by setBannerList after
                // binding is the one that gets indexed.
                if (bannerList != null) {
                    BannerBean banner = bannerList.get(position);
                    if (banner != null) JumpRouter.handleBannerJump(context, banner);
                }
            }
        });

        //设置banner样式
        banner.setBannerStyle(1);

        //banner设置方法全部调用完毕时最后调用
        banner.start();

    }

    //ViewPager设置
    private void setupPager(LinearLayout contentLayout, AutoHeightViewPager viewPager, LinearLayout indicatorLayout, int pageSize) {
        // With no grid items, nothing below runs for this bind.
        if (pageItems == null) return;
        // The pager adapter is created on the first bind and for each new pager view. Other binds
        // just swap its list and refresh it.
        if (pagerAdapter == null || pagerAdapter.viewPager != viewPager) {
            // A new adapter takes its page count from pageItems when it is built. The reuse path
            // recomputes the count through setDataList before notifying.
            pagerAdapter = new MyPageAdapter(context, contentLayout, viewPager, pageItems, pageSize);
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setDataList(pageItems);
            pagerAdapter.notifyDataSetChanged();
        }
        // Each bind returns the pager to the first page so that it matches the indicator, whose
        // first dot is drawn selected.
        viewPager.setCurrentItem(0);
        // This rounds up the same way MyPageAdapter does. For example, 23 items with pageSize 10
        // give ceil(2.3) = 3 pages and 3 dots.
        int pageCount = (int) Math.ceil((float) pageItems.size() / pageSize);
        // Cleared before the rebuild so that the listener only walks the dots now in the indicator
        // layout.
        indicatorViews.clear();
        indicatorLayout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(i == 0 ? R.drawable.page_indicator_selected : R.drawable.page_indicator_unselected);
            // The padding is in raw pixels, not dp.
            imageView.setPadding(8, 0, 8, 0);
            indicatorViews.add(imageView);
            indicatorLayout.addView(imageView);
        }

        // 监听ViewPager切换
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Resets every dot, then marks the dot at the selected page. A position past the
                // last dot leaves all of them unselected.
                for (int i = 0; i < indicatorViews.size(); i++) {
                    indicatorViews.get(i).setImageResource(R.drawable.page_indicator_unselected);
                    if (position == i) {
                        // 遍历数组让当前选中图片下的小圆点设置颜色
                        indicatorViews.get(i).setImageResource(R.drawable.page_indicator_selected);
                    }
                }
            }
        };
        // Exactly one listener from this adapter is left on the pager after each bind.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Treats a null, finishing or destroyed Activity as gone. isDestroyed is checked only from API
     * 17; below that, only isFinishing counts.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        if (activity == null) {
            return true;
        }
        if (activity.isFinishing()) {
            return true;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        // The type codes match those registered in the constructor: 0 is a product card and 1 is
        // the header.
        switch (helper.getItemViewType()) {
            case 0:
                RoundLinearLayout llContent = helper.getView(R.id.ll_content);
                ImageView imgAd = helper.getView(R.id.img_ad);
                ViewGroup.LayoutParams linearParams = imgAd.getLayoutParams();
                linearParams.width = itemWidth;
                // The ad image keeps a 175:90 ratio with integer division, so width 504 gives 504
                // * 90 / 175 = 259.
                linearParams.height = itemWidth * 90 / 175;
                imgAd.setLayoutParams(linearParams);
                // Both views' visibility is set on every bind because holders are recycled. An ad
                // shows only the ad image and hides the product content.
                if (item.isAd()) {
                    imgAd.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.GONE);
                    GlideUtils.loadImageWithoutAnimation(context, item.getImage_url(), imgAd, 0);
                } else {
                    imgAd.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                }
                ImageView imgGoods = helper.getView(R.id.img);
                ViewGroup.LayoutParams paramsGoods = imgGoods.getLayoutParams();
                paramsGoods.width = paramsGoods.height = itemWidth;
                imgGoods.setLayoutParams(paramsGoods);
                // The image is requested at exactly itemWidth square, which matches the view size
                // set just above.
                GlideUtils.loadDrawableOverrideSizeNoResize(context, item.getImage_url(), imgGoods, 0, itemWidth, itemWidth);
                helper.setText(R.id.txt_title, item.getName());
                helper.setText(R.id.txt_price, "￥" + item.getShow_price());
                // These texts are set for ads too, although their container is hidden.
                helper.setText(R.id.txt_people, item.getPayed_total() + "人付款");
                break;
            case 1:
                RelativeLayout rlBanner = helper.getView(R.id.rl_banner);
                ViewGroup.LayoutParams rlParams = rlBanner.getLayoutParams();
                rlParams.width = contentWidth;
                // The banner area keeps a 360:226 ratio, so contentWidth 1008 gives 1008 * 226 /
                // 360 = 632.
                rlParams.height = contentWidth * 226 / 360;
                rlBanner.setLayoutParams(rlParams);
                Banner banner = helper.getView(R.id.banner);
                AutoHeightViewPager viewPager = helper.getView(R.id.view_pager);
                LinearLayout llPagerContent = helper.getView(R.id.ll_pager_content);
                LinearLayout indicator = helper.getView(R.id.indicator);
                setupBanner(banner);
                // 10 is the page size: two rows of the five-column grid built in instantiateItem.
                setupPager(llPagerContent, viewPager, indicator, 10);
                // The dots show only when there is more than one page. INVISIBLE is used rather
                // than GONE so that their space is kept and the header height does not change.
                if (pageItems != null && pageItems.size() > 10) {
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    indicator.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * Splits a flat list into pages of pageSize entries. Each page is built fresh as a
     * RecyclerView grid and removed from the container when it is destroyed.
     */
    public class MyPageAdapter extends PagerAdapter {

        private Context context;
        private List<BannerBean> dataList;
        private LinearLayout contentLayout;
        /**
         * setupPager compares this with the bound pager to decide whether the adapter can be
         * reused.
         */
        private AutoHeightViewPager viewPager;
        private int pageCount;//总页数
        private int pageSize;//每页所容纳个数
        /**
         * Index in the full dataList of the item tapped most recently.
         */
        private int currentPosition;

        public MyPageAdapter(Context context, LinearLayout contentLayout, AutoHeightViewPager viewPager, List<BannerBean> dataList, int pageSize) {
            this.context = context;
            this.viewPager = viewPager;
            this.contentLayout = contentLayout;
            this.dataList = dataList;
            this.pageSize = pageSize;
            if (this.dataList != null) {
                // Rounds up so that a partial last page still counts. A null list leaves pageCount
                // at 0, so the pager shows no pages.
                this.pageCount = (int) Math.ceil((float) this.dataList.size() / pageSize);
            }
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The page object returned by instantiateItem is the view itself, so identity is the
            // match.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Only swaps the list and the count; the caller must call notifyDataSetChanged, as
         * setupPager does. A null list keeps the old page count.
         */
        public void setDataList(List<BannerBean> dataList) {
            this.dataList = dataList;
            if (dataList != null) {
                this.pageCount = (int) Math.ceil((float) dataList.size() / pageSize);
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page gets a new grid and a new MallCategoryAdapter, and nothing is cached
            // between pages.
            final RecyclerView recyclerView = new RecyclerView(context);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false);
            // 设置布局方式
            recyclerView.setLayoutManager(gridLayoutManager);
            // 创建适配器
            MallCategoryAdapter adapter = new MallCategoryAdapter(MallHomeAdapter.this.context);
            recyclerView.setAdapter(adapter);
            // Nested scrolling is turned off so that the grid does not scroll on its own inside
            // the pager.
            recyclerView.setNestedScrollingEnabled(false);
            // After the first layout, the grid's height is copied onto contentLayout so that the
            // pager area fits the page. The listener removes itself, so this runs once per page,
            // and a zero height is skipped.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (dataList != null && dataList.size() > 0) {
                        int measuredHeight = recyclerView.getHeight();
                        if (measuredHeight != 0) {
                            ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
                            params.height = measuredHeight;
                            contentLayout.setLayoutParams(params);//设置高度
                        }
                    }
                }
            });

            // The last page takes the remainder. With 23 items, position 2 has 23 < 30, so it
            // shows subList(20, 23); position 1 has 23 < 20 false, so it shows subList(10, 20).
            if (dataList.size() < pageSize * (position + 1)) {
                adapter.setNewData(dataList.subList(position * pageSize, dataList.size()));
            } else {
                adapter.setNewData(dataList.subList(position * pageSize, (position + 1) * pageSize));
            }
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtils.logMessage("position == " + position);
                    LogUtils.logValue("position maps.size() == ", viewPager.getCurrentItem() * pageSize);
                    // Maps the page-local tap to the full list using the pager's current page. For
                    // example, page 1 and position 3 give 3 + 1 * 10 = 13, which is the index of
                    // that entry in dataList.
                    if (viewPager.getCurrentItem() == 0) {
                        currentPosition = position;
                    } else if (viewPager.getCurrentItem() > 0) {
                        currentPosition = position + viewPager.getCurrentItem() * pageSize;
                    }
                    LogUtils.logValue("position currentPosition == ", currentPosition);
                    // dataList is read at tap time, so a list swapped in by setDataList is the one
                    // that gets indexed.
                    if (dataList != null && dataList.size() > 0) {
                        BannerBean bean = dataList.get(currentPosition);
                        if (bean != null) JumpRouter.handleBannerJump(MallHomeAdapter.this.context, bean);
                    }
                }
            });
            // The page is added to the container before it is returned; destroyItem later removes
            // this same view.
            container.addView(recyclerView);
            return recyclerView;
        }
    }

    /**
     * Takes effect on the next header bind, so the caller must refresh the adapter for it to show.
     */
    public void setBannerList(List<BannerBean> list) {
        this.bannerList = list;
    }

    /**
     * Read on the next header bind, like the banner list.
     */
    public void setPageItems(List<BannerBean> list) {
        this.pageItems = list;
    }

    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new listener is created on each attach, and onDetachedFromRecyclerView removes this
        // same instance.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Skips Glide once the Activity is gone. SETTLING, which is a fling, pauses
                // requests, and IDLE or DRAGGING resumes them.
                if (!isActivityDestroyed((Activity) context)) {
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        Glide.with(context).pauseRequests();
                    } else {
                        Glide.with(context).resumeRequests();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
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
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
        // The header spans all columns of a staggered grid, and every other row takes one column.
        // Under other layout managers nothing changes.
        if (holder.getItemViewType() == 1) {
            if (p instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) p).setFullSpan(true);
            }
        } else {
            if (p instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) p).setFullSpan(false);
            }
        }
    }
}
