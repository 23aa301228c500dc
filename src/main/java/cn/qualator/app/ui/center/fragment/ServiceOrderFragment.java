/*
 * Shows one page-based list of service orders for a single order status and user type, and lets
 * the user act on each order: cancel, delete, return, take, edit, pay or contact. List loads,
 * refreshes and order actions go through the presenter, which calls back into the ServiceOrderView
 * methods here; every successful action resets pageNo to 1 and reloads the first page. Payment
 * runs in three steps: a choice dialog, a presenter request for payment data, and then the Alipay
 * or WeChat SDK on a worker thread. Alipay results come back through payHandler, WeChat results
 * through a bus event, and both reload the list.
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
import android.widget.PopupWindow;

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
import cn.qualator.app.model.bean.BuyerOrder;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.event.RefreshBuyerServerOrderListEvent;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.center.activity.AddFeatureInfoActivity;
import cn.qualator.app.ui.center.activity.ServiceOrderDetailsActivity;
import cn.qualator.app.ui.center.activity.ServiceOrderDetailsUserActivity;
import cn.qualator.app.ui.center.adapter.ServiceOrderAdapter;
import cn.qualator.app.ui.order.presenter.ServiceOrderPresenter;
import cn.qualator.app.ui.order.view.ServiceOrderView;
import cn.qualator.app.ui.mine.activity.ChatActivity;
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

/**
 * Reads orderStatus and userType from its arguments in initViews, so it should be created through
 * newInstance; pageNo is shared state read by every list callback.
 */
public class ServiceOrderFragment extends BaseFragment<ServiceOrderPresenter> implements ServiceOrderView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ServiceOrderAdapter orderAdapter;
    private int orderStatus;
    private int userType;
    /**
     * Records orderStatus when a WeChat payment starts, so that onWXPaySuccessEvent reloads only
     * when it matches this fragment's orderStatus.
     */
    private int pendingOrderStatus;
    private CustomRoundDialog confirmDialog;
    private Dialog payDialog;
    private RemindPopup remindPopup;

    /**
     * Packs both values into the arguments Bundle so they are restored with the fragment;
     * initViews reads them back under the same keys.
     */
    public static ServiceOrderFragment newInstance(int orderStatus, int userType) {
        ServiceOrderFragment fragment = new ServiceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderStatus", orderStatus);
        bundle.putInt("userType", userType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Current page, 1-based, with a fixed page size of 20 in every request; load-more raises it
     * before the request, and failure paths lower it again.
     */
    private int pageNo = 1;
    private static final int SDK_PAY_FLAG = 10000;
    private IWXAPI wxApi;
    private PetWxPayInfo payInfo;
    /**
     * Created in a field initializer, so it uses the looper of the thread that constructs the
     * fragment; startAliPay posts the SDK result here from its worker thread.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                LogUtils.log(resultStatus);
                // Status "9000" reloads the first page, and "6001" is dropped without a message;
                // any other status shows a failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    pageNo = 1;
                    presenter.getOrderList(userType, orderStatus, pageNo, 20);
                } else if (!TextUtils.equals(resultStatus, "6001")) {
                    AppUtils.showToast("支付失败，试试其他支付方式");
                }
            }
        }
    };

    @Override
    protected ServiceOrderPresenter createPresenter() {
        return new ServiceOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        register(this);
        // Each value is assigned only when its key is present, so a missing key leaves the field
        // at 0 rather than the getInt default.
        if (getArguments() != null && getArguments().containsKey("orderStatus")) {
            orderStatus = getArguments().getInt("orderStatus", -1);
        }
        if (getArguments() != null && getArguments().containsKey("userType")) {
            userType = getArguments().getInt("userType", 1);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 12, 12));
        orderAdapter = new ServiceOrderAdapter(getActivity(), userType);
        recyclerView.setAdapter(orderAdapter);
        // The API object is created once here; wxPayRunnable later sends the pay request through
        // it.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always starts over from page 1, and onBuyerOrderList then
                // replaces the adapter data instead of appending.
                pageNo = 1;
                presenter.getOrderList(userType, orderStatus, pageNo, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number rises before the request; if it fails, onError or
                // onBuyerOrderList lowers it again, so the next load-more asks for the same page.
                ++pageNo;
                presenter.getOrderList(userType, orderStatus, pageNo, 20);
            }
        });

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BuyerOrder order;
                switch (view.getId()) {
                    // Type codes passed to showConfirmDialog are 1 cancel, 2 delete, 3 return and
                    // 4 take; the confirm button maps them to presenter calls. Each branch is
                    // guarded by isNotFastClick to block repeated taps.
                    case R.id.txt_cancel_order:
                        order = orderAdapter.getItem(position);
                        if (AppUtils.isNotFastClick()) {
                            showConfirmDialog(1, "确定取消订单？", order.getOrderNo());
                        }
                        break;
                    case R.id.txt_delete_order:
                        order = orderAdapter.getItem(position);
                        if (AppUtils.isNotFastClick()) {
                            showConfirmDialog(2, "确定删除订单？", order.getOrderNo());
                        }
                        break;
                    // Editing first loads the order details from the presenter;
                    // onServerOrderDetails then opens AddFeatureInfoActivity with the first
                    // details item.
                    case R.id.txt_alter_order:
                        order = orderAdapter.getItem(position);
                        if (AppUtils.isNotFastClick()) {
                            presenter.getServerOrderDetails(order.getOrderNo());
                        }
                        break;
                    case R.id.txt_pay:
                        order = orderAdapter.getItem(position);
                        if (AppUtils.isNotFastClick()) {
                            showPayDialog(order.getOrderNo());
                        }
                        break;
                    case R.id.txt_taking_orders:
                        order = orderAdapter.getItem(position);
                        if (AppUtils.isNotFastClick()) {
                            showConfirmDialog(4, "确定要接单吗？", order.getOrderNo());
                        }
                        break;
                    case R.id.txt_return_orders:
                        order = orderAdapter.getItem(position);
                        if (AppUtils.isNotFastClick()) {
                            showConfirmDialog(3, "确定要退单吗？", order.getOrderNo());
                        }
                        break;
                    case R.id.txt_contact_customer:
                        order = orderAdapter.getItem(position);
                        if (AppUtils.isNotFastClick()) {
                            // Chat opens only when the order has a non-empty creator id.
                            if (!TextUtils.isEmpty(order.getCreateUser())) {
                                ChatActivity.start(getActivity(), order.getCreateUser(), 1);
                            }
                        }
                        break;
                    // Unlike the other buttons, the remind popup has no fast-click guard and no
                    // order lookup.
                    case R.id.txt_remind:
                        showRemindPopup(view);
                        break;
                    default:
                        break;
                }
            }
        });

        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only userType 1 and 2 open a details screen, each a different activity; any
                // other value ignores the tap.
                switch (userType) {
                    case 1:
                        startActivity(ServiceOrderDetailsUserActivity.newOrderIntent(getActivity(), orderAdapter.getItem(position).getOrderNo()));
                        break;
                    case 2:
                        startActivity(ServiceOrderDetailsActivity.newIntent(getActivity(), orderAdapter.getItem(position).getOrderNo()));
                        break;
                }
            }
        });
    }

    /**
     * The popup is built once and reused; it is placed 70dp left of and 120dp above the anchor's
     * top-left screen position.
     */
    private void showRemindPopup(View anchor) {
        if (remindPopup == null) {
            remindPopup = new RemindPopup(getActivity(), "提醒接单", "已提醒买手尽快接单！");
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int xOff = AppUtils.dp2px(getActivity(), 70);
        int yOff = AppUtils.dp2px(getActivity(), 120);
        PopupWindow popupWindow = remindPopup.getPopupWindow();
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - xOff, location[1] - yOff);
    }

    /**
     * The dialog is created once and reused, but both buttons get new listeners on every call, so
     * confirm always uses the type and orderNo of the latest call.
     */
    private void showConfirmDialog(int type, String text, String orderNo) {
        if (confirmDialog == null) {
            confirmDialog = new CustomRoundDialog(getActivity(), 2);
        }
        confirmDialog.setContentText(text);
        confirmDialog.setContentStyle(3);
        confirmDialog.setConfirmStyle(R.drawable.btn_shape, ContextCompat.getColor(getActivity(), R.color.white));
        confirmDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    presenter.cancelOrder(orderNo);
                } else if (type == 2) {
                    presenter.deleteOrder(orderNo);
                } else if (type == 3) {
                    presenter.returnOrder(orderNo);
                } else if (type == 4) {
                    presenter.takeOrder(orderNo);
                }
                // The dialog closes after the request is sent, not after it answers; the result
                // arrives later in the matching on...Result callback.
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

    private void showPayDialog(String orderNo) {
        // The reference is kept only so onDestroy can dismiss the dialog.
        payDialog = ChoiceDialog.with(getActivity()).setOnChoiceListener(((dialog, pos) -> {
            onPayDialogAction(orderNo, dialog, pos);
        })).show();
    }

    /**
     * Position 0 only closes the dialog. Positions 1 and 2 pass the position on to the presenter
     * and leave the dialog open.
     */
    private void onPayDialogAction(String orderNo, Dialog dialog, int pos) {
        switch (pos) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                presenter.requestPayInfo(pos, orderNo);
                break;
            case 2:
                presenter.requestPayParams(pos, orderNo);
                break;
        }
    }

    @Override
    protected void loadData() {
        presenter.getOrderList(userType, orderStatus, pageNo, 20);
    }

    @Override
    public void onError() {
        // Page 1 only stops the refresh spinner; a later page also rolls pageNo back by one so the
        // failed page can be requested again.
        if (pageNo == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageNo--;
        }
    }

    /**
     * 获取订单列表
     */
    @Override
    public void onBuyerOrderList(BaseResponse<List<BuyerOrder>> baseResp) {
        // The spinner matching the request type is stopped before the response is checked, so it
        // stops on both success and failure.
        if (pageNo == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (baseResp.isSuccess()) {
            List<BuyerOrder> orderList = baseResp.getData();
            if (pageNo == 1) {
                // The empty view is updated only on page 1, and shows for a null or empty list.
                // Countdowns are cancelled before the data is replaced, so timers of the old items
                // stop.
                layoutEmpty.setVisibility(orderList != null && orderList.size() > 0 ? View.GONE : View.VISIBLE);
                orderAdapter.cancelAllCountdowns();
                orderAdapter.setNewData(orderList);
            } else {
                // An empty or null later page is not appended, but pageNo keeps its raised value.
                if (orderList != null && orderList.size() > 0) {
                    orderAdapter.addData(orderList);
                }
            }
        } else if (pageNo > 1) {
            pageNo--;
        }
    }

    /**
     * 取消订单
     */
    @Override
    public void onCancelOrderResult(BaseResponse baseResp) {
        // Success reloads from page 1, so the changed order's new state comes from the server;
        // failure shows the server message.
        if (baseResp.isSuccess()) {
            pageNo = 1;
            presenter.getOrderList(userType, orderStatus, pageNo, 20);
        } else {
            AppUtils.showToast(baseResp.getMsg());
        }
    }

    /**
     * 删除订单
     */
    @Override
    public void onDeleteOrderResult(BaseResponse baseResp) {
        if (baseResp.isSuccess()) {
            pageNo = 1;
            presenter.getOrderList(userType, orderStatus, pageNo, 20);
        } else {
            AppUtils.showToast(baseResp.getMsg());
        }
    }

    /**
     * 退单
     */
    @Override
    public void onReturnOrderResult(BaseResponse baseResp) {
        if (baseResp.isSuccess()) {
            pageNo = 1;
            presenter.getOrderList(userType, orderStatus, pageNo, 20);
        } else {
            AppUtils.showToast(baseResp.getMsg());
        }
    }

    /**
     * 订单支付微信支付信息
     */
    @Override
    public void onWxPayInfo(BaseResponse<List<PetWxPayInfo>> baseResp) {
        if (baseResp.isSuccess()) {
            // Only the first item of the list is used; it is stored in payInfo because
            // wxPayRunnable reads it from that field.
            List<PetWxPayInfo> list = baseResp.getData();
            if (list != null && list.size() > 0) {
                PetWxPayInfo info = list.get(0);
                payInfo = info;
                if (info != null) {
                    startWxPay();
                }
            }
        } else {
            AppUtils.showToast(baseResp.getMsg());
        }
    }

    /**
     * 支付宝支付信息
     */
    @Override
    public void onAliPayInfo(BaseResponse<List<String>> baseResp) {
        if (baseResp.isSuccess()) {
            List<String> infoList = baseResp.getData();
            // Only the first string is used, as the order info for payV2.
            if (infoList != null && infoList.size() > 0) {
                String info = infoList.get(0);
                startAliPay(info);
            }
        } else {
            AppUtils.showToast(baseResp.getMsg());
        }
    }

    /**
     * 接单
     */
    @Override
    public void onTakeOrderResult(BaseResponse baseResp) {
        if (baseResp.isSuccess()) {
            pageNo = 1;
            presenter.getOrderList(userType, orderStatus, pageNo, 20);
        } else {
            AppUtils.showToast(baseResp.getMsg());
        }
    }

    /**
     * 订单详情
     */
    @Override
    public void onServerOrderDetails(BaseResponse<List<ServerOrderDetails>> baseResp) {
        if (baseResp.isSuccess()) {
            List<ServerOrderDetails> list = baseResp.getData();
            if (list != null && list.size() > 0) {
                ServerOrderDetails details = list.get(0);
                if (details != null) {
                    Intent intent = AddFeatureInfoActivity.createIntent(getActivity(), details);
                    startActivity(intent);
                }
            }
        } else {
            AppUtils.showToast(baseResp.getMsg());
        }
    }

    /**
     * 支付宝支付
     */
    protected void startAliPay(String info) {
        // Stops early with a toast when the Alipay app is missing, so no worker thread is started.
        if (!AppInstallChecker.isAliPayInstalled(getActivity())) {
            AppUtils.showToast("您未安装支付宝，请安装支付宝");
            return;
        }
        LogUtils.logWithTag("支付宝支付", info);
        // payV2 blocks until the payment finishes, so it runs on a new thread; the result map is
        // sent to payHandler with SDK_PAY_FLAG so it is handled back on the handler's thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void startWxPay() {
        // Saved before the install check, so it is recorded even when WeChat is missing and
        // nothing is sent.
        pendingOrderStatus = orderStatus;
        if (AppInstallChecker.isWeChatInstalled(getActivity())) {
            new Thread(wxPayRunnable).start();
        } else {
            AppUtils.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }

    /**
     * Reads payInfo when it runs, so onWxPayInfo must set it before startWxPay starts this
     * runnable; packageValue is a fixed string, and all other fields come from the server data.
     */
    final Runnable wxPayRunnable = new Runnable() {
        @Override
        public void run() {
            PayReq req = new PayReq();
            req.appId = payInfo.getAppId();
            req.partnerId = payInfo.getPartnerId();
            req.prepayId = payInfo.getPrepayId();
            req.nonceStr = payInfo.getNonceStr();
            req.timeStamp = payInfo.getTimeStamp();
            req.packageValue = "Sign=WXPay";
            req.sign = payInfo.getPaySign();
            wxApi.sendReq(req);
        }
    };

    @Override
    public void onDestroy() {
        // Matches the register call in initViews, so bus events stop arriving once the fragment is
        // destroyed.
        super.onDestroy();
        unregister(this);
        if (payHandler != null) {
            // Removing every pending message keeps a late Alipay result from reloading the list
            // after destruction.
            payHandler.removeCallbacksAndMessages(null);
        }
        if (orderAdapter != null) {
            orderAdapter.cancelAllCountdowns();
        }
        // Dialogs and the popup are dismissed and their fields cleared, so a later show call would
        // build new ones.
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (remindPopup != null) {
            remindPopup.getPopupWindow().dismiss();
            remindPopup = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBuyerOrderListEvent(RefreshBuyerServerOrderListEvent event) {
        // Any post of this event reloads page 1, whatever this fragment's status tab is.
        pageNo = 1;
        presenter.getOrderList(userType, orderStatus, pageNo, 20);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        if (event.isPaySuccess) {
            // Only a successful payment, started while pendingOrderStatus equalled this fragment's
            // orderStatus, triggers a reload.
            if (pendingOrderStatus == orderStatus) {
                pageNo = 1;
                presenter.getOrderList(userType, orderStatus, pageNo, 20);
            }
        }
    }

}
