/*
 * Shows a horizontal pet carousel whose centred item drives the header image and name, above
 * category tabs whose pages are fragments, all inside a collapsing app bar with pull-to-refresh
 * and load-more. initData asks the presenter for categories and pets. onCategoriesLoaded rebuilds
 * the parallel titles and fragments lists behind the tabs. onPetsLoaded refills the carousel,
 * shows item 0 and starts auto-play. currentPosition is shared by the auto-play runnable, the snap
 * helper, banner taps and the header tap gesture. Auto-play is scheduled on a WeakHandler and runs
 * between onStart and onStop.
 */
package cn.qualator.app.ui.home.activity;

import app.util.StatusBarUtil;
import app.util.AppUtils;
import app.util.LogUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.bean.StandardCategory;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.StandardProductBannerAdapter;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.home.fragment.StandardProductFragment;
import cn.qualator.app.ui.mvp.presenter.MarketSelfPresenter;
import cn.qualator.app.ui.mvp.view.MarketSelfView;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.PagerTitleTextView;
import cn.qualator.app.widget.StandardItemHorizontalDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ms.banner.WeakHandler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Presenter callbacks arrive through MarketSelfView: onCategoriesLoaded, onPetsLoaded and onError.
 */
public class StandardProductActivity extends BaseActivity<MarketSelfPresenter> implements MarketSelfView {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, StandardProductActivity.class);
    }
    @BindView(R.id.img_title)
    ImageView imgTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * Bound to img_back by the view binding, which debounces the click before calling this.
     */
    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    /**
     * Built in initIndicator; notifyDataSetChanged is called on it after the titles list is
     * refilled.
     */
    private CommonNavigator commonNavigator;


    /**
     * Parallel to fragments: index i in both lists is the same category, and both lists are handed
     * to the tab adapter.
     */
    private List<String> titles;
    /**
     * Holds only StandardProductFragment instances, which is what lets the refresh listeners cast
     * the current page.
     */
    private List<BaseFragment> fragments;

    private TabPagerAdapter tabPagerAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private StandardProductBannerAdapter bannerAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 当前位置
     */
    private int currentPosition = 0;
    private int initialPosition = 0;

    /**
     * Created in initListener; it receives every touch on imgTitle through onImageTouch.
     */
    private GestureDetector gestureDetector;
    /**
     * Cached in initView and used by onScrolled to measure how far each carousel card is from the
     * right screen edge.
     */
    private int screenWidth;
    /**
     * Carousel data, cleared and refilled in onPetsLoaded; currentPosition indexes into it.
     */
    private List<PetList> petList;

    /**
     * Carries autoPlayRunnable; removeCallbacks here cancels only a pending run, not one already
     * queued with recyclerView.post.
     */
    private WeakHandler autoPlayHandler = new WeakHandler();
    private boolean autoPlayEnabled = true;
    private boolean pendingReset;
    /**
     * Set by startAutoPlay and cleared by stopAutoPlay; onScrolled reads it to decide whether to
     * restart auto-play.
     */
    private boolean autoPlaying;
    /**
     * Delay in milliseconds between one auto-play step and the next.
     */
    private int autoPlayInterval = 2000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_standard_product;
    }

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collpasing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.txt_name)
    TextView txt_name;

    /**
     * Card width in pixels (98dp); one auto-play step scrolls by this amount, and banner taps
     * scroll by a multiple of it.
     */
    private int itemWidth;

    /**
     * Pet list and refresh use the same presenter arguments, so a pull-to-refresh reloads the same
     * first page.
     */
    @Override
    public void initData() {
        super.initData();
        presenter.getCategories();
        presenter.getPetList(-2,1,10);

    }

    /**
     * Each run moves one step: forward by itemWidth, or back to 0 from the last item. It then
     * re-posts itself, so the chain continues until stopAutoPlay removes it.
     */
    private final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // With zero or one pet the chain ends here without rescheduling; only startAutoPlay
            // begins it again.
            if (petList == null || petList.size() <= 1) return;

            // Wrap case, e.g. 5 pets at position 4: scroll to 0, show pet 0, schedule the next
            // step.
            if (currentPosition == petList.size() - 1) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 先平滑滚动到目标位置
                        recyclerView.smoothScrollToPosition(0);
                        currentPosition = 0;
                        showPetItem(currentPosition);
                        autoPlayHandler.postDelayed(autoPlayRunnable, autoPlayInterval);
                    }
                });
                return;
            }else{
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 先平滑滚动到目标位置
                        recyclerView.smoothScrollBy(itemWidth,0);
                        // Position is advanced by hand, not read back from the scroll, so it stays
                        // correct only while each step moves exactly one card.
                        currentPosition ++;
                        showPetItem(currentPosition);
                        autoPlayHandler.postDelayed(autoPlayRunnable, autoPlayInterval);
                    }
                });
            }

        }
    };

    /**
     * 展示宠物信息
     */
    private void showPetItem(int position) {
        // Position must be a valid index; each caller checks the list size or clamps the position
        // first.
        PetList petList2 = petList.get(position);
        List<String> photos = petList2.getPhotos();
        // The first photo wins; a video frame is used only when there are no photos. With neither,
        // the previous image stays while the name still changes.
        if (photos != null && photos.size() > 0){
            ImageLoader.loadImage(this, photos.get(0), imgTitle, 0);
        } else if(!TextUtils.isEmpty(petList2.getVideo())){
            ImageLoader.loadVideoFrame(this, petList2.getVideo(), imgTitle, 0);
        }
        txt_name.setText(petList2.getTitle());
    }

    /**
     * Removing first keeps a single pending run, so repeated calls (e.g. from every onScrolled)
     * push the next step back to a full interval.
     */
    private void startAutoPlay() {
        pendingReset = false;
        autoPlayHandler.removeCallbacks(autoPlayRunnable);
        autoPlayHandler.postDelayed(autoPlayRunnable, autoPlayInterval);
        autoPlaying = true;
    }

    private void stopAutoPlay() {
        autoPlayHandler.removeCallbacks(autoPlayRunnable);
        autoPlaying = false;
    }

    /**
     * Scales only the alpha channel, e.g. opaque white with alpha 0.5 gives a = (int)(255*0.5) =
     * 127 and unchanged RGB.
     */
    private int applyAlpha(int color, float alpha) {
        int a = (int) (Color.alpha(color) * alpha);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(a, r, g, b);
    }

    @Override
    public void initListener() {
        super.initListener();
        // A single tap on the header image opens details for the pet at currentPosition.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (petList != null && petList.size() > 0){
                    PetList petList2 = petList.get(currentPosition);
                    startActivity(PetDetailsActivity.createIntent(StandardProductActivity.this, petList2.getId()));
                }
                return true;
            }
        });
        // The listener always consumes, so the image keeps receiving the whole gesture and the
        // detector can see the up event.
        imgTitle.setOnTouchListener(this::onImageTouch);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The carousel always reloads. Tabs refresh the current fragment, or the
                // categories are fetched again if none loaded yet.
                presenter.getPetList(-2,1,10);
                if(fragments != null && fragments.size() > 0){
                    ((StandardProductFragment) fragments.get(viewPager.getCurrentItem())).onRefresh();
                }else{
                    presenter.getCategories();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no tabs there is nothing to page, so the footer is finished at once instead
                // of spinning.
                if(fragments != null && fragments.size() > 0){
                    ((StandardProductFragment) fragments.get(viewPager.getCurrentItem())).loadNextPage();
                }else{
                    refreshLayout.finishLoadMore();
                }
            }
        });
        bannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the centred card does nothing; tapping another scrolls by the card
                // difference, e.g. from 1 to 3 gives smoothScrollBy(2*itemWidth).
                if (currentPosition != position) {
                    if(petList == null || petList.size() <= 1){
                        return;
                    }
                    // Stopped first so an auto-play step cannot move the list during the tap
                    // scroll; it is restarted after the jump.
                    stopAutoPlay();
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                // 先平滑滚动到目标位置
                                recyclerView.smoothScrollBy(itemWidth * (position - currentPosition),0);
                                currentPosition = position;
                                showPetItem(currentPosition);
                                startAutoPlay();
                            }
                        });

                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Title bar fades in over the first 500px of collapse, e.g. offset -250 gives f =
                // 0.5, and anything beyond 500 stays fully opaque.
                float f = (-verticalOffset * 1.f) / 500f;
                if(f > 1){
                    f = 1;
                }
                flTitle.setBackgroundColor(applyAlpha(ContextCompat.getColor(StandardProductActivity.this, R.color.white), f));
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each visible card is scaled by how centred it is: percent = min(leftGap,
                // rightGap)/max(leftGap, rightGap).
                int count = recyclerView.getChildCount();
                for (int i = 0; i < count; i++) {
                    // Cast assumes each carousel item's root view is a RoundRelativeLayout.
                    RoundRelativeLayout child = (RoundRelativeLayout) recyclerView.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int left = child.getLeft();
                    int right = screenWidth - child.getRight();
                    float percent = 0;
                     // A card partly off either edge keeps percent 0 and the smallest scale, 0.95.
                     if (left >= 0 && right >= 0) {
                         float min = Math.min(left, right);
                         float max = Math.max(left, right);
                         percent = min * 1.f / max;
                     }

                    percent = Math.abs(percent);
                    // Range is 0.95 to about 1.15. E.g. with screen 1080 and gaps 100 and 700,
                    // percent ≈ 0.143 and scale ≈ 0.979; with equal gaps it is ≈ 1.15.
                    float scale = 0.95f + percent * 0.19999999f;
                    child.setLayoutParams(params);
                    child.setScaleY(scale);
                    child.setScaleX(scale);
                }
                // Any scroll restarts auto-play once stopped, for example after a fling, because
                // the snap helper stops auto-play without restarting it.
                if (!autoPlaying) {
                    startAutoPlay();
                }
            }


        });

    }

    /**
     * Feeds every event to the tap detector and returns true so later events of the gesture still
     * arrive.
     */
    private boolean onImageTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // Translucent status bar plus top padding on the title bar keeps the title clear of the
        // status bar.
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setTitleBarPadding(this, flTitle);
        txtTitle.setText("当季上新");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A null outline provider gives the app bar no outline, so it casts no elevation
            // shadow; the collapsing toolbar keeps a bounds outline.
            appBarLayout.setOutlineProvider(null);
            collapsingToolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        // Must exist before onPetsLoaded, which clears it and adds to it.
        petList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 计算RecyclerView的内边距，使第一个和最后一个item能居中显示
        itemWidth = AppUtils.dp2px(this, 98);
        // Side padding that centres a card, e.g. screen 1080px and card 294px give (1080-294)/2 =
        // 393px on each side.
        int padding = (AppUtils.getScreenWidth(this) - itemWidth)/2;

        recyclerView.addItemDecoration(new StandardItemHorizontalDecoration(this, padding));
        bannerAdapter = new StandardProductBannerAdapter(this);
        recyclerView.setAdapter(bannerAdapter);
        // The custom snap helper also keeps currentPosition and the header in step with user
        // flings.
        new PageSnapScrollHelper().attachToRecyclerView(recyclerView);
        initIndicator();

        screenWidth = AppUtils.getScreenWidth(this);


    }

    /**
     * Lets PagerSnapHelper pick the target, then scrolls there itself and updates currentPosition
     * and the header. A fast fling past either end wraps around instead.
     */
    class PageSnapScrollHelper extends PagerSnapHelper{

        @Override
        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
            int targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            LogUtils.log("velocityX:"+velocityX+"velocityY:"+velocityY);
            LogUtils.logWithTag("PageSnap", "位置："+ targetPosition);
            if(petList == null || petList.size() <= 1){
               return targetPosition;
            }
            // A fling stops auto-play; the onScrolled listener starts it again.
            stopAutoPlay();
            // Fast fling towards earlier items while already at item 0, e.g. 5 pets and velocityX
            // -800: jump to item 4.
            if(targetPosition == 0 && currentPosition == 0 && velocityX < -500){
                //如果当前是第一个且继续向前快速滑动，则滚动到最后一个
                LogUtils.logWithTag("PageSnap", "位置："+ "第一");
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 先平滑滚动到目标位置
                        recyclerView.smoothScrollToPosition(petList.size()-1);
                        currentPosition =  petList.size()-1;
                        showPetItem(currentPosition);
                    }
                });
            }else if(targetPosition == petList.size()-1 && currentPosition == petList.size()-1 && velocityX > 500){
                //如果当前是最后一个且继续向后快速滑动，则滚动到第一个
                LogUtils.logWithTag("PageSnap", "位置："+ "最后");
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 先平滑滚动到目标位置
                        recyclerView.smoothScrollToPosition(0);
                        currentPosition =  0;
                        showPetItem(currentPosition);
                    }
                });
            }else{

                // Normal case: settle on the target super chose and show it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(targetPosition);
                        currentPosition = targetPosition;
                        showPetItem(currentPosition);
                    }
                });
            }

            // The super target is still returned even in the wrap cases; the posted scrolls move
            // the list to the wrap position.
            return targetPosition;
        }
    }


    /**
     * Binds the tabs to empty lists; onCategoriesLoaded later fills these same lists.
     */
    private void initIndicator() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabPagerAdapter);
        // fragments is still empty here, and ViewPager raises any limit below 1 to 1.
        viewPager.setOffscreenPageLimit(fragments.size());
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles, so notifyDataSetChanged after a reload shows the
                // new tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline spans only the title text, not the whole tab, and is 2dp high.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(AppUtils.dp2px(StandardProductActivity.this, 2));
                indicator.setColors(ContextCompat.getColor(StandardProductActivity.this, R.color.color_86A6D2));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each tab title changes colour when selected, has 12dp side padding, and selects
                // its page when clicked.
                PagerTitleTextView pagerTitleTextViewPager = new PagerTitleTextView(context);
                pagerTitleTextViewPager.setNormalColor(ContextCompat.getColor(StandardProductActivity.this, R.color.color_66));
                pagerTitleTextViewPager.setSelectedColor(ContextCompat.getColor(StandardProductActivity.this, R.color.color_86A6D2));
                pagerTitleTextViewPager.setText(titles.get(index));
                pagerTitleTextViewPager.setPadding(AppUtils.dp2px(StandardProductActivity.this, 12), 0, AppUtils.dp2px(StandardProductActivity.this, 12), 0);
                pagerTitleTextViewPager.setTextSize(14);
                pagerTitleTextViewPager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleTextViewPager;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to page scroll and selection so the underline follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        //选中第一项
        viewPager.setCurrentItem(0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the img_back click; the other view work in this class
        // reads those fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any pending auto-play run so the handler holds nothing for a destroyed screen.
        stopAutoPlay();
    }

    @Override
    public void onError() {
        // Only the refresh header is finished here; the carousel and tabs keep their previous
        // data.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play resumes when the screen becomes visible; with one pet or none, the first run
        // ends the chain.
        startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops auto-play while the screen is not visible.
        stopAutoPlay();
    }

    @Override
    protected MarketSelfPresenter createPresenter() {
        return new MarketSelfPresenter(this);
    }

    @Override
    public void onCategoriesLoaded(BaseResponse<List<StandardCategory>> categories) {
        refreshLayout.finishRefresh();
        // On failure titles and fragments stay as they were.
        if(categories.isSuccess()){
            // Both lists are cleared before refilling so a refresh does not duplicate tabs.
            titles.clear();
            fragments.clear();
            List<StandardCategory> data = categories.getData();
            if(data != null && data.size() > 0){
                for (StandardCategory category : data) {
                    titles.add(category.getName());
                    StandardProductFragment standardProductFragment = StandardProductFragment.newInstance(category.getId());
                    fragments.add(standardProductFragment);
                    // The refresh layout belongs to the activity, so each fragment ends its header
                    // and footer through this callback.
                    standardProductFragment.setListener(new RefreshCallback() {
                        @Override
                        public void finishLoadMore() {
                            refreshLayout.finishLoadMore();
                        }

                        @Override
                        public void finishRefresh() {
                            refreshLayout.finishRefresh();
                        }
                    });
                }
            }
            tabPagerAdapter.updateData(fragments, titles);
            commonNavigator.notifyDataSetChanged();
            // The first tab is selected after every reload.
            viewPager.setCurrentItem(0);

        }
    }

    @Override
    public void onPetsLoaded(BaseResponse<List<PetList>> pet) {
        // Replaces the carousel data and resets to item 0. Auto-play starts only when there are at
        // least two pets to cycle through.
        refreshLayout.finishRefresh();
        if(pet.isSuccess()){
            List<PetList> data = pet.getData();
            petList.clear();
            if (data != null) {
                petList.addAll(data);
            }
            currentPosition = 0;
            bannerAdapter.setNewData(petList);
            // Jumps without animation so the list and currentPosition both start at 0.
            recyclerView.scrollToPosition(0);
            if(petList !=null && petList.size()> 0){
                showPetItem(0);
            }
            if(petList !=null && petList.size()> 1){
                startAutoPlay();
            }
        }
    }
}
