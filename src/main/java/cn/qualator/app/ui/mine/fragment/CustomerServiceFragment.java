/*
 * Lists help handbook entries passed in by the caller and opens a detail screen for the entry that
 * is tapped. newInstanceWithHandbooks stores the list in the fragment arguments, and initViews
 * reads it back, builds the list and fills the adapter once. No presenter is created and loadData
 * does nothing, so the list shows only what was passed in.
 */
package cn.qualator.app.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.HandbookInfo;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mine.activity.ManualDetailsActivity;
import cn.qualator.app.ui.mine.adapter.CustomerServiceAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class CustomerServiceFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CustomerServiceAdapter adapter;


    private List<HandbookInfo> handbooks;

    /**
     * The cast to Serializable throws ClassCastException unless the caller passes a List class
     * that implements Serializable, such as ArrayList.
     */
    public static CustomerServiceFragment newInstanceWithHandbooks(List<HandbookInfo> handbookInfos) {
        CustomerServiceFragment fragment = new CustomerServiceFragment();

        Bundle data = new Bundle();
        data.putSerializable("handbookInfo", (Serializable) handbookInfos);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_service;
    }


    @Override
    public void initListener() {
        super.initListener();
        // adapter is created in initViews, so this must run after it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is skipped, so no detail screen is started for it.
                HandbookInfo item = CustomerServiceFragment.this.adapter.getItem(position);
                if (item != null) {
                    startActivity(ManualDetailsActivity.createIntent(getActivity(), item.getHandbookId()));
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // If the argument is missing, handbooks stays null and setNewData below receives null.
        if (getArguments() != null && getArguments().containsKey("handbookInfo")) {
            handbooks = (List<HandbookInfo>) getArguments().getSerializable("handbookInfo");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 0, 0));
        adapter = new CustomerServiceAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Called after the adapter is attached, so the entries appear as soon as the view is set
        // up.
        adapter.setNewData(handbooks);
    }
}
