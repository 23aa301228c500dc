/*
 * Shows a paged list of a buyer's pet orders for one order status and user type, and runs the
 * actions on each order: cancel, delete, refund, confirm receipt, logistics lookup, chat, a
 * delivery reminder and payment. Row clicks call the presenter, which answers through the
 * BuyerPetOrderView callbacks; most of these reload page 1 on success or toast the server message
 * on failure. pageNum is shared by the refresh, load-more, result and error paths, which use it to
 * pick which indicator to stop and to roll back a failed page. Payment starts from a choice dialog
 * and goes either to WeChat, as a PayReq sent through IWXAPI with success arriving later as a
 * WXPaySuccessEvent, or to Alipay, as a PayTask on a worker thread whose result is posted back to
 * payHandler. initListener uses the adapter built in initViews, so initViews has to run first.
 */
package cn.qualator.app.ui.center.fragment;

import app.popup.RemindPopup;
import app.util.AppUtils;
import app.util.AppInstallChecker;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtils;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.ChoiceDialog;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.event.RefreshBuyerPetOrderListEvent;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.center.activity.BuyerOrderDetailsActivity;
import cn.qualator.app.ui.center.activity.BuyerOrderDetailsUserActivity;
import cn.qualator.app.ui.center.adapter.BuyerPetOrderAdapter;
import cn.qualator.app.ui.home.activity.PetLogisticsActivity;
import cn.qualator.app.ui.home.activity.TransportInfoActivity;
import cn.qualator.app.ui.order.presenter.BuyerPetOrderPresenter;
import cn.qualator.app.ui.order.view.BuyerPetOrderView;
import cn.qualator.app.ui.mine.activity.ChatActivity;
import cn.qualator.app.ui.mine.activity.PaySuccessNewActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyerPetOrderFragment extends BaseFragment<BuyerPetOrderPresenter> implements BuyerPetOrderView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from the arguments and sent with every list request; onWXPaySuccessEvent also compares
     * it with pendingOrderStatus.
     */
    private int orderStatus;
    private CustomRoundDialog confirmDialog;
    private IWXAPI wxApi;
    private Dialog payTypeDialog;
    /**
     * One-based page index shared by refresh, load-more and the result callbacks; a failed later
     * page steps it back so the same page is asked for again.
     */
    private int pageNum = 1;
    private BuyerPetOrderAdapter adapter;
    /**
     * Passed to the adapter and to every list request; on item click 3 opens
     * BuyerOrderDetailsUserActivity, 4 opens BuyerOrderDetailsActivity, and any other value does
     * nothing.
     */
    private int userType;
    /**
     * Set in onWxPayInfoResult from the first element of the response, then read by wxPayRunnable
     * when it builds the PayReq.
     */
    private PetWxPayInfo wxPayInfo;
    private RemindPopup remindDialog;
    /**
     * 当前列表项索引（用于处理某些条目级别的操作）
     */
    private int clickedPosition;

    /**
     * 当前待支付或待发起微信支付的子订单编号
     */
    private String currentSubOrderNo;
    /**
     * Copied from orderStatus in startWxPay; onWXPaySuccessEvent reacts only while the two are
     * equal, and it holds 0 until a WeChat payment starts.
     */
    private int pendingOrderStatus;

    /**
     * Puts both values under the keys "orderStatus" and "userType", which initViews reads back.
     */
    public static BuyerPetOrderFragment newInstance(int orderStatus, int userType) {
        BuyerPetOrderFragment fragment = new BuyerPetOrderFragment();
        Bundle args = new Bundle();
        args.putInt("orderStatus", orderStatus);
        args.putInt("userType", userType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buyer_pet_order;
    }

    @Override
    protected BuyerPetOrderPresenter createPresenter() {
        return new BuyerPetOrderPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts at page 1; both handlers ask for pages of 20.
                pageNum = 1;
                presenter.getOrderList(userType, orderStatus, pageNum, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so if page 3 fails, onOrderListResult
                // or onError drops pageNum back to 2 and the next load-more asks for 3 again.
                pageNum++;
                presenter.getOrderList(userType, orderStatus, pageNum, 20);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved for onLogisticsResult, which reads the adapter item at this position when
                // the logistics response comes back.
                BuyerPetOrderFragment.this.clickedPosition = position;
                switch (view.getId()) {
                    case R.id.txt_cancel_order:
                        PetOrderDetails cancelOrder = BuyerPetOrderFragment.this.adapter.getItem(position);
                        if (AppUtils.isValidClick()) {
                            // The first argument selects the presenter call in showConfirmDialog:
                            // 1 cancels, 2 deletes, 3 refunds.
                            showConfirmDialog(1, "确定取消订单？", cancelOrder.getSubOrderNo());
                        }
                        break;
                    case R.id.txt_refund:
                        PetOrderDetails in = BuyerPetOrderFragment.this.adapter.getItem(position);
                        if (AppUtils.isValidClick()) {
                            showConfirmDialog(3, "确认退款？", in.getSubOrderNo());
                        }
                        break;
                    case R.id.txt_delivery_info:
                        PetOrderDetails deliveryOrder = BuyerPetOrderFragment.this.adapter.getItem(position);
                        // Only this branch checks the item for null before use.
                        if (deliveryOrder != null) {
                            presenter.getLogisticsInfo(deliveryOrder.getSubOrderId());
                        }
                        break;
                    case R.id.txt_pay:
                        PetOrderDetails payOrder = BuyerPetOrderFragment.this.adapter.getItem(position);
                        if (AppUtils.isValidClick()) {
                            // Stored before the dialog opens because handlePayType and both
                            // payment success paths read currentSubOrderNo later.
                            currentSubOrderNo = payOrder.getSubOrderNo();
                            showPayDialog();
                        }
                        break;
                    case R.id.txt_delete_order:
                        PetOrderDetails deleteOrder = BuyerPetOrderFragment.this.adapter.getItem(position);
                        if (AppUtils.isValidClick()) {
                            showConfirmDialog(2, "确定删除订单？", deleteOrder.getSubOrderNo());
                        }
                        break;
                    case R.id.txt_confirm_receipt:
                        PetOrderDetails confirmOrder = BuyerPetOrderFragment.this.adapter.getItem(position);
                        // Receipt is confirmed at once, with no confirmation dialog and no
                        // isValidClick check.
                        presenter.confirmReceipt(confirmOrder.getSubOrderNo());
                        break;
                    case R.id.txt_contact_customer:
                        PetOrderDetails contactOrder = BuyerPetOrderFragment.this.adapter.getItem(position);
                        if (AppUtils.isValidClick()) {
                            // The chat opens with the order's buyer user id as a string and the
                            // fixed value 1.
                            ChatActivity.start(getActivity(), String.valueOf(contactOrder.getBuyerUserId()), 1);
                        }

                        break;

                    case R.id.txt_remind_receipt:

                        // This branch only shows a local popup; no presenter request is made.
                        showRemindPopup(view);
                        break;
                    default:
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                if (userType == 3) {
                    intent = BuyerOrderDetailsUserActivity.getStartIntent(getActivity(), BuyerPetOrderFragment.this.adapter.getItem(position).getSubOrderNo());
                } else if (userType == 4) {
                    intent = BuyerOrderDetailsActivity.newIntent(getActivity(), BuyerPetOrderFragment.this.adapter.getItem(position).getSubOrderNo());
                } else {
                    // Any userType other than 3 or 4 leaves the click without effect.
                    return;
                }
                startActivity(intent);
            }
        });

    }

    /**
     * The popup is built on first use and reused; it is placed at the tapped view's screen
     * position, shifted 70dp left and 135dp up, both converted to pixels with dp2px.
     */
    private void showRemindPopup(View view) {
        if (remindDialog == null) {
            remindDialog = new RemindPopup(getActivity(), "提醒发货", "已提醒商家尽快发货！");
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        remindDialog.getPopupWindow().showAtLocation(view, Gravity.NO_GRAVITY,
                location[0] - AppUtils.dp2px(getActivity(), 70.0F), location[1] - AppUtils.dp2px(getActivity(), 135.0F));

    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Registers for the two @Subscribe handlers; onDestroy unregisters.
        register(this);
        // Each field is set only when its key exists, so without arguments orderStatus and
        // userType stay 0; the getInt defaults are reached only when the key holds no int.
        if (getArguments() != null && getArguments().containsKey("orderStatus")) {
            orderStatus = getArguments().getInt("orderStatus", -1);
        }
        if (getArguments() != null && getArguments().containsKey("userType")) {
            userType = getArguments().getInt("userType", 3);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0,0,0,12,12));

        // Built after userType is read, because the adapter takes it in its constructor.
        adapter = new BuyerPetOrderAdapter(getActivity(), userType);
        recyclerView.setAdapter(adapter);
        // The IWXAPI instance created here is what wxPayRunnable uses to send the pay request.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void loadData() {
        // Guards the first request so nothing is sent while the fragment is not attached to an
        // activity.
        if (isAdded()) {
            presenter.getOrderList(userType, orderStatus, pageNum, 20);
        }
    }

    @Override
    public void onOrderListResult(BaseResponse<List<PetOrderDetails>> resp) {
        // pageNum picks the indicator: page 1 came from a refresh or a reload, any later page from
        // load-more.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (resp.isSuccess()) {
            List<PetOrderDetails> data = resp.getData();
            // Page 1 replaces the whole list and shows the placeholder when it is null or empty;
            // old row countdowns are disposed first so they do not keep running for replaced rows.
            if (pageNum == 1) {
                //如果没有列表数据，显示占位图
                layoutEmpty.setVisibility(data != null && data.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.disposeCountdowns();
                adapter.setNewData(data);
            } else {
                // A null or empty later page leaves the list as it is.
                if (data != null && data.size() > 0) {
                    adapter.addData(data);
                }
            }
        } else if (pageNum > 1) {
            // For example, a failed load-more of page 3 sets pageNum back to 2; a failed page 1
            // needs no rollback.
            pageNum--;
        }

    }

    @Override
    public void onError() {
        // Failure stops the indicator and steps a failed later page back. The list stays unchanged.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageNum--;
        }
    }

    @Override
    public void onCancelResult(BaseResponse resp) {
        // On success the list restarts from page 1 so the changed order is shown with its new
        // state; the delete, refund and confirm-receipt callbacks below do the same.
        if (resp.isSuccess()) {
            pageNum = 1;
            presenter.getOrderList(userType, orderStatus, pageNum, 20);
        } else {
            AppUtils.showToast(resp.getMsg());
        }
    }

    @Override
    public void onDeleteResult(BaseResponse resp) {
        if (resp.isSuccess()) {
            pageNum = 1;
            presenter.getOrderList(userType, orderStatus, pageNum, 20);
        } else {
            AppUtils.showToast(resp.getMsg());
        }
    }

    @Override
    public void onRefundResult(BaseResponse resp) {
        if (resp.isSuccess()) {
            pageNum = 1;
            presenter.getOrderList(userType, orderStatus, pageNum, 20);
        } else {
            AppUtils.showToast(resp.getMsg());
        }
    }

    @Override
    public void onConfirmReceiptResult(BaseResponse baseResp) {
        if (baseResp.isSuccess()) {
            pageNum = 1;
            presenter.getOrderList(userType, orderStatus, pageNum, 20);
        } else {
            AppUtils.showToast(baseResp.getMsg());
        }
    }

    @Override
    public void onWxPayInfoResult(BaseResponse<List<PetWxPayInfo>> resp) {
        if (resp.isSuccess()) {
            List<PetWxPayInfo> data = resp.getData();
            // Only the first pay-info entry is used, and startWxPay runs only when it is non-null.
            if (data != null && data.size() > 0 && (wxPayInfo = data.get(0)) != null) {
                startWxPay();
            }
        } else {
            AppUtils.showToast(resp.getMsg());
        }
    }

    @Override
    public void onAlipayOrderResult(BaseResponse<List<String>> resp) {
        if (resp.isSuccess()) {
            List<String> data = resp.getData();
            // The first string in the data is passed unchanged to the Alipay SDK as the order
            // info.
            if (data != null && data.size() > 0) {
                String alipayOrder = data.get(0);
                startAlipay(alipayOrder);
            }
        } else {
            AppUtils.showToast(resp.getMsg());
        }
    }

    private void showPayDialog() {
        // The dialog is kept in payTypeDialog so onDestroy can dismiss it.
        payTypeDialog = ChoiceDialog.with(getActivity()).setOnChoiceListener((dialog, index) -> {
                    handlePayType(dialog, index);
                })
                .show();
    }


    /**
     * 处理支付类型选择
     *
     * @param dialog
     * @param index
     */
    private void handlePayType(Dialog dialog, int index) {
        // Index 0 only closes the dialog; 1 asks the presenter for WeChat pay data and 2 for an
        // Alipay order, both for currentSubOrderNo, and neither closes the dialog here.
        if (index != 0) {
            if (index == 1) {
                presenter.requestWxPay(index, currentSubOrderNo);
            } else if (index == 2) {
                presenter.requestAlipay(index, currentSubOrderNo);
            }

        } else {
            dialog.dismiss();
        }
    }


    /**
     * One dialog instance is reused, and every call sets the text and both listeners again, so the
     * confirm button always acts on the latest type and orderNo.
     */
    private void showConfirmDialog(final int type, String content, final String orderNo) {
        if (confirmDialog == null) {
            confirmDialog = new CustomRoundDialog(getActivity(), 2);
        }
        confirmDialog.setContentText(content);
        confirmDialog.setContentGravity(Gravity.LEFT);
        confirmDialog.setConfirmStyle(R.drawable.btn_shape, ContextCompat.getColor(getActivity(), R.color.white));
        confirmDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any type other than 1, 2 or 3 only closes the dialog.
                if (type == 1) {
                    presenter.cancelOrder(orderNo);
                } else if (type == 2) {
                    presenter.deleteOrder(orderNo);
                } else if (type == 3) {
                    presenter.refundOrder(orderNo);
                }
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    protected void startAlipay(String alipayOrder) {
        // Without Alipay installed the user only gets a toast and no request is made.
        boolean alipayInstalled = AppInstallChecker.isAlipayInstalled(getActivity());
        if (!alipayInstalled) {
            AppUtils.showToast("您未安装支付宝，请安装支付宝");
        } else {
            final String orderInfo = alipayOrder;// 订单信息
            LogUtils.logTagged("支付宝支付", alipayOrder);
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 runs on a new thread and its result map is posted as a message tagged
                    // 10000, which payHandler handles.
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = 10000;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Reads wxPayInfo when it runs, so it must come after onWxPayInfoResult has set it; the
     * package value is the fixed string "Sign=WXPay" and the other fields are copied from the
     * server response.
     */
    final Runnable wxPayRunnable = new Runnable() {
        @Override
        public void run() {

            PayReq request = new PayReq();
            request.appId = wxPayInfo.getAppId();
            request.partnerId = wxPayInfo.getPartnerId();
            request.prepayId = wxPayInfo.getPrepayId();
            request.nonceStr = wxPayInfo.getNonceStr();
            request.timeStamp = wxPayInfo.getTimeStamp();
            request.packageValue = "Sign=WXPay";
            request.sign = wxPayInfo.getPaySign();
            wxApi.sendReq(request);
        }
    };

    private void startWxPay() {

        // Set before the install check, so it is updated even when the WeChat payment does not
        // start.
        pendingOrderStatus = orderStatus;

        boolean alipayInstalled = AppInstallChecker.isWeChatInstalled(getActivity());
        if (!alipayInstalled) {
            AppUtils.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        } else {
            Thread payThread = new Thread(wxPayRunnable);
            payThread.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBuyerOrderListEvent(RefreshBuyerPetOrderListEvent event) {
        // An event from elsewhere in the app reloads page 1 of this list.
        pageNum = 1;
        presenter.getOrderList(userType, orderStatus, pageNum, 20);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        // On success it opens the pay-success screen for currentSubOrderNo and reloads page 1, as
        // the Alipay success path does.
        if (event.isPaySuccess && pendingOrderStatus == orderStatus) {
            startActivity(PaySuccessNewActivity.createBuyerIntent(getActivity(), currentSubOrderNo, 1, true));
            pageNum = 1;
            presenter.getOrderList(userType, orderStatus, pageNum, 20);
        }
    }

    /**
     * The no-argument Handler takes the Looper of the thread that creates the fragment; its work
     * is removed in onDestroy.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 10000 is the message tag set in startAlipay.
                case 10000:
                    @SuppressWarnings("unchecked")
                    AlipayResult result = new AlipayResult((Map<String, String>) msg.obj);
                    String resultInfo = result.getResult();
                    String resultStatus = result.getResultStatus();
                    LogUtils.log(resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        startActivity(PaySuccessNewActivity.createBuyerIntent(getActivity(), currentSubOrderNo, 1, true));
                        pageNum = 1;
                        presenter.getOrderList(userType, orderStatus, pageNum, 20);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 此状态不提示
                    } else {
                        AppUtils.showToast("支付失败，试试其他支付方式");
                    }
                default:
                    break;
            }
        }
    };


    @Override
    public void onLogisticsResult(BaseResponse<List<PetLogisticsInfo>> resp) {
        if (resp.isSuccess()) {
            List<PetLogisticsInfo> data = resp.getData();
            if (data != null && data.size() > 0) {
                // The item is the one at clickedPosition, saved when the delivery-info button was
                // tapped.
                PetOrderDetails item = adapter.getItem(clickedPosition);
                PetLogisticsInfo logistics = data.get(0);
                if (logistics != null) {
                    // 根据物流类型跳转
                    Intent intent;
                    // Transport types 2 to 5 open TransportInfoActivity with that type; any other
                    // value opens PetLogisticsActivity with the order's image and name.
                    switch (logistics.getTransportType()) {
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            intent = TransportInfoActivity.createIntent(getActivity(), item.getSubOrderId(), logistics.getTransportType());
                            break;
                        default:
                            intent = PetLogisticsActivity.newIntent(getActivity(), item.getSubOrderId(), item.getSpuImage(), item.getSpuName());
                            break;
                    }
                    startActivity(intent);
                }
            }
        } else {
            // A failed logistics request only shows the server message and opens no screen.
            AppUtils.showToast(resp.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister(this);
        if (payHandler != null) {
            // Drops any Alipay result still queued, so the handler does not start activities or
            // send requests after the fragment is destroyed.
            payHandler.removeCallbacksAndMessages(null);
        }
        if (remindDialog != null) {
            remindDialog.getPopupWindow().dismiss();
            remindDialog = null;
        }
        if (payTypeDialog != null) {
            payTypeDialog.dismiss();
            payTypeDialog = null;
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (adapter != null) {
            // Stops row countdowns, matching the dispose done before each page-1 reload.
            adapter.disposeCountdowns();
        }
    }
}
