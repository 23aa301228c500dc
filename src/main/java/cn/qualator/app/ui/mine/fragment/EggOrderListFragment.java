/*
 * Holds a list, an empty layout and a refresh layout for one tab of egg orders. It creates no
 * presenter and loads no data, and the tab number is stored in the arguments under "tab".
 */
package cn.qualator.app.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EggOrderListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The key "tab" must match whatever code reads this argument back.
     */
    public static EggOrderListFragment newInstanceByTab(int tab) {
        EggOrderListFragment fragment = new EggOrderListFragment();

        Bundle data = new Bundle();
        data.putInt("tab", tab);
        fragment.setArguments(data);
        return (fragment);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this fragment has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_egg_order_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

    }
}
