/*
 * Lists the user's saved addresses of one category in a pull-to-refresh list that loads 20 at a
 * time. From the list the user can edit an address or, when the screen was started in select mode,
 * pick one and return it to the caller. The presenter fetches each page and answers through
 * showAddresses or onError, and both read the shared page field to tell whether a refresh or a
 * load-more has ended. page goes back to 1 on every resume and on pull-to-refresh, so returning
 * from the add or edit screen reloads the first page. A long press on an item copies its contact
 * text to the clipboard.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.AddressListPresenter;
import cn.qualator.app.ui.mine.adapter.AddressManageAdapter;
import cn.qualator.app.ui.view.AddressView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.List;

public class AddressManageActivity extends BaseActivity<AddressListPresenter> implements AddressView {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and cleared by the binding's
     * unbind, so they are null before and after that span.
     */
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manage;
    }

    /**
     * The number of addresses asked for in every request, whether a refresh or a load-more.
     */
    private static final int PAGE_SIZE = 20;
    private AddressManageAdapter adapter;
    /**
     * The 1-based number of the page most recently requested; showAddresses and onError both use
     * page == 1 to tell a refresh from a load-more.
     */
    private int page = 1;
    /**
     * Read from the "isSelect" extra; only when true does tapping an item's row return that
     * address to the caller.
     */
    private boolean selectMode;
    private int total;
    //1 普通地址 2 发货地址
    private int category;

    @Override
    public void initListener() {
        super.initListener();
        // Callback a starts again from page 1. Callback c raises page before loading, so page
        // names the page just requested; a failed later page steps it back.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadAddresses(category,page,PAGE_SIZE);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                presenter.loadAddresses(category,page,PAGE_SIZE);
            }
        });
        // The long press builds one line of the form "name: … phone: … address: …", with province,
        // city, area and detail joined without separators. It copies that line and returns true so
        // the press counts as handled.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
                Address item = (Address) adapter.getItem(position);
                if (item != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("姓名：" + item.getContact() + " ");
                    sb.append("手机号：" + item.getMobile() + " ");
                    sb.append("地址：" + item.getProvince_name() + item.getCity_name() + item.getArea_name() + item.getDetail_address());
                    AppUtils.copyToClipboard(AddressManageActivity.this, sb.toString());
                }
                return true;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are told apart by view id: the row (ll_layout) acts only in select
                // mode, and the edit button opens AddAddressActivity for that position.
                switch (view.getId()) {
                    case R.id.ll_layout:
                        if (!selectMode) {
                            return;
                        }
                        Intent intent = new Intent();
                        // The item is cast to Serializable, so Address must implement it or this
                        // cast throws. The caller receives it under "address" with RESULT_OK, and
                        // this screen then closes.
                        intent.putExtra("address", (Serializable) AddressManageActivity.this.adapter.getItem(position));
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case R.id.txt_edit_address:
                        //编辑
                        startActivity(AddAddressActivity.newIntent(AddressManageActivity.this, AddressManageActivity.this.adapter.getItem(position),category));
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Without extras the category is 1 and select mode is off. Category 1 takes its title from
        // a string resource, 2 is titled as shipping-address management, and any other value keeps
        // the layout's own title.
        category = getIntent().getIntExtra("category", 1);
        selectMode = getIntent().getBooleanExtra("isSelect", false);
        if (category == 1) {
            txtTitle.setText(R.string.mine_address_manage);
        } else if (category == 2) {
            txtTitle.setText("发货地址管理");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        // The adapter is created here, and initListener registers listeners on it, so initListener
        // must run after initView or it dereferences null.
        adapter = new AddressManageAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected AddressListPresenter createPresenter() {
        return new AddressListPresenter(this);
    }

    @Override
    public void onError() {
        // Example: a load-more for page 3 fails, so page drops to 2 and the next pull-up asks for
        // page 3 again. A failed first page leaves page at 1.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page -= 1;
        }
    }

    @Override
    public void showAddresses(BaseResponse<List<Address>> response) {
        // The refresh or load-more indicator stops before the response is examined, so it also
        // ends when the server reports failure.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            total = response.getTotal();
            List<Address> list = response.getData();
            // Page 1 replaces the list and shows the empty view when data is null or empty. Later
            // pages append. A failed response ends the refresh and steps page back on a later page.
            if (page == 1) {
                // Example: page 1 with 0 items shows layout_empty, while page 1 with 3 items hides
                // it.
                layoutEmpty.setVisibility((list != null && list.size() > 0) ? View.GONE : View.VISIBLE);
                adapter.setNewData(list);
            } else if (list != null) {
                // A later page whose data is null leaves the list as it is.
                adapter.addData(list);
            }
        } else if (page > 1) {
            page -= 1;
        }
    }

    /**
     * Both clicks arrive through the view binding. Adding an address also has to pass
     * AppUtils.isClickAllowed, and it opens the edit screen with a null address for the current
     * category.
     */
    @OnClick({R.id.img_back, R.id.txt_add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_add_address:
                if (AppUtils.isClickAllowed()) {
                    startActivity(AddAddressActivity.newIntent(this, null,category));
                }
                break;
        }
    }

    /**
     * Builds the launch intent; its isSelect and category values become the extras that initView
     * reads.
     */
    public static Intent createIntent(Context context, boolean isSelect, int category) {
        Intent intent = new Intent(context, AddressManageActivity.class);
        intent.putExtra("isSelect", isSelect);
        intent.putExtra("category", category);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so an address added or edited elsewhere shows
        // without a manual pull. Resetting page makes the answer count as a refresh.
        page = 1;
        presenter.loadAddresses(category, page, PAGE_SIZE);
    }
}
