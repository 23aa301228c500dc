/*
 * Shows a paged, pull-to-refresh list of activities and opens a tapped one in a web page. The
 * presenter's loadActivityList fetches 20 items per page and reports back through
 * onActivityListLoaded or onError. pageNo is the state shared by the refresh/load-more listener
 * and those callbacks. It decides which spinner to stop and whether rows are replaced or appended.
 * Item taps need a login and pick a web view with or without a title bar from the link's no_header
 * query parameter, while the right title opens FunctionOrderActivity.
 */
package cn.qualator.app.ui.home.activity;

import app.account.UserManager;
import app.util.LoginNavigator;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ActivityList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.home.adapter.FunctionAdapter;
import cn.qualator.app.ui.mvp.presenter.FunctionPresenter;
import cn.qualator.app.ui.mvp.view.FunctionView;
import cn.qualator.app.web.WebViewActivity;
import cn.qualator.app.web.WebViewNoTitleActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 活动
 */
public class FunctionActivity extends BaseActivity<FunctionPresenter> implements FunctionView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_right_title)
    TextView txtRightTitle;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;

    /**
     * Created in initView; initListener and onActivityListLoaded dereference it, so both need
     * initView to have run first.
     */
    private FunctionAdapter adapter;
    /**
     * 1-based page of the latest request. Refresh resets it to 1 and load-more raises it before
     * requesting. A failed later page lowers it again, so the next load-more asks for the same
     * page.
     */
    private int pageNo = 1;

    /**
     * Carries no extras, because the screen needs no input.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, FunctionActivity.class);
        return intent;
    }

    @Override
    public void onActivityListLoaded(BaseResponse<List<ActivityList>> response) {
        // pageNo still holds the page that was requested, so it picks the spinner to stop: the
        // refresh header for page 1, the load-more footer otherwise.
        if (pageNo == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<ActivityList> list = response.getData();
            if (pageNo == 1) {
                // The empty view shows only for a first page whose list is null or empty.
                // setNewData then replaces all rows, so a refresh drops any pages loaded before.
                layoutEmpty.setVisibility(null != list && list.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(list);
            } else {
                // A later page adds rows only when it has some; an empty or null page leaves the
                // list as it is.
                if (null != list && list.size() > 0) {
                    adapter.addData(list);
                }
            }
        } else if (pageNo > 1) {
            // Undoes the increment from onLoadMore. For example, if page 3 fails, pageNo returns
            // to 2 and the next load-more asks for page 3 again; a failed page 1 keeps pageNo at
            // 1.
            pageNo--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function;
    }

    @Override
    protected FunctionPresenter createPresenter() {
        return new FunctionPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // First load is page 1 with 20 items per page, the same size both listeners use.
        presenter.loadActivityList(pageNo, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                presenter.loadActivityList(pageNo, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                presenter.loadActivityList(pageNo, 20);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Throttles repeated taps; a tap while logged out goes to login instead of opening
                // the link.
                if (AppUtils.isClickAllowed()) {
                    if (UserManager.isLoggedIn()) {
                        // Reads the field through FunctionActivity.this because the callback
                        // parameter named adapter hides it; a null item or an empty link does
                        // nothing.
                        ActivityList item = FunctionActivity.this.adapter.getItem(position);
                        if (null != item) {
                            String link = item.getActivityLink();
                            if (!TextUtils.isEmpty(link)) {
                                Uri uri = Uri.parse(link);
                                if (null != uri) {
                                    // A link whose query has no_header=1 opens in
                                    // WebViewNoTitleActivity, and any other value or no parameter
                                    // opens WebViewActivity with its title bar.
                                    String noHeader = uri.getQueryParameter("no_header");
                                    if (!TextUtils.isEmpty(noHeader) && "1".equals(noHeader)) {
                                        startActivity(WebViewNoTitleActivity.createIntent(FunctionActivity.this, link, 0));
                                    } else {
                                        startActivity(WebViewActivity.createUrlIntent(FunctionActivity.this, link));
                                    }
                                }
                            }
                        }
                    } else {
                        LoginNavigator.getInstance().startLogin(FunctionActivity.this);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("活动");
        txtRightTitle.setText("我参与的");
        txtRightTitle.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 24, 24));
        adapter = new FunctionAdapter(this);
        recyclerView.setAdapter(adapter);
        imgEmpty.setImageResource(R.drawable.icon_footprint_empty);
    }

    @OnClick({R.id.img_back, R.id.txt_right_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right_title:
                if (AppUtils.isClickAllowed()) {
                    // Opens the tabbed list of the user's own activity orders, throttled like item
                    // taps.
                    startActivity(FunctionOrderActivity.getStartIntent(this));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // FunctionActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onError() {
        // Uses the same spinner choice as onActivityListLoaded; only a later page is rolled back,
        // so load-more retries it.
        if (pageNo == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageNo--;
        }
    }
}
