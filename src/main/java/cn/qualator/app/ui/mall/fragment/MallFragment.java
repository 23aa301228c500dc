/*
 * Runs the mall home screen: a two-column staggered list fed by MallHomeAdapter, banner data,
 * paged goods and a coupon pop-up. Loading is chained: loadData and reset request banner positions
 * 6 and 8, the position 6 reply requests 7, and the position 7 reply sets page to 1 and loads the
 * first goods page. Page 1 is rebuilt with a leading Goods(1) entry and an ad tile from the first
 * position 8 banner after the first product; later pages are appended. Scrolling fades the title
 * bar and reports toolbar state through the ToggleListener.
 */
package cn.qualator.app.ui.mall.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;
import app.util.JumpRouter;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CouponDialog;
import cn.qualator.app.dialog.CouponListDialog;
import cn.qualator.app.listener.ToggleListener;
import cn.qualator.app.model.bean.CouponList;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mall.activity.ProductCategoryActivity;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mall.activity.SearchGoodsActivity;
import cn.qualator.app.ui.mall.adapter.MallHomeAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mvp.presenter.CouponPresenter;
import cn.qualator.app.ui.mvp.view.HomeView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundLinearLayout;
import com.jkdsking.banner.BannerBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends BaseFragment<CouponPresenter> implements HomeView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_search)
    RoundLinearLayout llSearch;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;

    private MallHomeAdapter homeAdapter;
    private int itemSpacing;
    private MyStaggerGridLayoutManger layoutManager;
    private ToggleListener toolbarListener;
    /**
     * Pixel distance over which the title bar fades from opaque to clear; computed in initViews.
     */
    private int headerHeight;
    private List<Goods> goodsList = new ArrayList<>();
    private CouponDialog couponDialog;
    private CouponListDialog receiveDialog;
    /**
     * Latest coupon groups from onCouponListLoaded; only the first element is ever offered or
     * collected.
     */
    private List<CouponList> coupons;
    /**
     * Position 8 banners; the first supplies the ad tile image and the target of taps on
     * non-product items.
     */
    private List<BannerBean> banners;
    private int page = 1;

    private void receiveCoupon(CouponList couponList, Dialog dialog) {
        // Logged-in users claim the group by id and the reply arrives in onCollected; others are
        // sent to login, and the coupon dialog is closed and the toolbar reset.
        if (UserManager.isLogin()) {
            presenter.receiveCoupons(couponList.getId());
        } else {
            startActivity(LoginActivity.newIntent(getActivity()));
            couponDialog.dismiss();
            toolbarListener.onReset();
        }
    }

    private void showFirstCoupon() {
        // Offers only the first group, and only when it is unclaimed and holds at least one
        // coupon.
        if (coupons != null && coupons.size() > 0) {
            CouponList couponList = coupons.get(0);
            if (couponList != null && !couponList.isReceived()) {
                if (couponList.getCoupons().size() > 0) {
                    showCouponDialog(couponList);
                }
            }
        }
    }


    /**
     * A single-coupon group is shown as claimed in the same dialog; a larger group closes it and
     * opens the list dialog. It reads coupons.get(0), which holds because receiveCoupon only runs
     * after showFirstCoupon found that element.
     */
    @Override
    public void onCollected(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            CouponList couponList = coupons.get(0);
            if (couponList != null) {
                if (couponList.getCoupons().size() == 1) {
                    couponDialog.showCoupon();
                } else {
                    couponDialog.dismiss();
                    showReceiveDialog(couponList);
                }
            }
        } else {
            AppUtils.showToast(baseResponse.getMsg());
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        layoutManager = new MyStaggerGridLayoutManger(getActivity(), 2, RecyclerView.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout manager from moving cards between columns to close
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        productRecyclerView.setLayoutManager(layoutManager);
        homeAdapter = new MallHomeAdapter(getActivity());
        productRecyclerView.setAdapter(homeAdapter);
        itemSpacing = AppUtils.dpToPx(getActivity(), 8.0F);
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only view type 0, the product cards, gets offsets; other types get none.
                int itemType = homeAdapter.getItemViewType(parent.getChildAdapterPosition(view));
                if (itemType == 0) {//商品item
                    int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                    outRect.top = 0;
                    outRect.bottom = itemSpacing;
                    // Example with 8dp spacing: the left column gets 8dp left and 4dp right, the
                    // right column 4dp left and 8dp right, so the middle gap also totals 8dp.
                    if (spanIndex == 0) {
                        outRect.left = itemSpacing;
                        outRect.right = itemSpacing / 2;
                    } else {
                        outRect.right = itemSpacing;
                        outRect.left = itemSpacing / 2;
                    }
                }
            }
        };
        productRecyclerView.addItemDecoration(decoration);
        // Example: on a 360dp-wide screen, (360 - 16) * 226 / 360 is about 216dp, plus 24dp gives
        // about 240dp, all in pixels.
        headerHeight = (AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 16.0F)) * 226 / 360 + AppUtils.dpToPx(activity, 24.0F);
    }

    @Override
    protected void loadData() {
        // Starts the banner chain; position 7 and the first goods page follow from
        // onBannersLoaded.
        presenter.loadBanners(6);
        presenter.loadBanners(8);
    }


    @Override
    public void onRemoved(BaseResponse baseResponse) {
        baseResponse.isSuccess();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    public void onCouponListLoaded(BaseResponse<List<CouponList>> response) {
        // A failed reply keeps the previous list and offers nothing.
        if (response.isSuccess()) {
            coupons = response.getData();
            showFirstCoupon();
        }
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    public void refreshCoupons() {
        // The list is only replaced in onCouponListLoaded, which then offers the first coupon.
        presenter.loadCoupons("5");
    }

    public void setToolbarListener(ToggleListener toolbarListener) {
        // A null argument is ignored, keeping any listener already set.
        if (toolbarListener != null) {
            this.toolbarListener = toolbarListener;
        }
    }

    /**
     * Closes both dialogs and nulls them so the next offer builds new ones, then scrolls to the
     * top and restarts the banner chain, which reloads page 1.
     */
    public void reset() {
        if (couponDialog != null) {
            couponDialog.dismiss();
            couponDialog = null;
        }
        if (receiveDialog != null) {
            receiveDialog.dismiss();
            receiveDialog = null;
        }
        productRecyclerView.smoothScrollToPosition(0);
        presenter.loadBanners(6);
        presenter.loadBanners(8);
        presenter.trackPage("自营商城首页");
    }

    public void showCouponDialog(CouponList couponList) {
        // Built once: while couponDialog is non-null, later calls do nothing, even for another
        // group, until reset or onDestroy clears it.
        if (couponDialog == null) {
            couponDialog = CouponDialog.create(getActivity(), couponList);
            couponDialog.setCallback(dialog -> receiveCoupon(couponList, dialog))
                    .build();
        }
    }

    public void showReceiveDialog(CouponList couponList) {
        if (receiveDialog == null) {
            receiveDialog = CouponListDialog.create(getActivity(), couponList);
            receiveDialog.setListener(new CouponSelectListener(this, couponList)).build();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        productRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager != null) {
                    // One entry per column; each matching entry runs the block below, so the
                    // toolbar callback can fire more than once per scroll event.
                    int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);
                    for (int i = 0; i < firstVisibleItemPositions.length; i++) {
                        if (firstVisibleItemPositions[i] == 0) {
                            View childAt = layoutManager.findViewByPosition(0);
                            int top = childAt.getTop();
                            // Equals -top, that is how far item 0 has scrolled above the list's
                            // top edge.
                            int itemHeight = childAt.getHeight() * 0 - top;
                            // Example with headerHeight 600: scrolled 150 gives 255 - 38250 / 600
                            // = 255 - 63 = 192; at 600 or more the bar is clear. A positive top
                            // pushes alpha above 255, hence the min.
                            int alpha = 255 - itemHeight * 255 / headerHeight;
                            if (alpha > 0) {
                                llTitle.getBackground().setAlpha(Math.min(alpha, 255));
                            } else {
                                llTitle.getBackground().setAlpha(0);
                            }
                            // When item 0 is not flush with the top, the state follows
                            // isVisible(): false while the fragment is visible, true otherwise;
                            // flush at the top always reports true.
                            if (top != 0) {
                                if (isVisible()) {
                                    toolbarListener.onToggled(false);
                                } else {
                                    toolbarListener.onToggled(true);
                                }
                            } else {
                                toolbarListener.onToggled(true);
                            }
                        } else {
                            if (isVisible()) {
                                toolbarListener.onToggled(false);
                            } else {
                                toolbarListener.onToggled(true);
                            }
                        }
                    }
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh only closes the indicator; nothing is reloaded.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request and steps back if the request fails. It
                // resets to 1 through the position 7 banner response.
                page++;
                presenter.loadGoods(0, page, 20);
            }
        });
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Goods goods = homeAdapter.getItem(position);
                // Ad tiles and items of any view type other than 0 open the first position 8
                // banner instead of a product.
                if (homeAdapter.getItemViewType(position) == 0 && !goods.isAd()) {
                    startActivity(ProductDetailsActivity.createIntent(getActivity(), homeAdapter.getItem(position).getId()));
                } else {
                    if (banners != null && banners.size() > 0) {
                        BannerBean bannerBean = banners.get(0);
                        if (bannerBean != null) {
                            JumpRouter.handleBannerJump(getActivity(), bannerBean);
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onBannersLoaded(BaseResponse<List<BannerBean>> response, int positionId) {
        // A failed reply stops the chain at that step, so a failed position 6 means position 7 and
        // the goods are never requested.
        if (response.isSuccess()) {
            if (positionId == 6) {
                // This local shadows the field, so position 6 data goes only to the adapter.
                List<BannerBean> banners = response.getData();
                if (homeAdapter != null) {
                    homeAdapter.setBannerList(banners);
                }
                presenter.loadBanners(7);
            } else if (positionId == 7) {
                List<BannerBean> bannerSwipers = response.getData();
                if (homeAdapter != null) {
                    homeAdapter.setPageItems(bannerSwipers);
                }
                page = 1;
                presenter.loadGoods(0, page, 20);
            } else if (positionId == 8) {
                // Position 8 arrives on its own; if it has not arrived by the time page 1 is
                // built, that page gets no ad tile.
                banners = response.getData();
            }
        }
    }

    @Override
    public void onGoodsLoaded(BaseResponse<List<Goods>> response) {
        // Closes the load-more indicator whether or not the request succeeded.
        refreshLayout.finishLoadMore();
        if (response.isSuccess()) {
            List<Goods> goodsList = response.getData();
            if (page == 1) {
                this.goodsList.clear();
                // Page 1 always starts with this Goods(1) entry, even when no goods come back.
                this.goodsList.add(new Goods(1));
                if (goodsList != null && goodsList.size() > 0) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        Goods goods = goodsList.get(i);
                        this.goodsList.add(goods);
                        // Example: goods A, B, C with banners present give [Goods(1), A, ad, B,
                        // C].
                        if (i == 0) {
                            if (banners != null && banners.size() > 0) {
                                Goods goods2 = new Goods(0);
                                BannerBean bannerBean = banners.get(0);
                                // A null first banner still adds the ad tile, only without an
                                // image.
                                if (bannerBean != null) {
                                    goods2.setImage_url(bannerBean.getImage());
                                }
                                goods2.setAd(true);
                                this.goodsList.add(goods2);
                            }
                        }
                    }
                }
                homeAdapter.setNewData(this.goodsList);
            } else {
                if (goodsList != null && goodsList.size() > 0) {
                    homeAdapter.addData(goodsList);
                }
            }
        } else if (page > 1) {
            page--;
        }
    }

    @OnClick({R.id.img_back, R.id.ll_search, R.id.img_category})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_back:
                toolbarListener.onReset();
                break;
            case R.id.ll_search:
                intent = SearchGoodsActivity.createIntent(getActivity());
                break;
            case R.id.img_category:
                intent = ProductCategoryActivity.newIntent(getActivity());
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (couponDialog != null) {
            couponDialog.dismiss();
            couponDialog = null;
        }
        if (receiveDialog != null) {
            receiveDialog.dismiss();
            receiveDialog = null;
        }
    }

    @Override
    public void onError() {
        // Steps page back only while a load-more is in progress, undoing the increment made in
        // onLoadMore.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.trackPage("自营商城首页");
    }
}
