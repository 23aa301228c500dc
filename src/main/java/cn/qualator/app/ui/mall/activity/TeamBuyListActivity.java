/*
 * Shows a paged list of team-buy entries with pull-to-refresh and load-more. On start it also asks
 * for team-buy details and offers the first entry in a confirm dialog. The presenter does the
 * loading and answers through showTeamBuyList, showTeamBuyDetails or onError. These callbacks use
 * pageIndex, which is set just before each request, to decide whether to end a refresh or a
 * load-more and whether to replace or append rows. The first page is requested from onResume, so
 * the list reloads every time the screen returns to the foreground, and tapping a row or
 * confirming the dialog opens TeamBuyStartActivity with that entry's identifiers.
 */
package cn.qualator.app.ui.mall.activity;

import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.InviteConfirmDialogBuilder;
import cn.qualator.app.listener.AppBarStateChangeListener;
import cn.qualator.app.model.bean.TeamBuy;
import cn.qualator.app.model.bean.TeamBuyDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.teambuy.presenter.TeamBuyListPresenter;
import cn.qualator.app.ui.teambuy.view.TeamBuyListView;
import cn.qualator.app.ui.mall.adapter.TeamBuyAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class TeamBuyListActivity extends BaseActivity<TeamBuyListPresenter> implements TeamBuyListView {
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right_title)
    TextView txt_right_title;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.txt_content)
    TextView txt_content;
    @BindView(R.id.img_empty)
    ImageView img_empty;

    /**
     * Created in initView; initListener and onDestroy call it directly, so both rely on initView
     * having run first.
     */
    private TeamBuyAdapter adapter;
    private Dialog dialog;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TeamBuyListActivity.class);
        return intent;
    }

    /**
     * This is the page most recently requested, starting at 1, and a failed load more steps it
     * back. The response and error callbacks
     * read it to tell a refresh from a load more, so only one list request should be in flight at
     * a time.
     */
    private int pageIndex = 1;


    /**
     * Opens the start screen with the five identifiers of item; a null item does nothing.
     */
    private void startTeamBuyStart(TeamBuyDetails item, Dialog dialog) {
        if (item != null) {
            startActivity(TeamBuyStartActivity.createIntent(this, item.getActivityId(), item.getActivityRuleId(), item.getProductType(), item.getSkuId(), item.getTeamWorkInfoId()));
        }
    }

    /**
     * The dialog is kept in a field so that onDestroy can dismiss it and drop the reference.
     */
    private void showTeamBuyDialog(TeamBuyDetails item) {
        dialog = InviteConfirmDialogBuilder.create(this, item, null)
                .setOnConfirmListener(dialog -> startTeamBuyStart(item, dialog))
                .show();
    }


    @Override
    public void showTeamBuyList(BaseResponse<List<TeamBuy>> response) {
        // Checked before pageIndex can change, so a failed load more still ends the load-more
        // indicator rather than the refresh one.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A failed page after the first steps pageIndex back so the next load more asks for the
        // same page again. For example, a failed request for page 3 leaves pageIndex at 2, and the
        // next load more requests 3. A failed first page leaves pageIndex at 1 and the rows
        // unchanged.
        if (!response.isSuccess() && pageIndex > 1) {
            pageIndex--;
        }
        if (response.isSuccess()) {
            List<TeamBuy> list = response.getData();
            if (pageIndex == 1) {
                // On the first page the empty layout is shown when the list is null or has no
                // rows, and setNewData replaces whatever rows were there.
                layout_empty.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(list);
            } else if (list != null) {
                adapter.addData(list);
            }
        }
    }


    @Override
    public void showTeamBuyDetails(BaseResponse<List<TeamBuyDetails>> response) {
        // Only the first entry of a successful, non-empty response is used; a failure, an empty
        // list or a null first entry shows no dialog.
        if (response.isSuccess()) {
            List<TeamBuyDetails> list = response.getData();
            if (list != null && list.size() > 0) {
                TeamBuyDetails item = list.get(0);
                if (item != null) {
                    showTeamBuyDialog(item);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_buy_list;
    }

    @Override
    protected TeamBuyListPresenter createPresenter() {
        return new TeamBuyListPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Only the details are requested here; the first list page comes from onResume.
        presenter.loadTeamBuyDetails();
    }

    @Override
    public void initListener() {
        super.initListener();

        // The title text is set only while the app bar is fully collapsed and is cleared in every
        // other state.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    txtTitle.setText("限时团购");
                } else {
                    txtTitle.setText("");
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshFirstPage();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request so the response callbacks see the page
                // being loaded; showTeamBuyList or onError undo the step on failure.
                pageIndex++;
                presenter.loadTeamBuyList(pageIndex, 20);
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeamBuy item = TeamBuyListActivity.this.adapter.getItem(position);
                if (item != null) {
                    startActivity(TeamBuyStartActivity.createIntent(TeamBuyListActivity.this, item.getActivityId(), item.getActivityRuleId(), item.getProductType(), item.getSkuId(), item.getTeamWorkInfoId()));
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.initStatusBar(this);
        StatusBarUtil.fitTitleBar(this, flTitle);
        txt_right_title.setText("拼团记录");
        txt_right_title.setVisibility(View.VISIBLE);
        txt_right_title.setTextColor(ContextCompat.getColor(this, R.color.color_33));
        // Outline providers exist only from Lollipop on. A null provider gives the app bar no
        // outline and so no elevation shadow, while the collapsing toolbar takes its outline from
        // its bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setOutlineProvider(null);
            collapsingToolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 16, 0));
        adapter = new TeamBuyAdapter(this);
        recyclerView.setAdapter(adapter);
        txt_content.setText("萌宝，暂无记录，快去发起拼团吧!");
        img_empty.setImageResource(R.drawable.icon_team_buy_details);
    }

    /**
     * Resets to the first page before requesting, so the response replaces the rows and ends a
     * refresh; 20 is the page size used by every list request here.
     */
    public void refreshFirstPage() {
        pageIndex = 1;
        presenter.loadTeamBuyList(pageIndex, 20);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog from staying attached to the window of a destroyed
        // activity, and clearing the field drops the reference.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        adapter.disposeCountdowns();
    }

    @Override
    public void onError() {
        // Follows the same failure handling as showTeamBuyList: it ends the matching indicator and
        // steps a later page back so it can be asked for again.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageIndex--;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This and pull-to-refresh are the only callers of refreshFirstPage, so this call also
        // makes the very first list load.
        refreshFirstPage();
    }

    @OnClick({R.id.img_back, R.id.txt_right_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Go back to the main screen if it is no longer running
                if (!isActivityExist("ui.MainActivity")) {
                    MainActivity.launch(TeamBuyListActivity.this, 0);
                } else {
                    finish();
                }
                break;

            case R.id.txt_right_title:
                // When the user is not logged in, the tap does nothing.
                boolean isLogin = AppUtils.isLogin();
                if (isLogin) {
                    startActivity(TeamBuyRecordActivity.createIntent(this));
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event's key code is the same value as keyCode. Default handling still runs
        // afterwards through super, so normal back handling follows the MainActivity launch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!isActivityExist("ui.MainActivity")) {
                MainActivity.launch(TeamBuyListActivity.this, 0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
