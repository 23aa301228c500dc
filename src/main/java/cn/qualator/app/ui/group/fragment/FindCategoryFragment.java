/*
 * Shows one trend category as a two-column staggered grid, loading 20 trends per page through
 * CircleListPresenter and answering through the CircleCategoryCallback methods. The category comes
 * from the arguments and is read in initListener; until then, every load request is skipped. Each
 * page response carries an order_by value that is kept in orderBy and sent back with the next
 * page, while onRefresh clears it and restarts at page 1. A praise tap stores the trend in
 * praisedTrend, and onSuccess flips its praised flag once the server confirms.
 */
package cn.qualator.app.ui.group.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.AppUtils;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.CircleCategory;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.bean.TrendCategory;
import cn.qualator.app.model.event.RefreshTrendEven;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.community.presenter.CircleListPresenter;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.group.adapter.TrendAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.social.view.CircleCategoryCallback;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FindCategoryFragment extends BaseFragment<CircleListPresenter> implements CircleCategoryCallback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    private TrendAdapter adapter;
    private int pageNum = 1;
    /**
     * Trend of the last praise tap; onSuccess flips it and redraws its current row.
     */
    private Trend praisedTrend;
    /**
     * Read from the "title" argument in initListener; while it is null, no requests are sent.
     */
    private TrendCategory category;
    /**
     * Paging value taken from the first category of the last response; set to an empty string on
     * refresh.
     */
    private String orderBy;
    private PairActionListener loadListener;

    /**
     * Stores the whole category as a Serializable under the key "title", which initListener reads
     * back.
     */
    public static FindCategoryFragment newInstance(TrendCategory category) {
        Bundle args = new Bundle();
        args.putSerializable("title", category);
        FindCategoryFragment fragment = new FindCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_category;
    }

    @Override
    protected CircleListPresenter createPresenter() {
        return new CircleListPresenter(this);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        register(this);
        // Two columns with vertical scrolling.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity, 2, RecyclerView.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(getContext(), 5, 5, 0, 10, 12, 2));

        adapter = new TrendAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The first load is an ordinary refresh, so it also resets the page and the order.
        onRefresh();
    }

    public void onRefresh() {
        if (isAdded()) {
            pageNum = 1;
            // Cleared so page 1 is requested without the order_by of the previous listing.
            orderBy = "";
            if (this.category != null) {
                presenter.loadCircleCategories(3, this.category.getId(), orderBy, pageNum, 20);
            }
        }
    }

    /**
     * Sends the orderBy from the previous page's response with the next page number, e.g. page 2
     * after page 1; a failure rolls pageNum back in showCircleCategories or onError.
     */
    public void loadMore() {
        pageNum++;
        if (this.category != null) {
            presenter.loadCircleCategories(3, this.category.getId(), orderBy, pageNum, 20);
        }
    }

    /**
     * Jumps to the first row without animation.
     */
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    public void setLoadListener(PairActionListener loadListener) {
        if (loadListener != null) {
            this.loadListener = loadListener;
        }
    }

    // Reloads the first page when an event for this list's jump type arrives
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTrendListEven(RefreshTrendEven even) {
        // Jump type 2 is the value this list passes to TrendDetailsActivity, so only those events
        // reload it.
        if (even.jumpType == 2) {
            onRefresh();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // category is first set here, after initViews; any load that runs before this finds it
        // null and sends nothing.
        if (getArguments() != null && getArguments().containsKey("title")) {
            category = (TrendCategory) getArguments().getSerializable("title");
        }
        // A null item is ignored; a trend with a video opens the player, and any other opens the
        // details screen with jump type 2.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Trend trend = FindCategoryFragment.this.adapter.getItem(position);
                if (trend != null) {
                    if (!TextUtils.isEmpty(trend.getVideo())) {
                        startActivity(PlayerActivity.newIntent(getActivity(), String.valueOf(trend.getId()), 0));
                    } else {
                        startActivity(TrendDetailsActivity.buildIntent(getActivity(), trend.getId(), 2));
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Praise requires login; the tapped trend is remembered for onSuccess, and its
                    // current state picks whether the request withdraws or adds.
                    case R.id.img_praised: {
                        if (UserManager.isLoggedIn()) {
                            Trend trend = FindCategoryFragment.this.adapter.getItem(position);
                            if (trend != null) {
                                praisedTrend = trend;
                                // 2 withdraws the praise, 1 adds it
                                if (trend.isPraised()) {
                                    presenter.updateUserActions(1, 2, trend.getId(), 0, 0, 0, 0, 0);
                                } else {
                                    presenter.updateUserActions(1, 1, trend.getId(), 0, 0, 0, 0, 0);
                                }
                            }
                        } else {
                            startActivity(LoginActivity.newIntent(getActivity()));
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister(this);
    }

    @Override
    public void showCircleCategories(BaseResponse<List<CircleCategory>> response) {
        // Fires for every finished page: onSecondaryAction for page 1, onPrimaryAction otherwise.
        if (loadListener != null) {
            if (pageNum == 1) {
                loadListener.onSecondaryAction();
            } else {
                loadListener.onPrimaryAction();
            }
        }
        if (response.isSuccess()) {
            List<Trend> datas = null;
            List<CircleCategory> categories = response.getData();
            // Only the first category in the response is used; its order_by is saved for the next
            // loadMore, and its data becomes the page.
            if (categories != null && categories.size() > 0) {
                CircleCategory category = categories.get(0);
                if (category != null) {
                    orderBy = category.getOrder_by();
                    datas = category.getData();
                    if (pageNum == 1) {
                        adapter.setNewData(datas);
                    } else {
                        if (categories.size() > 0 && datas != null) {
                            adapter.addData(datas);
                        }
                    }
                }
            }
            // datas stays null when the response has no categories or a null first one, so such a
            // page 1 shows layoutEmpty.
            if (pageNum == 1) {
                if (datas != null && datas.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        } else if (pageNum > 1) {
            // Undoes loadMore's increment after a failed response.
            pageNum--;
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            Trend trend = praisedTrend;
            if (trend == null) {
                return;
            }
            // Only the praised flag is flipped; this fragment does not change the praise count.
            trend.setPraised(!trend.isPraised());
            // Finds the trend's current row by lookup, since the list may have been refreshed
            // since the tap; -1 skips the redraw.
            int position = adapter.getData().indexOf(trend);
            if (position >= 0) {
                adapter.notifyItemChanged(position, trend);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError() {
        if (loadListener != null) {
            if (pageNum == 1) {
                loadListener.onSecondaryAction();
            } else {
                loadListener.onPrimaryAction();
            }
        }
        // Rolls back loadMore's increment; page 1 stays 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }
}
