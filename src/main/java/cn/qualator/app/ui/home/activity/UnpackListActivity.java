/*
 * Shows a paged, two-column list of items for an unpack type and product id taken from the intent,
 * with pull-to-refresh, load-more and a like toggle on each item. The page field is shared state
 * across the screen. Refresh, an OK result from the launched screen and a RefreshTrendEvent with
 * jumpType 10 all reset page to 1, while load-more increments it. onTrendListLoaded and onError
 * use page to decide which gesture to finish and to roll it back when a later page fails. Like
 * taps record clickedPosition, which onLikeResult and onUnlikeResult use to update that row.
 */
package cn.qualator.app.ui.home.activity;

import app.account.UserManager;
import app.util.LoginNavigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.event.RefreshTrendEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.CenterTrendAdapter;
import cn.qualator.app.ui.mvp.presenter.UnpackListPresenter;
import cn.qualator.app.ui.mvp.view.UnpackListView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.AppUtils;

public class UnpackListActivity extends BaseActivity<UnpackListPresenter> implements UnpackListView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private CenterTrendAdapter trendAdapter;
    /**
     * Both values come from the intent in initView and are sent unchanged with every list request.
     */
    private int unpackType;
    private int spuId;
    /**
     * One-based page cursor; 1 means the next answer replaces the list instead of appending to it.
     */
    private int page = 1;
    /**
     * Holds only the most recent like tap; both like callbacks apply their result to whichever row
     * this names when they run.
     */
    private int clickedPosition;

    /**
     * Created in initView; an OK result from the launched screen reloads the list from page 1.
     */
    private ActivityResultLauncher resultLauncher;

    public static Intent createIntent(Context context, int unpackType, int spuId) {
        Intent intent = new Intent(context, UnpackListActivity.class);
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
    public void initData() {
        super.initData();
        // Every request asks for 20 items per page.
        presenter.getUnpackList(unpackType, spuId, page, 20);
    }


    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting before the request lets onTrendListLoaded treat the answer as a full
                // replacement.
                page = 1;
                presenter.getUnpackList(unpackType, spuId, page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request and rolled back on failure. For example, if page
                // 3 fails it returns to 2, so the next load-more asks for 3 again.
                page++;
                presenter.getUnpackList(unpackType, spuId, page, 20);
            }
        });

        trendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the like icon reacts; taps on other child views are ignored.
                if (view.getId() == R.id.img_praised) {
                    clickedPosition = position;
                    if (UserManager.isLogin()) {
                        TrendInfo trendInfo = trendAdapter.getItem(position);
                        if (trendInfo != null) {
                            // The current liked flag chooses the request, and the flag itself
                            // changes only after the server confirms.
                            if (trendInfo.isLiked()) {
                                presenter.cancelLike(trendInfo.getDynamicId());
                            } else {
                                presenter.like(trendInfo.getDynamicId());
                            }
                        }
                    } else {
                        // Without a login no request is sent, though clickedPosition has already
                        // been recorded.
                        LoginNavigator.getInstance().toLogin(UnpackListActivity.this);
                    }
                }
            }
        });

        trendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is not used; the launched screen gets only unpackType and
                // spuId.
                resultLauncher.launch(UnpackActivity.createIntent(UnpackListActivity.this, unpackType, spuId));
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("开箱精选");

        unpackType = getIntent().getIntExtra("unpackType", 0);
        spuId = getIntent().getIntExtra("spuId", 0);
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 5, 5, 0, 10, 12, 2));
        trendAdapter = new CenterTrendAdapter(this);
        recyclerView.setAdapter(trendAdapter);

        // Any result code other than RESULT_OK leaves the list and page as they are.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    page = 1;
                    presenter.getUnpackList(unpackType, spuId, page, 20);
                }
            }
        });
    }


    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onTrendListLoaded(BaseResponse<List<TrendInfo>> response) {
        // Page 1 means the answer belongs to a refresh, and any higher page means it belongs to a
        // load-more, so the matching indicator is stopped.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
            // Only a failed later page is rolled back; a failed first page keeps page at 1.
            if (!response.isSuccess()) {
                page--;
            }
        }
        if (response.isSuccess()) {
            List<TrendInfo> trendInfoArrayList = response.getData();
            if (page == 1) {
                // The total from the response goes into the title; for example, a total of 37
                // shows as the title followed by (37).
                txtTitle.setText("开箱精选(" + response.getTotal() + ")");
                // The empty view shows when the first page is null or has no items.
                layoutEmpty.setVisibility(trendInfoArrayList != null && trendInfoArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                trendAdapter.setNewData(trendInfoArrayList);
            } else {
                // An empty later page appends nothing, and the footer has already been finished
                // above.
                if (trendInfoArrayList != null && trendInfoArrayList.size() > 0) {
                    trendAdapter.addData(trendInfoArrayList);
                }
            }
        }
    }

    @Override
    public void onLikeResult(BaseResponse response) {
        if (response.isSuccess()) {
            TrendInfo trendInfo = trendAdapter.getItem(clickedPosition);
            if (trendInfo != null) {
                // The local flag is updated, and the item is passed as a payload so the adapter
                // can rebind just that row.
                trendInfo.setLiked(true);
                trendAdapter.notifyItemChanged(clickedPosition, trendInfo);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onUnlikeResult(BaseResponse response) {
        if (response.isSuccess()) {
            TrendInfo trendInfo = trendAdapter.getItem(clickedPosition);
            if (trendInfo != null) {
                // Mirrors onLikeResult, clearing the flag on the last tapped row.
                trendInfo.setLiked(false);
                trendAdapter.notifyItemChanged(clickedPosition, trendInfo);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * These callbacks are overridden but left empty, because this screen does not react to them.
     */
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
        // Applies the same rollback as a failed response, since no response arrived to finish the
        // gesture.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
            page--;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTrendListEven(RefreshTrendEvent event) {
        // Only jumpType 10 reloads this list; other events are ignored.
        if (event.jumpType == 10) {
            page = 1;
            presenter.getUnpackList(unpackType, spuId, page, 20);
        }
    }
}
