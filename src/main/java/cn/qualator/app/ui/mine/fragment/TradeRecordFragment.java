/*
 * Shows wallet records as a paged list for the action code given at creation, requesting 20 per
 * page through WalletRecordPresenter, which answers through showWalletRecords or onError. As in
 * the trend list, the page field is set or advanced before each request and stepped back when a
 * later page fails. Each response passes through the records buffer: page 1 replaces the adapter
 * data with a copy of it, and later pages append it.
 */
package cn.qualator.app.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.WalletRecord;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mine.presenter.WalletRecordPresenter;
import cn.qualator.app.ui.mine.adapter.TradeRecordAdapter;
import cn.qualator.app.ui.view.WalletRecordView;
import cn.qualator.app.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TradeRecordFragment extends BaseFragment<WalletRecordPresenter> implements WalletRecordView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private int page = 1;
    /**
     * Stays 0 when the arguments carry no "action"; it is passed to the presenter unchanged.
     */
    private int action;
    /**
     * Scratch buffer that is cleared and refilled from each successful response.
     */
    private List<WalletRecord> records = new ArrayList<>();

    private PairActionListener loadListener;

    private TradeRecordAdapter adapter;

    /**
     * The code is stored under "action", which initViews reads back.
     */
    public static TradeRecordFragment newInstance(int action) {
        TradeRecordFragment fragment = new TradeRecordFragment();
        Bundle args = new Bundle();
        args.putInt("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trade_record;
    }

    @Override
    protected WalletRecordPresenter createPresenter() {
        return new WalletRecordPresenter(this);
    }

    @Override
    public void initViews(View root) {
        super.initViews(root);
        if (getArguments() != null && getArguments().containsKey("action")) {
            action = getArguments().getInt("action");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 0, 0));
        adapter = new TradeRecordAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Page 1 makes showWalletRecords replace the list rather than append.
        page = 1;
        presenter.loadWalletRecords(action, page, 20);
    }


    public void loadNextPage() {
        // Advanced before the request and stepped back on failure, so a failed page 2 is requested
        // again on the next call.
        page ++ ;
        presenter.loadWalletRecords(action, page, 20);
    }
    public void setLoadListener(PairActionListener loadListener) {
        // A null argument is ignored, so any earlier listener stays in place.
        if (loadListener != null) {
            this.loadListener = loadListener;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void showWalletRecords(BaseResponse<List<WalletRecord>> response) {
        // The listener is told before the success check, so loading state ends on failures too.
        if (loadListener!=null) {
            if (page==1) {
                loadListener.onSecondaryAction();
            } else {
                loadListener.onPrimaryAction();
            }
        }
        if (response.isSuccess()) {
            List<WalletRecord> list = response.getData();
            // Clearing first keeps records from mixing two pages.
            records.clear();
            records.addAll(list);
            if (page==1) {
                layoutEmpty.setVisibility(records!=null&&records.size()>0? View.GONE:View.VISIBLE);
                // hand the adapter its own copy, since records is reused for every page
                adapter.setNewData(new ArrayList<>(records));
            } else {
                // An empty later page adds nothing, so reaching the end leaves the list as it was.
                if (records.size()>0) {
                    adapter.addData(records);
                }
            }
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void onError() {
        if (loadListener!=null) {
            if (page==1) {
                loadListener.onSecondaryAction();
            } else {
                loadListener.onPrimaryAction();
            }
        }
        // Mirrors the rollback in showWalletRecords for failures that never produced a response.
        if (page > 1) {
            page--;
        }
    }



    public void onRefresh() {
        // Restarts at page 1 so the results replace the list.
        page = 1;
        presenter.loadWalletRecords(action, page, 20);
    }

}
