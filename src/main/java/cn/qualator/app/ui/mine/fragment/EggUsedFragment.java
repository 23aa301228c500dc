/*
 * Provides the fragment_egg_used layout with a bound recycler view and nothing more: no presenter,
 * no data loading and no view setup of its own.
 */
package cn.qualator.app.ui.mine.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;

public class EggUsedFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_egg_used;
    }

    @Override
    protected void loadData() {

    }
}
