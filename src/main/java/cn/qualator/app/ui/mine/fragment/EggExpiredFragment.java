/*
 * Supplies the fragment_egg_expired layout with a bound recycler view; it has no presenter, loads
 * no data and adds nothing to the base view setup.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;

public class EggExpiredFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this fragment has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_egg_expired;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
    }
}
