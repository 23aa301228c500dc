/*
 * Shows one market category page. The header holds a banner and background image taken from the
 * pictures passed in the intent, above a horizontal row of category tags and a two-column
 * staggered list of pets loaded 20 per page. The tag list comes from the presenter: the first tag
 * selects the category if none is chosen yet, and tapping a tag switches categoryId and reloads
 * page 1. Refresh, load-more and the response handlers all share pageNum and use it to decide
 * whether to replace or append and which indicator to stop. Collapsing the app bar fades in a
 * white background behind the title bar.
 */
package cn.qualator.app.ui.home.activity;

import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MarketTagInfo;
import cn.qualator.app.model.bean.MarketTagList;
import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.home.adapter.MarketCategoryTitleAdapter;
import cn.qualator.app.ui.home.adapter.PetAdapter;
import cn.qualator.app.ui.mvp.presenter.MarketCategoryPresenter;
import cn.qualator.app.ui.mvp.view.MarketCategoryView;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.web.WebViewActivity;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;
import cn.qualator.app.widget.StaggerGridItemDecoration;
import cn.qualator.app.widget.banner.MarketImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.listener.OnBannerListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MarketCategoryActivity extends BaseActivity<MarketCategoryPresenter> implements MarketCategoryView {

    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.titleRecyclerView)
    RecyclerView titleRecyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img_bg)
    ImageView img_bg;

    /**
     * tagId comes from the intent and selects the tag list. bgImageUrl is the URL of the last
     * type-2 picture, or null if there is none.
     */
    private String tagId, bgImageUrl;
    private MarketCategoryTitleAdapter titleAdapter;
    private PetAdapter petAdapter;
    /**
     * Page of the pet list last requested. It starts at 1 and is rolled back when a later page
     * fails.
     */
    private int pageNum = 1;
    /**
     * Holds only the type-3 pictures from the intent, in order; the banner shows these, and banner
     * clicks index into this list.
     */
    private List<MarketTagInfo.Pictures> bannerPictures = new ArrayList<>();
    private List<MarketTagInfo.Pictures> pictures;
    /**
     * Empty until a category is chosen. onTagList fills it from the first tag only while it is
     * still empty, so a refresh keeps the user's choice.
     */
    private String categoryId = "";

    @BindView(R.id.fl_title)
    FrameLayout flTitle;

    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Scroll distance in pixels over which the title bar becomes fully opaque; initView sets it to
     * 100dp.
     */
    private int toolbarHeight;

    /**
     * 处理标题颜色渐变.
     *
     * @param color 颜色
     * @param alpha 透明度 0-1
     */
    private int scaleColorAlpha(int color, float alpha) {
        // Only the alpha channel is scaled. The int a is multiplied by the float and truncated, so
        // white 0xFFFFFFFF at alpha 0.5 gives a = 127.
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);
        a *= alpha;
        return Color.argb(a, r, g, b);
    }

    /**
     * pictures is cast to Serializable, so the list passed in must be serializable (an ArrayList
     * is), or the cast throws.
     */
    public static Intent getStartIntent(Context context, String tagId, List<MarketTagInfo.Pictures> pictures) {
        Intent intent = new Intent(context, MarketCategoryActivity.class);
        intent.putExtra("tagId", tagId);
        intent.putExtra("pictures", (Serializable) pictures);
        return intent;
    }

    private void initBanner() {
        banner.isAutoPlay(true);
        banner.setImageLoader(new MarketImageLoader());
        banner.setBannerStyle(1);
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position is checked against bannerPictures, and a picture without a skipUrl
                // does nothing when clicked.
                if (bannerPictures != null && position >= 0 && position < bannerPictures.size()) {
                    MarketTagInfo.Pictures item = bannerPictures.get(position);
                    if (item != null && !TextUtils.isEmpty(item.skipUrl)) {
                        startActivity(WebViewActivity.createUrlIntent(MarketCategoryActivity.this, item.skipUrl));
                    }
                }
            }
        });

        // With no banner pictures, the banner is configured but never started.
        if (bannerPictures != null && bannerPictures.size() > 0) {
            banner.setImages(bannerPictures);
            // The delay grows with the picture count: three pictures give 3000 ms.
            banner.setDelayTime(1000 * bannerPictures.size());
            banner.start();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_category;
    }

    @Override
    public void initData() {
        super.initData();
        // Depends on tagId, which initView reads from the intent.
        presenter.getTagList(tagId);
    }

    @Override
    public void initListener() {
        super.initListener();
        // titleAdapter and petAdapter, used below, are created in initView, so this must run after
        // it.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 with the bar fully expanded and turns negative as it
                // collapses. With toolbarHeight at 300 px, an offset of -150 gives alpha 0.5, and
                // anything past -300 is clamped to 1.
                float alpha = -verticalOffset * 1f / toolbarHeight;
                if (alpha > 1) {
                    alpha = 1;
                }
                flTitle.setBackgroundColor(scaleColorAlpha(ContextCompat.getColor(MarketCategoryActivity.this, R.color.white), alpha));
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onPetList or onError rolls it back if
                // the request fails.
                pageNum++;
                presenter.getPetList(1, categoryId, pageNum, 20);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloading tags does not change categoryId here, because onTagList only sets it
                // when it is empty; the pet list restarts at page 1 in the current category.
                presenter.getTagList(tagId);
                pageNum = 1;
                presenter.getPetList(1, categoryId, pageNum, 20);
            }
        });

        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketTagList item = titleAdapter.getItem(position);
                // The highlight moves even when the item is null, but the list is reloaded only
                // for a real tag.
                titleAdapter.setSelectedPosition(position);
                if (item != null) {
                    categoryId = item.getCategoryId();
                    pageNum = 1;
                    presenter.getPetList(1, categoryId, pageNum, 20);
                }
            }
        });

        petAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PetList petInfo = petAdapter.getItem(position);
                // Opens pet details only when AppUtils.isNotFastClick() returns true.
                if (AppUtils.isNotFastClick()) {
                    startActivity(PetDetailsActivity.createIntent(MarketCategoryActivity.this, petInfo.getId()));
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setPaddingTop(this, flTitle);
        tagId = getIntent().getStringExtra("tagId");
        // Unchecked cast of the list passed by getStartIntent; it is null when the extra is
        // absent.
        pictures = (List<MarketTagInfo.Pictures>) getIntent().getSerializableExtra("pictures");

        //标题列表
        titleRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        titleRecyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(this, 9, 9, 0, 0, 0));
        titleAdapter = new MarketCategoryTitleAdapter(this);
        titleRecyclerView.setAdapter(titleAdapter);

        MyStaggerGridLayoutManger manger = new MyStaggerGridLayoutManger(this, 2, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manger);
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 5, 5, 0, 10, 10, 2));
        petAdapter = new PetAdapter(this, 2);
        recyclerView.setAdapter(petAdapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With no outline, the app bar draws no elevation shadow; the collapsing toolbar gets
            // a plain rectangular outline instead.
            appBarLayout.setOutlineProvider(null);
            collapsingToolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        // Pictures are sorted by pictureType. Type 3 goes to the banner, type 2 sets the
        // background URL (the last one wins), and other types are ignored.
        bannerPictures.clear();
        if (pictures != null && pictures.size() > 0) {
            for (MarketTagInfo.Pictures pic : pictures) {
                if (pic != null && pic.pictureType == 3) {
                    bannerPictures.add(pic);
                } else if (pic != null && pic.pictureType == 2) {
                    bgImageUrl = pic.pictureUrl;
                }
            }
        }
        initBanner();
        ImageLoader.loadImage(this, bgImageUrl, img_bg, 0);
        // 100dp converted to pixels for the fade in onOffsetChanged.
        toolbarHeight = AppUtils.dp2px(this, 100.0F);
    }

    @Override
    protected MarketCategoryPresenter createPresenter() {
        return new MarketCategoryPresenter(this);
    }

    @Override
    public void onTagList(BaseResponse<List<MarketTagList>> response) {
        if (response.isSuccess()) {
            List<MarketTagList> list = response.getData();
            if (list != null && list.size() > 0) {
                MarketTagList tags = list.get(0);
                // On the first load categoryId is empty, so the first tag's category is chosen and
                // its pets are requested; later tag responses leave the selection alone.
                if (tags != null && TextUtils.isEmpty(categoryId)) {
                    categoryId = tags.getCategoryId();
                    presenter.getPetList(1, categoryId, pageNum, 20);
                }
            }
            // The tag row is replaced even when the list is empty or null.
            titleAdapter.setNewData(list);
        }
    }

    @Override
    public void onPetList(BaseResponse<List<PetList>> response) {
        // pageNum shows whether this response answers a refresh (page 1) or a load-more. It
        // decides which indicator to stop and whether to replace or append.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (response.isSuccess()) {
            List<PetList> list = response.getData();
            if (pageNum == 1) {
                if (list != null && list.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
                // Page 1 replaces the list and shows the empty view when nothing came back.
                petAdapter.setNewData(list);
            } else {
                if (list != null) {
                    petAdapter.addData(list);
                }
            }
        } else if (pageNum > 1) {
            // A failed later page rolls pageNum back so the next load-more asks for the same page
            // again.
            pageNum--;
        }
    }

    @Override
    public void onError() {
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            // As with a failed response, a failed load-more rolls the page counter back.
            pageNum--;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick back handler for this
        // activity.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
