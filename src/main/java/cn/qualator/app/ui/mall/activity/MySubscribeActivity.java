/*
 * Lists the brands the user subscribes to, 20 per page: pull-to-refresh restarts at page 1 and
 * load-more asks for the next page. The shared page counter matches each response to its request.
 * Page 1 replaces the list and toggles the empty view, later pages append, and a failed later page
 * steps the counter back. Tapping a brand opens its home page. Tapping its subscribe button
 * subscribes directly, or for a subscribed brand asks for confirmation before unsubscribing. The
 * tapped brand and position are kept in fields so the result callbacks can update that row.
 */
package cn.qualator.app.ui.mall.activity;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.MySubscribePresenter;
import cn.qualator.app.ui.mvp.view.MySubscribeView;
import cn.qualator.app.ui.mall.adapter.BrandZoneAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MySubscribeActivity extends BaseActivity<MySubscribePresenter> implements MySubscribeView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.txt_content)
    TextView txt_content;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BrandZoneAdapter adapter;
    /**
     * Number of the page last requested, starting at 1; the response and error callbacks read it
     * to choose between refresh and load-more handling.
     */
    private int page = 1;
    /**
     * Set on each subscribe-button tap and read by the dialog and both result callbacks, which
     * therefore act on the most recently tapped brand.
     */
    private GoodsBrand selectedBrand;
    /**
     * Created on first use and reused for later prompts.
     */
    private CustomRoundDialog unsubscribeDialog;

    public static Intent newIntent(Context context) {
        return new Intent(context, MySubscribeActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_subscribe;
    }

    @Override
    protected MySubscribePresenter createPresenter() {
        return new MySubscribePresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadSubscribedBrands(page,20);
    }

    @Override
    public void initListener() {
        super.initListener();
        // adapter is created in initView, so initView has to run before this method.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 2 has loaded, load-more asks for page 3; if that fails the
                // callbacks set page back to 2, so the next load-more asks for page 3 again.
                page++;
                presenter.loadSubscribedBrands(page, 20);
            }

            // reload from the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadSubscribedBrands(page, 20);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item click opens the home page of the brand at that position, by its id.
                GoodsBrand brand = MySubscribeActivity.this.adapter.getItem(position);
                startActivity(BrandHomeActivity.createIntent(MySubscribeActivity.this, brand.getBrandId()));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the id check so the result callbacks know which row to refresh.
                MySubscribeActivity.this.position=position;
                int viewId = view.getId();
                if (viewId == R.id.txt_subscribe) {
                    selectedBrand = MySubscribeActivity.this.adapter.getItem(position);
                    if (selectedBrand != null) {
                        if (selectedBrand.isSubscribed()) {
                            // Unsubscribing goes through a confirmation dialog, while a subscribe
                            // request is sent at once.
                            showUnsubscribeDialog();
                        } else {
                            presenter.subscribeBrand(selectedBrand.getBrandId());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("我的订阅");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 12, 12));
        adapter = new BrandZoneAdapter(this, 1);
        recyclerView.setAdapter(adapter);
        txt_content.setText("萌宝，暂时没有内容哦～");
    }


    @OnClick({R.id.img_back})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void onBrandsLoaded(BaseResponse<List<GoodsBrand>> response) {
        // Which indicator to stop depends on whether the last request was for the first page or a
        // later one.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<GoodsBrand> data = response.getData();
            if (page == 1) {
                // Only a first page decides the empty view; a null or empty later page leaves the
                // list unchanged.
                layoutEmpty.setVisibility(data == null || data.size() <= 0 ? View.VISIBLE : View.GONE);
                adapter.setNewData(data);
            } else if (data != null) {
                adapter.addData(data);
            }
        } else if (page > 1) {
            // Undoes the increment made in onLoadMore so the same page is requested again; a
            // failed first page keeps page at 1.
            page--;
        }
    }

    @Override
    public void onSubscribeSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.show("订阅成功");
            if (selectedBrand != null) {
                selectedBrand.setSubscribed(true);
                // notifyItemChanged with the brand as payload redraws only the tapped row.
                adapter.notifyItemChanged(position,selectedBrand);
            }
        }
    }

    @Override
    public void onUnsubscribeSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.show("取消订阅成功");
            if (selectedBrand != null) {
                selectedBrand.setSubscribed(false);
                adapter.notifyItemChanged(position,selectedBrand);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unsubscribeDialog != null) {
            unsubscribeDialog.dismiss();
            unsubscribeDialog = null;
        }
    }


    @Override
    public void onError() {
        // Uses the same indicator choice as onBrandsLoaded, and rolls back a failed later page the
        // same way.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    /**
     * Adapter position of the last tapped subscribe button, used by notifyItemChanged in both
     * result callbacks.
     */
    private int position;

    private void showUnsubscribeDialog() {
        // Text, styling and both buttons are reapplied on every show, even when the dialog is
        // reused.
        if (unsubscribeDialog == null) {
            unsubscribeDialog = new CustomRoundDialog(this, 2);
            unsubscribeDialog.setCanceledOnTouchOutside(true);
        }
        unsubscribeDialog.setContentText("确认不再订阅吗？");
        unsubscribeDialog.setContentGravity(Gravity.CENTER);
        unsubscribeDialog.setContentStyle(1);
        unsubscribeDialog.setDividerColor(ContextCompat.getColor(this, R.color.color_E6E6E6));
        unsubscribeDialog.setCancelTextColor(ContextCompat.getColor(this, R.color.color_888888));
        unsubscribeDialog.setConfirmButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedBrand is read when confirm is pressed, so this is the brand whose button
                // opened the dialog.
                presenter.unsubscribeBrand(selectedBrand.getBrandId());
                unsubscribeDialog.dismiss();
            }
        });
        unsubscribeDialog.setConfirmStyle(R.drawable.btn_shape, ContextCompat.getColor(this, R.color.white));
        unsubscribeDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unsubscribeDialog.dismiss();
            }
        });
        unsubscribeDialog.show();
    }
}
