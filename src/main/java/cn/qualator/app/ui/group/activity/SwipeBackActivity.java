/*
 * Base for screens that can be closed with an edge swipe, built on SwipeBackActivityHelper. A
 * subclass supplies its layout through getContentLayoutId and its presenter through
 * createPresenter. initView creates the presenter and then the helper, and onPostCreate forwards
 * to the helper. findViewById falls back to the helper for views the activity's own lookup cannot
 * find.
 */
package cn.qualator.app.ui.group.activity;

import android.os.Bundle;
import android.view.View;

import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public abstract class SwipeBackActivity<T extends BasePresenter> extends BaseActivity {

    /**
     * Null until initView runs; findViewById skips the fallback while it is null.
     */
    private SwipeBackActivityHelper swipeBackHelper;
    protected T presenter;

    protected abstract int getContentLayoutId();

    @Override
    protected abstract T createPresenter();

    @Override
    protected int getLayoutId() {
        return getContentLayoutId();
    }

    @Override
    public View findViewById(int id) {
        View view = super.findViewById(id);
        // Asks the helper only when the normal lookup misses.
        if (view == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        presenter = createPresenter();
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Uses the helper without a null check, so initView must already have run by this point.
        swipeBackHelper.onPostCreate();
    }
}
