/*
 * Shows one points-exchange order, fetched by its order number, and offers the actions its state
 * allows: pay, cancel, request a refund, confirm receipt, view refund details or logistics, or
 * follow an advert link. Details are requested on every resume and after each successful update,
 * and onOrderDetailsLoaded stores the order and its ids, requests logistics and rebuilds the
 * status text and buttons. Payment goes through a choice dialog to the presenter, whose WeChat or
 * Alipay parameters come back to callbacks that start the matching SDK on a new thread. Results
 * return through the EventBus subscriber for WeChat and through alipayHandler for Alipay.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AdvertClickRouter;
import app.util.AppInstallChecker;
import app.util.CountdownTimer;
import app.util.FormatUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ChoiceDialog;
import cn.qualator.app.dialog.ReceiptExplainDialog;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.LogisticsInfo;
import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.ScoreExchangeOrder;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mall.activity.ApplyRefundActivity;
import cn.qualator.app.ui.mall.activity.RefundDetailsActivity;
import cn.qualator.app.ui.mvp.presenter.ExchangeOrderDetailsPresenter;
import cn.qualator.app.ui.mvp.view.ExchangeOrderDetailsView;
import cn.qualator.app.utils.glide.ImageLoader;

import com.alipay.sdk.app.PayTask;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.AdvertBannerInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view callbacks; each one shows the response message when isSuccess is
 * false, except onOrderDetailsLoaded, which leaves the screen unchanged on failure.
 */
@SuppressWarnings("all")
public class ExchangeOrderDetailsActivity extends BaseActivity<ExchangeOrderDetailsPresenter> implements ExchangeOrderDetailsView {

	@BindView(R.id.img_back)
	ImageView imgBack;
	@BindView(R.id.txt_title)
	TextView txtTitle;
	@BindView(R.id.fl_title)
	FrameLayout flTitle;
	@BindView(R.id.img_right_1)
	ImageView imgRight1;

	@BindView(R.id.rl_order_address)
	RoundRelativeLayout rlOrderAddress;
	@BindView(R.id.txt_address_name)
	TextView txtAddressName;
	@BindView(R.id.txt_phone)
	TextView txtPhone;
	@BindView(R.id.txt_address)
	TextView txtAddress;

	@BindView(R.id.rl_logistics_info)
	RoundRelativeLayout rlLogisticsInfo;
	@BindView(R.id.txt_shop_name)
	TextView txtShopName;
	@BindView(R.id.img_product)
	RoundImageView imgProduct;
	@BindView(R.id.txt_desc)
	TextView txtDesc;
	@BindView(R.id.txt_product_amount)
	TextView txtProductAmount;
	@BindView(R.id.txt_quantity)
	TextView txtQuantity;
	@BindView(R.id.txt_pay)
	RoundTextView txtPay;
	@BindView(R.id.txt_cancel_order)
	RoundTextView txt_cancel_order;
	@BindView(R.id.txt_refund)
	RoundTextView txt_refund;
	@BindView(R.id.txt_receipt)
	RoundTextView txtReceipt;
	@BindView(R.id.txt_refund_details)
	RoundTextView txt_refund_details;

	@BindView(R.id.txt_order_status)
	TextView txtOrderStatus;

	@BindView(R.id.txt_countdown)
	TextView txt_countdown;

	@BindView(R.id.txt_order_no)
	TextView txtOrderNo;
	@BindView(R.id.txt_order_time)
	TextView txtOrderTime;
	@BindView(R.id.txt_pay_type)
	TextView txtPayType;
	@BindView(R.id.txt_pay_time)
	TextView txtPayTime;
	@BindView(R.id.txt_real_amount)
	TextView txtRealAmount;
	@BindView(R.id.txt_logistics_status)
	TextView txtLogisticsStatus;
	@BindView(R.id.txt_logistics_address)
	TextView txtLogisticsAddress;

	@BindView(R.id.rl_pay_type)
	RelativeLayout rl_pay_type;
	@BindView(R.id.rl_pay_time)
	RelativeLayout rl_pay_time;

	/**
	 * Read from the launching intent and used for every presenter call and for the payment success
	 * screen.
	 */
	private String orderNo;
	/**
	 * Copied from the last loaded order and used for the logistics query and the refund screen;
	 * both ids stay 0 until details load.
	 */
	private int orderId;
	private int orderProductId;
	/**
	 * Null until a successful details response with a non-empty list; the advert and
	 * refund-details clicks check it before use.
	 */
	private ScoreExchangeOrder order;

	/**
	 * Replaced on every showPayChoiceDialog call, so onDestroy dismisses only the most recent one.
	 */
	private Dialog payChoiceDialog;
	private Dialog receiptDialog;
	private CustomRoundDialog cancelDialog;
	private CustomRoundDialog refundDialog;

	/**
	 * Holds the running payment countdown so it can be disposed on restart or destroy.
	 */
	private Disposable countdownDisposable;

	private IWXAPI wxApi;

	/**
	 * Set by onWxPayInfoLoaded and read by wxPayRunnable when it runs.
	 */
	private PetWxPayInfo payInfo;

	/**
	 * Set true after the first usable WeChat pay info and not reset in this class; it keeps the
	 * EventBus subscriber from acting before this screen has started a WeChat payment.
	 */
	private boolean wxPayReady = false;

	/**
	 * First entry of the last non-empty logistics response, which may itself be null; an empty
	 * response leaves the earlier value in place.
	 */
	private PetLogisticsInfo logistics;

	@Override
	protected ExchangeOrderDetailsPresenter createPresenter() {
		return new ExchangeOrderDetailsPresenter(this);
	}

	/**
	 * The dialog is built once and reused, but its text and both listeners are set again on each
	 * call.
	 */
	private void showCancelDialog(){
		if (cancelDialog==null){
			cancelDialog=new CustomRoundDialog(this,2);
		}
		cancelDialog.setContentText("确定要取消该订单吗？");
		cancelDialog.setTitleGravity(3);
		cancelDialog.setConfirmButton("确认", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.cancelOrder(orderNo);
				cancelDialog.dismiss();
			}
		});
		cancelDialog.setCancelButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelDialog.dismiss();
			}
		});
		cancelDialog.show();
	}

	/**
	 * Always disposes any previous timer first, so reloading the details never leaves two
	 * countdowns writing to txt_countdown.
	 */
	private void startCountdown(long millis){
		if (countdownDisposable != null) {
			countdownDisposable.dispose();
			countdownDisposable = null;
		}
		// A value of zero or less hides the countdown and starts no timer.
		if (millis > 0){
			txt_countdown.setVisibility(View.VISIBLE);
			//启动付款倒计时
			final long paymentSecond = millis ;
			// Any earlier countdown was disposed above. onDestroy disposes the one stored here.
			countdownDisposable = CountdownTimer.start(
					paymentSecond, new CountdownTimer.CountdownListener() {
						@Override
						public void onTick(long seconds) {
							// The shown value is the starting amount minus the value each tick
							// reports, so starting from 900 a tick reporting 60 formats 840.
							txt_countdown.setText(Html.fromHtml(getString(R.string.score_exchange_order,
									FormatUtils.formatCountdown(paymentSecond-seconds)),Html.FROM_HTML_MODE_LEGACY));
						}
						@Override
						public void onComplete() {
							txt_countdown.setVisibility(View.GONE);
							// When the countdown ends the details are reloaded so the screen shows
							// the order's new state.
							presenter.loadOrderDetails(orderNo);
						}
					});
		}else {
			txt_countdown.setVisibility(View.GONE);
		}
	}

	/**
	 * The "orderNo" extra key must match the key read in initView.
	 */
	public static Intent createIntent(Context context, String orderNo) {
		Intent intent = new Intent(context, ExchangeOrderDetailsActivity.class);
		intent.putExtra("orderNo", orderNo);
		return intent;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_exchange_order_details;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void initView() {
		super.initView();

		// Paired with unregister in onDestroy; onWXPaySuccessEvent only receives events while
		// registered.
		register(this);

        StatusBarUtil.setStatusBarLightMode(this,false);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setTitlePadding(this,flTitle);

        imgBack.setImageResource(R.drawable.icon_back_white);
		flTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.color_2E3138));

        imgRight1.setImageResource(R.drawable.icon_pay_gift);

		orderNo = getIntent().getStringExtra("orderNo");


		// Kept for wxPayRunnable, which sends the pay request through it.
		wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void onResume() {
		// Reloading on every resume gives fresh state after returning from the refund, logistics
		// or payment success screens.
		super.onResume();

		//查详情
		presenter.loadOrderDetails(orderNo);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		//注销EventBus
        unregister(this);

		// Drops any pending Alipay result so handleMessage cannot start an activity after the
		// screen is gone.
		if (alipayHandler != null){
			alipayHandler.removeCallbacksAndMessages(null);
		}

		if (receiptDialog != null) {
			receiptDialog.dismiss();
			receiptDialog = null;
		}

		// Disposing stops ticks from touching the view and stops onComplete from reloading
		// details.
		if (countdownDisposable != null) {
			countdownDisposable.dispose();
			countdownDisposable = null;
		}

		if (payChoiceDialog != null) {
			payChoiceDialog.dismiss();
			payChoiceDialog = null;
		}

		if (cancelDialog != null) {
			cancelDialog.dismiss();
			cancelDialog = null;
		}

		if (refundDialog != null){
			refundDialog.dismiss();
			refundDialog = null;
		}
	}

	@SuppressLint("NonConstantResourceId")
	@OnClick({R.id.img_back, R.id.rl_logistics_info,R.id.txt_refund_details,
			R.id.txt_receipt,R.id.txt_cancel_order,R.id.txt_refund,R.id.txt_pay,R.id.img_right_1})
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.img_back:
				finish();
				break;

			case R.id.img_right_1:
				// Needs a loaded order and a non-fast click, and follows only the jump URL of the
				// first advert material.
				if (order != null){
					if (AppUtils.isNotFastClick()){
						AdvertBanner advertBanner = order.getAdvJson();
						if (advertBanner != null){
							List<AdvertBannerInfo> items = advertBanner.getMaterials();
							if (items!=null && items.size()>0){
								AdvertBannerInfo item = items.get(0);
								if (item != null){
									AdvertClickRouter.route(this,item.getJumpUrl());
								}
							}
						}
					}
				}
				break;

			case R.id.rl_logistics_info:
				// the logistics last loaded for this order
				intent = LookLogisticsActivity.newIntent(this, logistics == null ? null : logistics.getLogisticsStatusFlows(),
						logistics == null ? null : logistics.getTrailUrl(), 6);
				startActivity(intent);
				break;

			case R.id.txt_refund_details:
				if (order != null) {
					// The refund number is kept as a string and parsed to an int here; this button
					// is shown only when it is non-empty.
					intent = RefundDetailsActivity.createIntent(this, Integer.parseInt(order.getRefundNo()));
					startActivity(intent);
				}
				break;

			case R.id.txt_receipt:
				showReceiptDialog("确认收货","请收到商品确认无误后再确认收货。");
				break;

			case R.id.txt_cancel_order:
				showCancelDialog();
				break;

			case R.id.txt_refund:
				showRefundDialog();
				break;

			case R.id.txt_pay:
				showPayChoiceDialog();
				break;
		}
	}

	/**
	 * Reuses one dialog like showCancelDialog; confirming opens the refund application with the
	 * stored ids and the order's money turned into a string, e.g. 12.5 becomes "12.5".
	 */
	private void showRefundDialog() {
		//退款申请
		if (refundDialog == null){
			refundDialog = new CustomRoundDialog(this,2);
		}
		refundDialog.setContentText("确定要申请退款吗？");
		refundDialog.setTitleGravity(3);
		refundDialog.setConfirmButton("确认", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(ApplyRefundActivity.newIntent(ExchangeOrderDetailsActivity.this,
						false,orderId,1,orderProductId,order.getMoney()+""));

				refundDialog.dismiss();
			}
		});
		refundDialog.setCancelButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refundDialog.dismiss();
			}
		});
		refundDialog.show();
	}

	/**
	 * Builds a new choice dialog every time and overwrites the field.
	 */
	private void showPayChoiceDialog() {
		//处理选项点击事件
		payChoiceDialog = ChoiceDialog.with(this)
				.setOnChoiceListener(((dialog, which) -> onChoiceClicked(dialog, which)))
				.show();
	}

	/**
	 * Choices 1 and 2 leave the dialog open here and pass the same index on to the presenter; any
	 * other value only dismisses it.
	 */
	private void onChoiceClicked(Dialog dialog, int checkedWhich) {
		if (checkedWhich == 1) {
			//微信支付
			presenter.requestWxPay(checkedWhich,orderNo);
		}  else if (checkedWhich == 2) {
			//支付宝支付
			presenter.requestAlipay(checkedWhich,orderNo);
		}else {
			dialog.dismiss();
		}
	}

	/**
	 * The confirm listener ignores the dialog it receives and sends the confirmation by order
	 * number; the outcome arrives through a presenter callback.
	 */
	private void showReceiptDialog(String title, String confirmContent) {
		receiptDialog = ReceiptExplainDialog.create(ExchangeOrderDetailsActivity.this, title, confirmContent)
				.setListener(dialog -> confirmReceipt(dialog))
				.buildDialog();
	}

	private void confirmReceipt(Dialog dialog) {
		presenter.confirmReceipt(orderNo);
	}

	@Override
	public void onOrderClosed(BaseResponse response) {
		// A successful close ends this screen instead of reloading it.
		if (response.isSuccess()) {
			finish();
		} else {
			AppUtils.show(response.getMsg());
		}
	}

	@Override
	public void onOrderUpdated(BaseResponse response) {
		// Success reloads the details so the buttons match the order's new state.
		if (response.isSuccess()) {
			presenter.loadOrderDetails(orderNo);
		} else {
			AppUtils.show(response.getMsg());
		}
	}

	@Override
	public void onOrderDetailsLoaded(BaseResponse<List<ScoreExchangeOrder>> response) {
		if (response.isSuccess()) {
			List<ScoreExchangeOrder> list = response.getData();
			if (list!=null && list.size()>0){
				// Only the first order in the list is shown.
				order = list.get(0);

				if (order!=null) {

					orderId = order.getOrderId();
					orderProductId = order.getOrderProductId();

					//查物流 1待支付 2待发货 3待收货 4退款中 5退款完成 6已取消 7已完成
					presenter.loadLogistics(orderId,6);
					txt_countdown.setVisibility(View.GONE);

					// Every action button is hidden first and then re-shown per state, so buttons
					// from an earlier state never stay visible.
					txtPay.setVisibility(View.GONE);
					txt_cancel_order.setVisibility(View.GONE);
					txt_refund.setVisibility(View.GONE);
					txtReceipt.setVisibility(View.GONE);

					// The advert icon appears only for orders not in state 1 that carry advert
					// data.
					if (order.getOrderState()!=1 && order.getAdvJson()!=null){
						imgRight1.setVisibility(View.VISIBLE);
					}else {
						imgRight1.setVisibility(View.GONE);
					}

					// The countdown is made visible here, but startCountdown hides it again when
					// the remaining amount is not positive.
					if (order.getOrderState() == 1) {
						txt_countdown.setVisibility(View.VISIBLE);
						txtOrderStatus.setText("待支付");
						startCountdown(order.getCountdownPaymentSecond());
						//积分订单，并且是付积分+金额
						if (order.getMoney() != null && order.getMoney() > 0) {
							txt_cancel_order.setVisibility(View.VISIBLE);
							txtPay.setVisibility(View.VISIBLE);
						}

					} else if (order.getOrderState() == 2) {
						txtOrderStatus.setText("待发货");
						//积分订单，并且是付积分+金额
						if (order.getMoney() != null && order.getMoney() > 0) {
							txt_refund.setVisibility(View.VISIBLE);
						}

					} else if (order.getOrderState() == 3) {
						txtReceipt.setVisibility(View.VISIBLE);
						txtOrderStatus.setText("待收货");

					} else if (order.getOrderState() == 4) {
						txtOrderStatus.setText("退款中");
					} else if (order.getOrderState() == 5) {
						txtOrderStatus.setText("退款完成");
					} else if (order.getOrderState() == 6) {
						txtOrderStatus.setText("已取消");
					} else if (order.getOrderState() == 7) {
						txtOrderStatus.setText("已完成");
					}

					// Refund details depend only on a refund number being present, not on the
					// order state.
					if (!TextUtils.isEmpty(order.getRefundNo())){
						txt_refund_details.setVisibility(View.VISIBLE);
					}else {
						txt_refund_details.setVisibility(View.GONE);
					}

					txtAddressName.setText(order.getReceiveName());
					txtPhone.setText(order.getReceivePhone());
					txtAddress.setText(order.getReceiveDetailAddress());

					ImageLoader.load(this, order.getPictureUrl(), imgProduct, 0);
					txtDesc.setText(order.getSpuTitle());
					// With 200 points and money 9.9 the text is the formatted 200, then "积分+", the
					// formatted 9.9, then "元"; without positive money only the points part is
					// shown.
					if (order.getMoney() != null && order.getMoney() > 0) {
						txtProductAmount.setText(FormatUtils.formatNumber(order.getPoint()) + "积分+"
								+FormatUtils.formatNumber(order.getMoney().doubleValue())+"元");
					}else {
						txtProductAmount.setText(FormatUtils.formatNumber(order.getPoint()) + "积分");
					}
					// Quantity is always shown as one.
					txtQuantity.setText("x 1");

					txtOrderNo.setText(order.getOrderNo());
					// An empty creation time leaves the earlier text in place instead of clearing
					// it.
					if (!TextUtils.isEmpty(order.getCreateDateTime())){
						txtOrderTime.setText(order.getCreateDateTime());
					}
					// The payment way and time rows are hidden when the order has no value for
					// them.
					if (!TextUtils.isEmpty(order.getPaymentWay())) {
						txtPayType.setText(order.getPaymentWay());
						rl_pay_type.setVisibility(View.VISIBLE);
					} else {
						rl_pay_type.setVisibility(View.GONE);
					}

					if (!TextUtils.isEmpty(order.getPaymentTime())) {
						txtPayTime.setText(order.getPaymentTime());
						rl_pay_time.setVisibility(View.VISIBLE);
					} else {
						rl_pay_time.setVisibility(View.GONE);
					}

					// Uses the same points-plus-money rule as the product amount.
					if (order.getMoney() != null && order.getMoney() > 0) {
						txtRealAmount.setText(FormatUtils.formatNumber(order.getPoint()) + "积分+"
								+ FormatUtils.formatNumber(order.getMoney().doubleValue()) + "元");
					}else {
						txtRealAmount.setText(FormatUtils.formatNumber(order.getPoint()) + "积分");
					}
				}
			}
		}
	}

	@Override
	public void onLogisticsLoaded(BaseResponse<List<PetLogisticsInfo>> response) {
		if (response.isSuccess()){
			List<PetLogisticsInfo> list = response.getData();
			// A successful response with an empty or null list hides the logistics panel.
			if (list!=null && list.size()>0){
				rlLogisticsInfo.setVisibility(View.VISIBLE);
				PetLogisticsInfo logisticsInfo = list.get(0);
				logistics = logisticsInfo;
				if (logisticsInfo!=null){
					List<LogisticsInfo> logisticsInfoList = logisticsInfo.getLogisticsStatusFlows();
					if (logisticsInfoList!=null && logisticsInfoList.size()>0){
						// Only the first flow entry is shown, as the status and its context text.
						LogisticsInfo flow = logisticsInfoList.get(0);
						if (flow!=null){
							txtLogisticsStatus.setText(flow.getStatus());
							txtLogisticsAddress.setText(flow.getContext());
						}
					}
				}
			}else {
				rlLogisticsInfo.setVisibility(View.GONE);
			}
		}else {
			AppUtils.show(response.getMsg());
		}
	}

	@Override
	public void onAlipayInfoLoaded(BaseResponse<List<String>> response) {
		if (response.isSuccess()){
			List<String> list = response.getData();
			// The first string is passed to the Alipay SDK as the order info; an empty list does
			// nothing and shows no message.
			if (list!=null && list.size()>0){
				payWithAlipay(list.get(0));
			}
		}else {
			AppUtils.show(response.getMsg());
		}
	}

	@Override
	public void onWxPayInfoLoaded(BaseResponse<List<PetWxPayInfo>> response) {
		if (response.isSuccess()){
			List<PetWxPayInfo> list = response.getData();
			if (list!=null && list.size()>0){
				// Only the first entry is used, and a null entry neither sets the ready flag nor
				// starts payment.
				payInfo = list.get(0);
				if (payInfo != null){
					wxPayReady = true;
					payWithWeChat();
				}
			}
		}else {
			AppUtils.show(response.getMsg());
		}
	}

	private void payWithWeChat() {
		//判断是否安装微信或微信版本是否满足最低要求
        if (!AppInstallChecker.isWeChatInstalled(this)){
            AppUtils.show("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }else {
			// The request is built and sent on a new thread using the payInfo stored just before.
			new Thread(wxPayRunnable).start();
		}
	}

	final Runnable wxPayRunnable = new Runnable() {
		@Override
		public void run() {

			PayReq req = new PayReq();
			req.appId = payInfo.getAppId();
			req.partnerId = payInfo.getPartnerId();
			req.prepayId = payInfo.getPrepayId();
			req.nonceStr = payInfo.getNonceStr();
			req.timeStamp = payInfo.getTimeStamp();
			// A fixed package value that the WeChat open SDK expects in app payment requests.
			req.packageValue = "Sign=WXPay";
			req.sign = payInfo.getPaySign();
			wxApi.sendReq(req);
		}
	};

	/**
	 * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result
	 * is posted back to alipayHandler with what set to 1.
	 */
	protected void payWithAlipay(String result) {
		if (!AppInstallChecker.isAlipayInstalled(this)) {
			AppUtils.show("您未安装支付宝，请安装支付宝");
			return;
		}
		LogUtils.printWithTag("支付宝支付", result);
		final String orderInfo = result;

		final Runnable payRunnable = new Runnable() {

			@Override
			public void run() {

				PayTask alipay = new PayTask(ExchangeOrderDetailsActivity.this);
				Map<String, String> result = alipay.payV2(orderInfo, true);

				Message msg = new Message();
				msg.what = 1;
				msg.obj = result;
				alipayHandler.sendMessage(msg);

			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Created while the activity is constructed, so it uses that thread's Looper and handleMessage
	 * runs there, where starting activities and showing messages are done.
	 */
	@SuppressLint("HandlerLeak")
	private Handler alipayHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
				case 1: {

					@SuppressWarnings("unchecked")
					AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
					String result = payResult.getResult();

					String resultStatus = payResult.getResultStatus();

					// 判断resultStatus 为9000则代表支付成功
					LogUtils.print(resultStatus);
					if (TextUtils.equals(resultStatus, "9000")) {
						// The success screen opens over this one, and onResume reloads the details
						// on return.
						startActivity(PaySuccessNewActivity.createIntent(ExchangeOrderDetailsActivity.this, orderNo,6));
					} else if (TextUtils.equals(resultStatus, "6001")) {
						// 6001：用户取消支付，不提示
					} else {
						// Any status other than 9000 or 6001 shows a general failure message.
						AppUtils.show("支付失败，试试其他支付方式");
					}
					break;
				}
				default:
					break;
			}
		}

	};

	/**
	 * 微信支付结果回调
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
		// Both checks are needed: the event must report success and this screen must have loaded
		// WeChat pay info.
		if (wxPayReady && event.isPaySuccess){
			startActivity(PaySuccessNewActivity.createIntent(ExchangeOrderDetailsActivity.this, orderNo,6));
		}
	}
}
