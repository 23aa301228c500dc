/*
 * Shows the user's owned items in a two-column staggered grid with pull-to-refresh and load-more,
 * plus two summary lines of totals. The presenter made in createPresenter is asked for a page in
 * initData and again by the refresh listener. Its answers come back through onOwnBuyLoaded or
 * onError. The shared pageIndex field decides whether a response replaces the list and summary
 * (page 1) or is appended, and which refresh indicator to close. Tapping an item opens a detail
 * dialog, which is kept so onDestroy can dismiss it.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.OwnBuyDetailDialog;
import cn.qualator.app.model.bean.OwnBuy;
import cn.qualator.app.model.bean.OwnBuyList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.OwnBuyAdapter;
import cn.qualator.app.ui.mvp.presenter.OwnBuyPresenter;
import cn.qualator.app.ui.mvp.view.OwnBuyView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Objects;

/**
 * 我拥有的
 *
 */
public class OwnBuyActivity extends BaseActivity<OwnBuyPresenter> implements OwnBuyView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * Created in initView. initListener registers the item click listener on it, so initView has
     * to have run before initListener.
     */
    private OwnBuyAdapter ownBuyAdapter;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.txt_other_count)
    TextView txtOtherCount;

    /**
     * 1-based number of the last page requested. onOwnBuyLoaded and onError read it to tell a
     * refresh from a load-more.
     */
    private int pageIndex = 1;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, OwnBuyActivity.class);

        return intent;
    }

    /**
     * Last dialog shown, held only so onDestroy can dismiss it.
     */
    private Dialog detailDialog;
    private void showDetailDialog(OwnBuy ownBuy) {

        // The listener passed is empty, so closing the dialog causes nothing here.
        detailDialog = OwnBuyDetailDialog.with(this, ownBuy)
                .setListener(dialog -> { })
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_own_buy;
    }

    @Override
    public void initData() {
        super.initData();

        // First load asks for page 1 with 100 items per page.
        presenter.getOwnBuyList(pageIndex, 100);
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 so that the response replaces the list and summary
                // instead of appending.
                pageIndex = 1;
                presenter.getOwnBuyList(pageIndex, 100);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Later pages request 100 items, like the first page, and are appended to what is already shown.
                pageIndex++;
                presenter.getOwnBuyList(pageIndex, 100);
            }
        });

        ownBuyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OwnBuy ownBuy = ownBuyAdapter.getItem(position);
                // The dialog opens only when AppUtils.isNotFastClick returns true; otherwise the
                // tap is ignored.
                if (AppUtils.isNotFastClick()) {
                    showDetailDialog(ownBuy);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        txtTitle.setText("我拥有的");
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarPadding(this, flTitle);

        //列表设置相关
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 2, StaggeredGridLayoutManager.VERTICAL)); //创建布局管理

        // Both spacing values go to StaggerGridItemDecoration with a span count of 2, matching the
        // two columns of the layout manager above.
        int normal = 4;
        int gap = 8;
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this, normal, normal, 0, gap, gap, 2)); //添加分割线

        ownBuyAdapter = new OwnBuyAdapter(this);
        recyclerView.setAdapter(ownBuyAdapter); //设置适配器
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected OwnBuyPresenter createPresenter() {
        return new OwnBuyPresenter(this);
    }

    @OnClick({R.id.img_back})
    public void onClick() {

        finish();
    }

    @Override
    public void onError() {
        // A failed refresh only closes the refresh header. A failed load-more also steps pageIndex
        // back, e.g. from 3 to 2, so the next load-more asks for page 3 again.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageIndex--;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != detailDialog) {
            detailDialog.dismiss();
            detailDialog = null;
        }
    }

    @Override
    public void onOwnBuyLoaded(BaseResponse<List<OwnBuyList>> baseResponse) {
        // The indicator to close is chosen from pageIndex, so it must still hold the page that was
        // requested.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        // On a failed response or empty data only the indicator is closed. The list, the summary
        // and pageIndex stay as they were.
        if (baseResponse.isSuccess()) {
            List<OwnBuyList> ownBuyLists = baseResponse.getData();
            if (null != ownBuyLists && ownBuyLists.size() > 0) {
                // Only the first element of the data list is read. It carries both the totals and
                // this page's items.
                OwnBuyList ownBuyList = ownBuyLists.get(0);
                if (null != ownBuyList) {
                    List<OwnBuy> notes = ownBuyList.getList();
                    if (pageIndex == 1) {

                        // A null total count shows as 0. For example, totalNum 5 and totalAmount
                        // 120 read as 拥有 5 件好物，总价值约 ¥120. The other totals are joined into the
                        // text as returned.
                        txtAmount.setText("拥有 " + (Objects.isNull(ownBuyList.getTotalNum()) ? 0 : ownBuyList.getTotalNum().intValue()) + " 件好物，总价值约 ¥" + ownBuyList.getTotalAmount());
                        txtOtherCount.setText("已拥有 " + ownBuyList.getPetNum() + " 只宠物，" + ownBuyList.getMallNum() + " 件宠物用品");

                        // The empty view is set only for page 1. A later page leaves its
                        // visibility unchanged, even when that page has no items.
                        layoutEmpty.setVisibility(null == notes || notes.size() <= 0 ? View.VISIBLE : View.GONE);
                        ownBuyAdapter.setNewData(notes);
                    } else {
                        ownBuyAdapter.addData(notes);
                    }
                }
            }
        }
    }
}
