/*
 * Ranking list of pets under a title bar, loaded 20 per page from BuyPetRecordPresenter. initView
 * sets up the status bar, title, list and adapter; initData requests the first page;
 * pull-to-refresh requests page 1 again. The presenter answers through showPetList, which ends the
 * refresh indicator and fills the list, or onError, which only ends the refresh. The notice board
 * plays between onStart and onStop.
 */
package cn.qualator.app.ui.home.activity;

import app.util.StatusBarUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.home.adapter.PetRankAdapter;
import cn.qualator.app.ui.homemvp.presenter.BuyPetRecordPresenter;
import cn.qualator.app.ui.homemvp.view.BuyPetRecordView;
import cn.qualator.app.widget.INoticeBoardView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class BuyPetRecordActivity extends BaseActivity<BuyPetRecordPresenter>
        implements BuyPetRecordView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.noticeBoardView)
    INoticeBoardView noticeBoardView;
    private PetRankAdapter adapter;
    /**
     * 1-based page of the latest request; refresh resets it to 1.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_pet_record;
    }

    @Override
    protected BuyPetRecordPresenter createPresenter() {
        return new BuyPetRecordPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The first argument 6 goes unchanged into every request, together with pageNum and a page
        // size of 20.
        presenter.loadPets(6, pageNum, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes showPetList replace the list rather than append.
                pageNum = 1;
                presenter.loadPets(6, pageNum, 20);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Title bar setup; the adapter must be created here before initListener attaches its click
        // listener.
        StatusBarUtil.initStatusBar(this);
        StatusBarUtil.setTitlePadding(this, flTitle);
        txtTitle.setText("集宠榜单");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        adapter = new PetRankAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showPetList(BaseResponse<List<PetInfo>> baseResponse) {
        // pageNum picks which indicator to stop: 1 means a refresh is pending, anything else a
        // load-more.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A non-success response only stops the indicator and leaves the list unchanged.
        if (baseResponse.isSuccess()) {
            List<PetInfo> dataList = baseResponse.getData();
            if (pageNum == 1) {
                // On page 1 the empty layout shows when the data is null or has no items, and
                // setNewData replaces whatever was listed.
                layoutEmpty.setVisibility((dataList != null && dataList.size() > 0) ? View.GONE : View.VISIBLE);
                adapter.setNewData(dataList);
            } else {
                adapter.addData(dataList);
            }
        }
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onError() {
        // Only the refresh indicator is stopped; the list and pageNum stay as they were.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and the back click from the activity's content.
        ButterKnife.bind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers calls made before binding or after unbind. Playing here pairs with
        // stopping in onStop.
        if (null != noticeBoardView) {
            noticeBoardView.setPlaying(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != noticeBoardView) {
            noticeBoardView.setPlaying(false);
        }
    }
}
