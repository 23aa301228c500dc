/*
 * Shows the paged feed of unpack posts for one unpackType and spuId pair and lets a logged-in user
 * like or unlike each post. initView reads the two extras and builds the adapter. initData asks
 * UnpackListPresenter for page 1. initListener hooks pull-to-refresh, load-more and the like icon,
 * and it needs the adapter that initView created. The fields page, isLoadingMore and clickedTrend
 * carry state from the listeners to the presenter callbacks, which end the refresh or load-more
 * animation, fill or extend the list, and roll page back on failure.
 */
package cn.qualator.app.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserManager;
import app.util.AppUtils;
import app.util.LoginNavigator;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.home.adapter.UnpackDetailsAdapter;
import cn.qualator.app.ui.mvp.presenter.UnpackListPresenter;
import cn.qualator.app.ui.mvp.view.UnpackListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 开箱晒单详情：某宠物/商品（unpackType + spuId）的开箱动态逐条展开，可点赞
 */
public class UnpackActivity extends BaseActivity<UnpackListPresenter> implements UnpackListView {
    private TextView txtTitle;
    private SmartRefreshLayout smartRefreshLayout;
    private LinearLayout layoutEmpty;
    private UnpackDetailsAdapter adapter;
    private int unpackType;
    private int spuId;
    /**
     * The number of the page most recently requested. It starts at 1, and the callbacks read it to
     * tell a first-page load from a later one.
     */
    private int page = 1;
    /**
     * Set on each like tap. The like and unlike results act on this item, so a result always
     * applies to the most recently tapped post.
     */
    private TrendInfo clickedTrend;
    /**
     * True only while a load-more request is pending. It lets the failure paths undo the page++ of
     * onLoadMore without touching a refresh.
     */
    private boolean isLoadingMore;

    /**
     * 宠物详情的开箱：unpackType 1（宠物）
     */
    public static Intent createIntent(Context context, int petId) {
        // The pet id is carried in the spuId extra.
        return createIntent(context, 1, petId);
    }

    public static Intent createIntent(Context context, int unpackType, int spuId) {
        Intent intent = new Intent(context, UnpackActivity.class);
        // These keys must match the ones read in initView.
        intent.putExtra("unpackType", unpackType);
        intent.putExtra("spuId", spuId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unpack_list;
    }

    @Override
    protected UnpackListPresenter createPresenter() {
        return new UnpackListPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Without extras the screen falls back to type 1 and id 0.
        unpackType = getIntent().getIntExtra("unpackType", 1);
        spuId = getIntent().getIntExtra("spuId", 0);
        txtTitle = findViewById(R.id.txt_title);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        layoutEmpty = findViewById(R.id.layout_empty);
        txtTitle.setText("开箱晒单");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new UnpackDetailsAdapter(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        super.initData();
        // Page size 20 here must stay equal to the size used by refresh and load-more, or the page
        // numbers would no longer line up with the items already shown.
        presenter.getUnpackList(unpackType, spuId, page, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from page 1 and clears the load-more flag, so a later
                // failure is not rolled back as if it were a load-more.
                page = 1;
                isLoadingMore = false;
                presenter.getUnpackList(unpackType, spuId, page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the callbacks see the page being
                // fetched. For example, with page 2 shown the request asks for page 3.
                page++;
                isLoadingMore = true;
                presenter.getUnpackList(unpackType, spuId, page, 20);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the like icon inside a row is handled; taps on other child views are
                // ignored.
                if (view.getId() == R.id.img_praised) {
                    if (UserManager.isLogin()) {
                        TrendInfo trendInfo = adapter.getItem(position);
                        if (trendInfo != null) {
                            // Kept so that the asynchronous like or unlike result knows which post
                            // to update.
                            clickedTrend = trendInfo;
                            // Sends the opposite of the post's current state: a liked post is
                            // unliked and an unliked one is liked.
                            if (trendInfo.isLiked()) {
                                presenter.cancelLike(trendInfo.getDynamicId());
                            } else {
                                presenter.like(trendInfo.getDynamicId());
                            }
                        }
                    } else {
                        // A guest is sent to login and no request is made.
                        LoginNavigator.getInstance().toLogin(UnpackActivity.this);
                    }
                }
            }
        });
    }

    @Override
    public void onTrendListLoaded(BaseResponse<List<TrendInfo>> response) {
        // Which indicator to stop depends only on page. Page 1 covers both the first load and a
        // pull-to-refresh.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<TrendInfo> list = response.getData();
            if (page == 1) {
                // The empty view is decided only on page 1. A null or empty first page shows it,
                // and the list is still replaced, which clears older rows.
                layoutEmpty.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(list);
            } else if (list != null && list.size() > 0) {
                adapter.addData(list);
            }
        } else {
            // A failed load-more steps page back, so the next load-more asks for the same page
            // again. For example, if page 3 fails, page returns to 2 and the next try requests 3.
            if (isLoadingMore && page > 1) {
                page--;
            }
            AppUtils.showToast(response.getMsg());
        }
        // Cleared after every response, whether it succeeded or failed.
        isLoadingMore = false;
    }

    @Override
    public void onLikeResult(BaseResponse response) {
        if (response.isSuccess()) {
            TrendInfo trendInfo = clickedTrend;
            if (trendInfo != null) {
                // The local state flips only after the server confirms, so a failed like leaves
                // the icon unchanged.
                trendInfo.setLiked(true);
                // indexOf looks for the remembered object in the current data. When there is no
                // match, for instance after the list was replaced, no row is redrawn.
                int index = adapter.getData().indexOf(trendInfo);
                if (index >= 0) {
                    // Passing the item as payload lets the adapter redraw the row partially.
                    adapter.notifyItemChanged(index, trendInfo);
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onUnlikeResult(BaseResponse response) {
        if (response.isSuccess()) {
            TrendInfo trendInfo = clickedTrend;
            if (trendInfo != null) {
                // Mirrors onLikeResult with the flag set to false.
                trendInfo.setLiked(false);
                int index = adapter.getData().indexOf(trendInfo);
                if (index >= 0) {
                    adapter.notifyItemChanged(index, trendInfo);
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onTrendsResult(BaseResponse<List<TrendInfo>> response) {
    }

    @Override
    public void onShareResult(BaseResponse response) {
    }

    @Override
    public void onFollowResult(BaseResponse response) {
    }

    @Override
    public void onError() {
        // For a load-more failure, this stops the load-more indicator, steps page back and clears
        // the flag, then returns early.
        if (isLoadingMore && page > 1) {
            smartRefreshLayout.finishLoadMore();
            page--;
            isLoadingMore = false;
            return;
        }
        // Otherwise only the indicator is stopped. A failed page 1 keeps whatever the list already
        // showed.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
