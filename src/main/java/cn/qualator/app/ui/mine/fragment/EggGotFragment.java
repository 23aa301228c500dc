/*
 * Shows a paged list of egg records for one tab and opens the matching order detail screen when a
 * row is tapped. The tab index from the arguments is sent to the presenter as tabIndex + 1, with
 * 20 items per page. onRefresh resets to page 1 and loadNextPage moves to the next page.
 * onDataLoaded and onError tell the optional RefreshCallback which gesture has ended, and they
 * undo the page advance when a later page fails. A first page that is empty or null makes the
 * empty layout visible.
 */
package cn.qualator.app.ui.mine.fragment;

import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.EggInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mall.activity.OrderDetailsProductActivity;
import cn.qualator.app.ui.mine.activity.EggOrderDetailsActivity;
import cn.qualator.app.ui.mine.activity.OrderDetailsPetActivity;
import cn.qualator.app.ui.mine.adapter.EggGotAdapter;
import cn.qualator.app.ui.egg.presenter.EggGotPresenter;
import cn.qualator.app.ui.egg.view.EggGotView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class EggGotFragment extends BaseFragment<EggGotPresenter> implements EggGotView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    private int page = 1;
    private EggGotAdapter adapter;
    /**
     * 0-based tab taken from the arguments; each request sends it plus one, so tab 0 asks for type
     * 1.
     */
    private int tabIndex;
    private RefreshCallback listener;

    /**
     * Stored under "tab", the key that initViews reads back.
     */
    public static EggGotFragment newInstanceByTab(int tagIndex) {
        Bundle data = new Bundle();
        data.putInt("tab", tagIndex);
        EggGotFragment fragment = new EggGotFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected EggGotPresenter createPresenter() {
        return new EggGotPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_egg_got;
    }

    /**
     * Nothing happens while the fragment is not attached, and page stays unchanged.
     */
    public void loadNextPage() {
        if (isAdded()) {
            page += 1;
            presenter.getEggList(tabIndex + 1, page, 20);
        }
    }

    public void setListener(RefreshCallback listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void onDataLoaded(BaseResponse<List<EggInfo>> result) {
        // page still holds the number that was requested, so it decides whether the refresh or the
        // load-more gesture is finished.
        if (listener != null) {
            if (page == 1) {
                listener.finishRefresh();
            } else {
                listener.finishLoadMore();
            }
        }
        if (result.isSuccess()) {
            List<EggInfo> eggs = result.getData();
            // Only page 1 decides the empty state. Example: a first page with no items shows
            // layout_empty and empties the adapter, while appended pages never change the empty
            // state.
            if (page == 1) {
                if (eggs != null && eggs.size() > 0) {
                    layout_empty.setVisibility(View.GONE);
                } else {
                    layout_empty.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(eggs);
            } else {
                adapter.addData(eggs);
            }
        } else if (page > 1) {
            page -= 1;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_content) {
                    // The detail screen opens only when AppUtils.isNotFastClick returns true.
                    if (AppUtils.isNotFastClick()) {
                        EggInfo data = EggGotFragment.this.adapter.getItem(position);
                        // The order type picks the screen: 1 opens OrderDetailsPetActivity, 2
                        // opens OrderDetailsProductActivity and 8 opens EggOrderDetailsActivity;
                        // any other type does nothing.
                        if (data.getOrderType() == 1) {
                            startActivity(OrderDetailsPetActivity.newIntent(activity, data.getOrderNo()));
                        } else if (data.getOrderType() == 2) {
                            startActivity(OrderDetailsProductActivity.newIntent(activity, data.getOrderNo()));
                        } else if (data.getOrderType() == 8) {
                            startActivity(EggOrderDetailsActivity.newIntent(activity, data.getOrderNo()));
                        }
                    }
                }
            }
        });
    }

    /**
     * Matches the failure path of onDataLoaded: it ends the gesture that matches page and steps
     * page back when it is above 1.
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
            page -= 1;
        }
    }

    public void onRefresh() {
        if (isAdded()) {
            page = 1;
            presenter.getEggList(tabIndex + 1, page, 20);
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // If the argument is absent, tabIndex stays 0, which requests type 1.
        if (getArguments() != null && getArguments().containsKey("tab")) {
            tabIndex = getArguments().getInt("tab");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 0, 0));
        adapter = new EggGotAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        presenter.getEggList(tabIndex + 1, page, 20);
    }
}
