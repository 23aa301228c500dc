/*
 * Fills one screen with several lists: an icon row and a brand row from two banner requests, a
 * praise zone list, a paged nearby-merchant list, a two-column pet grid and a service list. Both
 * loadData and the pull-to-refresh handler ask NearbyPresenter for banners, praises and the first
 * merchant page. The presenter answers through the NearbyView callbacks, which fill the adapters
 * and close the refresh or load-more spinner. The page field is shared by the refresh listener,
 * the load-more listener and the merchant callbacks, which read it to decide between replacing and
 * appending rows. Two text tabs switch which of the service and nearby lists is visible.
 */
package cn.qualator.app.ui.home.fragment;

import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.JumpRouter;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.NearbyMerchant;
import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.bean.PraiseList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.callback.NearbyView;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.home.adapter.BrandAdapter;
import cn.qualator.app.ui.home.adapter.IconAdapter;
import cn.qualator.app.ui.home.adapter.PetAdapter;
import cn.qualator.app.ui.home.adapter.PraiseZoneAdapter;
import cn.qualator.app.ui.home.adapter.ServiceMerchantAdapter;
import cn.qualator.app.ui.order.presenter.NearbyPresenter;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jkdsking.banner.BannerBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * desc: 好评
 */
public class PraiseFragment extends BaseFragment<NearbyPresenter> implements NearbyView {

    /**
     * Filled from the layout named by getLayoutId through PraiseFragment_ViewBinding; every bound
     * view field is null again after unbind.
     */
    @BindView(R.id.iconRecyclerView)
    RecyclerView iconRecyclerView;
    @BindView(R.id.brandRecyclerView)
    RecyclerView brandRecyclerView;
    @BindView(R.id.likeRecyclerView)
    RecyclerView likeRecyclerView;
    @BindView(R.id.zoneRecyclerView)
    RecyclerView zoneRecyclerView;
    @BindView(R.id.txt_recommend)
    TextView txtRecommend;
    @BindView(R.id.line_recommend)
    View lineRecommend;
    @BindView(R.id.txt_nearby)
    TextView txtNearby;
    @BindView(R.id.line_nearby)
    View lineNearby;
    @BindView(R.id.serviceRecyclerView)
    RecyclerView serviceRecyclerView;
    @BindView(R.id.nearbyRecyclerView)
    RecyclerView nearbyRecyclerView;
    @BindView(R.id.txt_brand_more)
    TextView txtBrandMore;
    @BindView(R.id.txt_brand_recommendation)
    TextView txtBrandRecommendation;
    @BindView(R.id.rl_brand_recommendation)
    RelativeLayout rlBrandRecommendation;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private IconAdapter iconAdapter;
    private BrandAdapter brandAdapter;
    private PraiseZoneAdapter zoneAdapter;
    /**
     * True when the recommend tab is selected. It starts false, so the nearby tab counts as
     * selected at first, and onClick uses it to ignore a tap on the tab already shown.
     */
    private boolean recommendSelected = false;
    private ServiceMerchantAdapter serviceAdapter;
    private PetAdapter petAdapter;
    private ServiceMerchantAdapter nearbyAdapter;
    /**
     * Merchant page last requested. onRefresh resets it to 1 and onLoadMore increments it before
     * the request. The failure paths step it back, so the next load-more asks for the same page
     * again: if page 2 fails, page returns to 1 and the next pull asks for 2.
     */
    private int page = 1;

    //品牌推荐
    private void initBrandRecyclerView() {
        brandRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        brandRecyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(getContext(), 14, 0, 0, 0, 16));
        brandAdapter = new BrandAdapter(getContext());
        brandRecyclerView.setAdapter(brandAdapter);
    }

    //附近商家
    private void initNearbyRecyclerView() {
        nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        nearbyRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 10, 0, 6));
        nearbyAdapter = new ServiceMerchantAdapter(getContext());
        nearbyRecyclerView.setAdapter(nearbyAdapter);
    }

    //猜你喜欢
    private void initLikeRecyclerView() {
        // Two columns in a vertical staggered grid; the click handler set in initListener opens
        // details only for non-ad items.
        likeRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity, 2, StaggeredGridLayoutManager.VERTICAL));
        likeRecyclerView.addItemDecoration(new StaggerGridItemDecoration(getContext(), 5, 5, 0, 10, 0, 2));
        petAdapter = new PetAdapter(getContext(), 1);
        likeRecyclerView.setAdapter(petAdapter);
    }

    private void initServiceRecyclerView() {
        serviceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        serviceRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 10, 0, 6));
        serviceAdapter = new ServiceMerchantAdapter(getContext());
        serviceRecyclerView.setAdapter(serviceAdapter);
    }

    private void initZoneRecyclerView() {
        zoneRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        zoneRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0, 0, 0));
        zoneAdapter = new PraiseZoneAdapter(getContext());
        // Stable ids must be set before setAdapter, because RecyclerView rejects the change once
        // the adapter has registered observers.
        zoneAdapter.setHasStableIds(true);
        zoneRecyclerView.setAdapter(zoneAdapter);
    }

    @Override
    public void initViews(View mRootView) {
        super.initViews(mRootView);
        iconRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        iconRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0, 0, 0));
        iconAdapter = new IconAdapter(getActivity());
        iconRecyclerView.setAdapter(iconAdapter);
        initBrandRecyclerView();
        initZoneRecyclerView();
        initServiceRecyclerView();
        initNearbyRecyclerView();
        initLikeRecyclerView();
        // setFlags replaces the whole flag set, so the next line turns anti-aliasing back on after
        // the underline is applied.
        txtBrandMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtBrandMore.getPaint().setAntiAlias(true);
    }

    @Override
    protected void loadData() {
        // Banner type 1 feeds the icon row and type 2 the brand row, as routed in onBannersLoaded.
        presenter.loadBanners(1);
        presenter.loadBanners(2);
        presenter.loadPraises();
        // page still holds its starting value of 1 here, so onMerchantsLoaded replaces the list
        // rather than appending to it.
        presenter.loadNearbyMerchants(UserManager.getLongitude(), UserManager.getLatitude(), 100000, true, page, 20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_praise;
    }

    @Override
    protected NearbyPresenter createPresenter() {
        return new NearbyPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadBanners(1);
                presenter.loadBanners(2);
                presenter.loadPraises();
                // page is reset before the request so that onMerchantsLoaded sees 1, replaces the
                // list and ends the refresh spinner instead of appending.
                page = 1;
                presenter.loadNearbyMerchants(UserManager.getLongitude(), UserManager.getLatitude(), 100000, true, page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onMerchantsLoaded or onError steps it back if
                // this page fails.
                page++;
                presenter.loadNearbyMerchants(UserManager.getLongitude(), UserManager.getLatitude(), 100000, true, page, 20);
            }
        });

        iconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the rl_icon child opens the banner target; taps on other children
                // of the icon item do nothing here.
                if (view.getId() == R.id.rl_icon) {
                    BannerBean data = iconAdapter.getItem(position);
                    if (data != null) {
                        JumpRouter.handleBannerJump(getActivity(), data);
                    }
                }
            }
        });
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BannerBean data = brandAdapter.getItem(position);
                if (data != null) {
                    JumpRouter.handleBannerJump(getActivity(), data);
                }
            }
        });
        petAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PetList item = petAdapter.getItem(position);
                // Ad entries open nothing; every other entry opens PetDetailsActivity with its id.
                if (!item.isAd()) {
                    startActivity(PetDetailsActivity.createIntent(getActivity(), item.getId()));
                }
            }
        });
        nearbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NearbyMerchant item = nearbyAdapter.getItem(position);
                // Opens the merchant home with the merchant's user value rather than an id of the
                // list item.
                startActivity(MerchantHomeActivity.createIntent(getActivity(), item.getUser()));
            }
        });
    }

    @Override
    public void onBannersLoaded(BaseResponse<List<BannerBean>> data, int bannerType) {
        smartRefreshLayout.finishRefresh();
        if (data.isSuccess()) {
            if (bannerType == 1) {
                List<BannerBean> dataList = data.getData();
                if (dataList != null && dataList.size() > 0) {
                    iconRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    iconRecyclerView.setVisibility(View.GONE);
                }
                iconAdapter.setNewData(dataList);
            } else if (bannerType == 2) {
                List<BannerBean> dataList = data.getData();
                if (dataList != null && dataList.size() > 0) {
                    rlBrandRecommendation.setVisibility(View.VISIBLE);
                    brandRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    rlBrandRecommendation.setVisibility(View.GONE);
                    brandRecyclerView.setVisibility(View.GONE);
                }
                brandAdapter.setNewData(dataList);
            }
        }
    }

    @Override
    public void onMerchantsLoaded(BaseResponse<List<NearbyMerchant>> data) {
        // The current page tells whether this reply answers a refresh (1) or a load-more (above
        // 1). It picks which spinner to close and whether rows are replaced or appended.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        if (data.isSuccess()) {
            List<NearbyMerchant> dataList = data.getData();
            if (page == 1) {
                nearbyAdapter.setNewData(dataList);
            } else {
                // An empty later page adds nothing and keeps page as it is, so the next load-more
                // asks for the page after it.
                if (dataList != null && dataList.size() > 0) {
                    // After this append the index on the next line is the old last row: with 20
                    // rows shown and 20 added, getItemCount gives 40 and the index is 40 - 20 - 1
                    // = 19.
                    nearbyAdapter.addData(dataList);
                    // The former last row shows its divider again.
                    nearbyAdapter.notifyItemChanged(nearbyAdapter.getItemCount() - dataList.size() - 1);
                }
            }
        } else if (page > 1) {
            // A failed load-more steps page back so the same page is requested again; a failed
            // first page keeps page at 1.
            page--;
        }
    }

    @OnClick({R.id.txt_recommend, R.id.txt_nearby})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_recommend:
                if (recommendSelected) return;
                txtNearby.setTextColor(txtRecommend.getTextColors());
                txtRecommend.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                lineRecommend.setVisibility(View.VISIBLE);
                lineNearby.setVisibility(View.INVISIBLE);
                recommendSelected = true;
                serviceRecyclerView.setVisibility(View.VISIBLE);
                nearbyRecyclerView.setVisibility(View.GONE);
                break;
            case R.id.txt_nearby:
                if (!recommendSelected) return;
                txtRecommend.setTextColor(txtNearby.getTextColors());
                txtNearby.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                lineRecommend.setVisibility(View.INVISIBLE);
                lineNearby.setVisibility(View.VISIBLE);
                recommendSelected = false;
                serviceRecyclerView.setVisibility(View.GONE);
                nearbyRecyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onError() {
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
            page--;
        }
    }

    @Override
    public void onPraisesLoaded(BaseResponse<List<PraiseList>> data) {
        if (data.isSuccess()) {
            zoneAdapter.setNewData(data.getData());
        }
    }
}
