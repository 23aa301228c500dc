/*
 * Shows one tab of the user's goods orders, filtered by an order status, as a paged
 * pull-to-refresh list. Each row can open the order's details, view logistics, confirm receipt,
 * remind shipping, contact the seller, pay or appraise. List loads go through the presenter, which
 * calls back showGoodsOrderList or onError. The shared pageNum is raised before a load-more
 * request and lowered again when that request fails. Paying is a chain: the pay-type dialog asks
 * the presenter for a pay order, and showGoodsOrders hands it to Alipay (on a worker thread, with
 * the result returned through alipayHandler) or to WeChat, whose success arrives later as a
 * WXPaySuccessEvent.
 */
package cn.qualator.app.ui.mine.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.account.UserManager;
import app.util.AppInstallChecker;
import app.util.AppUtils;
import app.util.MeiqiaLauncher;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.dialog.ReceiptExplainDialog;
import cn.qualator.app.dialog.PaymentDialog;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.CreateGoodsOrder;
import cn.qualator.app.model.bean.GoodsOrder;
import cn.qualator.app.model.bean.GoodsSnapshot;
import cn.qualator.app.model.bean.LookLogistics;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.bean.WeChatPayInfo;
import cn.qualator.app.model.event.RefreshGoodsOrderListEvent;
import cn.qualator.app.model.event.RefreshOrderLabelEvent;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mine.presenter.GoodsOrderListPresenter;
import cn.qualator.app.ui.mall.activity.AppraiseActivity;
import cn.qualator.app.ui.mall.activity.ProductOrderDetailsActivity;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.LookLogisticsActivity;
import cn.qualator.app.ui.mine.adapter.ProductOrderAdapter;
import cn.qualator.app.ui.view.GoodsOrderListView;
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

/**
 * Implements the presenter's view callbacks; the presenter comes from createPresenter and is used
 * in every load, pay, logistics and cancel request below.
 */
public class ProductOrderFragment extends BaseFragment<GoodsOrderListPresenter> implements GoodsOrderListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page index shared by refresh, load-more and the list callbacks; page 1 means
     * "replace the list", any higher page means "append".
     */
    private int pageNum = 1;
    /**
     * Status filter sent with every list request; it stays 0 when the fragment was created without
     * arguments.
     */
    private int orderStatus;
    private ProductOrderAdapter adapter;
    /**
     * Pay method last chosen in the dialog (1 Alipay, 2 WeChat), read later in showGoodsOrders
     * when the pay order arrives; any other value makes that response do nothing.
     */
    private int payType;

    private Dialog payTypeDialog;
    private Dialog paySuccessDialog;
    private Dialog remindDialog;
    private Dialog confirmReceiptDialog;
    private CustomRoundDialog roundDialog;

    public ProductOrderFragment() {
    }

    /**
     * Storing the status in the arguments Bundle keeps it across fragment recreation, since
     * initViews reads it back from there.
     */
    public static ProductOrderFragment newInstance(int orderStatus) {
        ProductOrderFragment fragment = new ProductOrderFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("orderStatus", orderStatus);
        fragment.setArguments(bundle);

        return fragment;
    }

    private IWXAPI wxApi;

    @Override
    public void initViews(View view) {
        super.initViews(view);

        // getInt's -1 default only applies if the key holds a non-int value, because the key's
        // presence is checked first.
        if (getArguments() != null && getArguments().containsKey("orderStatus")) {
            orderStatus = getArguments().getInt("orderStatus", -1);
        }

        //微信支付
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "WECHAT_APP_ID_PLACEHOLDER");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 12, 12));
        adapter = new ProductOrderAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // Paired with unregister(this) in onDestroy; the @Subscribe methods below only receive
        // events while registered.
        register(this);
    }

    @Override
    protected void loadData() {
        //请求数据
        presenter.loadOrders(orderStatus, pageNum, 20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_order;
    }

    @Override
    protected GoodsOrderListPresenter createPresenter() {
        return new GoodsOrderListPresenter(this);
    }

    @Override
    public void showGoodsOrderList(BaseResponse<List<GoodsOrder>> response) {

        // Stops whichever indicator started this request, choosing by pageNum: page 1 came from a
        // refresh, higher pages from load-more.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (response.isSuccess()) {

            //更新订单标签数量
            RefreshOrderLabelEvent event = new RefreshOrderLabelEvent();
            // Forwards the response's status_group to any subscriber of RefreshOrderLabelEvent, on
            // every successful page, not just the first.
            event.labelNumList = response.status_group;
            EventBus.getDefault().post(event);

            List<GoodsOrder> list = response.getData();

            // Page 1 replaces the adapter data and toggles the empty view; later pages append, and
            // an empty later page leaves the list as it is.
            if (pageNum == 1) {

                if (list != null && list.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }

                adapter.setNewData(list);

            } else {

                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                }
            }

        } else if (pageNum > 1) {
            // Rolls back the pre-increment from onLoadMore, e.g. a failed request for page 3
            // returns pageNum to 2, so the next load-more asks for page 3 again.
            pageNum = pageNum - 1;
        }

    }

    @Override
    public void showGoodsOrders(BaseResponse<List<CreateGoodsOrder>> response) {
        if (response.isSuccess()) {

            List<CreateGoodsOrder> list = response.getData();
            if (list != null && list.size() > 0) {

                // Only the first order in the response is paid; the rest of the list is ignored.
                CreateGoodsOrder order = list.get(0);

                if (order != null) {
                    if (payType == 1) { //支付宝支付
                        payWithAlipay(order.getOrder_string());
                    } else if (payType == 2) {  //微信支付
                        // wxPayInfo must be set before payWithWeChat, because wxPayRunnable reads
                        // the field on its worker thread.
                        wxPayInfo = order.getPay_info();
                        payWithWeChat();
                    }
                }

            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showGoodsOrderCancel(BaseResponse response) {

        if (response.isSuccess()) {
            // Reloads from page 1 so the list reflects the changed order, discarding any pages
            // loaded beyond the first.
            pageNum = 1;
            presenter.loadOrders(orderStatus, 1, 20);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.loadOrders(orderStatus, pageNum, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; showGoodsOrderList and onError undo this when
                // the page fails.
                pageNum = pageNum + 1;
                presenter.loadOrders(orderStatus, pageNum, 20);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;

                // Views whose id matches no case are ignored; the row is looked up through the
                // fragment's adapter field, not the listener's adapter parameter.
                switch (view.getId()) {

                    case R.id.ll_content: //订单详情

                        intent = ProductOrderDetailsActivity.createIntent(getActivity(), ProductOrderFragment.this.adapter.getItem(position).getId());
                        startActivity(intent);

                        break;

                    case R.id.txt_logistics://物流查看

                        presenter.loadLogistics(ProductOrderFragment.this.adapter.getItem(position).getId(), "goods");

                        break;

                    case R.id.txt_receipt://确认收货

                        showConfirmReceiptDialog(ProductOrderFragment.this.adapter.getItem(position).getId(), "确认收货", "请收到商品确认无误后再确认收货。");

                        break;

                    case R.id.txt_remind_shipping://提醒发货

                        showRemindDialog();

                        break;


                    case R.id.txt_contact_sell://联系卖家

                        // Chat needs a logged-in user, so without one the click opens
                        // LoginActivity instead.
                        if (UserManager.isLogin()) {
                            UserBean currentUser = UserManager.getUser();
                            MeiqiaLauncher.startChat(getActivity(), currentUser);

                        } else {
                            intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }

                        break;


                    case R.id.txt_payment: //支付

                        showPayTypeDialog(ProductOrderFragment.this.adapter.getItem(position).getId());

                        break;


                    case R.id.txt_appraise:  //评价


                        GoodsOrder order = ProductOrderFragment.this.adapter.getItem(position);

                        // Only this case guards against a null item; the other cases call getId()
                        // on the result directly.
                        if (order != null) {

                            GoodsSnapshot snapshot = order.getSnapshot_info();
                            intent = AppraiseActivity.getStartIntent(getActivity(), order.getId(), orderStatus, snapshot);
                            startActivity(intent);
                        }

                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // After the base teardown, pending Alipay result messages are dropped so handleMessage
        // cannot build a dialog for a destroyed fragment; then the subscription is released and
        // any open dialogs are dismissed.
        super.onDestroy();

        //移除支付结果消息
        alipayHandler.removeCallbacksAndMessages(null);

        unregister(this);

        if (payTypeDialog != null) {
            payTypeDialog.dismiss();
            payTypeDialog = null;
        }

        if (paySuccessDialog != null) {
            paySuccessDialog.dismiss();
            paySuccessDialog = null;
        }

        if (remindDialog != null) {
            remindDialog.dismiss();
            remindDialog = null;
        }

        if (confirmReceiptDialog != null) {
            confirmReceiptDialog.dismiss();
            confirmReceiptDialog = null;
        }

        if (roundDialog != null) {
            roundDialog = null;
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        // Whenever this tab becomes visible the WeChat pending marker returns to -10, so a later
        // success event only shows the dialog if a new payment set the marker again.
        if (visible) {
            mPendingPayStatus = -10;
        }
    }

    @Override
    public void onError() {
        // Mirrors the failure branch of showGoodsOrderList: page 1 just ends the refresh, while a
        // failed load-more also rolls pageNum back one page.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            pageNum = pageNum - 1;
            refreshLayout.finishLoadMore();
        }
    }

    //刷新订单列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderListEvent(RefreshGoodsOrderListEvent event) {
        // Any RefreshGoodsOrderListEvent reloads page 1 of this tab's status, whichever tab posted
        // it.
        pageNum = 1;
        presenter.loadOrders(orderStatus, 1, 20);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        if (event.isPaySuccess) {
            // Every registered tab receives the event, but only the one whose orderStatus was
            // stored by payWithWeChat shows the dialog; a tab holding -10 ignores it.
            if (mPendingPayStatus == orderStatus) {
                showPaySuccessDialog();
            }
        }
    }

    //查看物流
    @Override
    public void showLogistics(BaseResponse<List<LookLogistics>> response) {

        if (response.isSuccess()) {
            List<LookLogistics> list = response.getData();

            // Opens the logistics screen only when the first entry has a trail URL; otherwise it
            // shows that entry's message as a toast.
            if (list != null && list.size() > 0) {
                LookLogistics logistics = list.get(0);
                if (logistics != null && !TextUtils.isEmpty(logistics.getTrailUrl())) {

                    // Passes the entry's data, trail URL, company and number, with the fixed
                    // values 1 and "" for the remaining parameters.
                    Intent start = LookLogisticsActivity.newIntentWithGoods(getActivity(), logistics.getData(), logistics.getTrailUrl(), logistics.getCom(), logistics.getNu(), 1, "");
                    startActivity(start);

                } else {
                    AppUtils.showToast(logistics.getMessage());
                }
            }

        } else {
            AppUtils.showToast(response.getMsg());
        }
    }


    /**
     * 支付方式选择
     *
     * @param orderId
     * @param dialog
     * @param payType 0：取消 1：支付宝 2：微信
     */
    private void onPayTypeSelected(int orderId, Dialog dialog, int payType) {
        // Type 0 only closes the dialog; types 1 and 2 store the choice and request a pay order,
        // whose response reaches showGoodsOrders, while the dialog itself is left as it is.
        if (payType == 0) {
            //点击取消按钮,隐藏弹窗
            dialog.dismiss();
        } else {
            this.payType = payType;
            presenter.loadPayOrders(payType, orderId);
        }
    }

    /**
     * 确认收货
     *
     * @param orderId
     * @param dialog
     */
    private void onConfirmReceipt(int orderId, Dialog dialog) {
        // Sends the order id to presenter.cancelOrder; its response arrives in
        // showGoodsOrderCancel, which reloads page 1 on success or toasts the message.
        presenter.cancelOrder(orderId);
    }

    //弹出支付方式选择弹窗
    private void showPayTypeDialog(int orderId) {
        // Each click builds a new dialog and replaces the field's reference; the lambda captures
        // this row's orderId for onPayTypeSelected.
        payTypeDialog = PaymentDialog.create(getActivity())
                .setListener((dialog, type) -> onPayTypeSelected(orderId, dialog, type)).build();
    }

    //显示确认收货弹窗
    private void showConfirmReceiptDialog(int orderId, String title, String content) {
        confirmReceiptDialog = ReceiptExplainDialog
                .create(getActivity(), title, content)
                .setListener(dialog -> onConfirmReceipt(orderId, dialog)).buildDialog();
    }

    /**
     * Set in showGoodsOrders and read by wxPayRunnable on a separate thread.
     */
    private WeChatPayInfo wxPayInfo;
    /**
     * -10 marks "no WeChat payment pending"; payWithWeChat sets it to this tab's orderStatus, and
     * onVisibilityChanged resets it.
     */
    private int mPendingPayStatus = -10;


    public void showRemindDialog() {
        // Inflated without a parent because the view becomes the dialog's content through
        // DialogBuilder.show.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_remind_delivery, null);
        remindDialog = DialogBuilder.create(getActivity())
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(rootView);

        TextView txtConfirm = rootView.findViewById(R.id.txt_confirm);
        // The confirm button only dismisses the dialog; no request is sent.
        txtConfirm.setOnClickListener(this::onRemindConfirmClick);
    }

    private void onRemindConfirmClick(View v) {
        remindDialog.dismiss();
    }

    /**
     * Reached from a "9000" Alipay result or from a matching WeChat success event; each call
     * builds a new dialog and replaces the field.
     */
    public void showPaySuccessDialog() {

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_goods_pay_success, null);
        paySuccessDialog = DialogBuilder.create(getActivity())
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(rootView);

        TextView txtBackHome = rootView.findViewById(R.id.txt_back_home);
        TextView txtLookOrder = rootView.findViewById(R.id.txt_look_order);

        txtBackHome.setOnClickListener(this::onBackHomeClick);
        txtLookOrder.setOnClickListener(this::onLookOrderClick);
    }

    //查看订单
    private void onLookOrderClick(View view) {
        // Closes the dialog and reloads this tab from page 1 so the paid order shows its new
        // state.
        paySuccessDialog.dismiss();
        pageNum = 1;
        presenter.loadOrders(orderStatus, pageNum, 20);
    }

    //返回首页
    private void onBackHomeClick(View v) {

        Intent intent = new Intent(getActivity(), MainActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it finished and receives the intent itself, instead of a new instance being
        // stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

        paySuccessDialog.dismiss();
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so the
     * Alipay result posted from the worker thread is handled there before any dialog or toast is
     * shown.
     */
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 10000 is the what-code set in payWithAlipay; both places must use the same value.
            if (msg.what == 10000) {  //支付宝支付结果

                @SuppressWarnings("unchecked")
                AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);

                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                LogUtils.log(resultStatus);
                // "9000" shows the success dialog; "6001" shows nothing; any other status,
                // including null, shows the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    showPaySuccessDialog();
                } else if (!TextUtils.equals(resultStatus, "6001")) {
                    AppUtils.showToast("支付失败，试试其他支付方式");
                }
            }
        }
    };

    /**
     * payV2 runs on a new thread because it blocks until the payment flow returns its result map.
     */
    protected void payWithAlipay(final String orderString) {

        //判断支付宝是否存在
        if (AppInstallChecker.isAlipayInstalled(getActivity())) {

            LogUtils.logWithTitle("支付宝支付", orderString);

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(orderString, true);

                    Message msg = new Message();
                    msg.what = 10000;
                    msg.obj = result;
                    alipayHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } else {
            AppUtils.showToast("您未安装支付宝，请安装支付宝");
        }
    }

    private void payWithWeChat() {

        // The marker is set before the install check, so it stays set even when WeChat is missing
        // and no request is sent.
        mPendingPayStatus = orderStatus;

        if (AppInstallChecker.isWeChatInstalled(getActivity())) {
            // sendReq is issued on a new thread, using the wxPayInfo stored just before this call.
            new Thread(wxPayRunnable).start();
        } else {
            AppUtils.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }

    /**
     * Copies the server's pay info into a PayReq field by field; packageValue is the fixed
     * "Sign=WXPay" and extData carries wxPayInfo's toString().
     */
    final Runnable wxPayRunnable = new Runnable() {

        @Override
        public void run() {

            PayReq req = new PayReq();
            req.appId = wxPayInfo.getAppid();
            req.partnerId = wxPayInfo.getPartnerid();
            req.prepayId = wxPayInfo.getPrepayid();
            req.nonceStr = wxPayInfo.getNoncestr();
            req.timeStamp = wxPayInfo.getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = wxPayInfo.getSign();
            req.extData = wxPayInfo.toString();
            wxApi.sendReq(req);
        }
    };

}
