/*
 * Shows two tabs of egg orders in a ViewPager, each an EggOrderListFragment created for tab index
 * 0 or 1. Two header text views switch between the tabs, and the back view closes the screen.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.fragment.EggOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class EggOrderListActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so nothing in this class may call one.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_egg_order_list;
    }

    @Override
    public void initView() {
        super.initView();
        fragments.add(EggOrderListFragment.newInstanceByTab(0));
        fragments.add(EggOrderListFragment.newInstanceByTab(1));

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps both fragments alive when switching, so
        // neither page is rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @OnClick({R.id.img_back, R.id.txt_order_1, R.id.txt_order_2})
    public void onClick(View view) {
        // txt_order_1 and txt_order_2 map to pager positions 0 and 1, the same order in which
        // initView adds the fragments.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_order_1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.txt_order_2:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
