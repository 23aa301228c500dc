/*
 * Minimal fragment that inflates R.layout.fragment_gpet, loads nothing and supplies a null
 * presenter.
 */
package cn.qualator.app.ui.group.fragment;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;

public class QualatorFragment extends BaseFragment {
    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gpet;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
