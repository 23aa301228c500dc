/*
 * Lists the buyer's orders for one order type and status, paged 20 at a time through
 * OrderPresenter. Each row's buttons open details, chat or publishing screens, or dialogs that
 * send order actions to the presenter. A click records the row position, and later callbacks act
 * on the adapter item at that position: the order result and removal responses, the Alipay handler
 * and the WeChat success event. Payment runs from the pay dialog's chosen type through
 * createPayOrder to showCreatedPayOrder. That method starts Alipay on a worker thread, whose
 * result returns through handler, or sends a WeChat request, whose outcome arrives as a
 * WXPaySuccessEvent. Successful loads post status_group in a RefreshOrderLabelEvent, and a
 * RefreshOrderListEvent reloads page 1.
 */
package cn.qualator.app.ui.mine.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.AppInstallChecker;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.PaymentDialog;
import cn.qualator.app.dialog.ReceiptExplainDialog;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.CommentOrder;
import cn.qualator.app.model.bean.CreatePayOrder;
import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.model.bean.WeChatPayInfo;
import cn.qualator.app.model.event.RefreshOrderLabelEvent;
import cn.qualator.app.model.event.RefreshOrderListEvent;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.home.activity.PaySuccessActivity;
import cn.qualator.app.ui.mine.presenter.OrderPresenter;
import cn.qualator.app.ui.mine.activity.ChatActivity;
import cn.qualator.app.ui.mine.activity.OrderCompletedActivity;
import cn.qualator.app.ui.mine.activity.OrderDetailsActivity;
import cn.qualator.app.ui.mine.activity.PostCommentActivity;
import cn.qualator.app.ui.mine.adapter.BuyerOrderAdapter;
import cn.qualator.app.ui.publish.activity.PublishTrendActivity;
import cn.qualator.app.ui.view.OrderView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.LogUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyerOrderFragment extends BaseFragment<OrderPresenter> implements OrderView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Number of the request in flight. The response and error callbacks use it to choose between
     * finishRefresh and finishLoadMore, and a failed later page steps it back.
     */
    private int page = 1;
    /**
     * Read from the arguments in initViews, left at 0 when a key is absent, and sent with every
     * loadOrders call.
     */
    private int orderType, orderStatus;
    private BuyerOrderAdapter adapter;

    private Dialog payDialog;
    private Dialog receiptDialog;
    private CustomRoundDialog cancelDialog;
    private CustomRoundDialog deleteDialog;
    /**
     * Index of the last tapped row. showOrderResult, showOrderUpdate, showOrderRemoved, the Alipay
     * handler and the WeChat event all read the adapter item here, so it must still point at that
     * row when their response arrives.
     */
    private int position; // 点击位置

    /**
     * Set in handlePayTypeSelected before createPayOrder and read in showCreatedPayOrder, where 1
     * leads to payByAlipay and 2 to WeChat.
     */
    private int payType;

    /**
     * 显示取消订单弹窗
     * @param orderId
     */
    private void showCancelDialog(final int orderId) {
        // Created once and reused. The confirm listener is replaced on every call, so it always
        // captures the current orderId rather than an earlier one.
        if (null == cancelDialog) {
            cancelDialog = new CustomRoundDialog(getActivity(), 2);
        }
        cancelDialog.setTitleText("确定要取消订单吗？");
        cancelDialog.setTitleGravity(3);
        cancelDialog.setConfirmButton("确认取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.confirmReceipt(orderId);
                cancelDialog.dismiss();
            }
        });
        cancelDialog.setCancelButton("暂不取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    private void showDeleteDialog(final int orderId) {
        // Same reuse rule as the cancel dialog: one instance, with listeners rebuilt so they
        // capture this orderId.
        if (null == deleteDialog) {
            deleteDialog = new CustomRoundDialog(getActivity(), 2);
        }
        deleteDialog.setTitleText("确定要删除订单吗？");
        deleteDialog.setTitleGravity(3);
        deleteDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteOrder(orderId);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    private void handlePayTypeSelected(int orderId, Dialog dialog, int payType) {
        // A payType of 0 only closes the dialog. Any other value is stored and sent to the
        // presenter, and the dialog is left open.
        if (payType == 0) {
            dialog.dismiss();
            return;
        }
        this.payType = payType;
        presenter.createPayOrder(payType, orderId);
    }

    private void handleReceiptConfirmed(int orderId, Dialog dialog) {
        presenter.remindShipping(orderId);
    }

    /**
     * Stored through setArguments under the keys that initViews reads back, so the type and status
     * follow the fragment when Android recreates it.
     */
    public static BuyerOrderFragment newInstance(int orderType, int orderStatus) {
        BuyerOrderFragment fragment = new BuyerOrderFragment();
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        args.putInt("orderStatus", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A bought pet order page (orderType 0) of the given status.
     */
    public static BuyerOrderFragment newInstance(int orderStatus) {
        return newInstance(0, orderStatus);
    }

    /**
     * Each call builds a new dialog and replaces payDialog; the listener captures this row's
     * orderId for handlePayTypeSelected.
     */
    private void showPayDialog(int orderId) {
        payDialog = PaymentDialog.create(getActivity())
                .setListener((dialog, payType) -> handlePayTypeSelected(orderId, dialog, payType))
                .build();
    }

    /**
     * Like showPayDialog, this builds a fresh dialog and replaces receiptDialog; its listener
     * passes this row's orderId on.
     */
    private void showReceiptDialog(int orderId, String title, String content) {
        receiptDialog = ReceiptExplainDialog.create(getActivity(), title, content)
                .setListener(dialog -> handleReceiptConfirmed(orderId, dialog))
                .buildDialog();
    }

    private IWXAPI wxApi;
    private WeChatPayInfo payInfo;
    /**
     * Holds -10 until startWechatPay copies orderStatus into it. onWXPaySuccessEvent reacts only
     * when it equals this page's orderStatus, so among pages of different statuses only the one
     * that started the payment opens the success screen.
     */
    private int wxPayOrderStatus = -10;

    /**
     * payInfo must already be set, because wxPayRunnable reads it; showCreatedPayOrder assigns it
     * just before calling here.
     */
    private void startWechatPay() {
        wxPayOrderStatus = orderStatus;
        if (AppInstallChecker.isWeChatInstalled(getActivity())) {
            new Thread(wxPayRunnable).start();
        } else {
            AppUtils.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);

        if (isVisible) {
            // Becoming visible clears any pending WeChat payment, so a later success event is
            // ignored unless this page starts a new payment.
            wxPayOrderStatus = -10;
        }
    }

    @Override
    public void showOrderResult(BaseResponse response) {
        // On success the list reloads from page 1 and the completed screen opens with the row
        // recorded at click time.
        if (response.isSuccess()) {
            page = 1;
            presenter.loadOrders(orderType, orderStatus, page, 20);
            startActivity(OrderCompletedActivity.createIntent(getActivity(), adapter.getItem(position)));
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buyer_order;
    }

    @Override
    public void initViews(View root) {
        super.initViews(root);

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

        // containsKey guards each read, so a missing key leaves the field at its default of 0.
        if (getArguments() != null && getArguments().containsKey("orderType")) {
            orderType = getArguments().getInt("orderType",0);
        }
        if (getArguments() != null && getArguments().containsKey("orderStatus")) {
            orderStatus = getArguments().getInt("orderStatus", 0);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getActivity(), 0, 0, 0, 12, 12);
        recyclerView.addItemDecoration(spaceItemDecoration);

        // The adapter must exist here, since initListener attaches its child-click listener to it.
        adapter = new BuyerOrderAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        register(this);
    }

    @Override
    protected void loadData() {
        // Uses the current page, which is still 1 on the first load.
        presenter.loadOrders(orderType, orderStatus, page, 20);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadOrders(orderType, orderStatus, page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so a response for page 3 arrives with page already 3
                // and gets appended.
                page++;
                presenter.loadOrders(orderType, orderStatus, page, 20);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept on the fragment for the callbacks, since the parameter shadows the field.
                BuyerOrderFragment.this.position = position;
                switch (view.getId()) {
                    case R.id.ll_order:

                        startActivity(OrderDetailsActivity.createIntent(getActivity(), BuyerOrderFragment.this.adapter.getItem(position).getId()));

                        break;
                    case R.id.txt_payment:

                        showPayDialog(BuyerOrderFragment.this.adapter.getItem(position).getId());

                        break;
                    case R.id.txt_cancel_order:

                        showCancelDialog(BuyerOrderFragment.this.adapter.getItem(position).getId());

                        break;
                    case R.id.txt_delete_order:

                        showDeleteDialog(BuyerOrderFragment.this.adapter.getItem(position).getId());

                        break;
                    case R.id.txt_receipt:

                        showReceiptDialog(BuyerOrderFragment.this.adapter.getItem(position).getId(), "确认收货说明", "      点击确认收货后，您的款项将直接打入商家账户，为保证您的售后权益，请在确认无误后操作。");

                        break;
                    case R.id.txt_contact:

                        OrderDetails orderDetails = BuyerOrderFragment.this.adapter.getItem(position);
                        // A null item skips the chat. Otherwise the seller's numeric id is passed
                        // as a string.
                        if (orderDetails != null) {
                            OrderDetails.BuyerSellerInfo sellerInfo = orderDetails.getSeller_info();
                            ChatActivity.start(getActivity(), String.valueOf(sellerInfo.getId()), 1);
                        }

                        break;
                    case R.id.txt_buy_show:

                        // getMoments is used both as a flag and as an id. For example, 57 opens
                        // the details of moment 57, while 0 opens the publishing screen for this
                        // order's id.
                        if(BuyerOrderFragment.this.adapter.getItem(position).getMoments() > 0){
                            //跳转趣事详情
                            startActivity(TrendDetailsActivity.buildIntent(getActivity(),
                                    BuyerOrderFragment.this.adapter.getItem(position).getMoments(),-1));
                        }else{
                            //跳转发送box
                            startActivity(PublishTrendActivity.createBuyShowIntent(getActivity(), true,BuyerOrderFragment.this.adapter.getItem(position).getId()));
                        }

                        break;
                    case R.id.txt_comment:

                        OrderDetails orderDetails1 = BuyerOrderFragment.this.adapter.getItem(position);
                        // PostCommentActivity receives the whole order item, whether or not
                        // comment info is present.
                        CommentOrder commentOrder = orderDetails1.getComment_info();
                        if (commentOrder != null) {
                            commentOrder.getId();
                        }
                        startActivity(PostCommentActivity.newIntent(getActivity(), orderDetails1));

                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onError() {
        // Same rule as the list callback: page 1 ends the refresh, and a later page ends load-more
        // and steps page back for a retry.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    @Override
    public void showOrderDetails(BaseResponse<List<OrderDetails>> response) {
        // The spinner is stopped before the success check, so it ends even on a server failure.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            // Posted on every successful load, later pages included, carrying the response's
            // status_group.
            RefreshOrderLabelEvent event = new RefreshOrderLabelEvent();
            event.labelNumList = response.status_group;
            EventBus.getDefault().post(event);

            List<OrderDetails> orderDetails = response.getData();

            // The first page replaces the list and toggles the empty view. A later page appends
            // only non-empty results and leaves page unchanged when empty.
            if (page == 1) {
                if (orderDetails != null && orderDetails.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(orderDetails);
            } else {
                if (orderDetails != null && orderDetails.size() > 0) {
                    adapter.addData(orderDetails);
                }
            }
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void showCreatedPayOrder(BaseResponse<List<CreatePayOrder>> response) {
        if (response.isSuccess()) {
            List<CreatePayOrder> payOrders = response.getData();
            if (payOrders != null && payOrders.size() > 0) {
                // Only the first pay order is used. A payType other than 1 or 2, or a null entry,
                // starts no payment.
                CreatePayOrder payOrder = payOrders.get(0);
                if (payOrder != null) {
                    if (payType == 1) {
                        payByAlipay(payOrder.getOrder_string());
                    } else if (payType == 2) {
                        // Must be assigned before startWechatPay, because the runnable started
                        // there reads payInfo.
                        payInfo = payOrder.getPay_info();
                        startWechatPay();
                    }
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showOrderUpdate(BaseResponse response) {
        if (response.isSuccess()) {
            // Drops the row at the recorded position from the adapter without reloading the list.
            adapter.remove(position);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showOrderRemoved(BaseResponse response) {
        if (response.isSuccess()) {
            // Like showOrderUpdate, removes only the recorded row locally.
            adapter.remove(position);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Created on the main thread with the fragment, so Alipay results sent from the pay thread are
     * handled there. what 1 marks those messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                AlipayResult alipayResult = new AlipayResult((Map<String, String>) msg.obj);
                String resultInfo = alipayResult.getResult();
                String resultStatus = alipayResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success, opens the pay-success screen for the recorded row and reloads
                    // page 1; any other status only shows a toast.
                    OrderDetails orderDetails = adapter.getItem(position);
                    if (orderDetails != null) {
                        startActivity(PaySuccessActivity.newIntent(getActivity(), orderDetails.getId()));
                    }
                    page = 1;
                    presenter.loadOrders(orderType, orderStatus, page, 20);
                } else {
                    AppUtils.showToast("支付失败，试试其他支付方式");
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        // Both conditions must hold: the payment succeeded, and this page started it (see
        // wxPayOrderStatus).
        if (event.isPaySuccess && wxPayOrderStatus == orderStatus) {
            OrderDetails orderDetails = adapter.getItem(position);
            if (orderDetails != null) {
                startActivity(PaySuccessActivity.newIntent(getActivity(), orderDetails.getId()));
            }
        }
    }

    /**
     * 支付宝支付业务
     */
    protected void payByAlipay(final String orderString) {
        // Checked before any thread starts; without Alipay only a toast is shown.
        if (!AppInstallChecker.isAlipayInstalled(getActivity())) {
            AppUtils.showToast("您未安装支付宝，请安装支付宝");
            return;
        }
        LogUtils.log("支付宝支付", orderString);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // payV2 waits for the user to finish paying, which is why it runs on its own
                // thread. The result map is handed to handler so it is processed on the main
                // thread.
                Map<String, String> result = alipay.payV2(orderString, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    final Runnable wxPayRunnable = new Runnable() {

        @Override
        public void run() {
            // Every field but packageValue comes from payInfo. extData carries payInfo's string
            // form, and the request is sent off the main thread.
            PayReq mPayReq = new PayReq();
            mPayReq.appId = payInfo.getAppid();
            mPayReq.partnerId = payInfo.getPartnerid();
            mPayReq.prepayId = payInfo.getPrepayid();
            mPayReq.nonceStr = payInfo.getNoncestr();
            mPayReq.timeStamp = payInfo.getTimestamp();
            mPayReq.packageValue = "Sign=WXPay";
            mPayReq.sign = payInfo.getSign();
            mPayReq.extData = payInfo.toString();
            wxApi.sendReq(mPayReq);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops Alipay results already queued, so handleMessage does not run them after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);

        unregister(this);

        // Each open dialog is dismissed and released so none outlives the fragment.
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        if (cancelDialog != null) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        if (receiptDialog != null) {
            receiptDialog.dismiss();
            receiptDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderListEvent(RefreshOrderListEvent event) {
        // Reloads from page 1, so the response replaces the list rather than appending.
        page = 1;
        presenter.loadOrders(orderType, orderStatus, page, 20);
    }
}
