/*
 * Inflates fragment_edit_merchant_info and nothing more: createPresenter returns null, and
 * loadData does nothing.
 */
package cn.qualator.app.ui.group.fragment;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;

/**
 * @Description 商家信息
 */
public class EditMerchantInfoFragment extends BaseFragment {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_merchant_info;
    }
}
