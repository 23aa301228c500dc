/*
 * Shows a paged list of likes a user has received, with pull-to-refresh, load-more and taps on
 * rows. The user id is read from the launching Intent in initView. Every request sends it along
 * with the page field and a page size of 20. onLikeList and onError read page to stop the right
 * indicator and to roll the page back after a failed later page. Page 1 replaces the list and sets
 * the empty layout, and later pages append. A tap on a row's avatar opens a profile screen chosen
 * by certification type, and a tap on its content opens the liked moment.
 */
package cn.qualator.app.ui.mine.activity;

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

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Like;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.mine.presenter.LikePresenter;
import cn.qualator.app.ui.mine.adapter.LikedAdapter;
import cn.qualator.app.ui.view.LikeCallback;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class LikedActivity extends BaseActivity<LikePresenter> implements LikeCallback {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private LikedAdapter adapter;
    /**
     * Value of the "userId" extra, or 0 when the extra is absent. It is read in initView, and
     * initData and the refresh listener send whatever value it holds when they run.
     */
    private int userId;

    /**
     * 1-based number of the page last requested. The response handlers use it to match data to
     * that request.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liked;
    }

    @Override
    public void onLikeList(BaseResponse<List<Like>> response) {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<Like> likes = response.getData();
            if (page == 1) {
                // The empty layout appears only when page 1 is null or empty.
                layoutEmpty.setVisibility(likes == null || likes.size() == 0 ? View.VISIBLE : View.GONE);
                adapter.setNewData(likes);
            } else if (likes != null) {
                adapter.addData(likes);
            }
        } else if (page > 1) {
            // Undoing the increment lets the next load-more request the same page again.
            page--;
        }
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadLikes(userId, page, 20);
    }

    @Override
    public void initListener() {
        super.initListener();

        // first callback refreshes, second loads the next page
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                page = 1;
                presenter.loadLikes(userId, page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Incremented before the request. For example, from page 1 this asks for page 2,
                // and a failure rolls the field back to 1.
                page++;
                presenter.loadLikes(userId, page, 20);
            }
        });

        // The adapter is created in initView, so this line relies on initView having run before
        // initListener. The lambda's adapter parameter shadows the field, which is why the body
        // uses this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.img_head:
                    UserInfo userInfo = this.adapter.getItem(position).getUser_info();
                    // Rows without user info ignore avatar taps.
                    if (userInfo == null) return;
                    // Type 1 opens the personal merchant page. Type 2 opens the merchant home only
                    // when the merchant info has a positive id, and otherwise the user info page.
                    // Type 99 opens user info, and any other value does nothing.
                    int certification = userInfo.getCertification_type();
                    if (certification == 1) {
                        Intent intent = PersonalMerchantActivity.createIntent(this, userInfo.getId());
                        startActivity(intent);
                    } else if (certification == 2) {
                        MerchantInfo merchantInfo = userInfo.getMerchant_info();
                        if (merchantInfo != null && merchantInfo.getId() > 0) {
                            Intent intent = MerchantHomeActivity.createIntent(this, userInfo.getId());
                            startActivity(intent);
                        } else {
                            Intent intent = UserInfoActivity.newIntent(this, userInfo.getId());
                            startActivity(intent);
                        }
                    } else if (certification == 99) {
                        Intent intent = UserInfoActivity.newIntent(this, userInfo.getId());
                        startActivity(intent);
                    }
                    break;
                case R.id.rl_content:
                    Like.MomentsInfo momentsInfo = this.adapter.getItem(position).getMoments_info();
                    // Rows without moment info ignore content taps. Otherwise the details screen
                    // opens by the moment's id.
                    if (momentsInfo == null) return;
                    Intent intent = TrendDetailsActivity.buildIntent(this, momentsInfo.id, -1);
                    startActivity(intent);
                    break;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("获赞");
        userId = getIntent().getIntExtra("userId", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this,0,0,0,1,0));
        adapter = new LikedAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected LikePresenter createPresenter() {
        return new LikePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onError() {
        // Matches the failure path in onLikeList. Only a later page is rolled back, so a failed
        // refresh keeps page at 1.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }
}
