/*
 * Shows a paged list of trade and logistics messages and sends each tapped message to a matching
 * detail screen. The presenter loads pages into the adapter through showMessages. pageIndex is
 * shared by the refresh listener, the result callbacks and onError, so a failed page can be asked
 * for again. A tap stores the message in clickedMessage; shipping messages then ask the presenter
 * for logistics, and showLogistics reads clickedMessage again to pick the tracking screen or a
 * toast. Before it opens another screen or closes, the activity calls
 * presenter.loadColumnArticles(2, 0).
 */
package cn.qualator.app.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import cn.qualator.app.model.bean.LookLogistics;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.message.presenter.MessagePresenter;
import cn.qualator.app.ui.message.view.LogisticsMessageView;
import cn.qualator.app.ui.mall.activity.LogisticsPackActivity;
import cn.qualator.app.ui.mall.activity.ProductOrderDetailsActivity;
import cn.qualator.app.ui.mall.activity.RefundDetailsActivity;
import cn.qualator.app.ui.message.adapter.LogisticsMessageAdapter;
import cn.qualator.app.ui.mine.activity.LookLogisticsActivity;
import cn.qualator.app.ui.mine.activity.OrderDetailsActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class LogisticsMessageActivity extends BaseActivity<MessagePresenter> implements LogisticsMessageView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page currently requested, starting at 1. It goes up before a load-more request and comes
     * back down when that page fails: at 3, a failed load-more returns it to 2, so the next pull
     * asks for 3 again. Whether it equals 1 also tells showMessages and onError which animation to
     * end.
     */
    private int pageIndex = 1;

    private LogisticsMessageAdapter messageAdapter;
    /**
     * Message tapped last. showLogistics reads its refer type and order info when the logistics
     * reply arrives, so a new tap before that reply changes which branch handles it.
     */
    private Message clickedMessage;

    public static Intent createIntent(Context context) {
        return new Intent(context, LogisticsMessageActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-button click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Requests the first page when the screen starts; the result arrives in showMessages or,
        // on failure, in onError.
        presenter.loadMessages(2, 0, pageIndex, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh restarts at page 1 and load-more asks for the next page. This method
        // also needs messageAdapter, which initView creates, so initView must have run first.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshItem) {
                pageIndex = 1;
                presenter.loadMessages(2, 0, pageIndex, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshItem) {
                pageIndex++;
                presenter.loadMessages(2, 0, pageIndex, 20);
            }
        });
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A message whose order is flagged invalid only gets a toast. One with no order,
                // or with an order id of 0 or less, does nothing.
                clickedMessage = messageAdapter.getItem(position);
                Message.MessageOrder messageOrder = clickedMessage.getOrder_info();
                if (messageOrder != null && messageOrder.is_valid == false) {
                    AppUtils.showToast("相关内容已删除");
                    return;
                }
                if (messageOrder != null && messageOrder.id > 0) {
                    // The refer type decides which screen opens; shipping messages first query the logistics
                    if (clickedMessage != null && "order".equals(clickedMessage.getRefer_type())) {
                        startActivity(OrderDetailsActivity.createIntent(LogisticsMessageActivity.this, messageOrder.id));
                        presenter.loadColumnArticles(2, 0);
                    } else if (clickedMessage != null && "goods_order".equals(clickedMessage.getRefer_type())) {
                        startActivity(ProductOrderDetailsActivity.createIntent(LogisticsMessageActivity.this, messageOrder.id));
                        presenter.loadColumnArticles(2, 0);
                    } else if (clickedMessage != null && "order_shipping".equals(clickedMessage.getRefer_type())) {
                        // The tracking screen waits for showLogistics; "pet" is the type sent for
                        // these orders.
                        presenter.loadLogistics(messageOrder.id, "pet");
                    } else if (clickedMessage != null && "goods_order_shipping".equals(clickedMessage.getRefer_type())) {
                        // goods_order_shipping with more than one shipment opens the pack list
                        // (for example shipping_count 2). A count of 1 or 0 queries logistics for
                        // the single order with type "goods".
                        if (messageOrder.shipping_count > 1) {
                            startActivity(LogisticsPackActivity.getStartIntent(LogisticsMessageActivity.this, messageOrder.id));
                            presenter.loadColumnArticles(2, 0);
                        } else {
                            presenter.loadLogistics(messageOrder.id, "goods");
                        }
                    } else if (clickedMessage != null && "after_sales".equals(clickedMessage.getRefer_type())) {
                        startActivity(RefundDetailsActivity.createIntent(LogisticsMessageActivity.this, messageOrder.id));
                        presenter.loadColumnArticles(2, 0);

                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("交易物流");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        // The adapter is created here, before initListener attaches its item click listener to it.
        messageAdapter = new LogisticsMessageAdapter(this);
        recyclerView.setAdapter(messageAdapter);
    }

    @OnClick({R.id.img_back})
    public void onClick() {
        // Runs the same presenter call as the back key, then closes the screen.
        presenter.loadColumnArticles(2, 0);
        finish();
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void showMessages(BaseResponse<List<Message>> response) {
        // Ends whichever animation matches the page that was requested, even when the reply
        // failed.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<Message> messageList = response.getData();
            if (pageIndex == 1) {
                // Page 1 replaces the list and shows the empty view only when the list is null or
                // empty. Later pages append non-empty results and never change the empty view.
                layoutEmpty.setVisibility((messageList != null && messageList.size() > 0) ? View.GONE : View.VISIBLE);
                messageAdapter.setNewData(messageList);
            } else {
                if (messageList != null && messageList.size() > 0) {
                    messageAdapter.addData(messageList);
                }
            }
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onError() {
        // Failure path: the same animation handling as showMessages, and a failed load-more moves
        // pageIndex back by one.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageIndex--;
        }
    }

    @Override
    public void showLogistics(BaseResponse<List<LookLogistics>> response) {
        // Filled only by the branches that fall through to the toast at the end.
        String message = "";
        if (response.isSuccess()) {
            List<LookLogistics> lookLogisticsList = response.getData();
            // A missing or empty list ends here without any toast; only the first entry is used
            // after this.
            if (lookLogisticsList == null || lookLogisticsList.size() <= 0) {
                return;
            }
            LookLogistics lookLogistics = lookLogisticsList.get(0);
            // The branch follows the refer type of clickedMessage, which is the message tapped
            // most recently.
            if (clickedMessage != null && "order_shipping".equals(clickedMessage.getRefer_type())) {
                // A non-empty trail URL opens the tracking screen with mode 0; without one, the
                // entry's own message is toasted.
                if (lookLogistics != null && !TextUtils.isEmpty(lookLogistics.getTrailUrl())) {
                    Intent intent = LookLogisticsActivity.newIntent(this, lookLogistics.getData(), lookLogistics.getTrailUrl(), 0);
                    startActivity(intent);
                    presenter.loadColumnArticles(2, 0);
                    return;
                }
                message = lookLogistics.getMessage();
            } else if (clickedMessage != null && "goods_order_shipping".equals(clickedMessage.getRefer_type())) {
                Message.MessageOrder messageOrder = clickedMessage.getOrder_info();
                // Rechecks the order. Missing or invalid shows the deleted-content toast, and an
                // id of 0 or less ends silently. Otherwise a trail URL opens the goods tracking
                // screen with carrier, tracking number, mode 1 and the order image.
                if (messageOrder == null || messageOrder.is_valid == false) {
                    message = "相关内容已删除";
                } else {
                    if (messageOrder.id <= 0) {
                        return;
                    }
                    if (lookLogistics != null && !TextUtils.isEmpty(lookLogistics.getTrailUrl())) {
                        Intent intent = LookLogisticsActivity.newIntentWithGoods(LogisticsMessageActivity.this, lookLogistics.getData(), lookLogistics.getTrailUrl(), lookLogistics.getCom(), lookLogistics.getNu(), 1, messageOrder.image_url);
                        startActivity(intent);
                        presenter.loadColumnArticles(2, 0);
                        return;
                    }
                    message = lookLogistics.getMessage();
                }
            } else {
                // Any other refer type ignores the reply.
                return;
            }
        } else {
            // A failed reply toasts the server's msg text.
            message = response.getMsg();
        }
        AppUtils.showToast(message);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // A successful action reply reloads the list from page 1.
        if (response.isSuccess()) {
            pageIndex = 1;
            presenter.loadMessages(2, 0, pageIndex, 20);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same presenter call as the back button, then passes the event on
        // to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            presenter.loadColumnArticles(2, 0);
        }
        return super.onKeyDown(keyCode, event);
    }
}
