/*
 * Shows a paged, pull-to-refresh list of wallet notices and opens a detail screen for the record a
 * notice points to. Loading goes through the presenter, which reports back through showMessages or
 * onError; both first end the refresh or load-more animation, chosen by whether the page counter
 * is 1, and then handle the result. The page counter is shared between the refresh listener,
 * onResume and these callbacks: it is reset to 1 for a reload, raised before a load-more and
 * lowered again when that load fails. The back button, the back key and any tap on a notice's
 * details row also trigger presenter.loadColumnArticles(5, 0).
 */
package cn.qualator.app.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.message.presenter.ArticlePresenter;
import cn.qualator.app.ui.mall.activity.RefundDetailsActivity;
import cn.qualator.app.ui.message.adapter.WalletNoticeAdapter;
import cn.qualator.app.ui.message.view.MessageBasicView;
import cn.qualator.app.ui.mine.activity.CouponActivity;
import cn.qualator.app.ui.mine.activity.OrderDetailsActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class WalletNoticeActivity extends BaseActivity<ArticlePresenter> implements MessageBasicView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * Created in initView; initListener attaches a click listener to it, so initView has to run
     * before initListener.
     */
    private WalletNoticeAdapter adapter;
    /**
     * Current page number, starting at 1; page 1 means the list is replaced, any higher page means
     * results are appended.
     */
    private int page = 1;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, WalletNoticeActivity.class);
        return intent;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        response.isSuccess();
    }

    /**
     * Example: after load-more raises page from 2 to 3, a failed response drops it back to 2, so
     * the next load-more asks for page 3 again; on page 1 a failure just leaves the old list in
     * place.
     */
    @Override
    public void showMessages(BaseResponse<List<Message>> response) {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (response.isSuccess()) {
            List<Message> messageList = response.getData();
            // The first page decides the empty view: it shows only when the list is null or empty,
            // and setNewData then replaces whatever the adapter held.
            if (page == 1) {
                if (messageList != null && messageList.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }

                adapter.setNewData(messageList);
            } else {
                // Later pages append only non-empty results; an empty later page adds nothing but
                // keeps the raised page number.
                if (messageList != null && messageList.size() > 0) {
                    adapter.addData(messageList);
                }
            }
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_notice;
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadMessages(5, 0, page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadMessages(5, 0, page, 20);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int positon) {
                if (view.getId() == R.id.rl_details) {
                    Message message = WalletNoticeActivity.this.adapter.getItem(positon);
                    // The refer type selects the destination. The withdraw, after_sales and order
                    // types need a linked record that is present and valid, and show a toast
                    // instead when it is not. my_coupon needs no record, and any other type opens
                    // nothing.
                    if ("withdraw".equals(message.getRefer_type())) {
                        Message.MessageWithdrawRecord record = message.getWithdraw_record_info();
                        if (record == null || !record.is_valid) {
                            AppUtils.showToast("相关内容已删除");
                        } else {
                            Intent intent = WithdrawalMessageActivity.createIntent(WalletNoticeActivity.this, record);
                            startActivity(intent);
                        }
                    } else if ("my_coupon".equals(message.getRefer_type())) {
                        startActivity(CouponActivity.createCouponIntent(WalletNoticeActivity.this));
                    } else if ("after_sales".equals(message.getRefer_type())) {
                        Message.MessageAfterSales record = message.getAfter_sales_info();
                        if (record == null || !record.is_valid) {
                            AppUtils.showToast("相关内容已删除");
                        } else {
                            Intent intent = RefundDetailsActivity.createIntent(WalletNoticeActivity.this, record.id);
                            startActivity(intent);
                        }
                    } else if ("order".equals(message.getRefer_type())) {
                        Message.MessageOrder record = message.getOrder_info();
                        if (record == null || !record.is_valid) {
                            AppUtils.showToast("相关内容已删除");
                        } else {
                            Intent intent = OrderDetailsActivity.createIntent(WalletNoticeActivity.this, record.id);
                            startActivity(intent);
                        }
                    }
                    // Runs after every details-row click, whichever branch was taken, even when
                    // only a toast was shown.
                    presenter.loadColumnArticles(5, 0);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        txtTitle.setText("钱包通知");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 12, 12));

        adapter = new WalletNoticeAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        // Back button: loadColumnArticles is issued before finish(), the same call the back key
        // and the details row make.
        presenter.loadColumnArticles(5, 0);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onError() {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            // Only a failed load-more rolls back the counter; a failed refresh keeps page at 1.
            page--;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gets the same extra call, and returning super.onKeyDown keeps the default
        // back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            presenter.loadColumnArticles(5, 0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected ArticlePresenter createPresenter() {
        return new ArticlePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first start, reloads from page 1, so the list is refreshed
        // when the user returns from a detail screen.
        page = 1;
        presenter.loadMessages(5, 0, page, 20);
    }
}
