/*
 * Shows a paged vertical list of brands for one tab, asking the presenter for 20 brands per page
 * and drawing the result in showBrands or onError. The tab and category id come from newInstance's
 * arguments and pick the request: tab 0 loads brands with no category, tab 1 uses the second-tab
 * request, and any other tab filters by categoryId. Every load path shares the page counter:
 * onRefresh sets it to 1, loadNextPage raises it, and a failure moves it back so the next attempt
 * asks for the same page. An optional RefreshCallback is told when a refresh or load-more has
 * ended.
 */
package cn.qualator.app.ui.mall.fragment;

import app.util.LoginNavigator;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mvp.presenter.BrandZonePresenter;
import cn.qualator.app.ui.mvp.view.BrandZoneView;
import cn.qualator.app.ui.mall.activity.BrandHomeActivity;
import cn.qualator.app.ui.mall.adapter.BrandZoneAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import app.account.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * @描述 品牌专区Fragment
 */
public class BrandZoneFragment extends BaseFragment<BrandZonePresenter> implements BrandZoneView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.txt_content)
    TextView txt_content;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;

    private BrandZoneAdapter adapter;
    private RefreshCallback loadListener;
    private int tab;//所选Tab位置
    private int categoryId;
    private int page = 1;

    /**
     * The values travel in the argument Bundle under "tab" and "categoryId", and initViews reads
     * them back.
     */
    public static BrandZoneFragment newInstance(int tab, int categoryId) {
        BrandZoneFragment fragment = new BrandZoneFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("tab", tab);
        arguments.putInt("categoryId", categoryId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_zone;
    }

    @Override
    protected BrandZonePresenter createPresenter() {
        return new BrandZonePresenter(this);
    }

    /**
     * tab and categoryId are set only in initViews, and both stay 0 until then, which picks the
     * uncategorised branch.
     */
    @Override
    protected void loadData() {
        switch (tab) {
            case 0:
                presenter.loadBrands(null, page, 20);
                break;
            case 1:
                presenter.loadSecondTabBrands(page, 20);
                break;
            default:
                presenter.loadBrands(categoryId, page, 20);
                break;
        }
    }


    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);

        // Each key is checked on its own, so a missing key leaves its field at 0.
        if (getArguments() != null && getArguments().containsKey("tab")) {
            tab = getArguments().getInt("tab");
        }
        if (getArguments() != null && getArguments().containsKey("categoryId")) {
            categoryId = getArguments().getInt("categoryId");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(activity, 0, 0, 0, 12, 12));
        adapter = new BrandZoneAdapter(activity, 0);
        recyclerView.setAdapter(adapter);

        //设置空视图
        txt_content.setText("萌宝，暂时没有内容哦～");
        imgEmpty.setImageResource(R.drawable.img_empty_1);
    }

    @Override
    public void initListener() {
        super.initListener();

        // A brand page opens only for a logged-in user, and anyone else is sent to login. The
        // outer adapter field is named in full because the callback parameter hides it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (UserManager.isLoggedIn()) {
                    startActivity(BrandHomeActivity.createIntent(activity, BrandZoneFragment.this.adapter.getItem(position).getBrandId()));
                } else {
                    LoginNavigator.getInstance().toLogin(activity);
                }
            }
        });
    }

    public void onRefresh() {
        page = 1;
        switch (tab) {
            case 0:
                presenter.loadBrands(null, page, 20);
                break;
            case 1:
                presenter.loadSecondTabBrands(page, 20);
                break;
            default:
                presenter.loadBrands(categoryId, page, 20);
                break;
        }
    }

    /**
     * The counter rises before the request, so page already names the page asked for when the
     * answer comes back. For example, from page 2 this asks for page 3, and a failure returns it
     * to 2.
     */
    public void loadNextPage() {
        page += 1;
        switch (tab) {
            case 0:
                presenter.loadBrands(null, page, 20);
                break;
            case 1:
                presenter.loadSecondTabBrands(page, 20);
                break;
            default:
                presenter.loadBrands(categoryId, page, 20);
                break;
        }
    }

    @Override
    public void showBrands(BaseResponse<List<GoodsBrand>> response) {
        // page shows which gesture ended: 1 means a refresh and any higher value means a
        // load-more.
        if (loadListener != null) {
            if (page == 1) {
                loadListener.finishRefresh();
            } else {
                loadListener.finishLoadMore();
            }
        }

        if (response.isSuccess()) {
            List<GoodsBrand> goodsBrandList = response.getData();
            if (page == 1) {
                // Only the first page controls the empty view: a null or empty list shows it, and
                // any brands hide it. setNewData replaces the whole list, while later pages append
                // and leave the empty view as it is.
                layoutEmpty.setVisibility(goodsBrandList != null && goodsBrandList.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(goodsBrandList);
            } else if (goodsBrandList != null) {
                adapter.addData(goodsBrandList);
            }

        } else if (page > 1) {
            // Moving back lets the next loadNextPage ask for the same page again, and a failed
            // first page leaves the list untouched.
            page -= 1;
        }
    }

    @Override
    public void onError() {
        // Both indicators end here whatever page is. For example, an error while loading page 4
        // leaves page at 3.
        if (page > 1) {
            page -= 1;
        }
        if (loadListener != null) {
            loadListener.finishRefresh();
            loadListener.finishLoadMore();
        }
    }

    public void setLoadListener(RefreshCallback loadListener) {
        // A null argument is ignored, so this method can never clear a listener once one is set.
        if (loadListener != null) this.loadListener = loadListener;
    }
}
