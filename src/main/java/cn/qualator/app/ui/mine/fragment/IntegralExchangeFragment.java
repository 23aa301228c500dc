/*
 * Shows the user's points-exchange records in a paged vertical list of 20 per page, with
 * pull-to-refresh and load-more. pageIndex is shared by the listeners, loadData and the result
 * callbacks: requests read it, load-more raises it, and failures lower it again. Page 1 replaces
 * the rows and sets the empty view, while later pages append. Tapping a record opens order details
 * or coupon details according to its category.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ScoreGoodsRecord;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mine.activity.ExchangeCouponActivity;
import cn.qualator.app.ui.mine.activity.ExchangeOrderDetailsActivity;
import cn.qualator.app.ui.mine.adapter.ExchangeRecordAdapter;
import cn.qualator.app.ui.mvp.presenter.ExchangeRecordPresenter;
import cn.qualator.app.ui.mvp.view.ExchangeRecordView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class IntegralExchangeFragment extends BaseFragment<ExchangeRecordPresenter> implements ExchangeRecordView {
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private ExchangeRecordAdapter adapter;

    /**
     * One-based page of the most recent request.
     */
    private int pageIndex=1;

    @Override
    protected ExchangeRecordPresenter createPresenter() {
        return new ExchangeRecordPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the reply handler can tell which page the reply
                // belongs to.
                pageIndex++;
                presenter.loadExchangeRecords(pageIndex,20);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.loadExchangeRecords(pageIndex,20);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                ScoreGoodsRecord item= IntegralExchangeFragment.this.adapter.getItem(position);
                // Category 1 opens order details and category 2 opens coupon details, both keyed
                // by the order number. Other categories do nothing.
                if(item!=null){
                    if(item.getCategory()==1){
                        startActivity(ExchangeOrderDetailsActivity.createIntent(getActivity(),item.getOrderNo()));
                    }else if(item.getCategory()==2){ //优惠券
                        startActivity(ExchangeCouponActivity.newIntent(getActivity(),item.getOrderNo()));
                    }
                }
            }
        });
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0,0,0,0));

        adapter=new ExchangeRecordAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        txtContent.setText("暂无积分兑换记录哦～");
        imgEmpty.setImageResource(R.drawable.icon_integral_empty);
    }

    @Override
    protected void loadData() {
        presenter.loadExchangeRecords(pageIndex,20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_exchange;
    }

    @Override
    public void onError() {
        // A failed later page is rolled back. For example, if load-more to page 3 fails, pageIndex
        // returns to 2 and the next load-more asks for page 3 again.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageIndex--;
        }
    }

    @Override
    public void onExchangeRecordResult(BaseResponse<List<ScoreGoodsRecord>> res) {
        // The indicator is picked by the page just requested. An unsuccessful later page is rolled
        // back here, as in onError.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            if (!res.isSuccess()) pageIndex--;
        }
        if (res.isSuccess()) {
            List<ScoreGoodsRecord> data=res.getData();
            // Page 1 passes data to the adapter as is, even null, and toggles the empty view.
            // Later pages append only non-empty data and leave the empty view as it was.
            if(pageIndex==1){
                layoutEmpty.setVisibility(data != null && data.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(data);
            }else{
                if(data!=null && data.size()>0) adapter.addData(data);
            }
        }
    }
}
