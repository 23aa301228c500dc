/*
 * Shows all topics in two lists: a horizontal strip of hot topics above a staggered grid of every
 * topic, with pull-to-refresh, load-more paging and a popup to choose the sort order. Results
 * arrive through the TopicListView callbacks showTopics, showHotTopics and onError. The page and
 * orderType fields are shared by the refresh listener, the sort popup and those callbacks: each
 * reload resets page to 1, load-more increments it, and a failed later page moves it back. Tapping
 * an item in either list opens TopicDetailsActivity for that topic's id.
 */
package cn.qualator.app.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.popup.TopicPopup;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.community.presenter.TopicListPresenter;
import cn.qualator.app.ui.group.adapter.AllTopicAdapter;
import cn.qualator.app.ui.home.adapter.HotTopicAdapter;
import cn.qualator.app.ui.social.view.TopicListView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class TopicAllActivity extends BaseActivity<TopicListPresenter> implements TopicListView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_all)
    TextView txtAll;
    @BindView(R.id.hotRecyclerView)
    RecyclerView hotRecyclerView;
    @BindView(R.id.allRecyclerView)
    RecyclerView allRecyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;


    private HotTopicAdapter hotAdapter;
    private AllTopicAdapter allAdapter;

    /**
     * Number of the last page requested for the all-topics grid, starting at 1; page 1 means the
     * results replace the grid, higher pages mean they are appended.
     */
    private int page = 1;
    private int orderType = 0;//排序，0-全部;1-最热;3-最新


    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TopicAllActivity.class);
        return intent;
    }

    /**
     * Opens a dropdown 6 dp below txtAll. Popup positions map to orderType values in a different
     * order: 0 to 0, 1 to 3 and 2 to 1, with the label text changed to match.
     */
    private void showOrderPopup() {
        TopicPopup topicPopup = new TopicPopup(this);
        topicPopup.setListener(new TopicPopup.TopicTabListener() {
            @Override
            public void onTabSelected(int position) {
                if (position == 0) {
                    txtAll.setText("全部");
                    topicPopup.getPopupWindow().dismiss();
                    orderType = 0;
                } else if (position == 1) {
                    txtAll.setText("最新");
                    topicPopup.getPopupWindow().dismiss();
                    orderType = 3;
                } else if (position == 2) {
                    txtAll.setText("最热");
                    topicPopup.getPopupWindow().dismiss();
                    orderType = 1;
                }
                // Any selection, including one outside 0 to 2, reloads the grid from page 1 with
                // the current orderType; the hot list is not reloaded.
                page = 1;
                presenter.loadMoreTopics(orderType, page, 12);
            }
        });
        topicPopup.getPopupWindow().showAsDropDown(txtAll, 0, AppUtils.dpToPx(this, 6.0F));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_all;
    }

    @Override
    protected TopicListPresenter createPresenter() {
        return new TopicListPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The grid's first page and the hot list are requested separately, and a refresh repeats
        // both; the hot request uses fixed arguments that do not depend on page or orderType.
        presenter.loadMoreTopics(orderType, page, 12);
        presenter.loadTopics(1, 1, 12);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadMoreTopics(orderType, page, 12);
                presenter.loadTopics(1, 1, 12);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request; if that page fails, showTopics or onError
                // moves it back so the next load-more asks for the same page. For example, page 2
                // failing sets page back to 1, and the next load-more requests page 2 again.
                page++;
                presenter.loadMoreTopics(orderType, page, 12);
            }
        });
        // hotAdapter and allAdapter are created in initView, so this method depends on initView
        // having run first.
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when AppUtils.isClickAllowed() is false, so that tap opens
                // nothing.
                if (!AppUtils.isClickAllowed()) return;
                TopicList topicList = hotAdapter.getItem(position);
                startActivity(TopicDetailsActivity.getStartIntent(TopicAllActivity.this, topicList.getId()));
            }
        });
        allAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!AppUtils.isClickAllowed()) return;
                TopicList topicList = allAdapter.getItem(position);
                startActivity(TopicDetailsActivity.getStartIntent(TopicAllActivity.this, topicList.getId()));
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText(R.string.group_all_topic);
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        hotRecyclerView.addItemDecoration(new SpaceItemDecoration(this, 8, 0, 0, 0, 0));
        hotAdapter = new HotTopicAdapter(this);
        hotRecyclerView.setAdapter(hotAdapter);

        MyStaggerGridLayoutManger layoutManger = new MyStaggerGridLayoutManger(this, 3, 1);
        allRecyclerView.setLayoutManager(layoutManger);
        allRecyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 4, 4, 0, 10, 0, 3));
        allAdapter = new AllTopicAdapter(this);
        allRecyclerView.setAdapter(allAdapter);
    }

    @Override
    public void showTopics(BaseResponse<List<TopicList>> data) {
        // This runs before the success check, so the indicator is closed even on a failed
        // response. Page 1 calls finishRefresh() and later pages call
        // finishLoadMore().
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (data.isSuccess()) {
            List<TopicList> list = data.getData();
            if (page == 1) {
                // On the first page the empty layout is shown only when the list is null or empty;
                // for example, page 1 returning zero topics shows layoutEmpty and replaces the
                // grid's data with that empty list.
                layoutEmpty.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
                allAdapter.setNewData(list);
            } else if (list != null) {
                allAdapter.addData(list);
            }
        } else if (page > 1) {
            // A failed later page undoes the increment made in onLoadMore; page 1 is never
            // decremented.
            page--;
        }
    }

    @Override
    public void showHotTopics(BaseResponse<List<TopicList>> data) {
        if (data.isSuccess()) {
            List<TopicList> list = data.getData();
            hotAdapter.setNewData(list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onError() {
        // Same indicator handling as showTopics, and on a later page the page number is moved back
        // by one so load-more retries it.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    @OnClick({R.id.img_back, R.id.txt_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_all:
                showOrderPopup();
                break;
        }
    }
}
