/*
 * Shows one user's collected trends in a two-column staggered grid, loaded 20 items per page. It
 * works like the other collect lists: the user id comes from the arguments bundle, a shared page
 * field tells each callback whether to replace or append items, and it finishes the optional
 * RefreshCallback. A refresh is triggered by RefreshTrendEvent, and load-more by
 * CollectListLoadEvent. Tapping an image trend opens its details screen directly. Tapping a video
 * trend first asks the presenter for playable trends, and onTrendsForPlayback then opens the
 * player. The presenter answers list requests through onCollectTrendsLoaded or onError.
 */
package cn.qualator.app.ui.mine.fragment;

import app.util.AppUtils;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.CollectInfo;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.event.CollectListLoadEvent;
import cn.qualator.app.model.event.RefreshTrendEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.mine.adapter.CollectTrendAdapter;
import cn.qualator.app.ui.n.a.CollectTrendPresenter;
import cn.qualator.app.ui.n.b.CollectTrendView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CenterCollectTrendFragment extends BaseFragment<CollectTrendPresenter> implements CollectTrendView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    private CollectTrendAdapter adapter;
    /**
     * page starts at 1, but onRefresh and loadMore set it for each request. userId stays 0 when
     * the arguments have no "userId" key.
     */
    private int userId, page = 1;
    private RefreshCallback listener;

    public static CenterCollectTrendFragment newInstance(int uid) {
        CenterCollectTrendFragment fragment = new CenterCollectTrendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_center_collect_trend;
    }

    @Override
    protected CollectTrendPresenter createPresenter() {
        return new CollectTrendPresenter(this);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    /**
     * isAdded drops calls made while the fragment is detached. Every list request passes 3 as its
     * second argument, with a page size of 20.
     */
    public void onRefresh() {
        if(isAdded()) {
            page = 1;
            presenter.getCollectList(userId, 3, page, 20);
        }
    }

    /**
     * page is advanced before the request. A failed response or onError steps it back.
     */
    public void loadMore() {
        if (isAdded()) {
            page = page + 1;
            presenter.getCollectList(userId, 3, page, 20);
        }
    }

    /**
     * A null argument is ignored, so a listener once set stays set.
     */
    public void setListener(RefreshCallback listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        register(this);
        if (getArguments() != null && getArguments().containsKey("userId")) {
            userId = getArguments().getInt("userId", 0);
        }
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity,2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(activity,0,0,0,0,8,2));
        adapter = new CollectTrendAdapter(activity);
        recyclerView.setAdapter(adapter);
        // At a density of 2, spacing is 16px. Left-column items get 16px left and 8px right, and
        // right-column items the mirror, so the middle gap matches the outer margins. The column
        // comes from getSpanIndex, not from the adapter position. These offsets add to those of
        // the decoration set above.
        final int spacing = AppUtils.dp2px(getActivity(), 8.0F);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                outRect.bottom = spacing;
                if (spanIndex == 0) { //left
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                } else {
                    outRect.right = spacing;
                    outRect.left = spacing / 2;
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
        imgEmpty.setImageResource(R.drawable.icon_collect_empty);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter helper, View view, int position) {
                // A click only proceeds when AppUtils.canClick() allows it. A null or deleted
                // item shows a toast and opens nothing.
                if (AppUtils.canClick()) {
                    CollectInfo info = adapter.getItem(position);
                    if (info == null || info.isDeleted()) {
                        AppUtils.showToast("动态不存在");
                        return;
                    }
                    if (info.isVideoed()) {//视频跳转播放页面
                        // A video needs a second request. Its result arrives in
                        // onTrendsForPlayback, which starts the player. Image trends open the
                        // details screen straight away, with the constant 4.
                        presenter.getVideoTrends(info.getObjectId());
                    } else {
                        startActivity(TrendDetailsActivity.buildIntent(getActivity(), info.getObjectId(),4));//图片跳转动态详情页面
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister(this);
    }

    /**
     * Refresh reacts to RefreshTrendEvent with jumpType 4, while load-more below reacts to
     * CollectListLoadEvent with jumpType 1. Hosts must post these exact pairs to drive this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTrendListEvent(RefreshTrendEvent event) {
        if (event.jumpType == 4) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadCollectListEvent(CollectListLoadEvent event) {
        if (event.jumpType == 1) {
            loadMore();
        }
    }

    /**
     * Unlike the other collect lists, a null or empty later page is skipped rather than appended.
     * Because the response still counts as success, page keeps its advanced value.
     */
    @Override
    public void onCollectTrendsLoaded(BaseResponse<List<CollectInfo>> response) {
        if (listener != null) {
            if (page == 1) {
                listener.finishRefresh();
            } else {
                listener.finishLoadMore();
            }
        }
        if (response.isSuccess()) {
            List<CollectInfo> infos = response.getData();
            if (page == 1) {
                layoutEmpty.setVisibility(infos != null && infos.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(infos);
            } else {
                if (infos != null && infos.size() > 0) {
                    adapter.addData(infos);
                }
            }
        } else if (page > 1) {
            page = page - 1;
        }
    }

    /**
     * Only the first trend's dynamic id is used. A null or empty list still opens the player, with
     * an empty string as the id. A failed response opens nothing.
     */
    @Override
    public void onTrendsForPlayback(BaseResponse<List<TrendInfo>> response) {
        if (response.isSuccess()) {
            List<TrendInfo> infos = response.getData();
            Intent intent = infos != null && infos.size() > 0 ? PlayerActivity.newIntent(getActivity(), String.valueOf(infos.get(0).getDynamicId()), 0) :
                    PlayerActivity.newIntent(getActivity(), "", 0);
            startActivity(intent);
        }
    }

    /**
     * Ends the gesture and rolls back a later page, like a failed list response, on the
     * presenter's error path.
     */
    @Override
    public void onError() {
        if (listener != null) {
            if (page == 1) {
                listener.finishRefresh();
            } else {
                listener.finishLoadMore();
            }
        }
        if (page > 1) {
            page = page - 1;
        }
    }
}
