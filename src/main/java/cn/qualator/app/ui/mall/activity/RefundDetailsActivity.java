/*
 * Shows one after-sales request. The id arrives in the launch intent and initData asks the
 * presenter to load the record. onAfterSalesLoaded then fills the status, reason, evidence images,
 * progress history, amounts, address and order times. Click handlers let the user cancel, reapply,
 * pick a courier, submit a return tracking number or open support chat. These handlers read state
 * the load left behind: afterSalesId, orderId, actuallyAmount, address and the first product row.
 * Pages launched through activityLauncher and presenter callbacks can close this screen on
 * success.
 */
package cn.qualator.app.ui.mall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;
import app.util.FormatUtils;
import app.util.MeiqiaLauncher;
import app.util.StatusBarUtil;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.AfterSales;
import cn.qualator.app.model.bean.GoodsOrderDetails;
import cn.qualator.app.model.bean.GoodsShop;
import cn.qualator.app.model.bean.GoodsSnapshot;
import cn.qualator.app.model.bean.Logistics;
import cn.qualator.app.model.bean.RefundGoods;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.AfterSalesPresenter;
import cn.qualator.app.ui.mvp.view.AfterSalesView;
import cn.qualator.app.ui.mall.adapter.ProductRefundOrderListAdapter;
import cn.qualator.app.ui.mall.adapter.RefundImageAdapter;
import cn.qualator.app.ui.mall.adapter.RefundScheduleAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.LogisticsActivity;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class RefundDetailsActivity extends BaseActivity<AfterSalesPresenter> implements AfterSalesView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.txt_time)
    TextView txtTime;

    @BindView(R.id.txt_order_status)
    TextView txtOrderStatus;
    @BindView(R.id.txt_after_sales_type)
    TextView txtAfterSalesType;
    @BindView(R.id.txt_goods_status)
    TextView txtGoodsStatus;
    @BindView(R.id.txt_refund_reason)
    TextView txtRefundReason;

    @BindView(R.id.ll_refund)
    RoundLinearLayout llRefund;

    @BindView(R.id.txt_refund_explain)
    TextView txtRefundExplain;
    @BindView(R.id.refundImgRecyclerView)
    RecyclerView refundImgRecyclerView;

    @BindView(R.id.rl_order_address)
    RoundRelativeLayout rlOrderAddress;
    @BindView(R.id.txt_address)
    TextView txtAddress;

    @BindView(R.id.txt_shop_name)
    TextView txtShopName;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_coupon)
    RoundTextView txtCoupon;
    @BindView(R.id.txt_price_desc)
    TextView txtPriceDesc;
    @BindView(R.id.txt_product_amount)
    TextView txtProductAmount;
    @BindView(R.id.txt_shipping_price)
    TextView txtShippingPrice;
    @BindView(R.id.txt_actually_amount)
    TextView txtActuallyAmount;
    @BindView(R.id.txt_refund_amount)
    TextView txtRefundAmount;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.txt_reapply)
    RoundTextView txtReapply;
    @BindView(R.id.txt_cancel_apply)
    RoundTextView txtCancelApply;
    @BindView(R.id.txt_delete_order)
    RoundTextView txtDeleteOrder;

    @BindView(R.id.txt_address_name)
    TextView txtAddressName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.txt_order_no)
    TextView txtOrderNo;
    @BindView(R.id.txt_payment_method)
    TextView txtPaymentMethod;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.txt_payment_time)
    TextView txtPaymentTime;
    @BindView(R.id.txt_ship_time)
    TextView txtShipTime;
    @BindView(R.id.txt_receipt_time)
    TextView txtReceiptTime;
    @BindView(R.id.txt_refund_time)
    TextView txtRefundTime;

    /**
     * Holds the order's product rows; the reapply button reads its first row, so it must be filled
     * by a load first.
     */
    private ProductRefundOrderListAdapter productOrderAdapter;

    /**
     * Filled by onAfterSalesLoaded; they stay null until a successful load, which is why the
     * address long-press checks for null.
     */
    private GoodsOrderDetails orderDetails;
    private GoodsSnapshot snapshot;
    private GoodsSnapshot.Address address;

    private CustomRoundDialog promptDialog;
    private CustomRoundDialog cancelDialog;
    private AfterSales afterSales;
    private RefundImageAdapter imageAdapter;
    private RefundScheduleAdapter scheduleAdapter;
    @BindView(R.id.refundScheduleRecyclerView)
    RecyclerView refundScheduleRecyclerView;
    @BindView(R.id.ll_refund_schedule)
    RoundLinearLayout llRefundSchedule;
    @BindView(R.id.ll_express)
    RoundLinearLayout llExpress;
    @BindView(R.id.edit_express_num)
    EditText editExpressNum;
    @BindView(R.id.txt_express)
    TextView txtExpress;
    @BindView(R.id.btn_status)
    RoundTextView btnStatus;
    @BindView(R.id.txt_submit_refund)
    RoundTextView txtSubmitRefund;

    /**
     * Read from the intent in initView; 0 if the caller gave no "id" extra. It is sent with the
     * load, cancel and shipping calls.
     */
    private int afterSalesId;
    /**
     * Kept as the string the server sent, because reapply passes it on unchanged; it stays null if
     * the record has no refund item.
     */
    private String actuallyAmount;
    private int orderId;
    private int orderStatus;

    /**
     * Set only by a launcher result with code 10000. Submitting the tracking number needs it to be
     * non-null.
     */
    private Logistics logistics;

    /**
     * The same list instance is handed to imageAdapter on every load, so it is cleared before each
     * refill.
     */
    private List<UploadImage> uploadImages = new ArrayList<>();

    /**
     * Stores the after-sales id under "id", the key initView reads back with a default of 0.
     */
    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, RefundDetailsActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_details;
    }

    /**
     * Starts the only data request; the reply comes back in onAfterSalesLoaded. It depends on
     * initView having read afterSalesId first, or the request is sent with 0.
     */
    @Override
    public void initData() {
        super.initData();
        presenter.loadAfterSales(afterSalesId);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Long-press copies the contact, phone and address onto labelled lines. Before a load,
        // address is null, so nothing is copied. The press is still consumed by returning true.
        rlOrderAddress.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (address != null) {
                    AppUtils.copyToClipboard(RefundDetailsActivity.this, "收货人:" + address.contact + "\n手机号码:" + address.mobile + "\n收货地址:" + address.province_name + address.city_name + address.area_name + address.detail_address);
                }
                return true;
            }
        });

        // imageAdapter is created in initView, so initView must run before initListener. A tap
        // previews only the tapped image by its url, with the download button hidden.
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UploadImage item = imageAdapter.getItem(position);
                if (item != null) {
                    ImagePreview.getInstance().setContext(RefundDetailsActivity.this).setShowDownButton(false).setImage(item.getUrl()).start();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setStatusBarDarkMode(this, false);
        StatusBarUtil.applyDefaultStatusBar(this);
        StatusBarUtil.addPaddingTop(this, flTitle);
        imgBack.setImageResource(R.drawable.icon_back_white);
        flTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        // Read here so the id is set before initData sends the load.
        afterSalesId = getIntent().getIntExtra("id", 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 12, 0, 0));
        productOrderAdapter = new ProductRefundOrderListAdapter(this);
        // Nested scrolling is turned off so this list does not scroll by itself inside the page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(productOrderAdapter);

        // Evidence images are laid out in a three-column vertical staggered grid.
        refundImgRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 3, StaggeredGridLayoutManager.VERTICAL));
        refundImgRecyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 0, 10, 0, 5, 0, 3));
        imageAdapter = new RefundImageAdapter(this);
        refundImgRecyclerView.setAdapter(imageAdapter);

        refundScheduleRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        scheduleAdapter = new RefundScheduleAdapter(this);
        refundScheduleRecyclerView.setAdapter(scheduleAdapter);
    }

    @OnClick({R.id.img_back, R.id.txt_contact, R.id.txt_reapply, R.id.txt_cancel_apply, R.id.txt_submit_refund, R.id.rl_express, R.id.txt_express})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_cancel_apply:
                showCancelDialog();
                break;
            case R.id.txt_reapply:
                // Without loaded product rows the button does nothing.
                if (productOrderAdapter != null && productOrderAdapter.getItemCount() > 0) {
                    GoodsSnapshot.GoodsInfo goodsInfo = productOrderAdapter.getItem(0);
                    // Reapplies for the first product only. It uses the order id and paid amount
                    // from the last load. If the launched page returns RESULT_OK, activityLauncher
                    // closes this page as well.
                    activityLauncher.launch(AfterSalesActivity.newIntent(this, orderId, goodsInfo.sku.getId(), actuallyAmount));
                }
                break;
            case R.id.txt_contact:
                // A signed-out user goes to the login page. Nothing is resumed on return, so the
                // user must tap contact again.
                if (UserManager.isLoggedIn()) {
                    MeiqiaLauncher.startChat(this, UserManager.getCurrentUser());
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.txt_submit_refund:
                // The checks run in order: courier name shown, then tracking number, then the
                // picked Logistics object. For example, with a courier chosen but no number, only
                // the number prompt appears. If the name text is set but logistics is null, the
                // tap does nothing.
                if (TextUtils.isEmpty(txtExpress.getText().toString())) {
                    AppUtils.showToast("请选择快递公司");
                } else if (TextUtils.isEmpty(editExpressNum.getText().toString())) {
                    AppUtils.showToast("请输入快递单号");
                } else if (logistics != null) {
                    presenter.submitShipping(afterSalesId, logistics.getId(), editExpressNum.getText().toString());
                }
                break;
            case R.id.rl_express:
            case R.id.txt_express:
                // Both the row and its text open the courier picker; the choice comes back to
                // activityLauncher with code 10000.
                activityLauncher.launch(LogisticsActivity.createIntent(this, true));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed so none outlives the activity window, and references are
        // dropped.
        super.onDestroy();
        if (promptDialog != null) {
            promptDialog.dismiss();
            promptDialog = null;
        }
        if (cancelDialog != null) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }
    }

    @Override
    protected AfterSalesPresenter createPresenter() {
        return new AfterSalesPresenter(this);
    }

    private void showCancelDialog() {
        // The dialog is built once and reused; each call sets its title and both listeners again,
        // replacing the earlier ones.
        if (cancelDialog == null) {
            cancelDialog = new CustomRoundDialog(this, 2);
        }
        cancelDialog.setTitleText("确定要取消申请吗？");
        cancelDialog.setTitleGravity(Gravity.LEFT);
        cancelDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the cancel request and closes the dialog at once. onAfterSalesActionDone
                // finishes the page on success or shows the server message.
                presenter.cancelAfterSales(afterSalesId);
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

    @Override
    public void onAfterSalesLoaded(BaseResponse<List<AfterSales>> response) {
        // A failed response, or a null or empty list, leaves the screen as laid out with no
        // message. Only the first record is used.
        if (response.isSuccess()) {
            List<AfterSales> data = response.getData();
            if (data != null && data.size() > 0) {
                afterSales = data.get(0);
                if (afterSales != null) {
                    // This method only ever makes views visible, never hides them. Three separate
                    // conditions can each reveal the bottom bar: status 2, a revocable request,
                    // and an item that allows after-sale. For example, status 2 with state 1 and
                    // revocable shows the bar with the cancel button but no courier entry.
                    if (afterSales.getStatus() == 2) {
                        llBottom.setVisibility(View.VISIBLE);
                        if (afterSales.getState() == 2) {
                            llExpress.setVisibility(View.VISIBLE);
                            txtSubmitRefund.setVisibility(View.VISIBLE);
                        }
                    } else if (afterSales.getStatus() == 25) {
                        txtTime.setText("退款金额预计将在1~3个工作日到账");
                    } else if (afterSales.getStatus() == 26) {
                        txtTime.setText("退款到账售后完成");
                    }

                    if (afterSales.isRevocable()) {
                        llBottom.setVisibility(View.VISIBLE);
                        txtCancelApply.setVisibility(View.VISIBLE);
                    }
                    orderDetails = afterSales.getOrder_info();

                    txtOrderStatus.setText(afterSales.getStatus_display());
                    txtAfterSalesType.setText(afterSales.getAs_type_display());
                    txtGoodsStatus.setText(afterSales.getGoods_status_display());
                    txtRefundReason.setText(afterSales.getAs_reason_display());
                    txtRefundExplain.setText(afterSales.getAs_remark());

                    // The progress history list is replaced as a whole on each load.
                    scheduleAdapter.setNewData(afterSales.getAs_history());

                    // Clearing first stops a repeated load from showing images twice.
                    uploadImages.clear();
                    List<String> imgList = afterSales.getImage_url();
                    if (imgList != null && imgList.size() > 0) {
                        for (String img : imgList) {
                            uploadImages.add(new UploadImage(false, 0, img));
                        }
                    }
                    imageAdapter.setNewData(uploadImages);

                    // A refund item with id 0 counts as missing. The coupon row, amounts and
                    // reapply button then stay as laid out.
                    RefundGoods refundGoods = afterSales.getOrder_item_info();
                    if (refundGoods != null && refundGoods.getId() > 0) {
                        // A positive discount shows as a deduction in the highlight colour; for
                        // example "5.00" becomes "-￥5.00". An empty value or "0.00" shows the
                        // no-coupon text in the plain colour.
                        if (!TextUtils.isEmpty(refundGoods.getOnsale_amount()) && Double.parseDouble(refundGoods.getOnsale_amount()) > 0) {
                            txtCoupon.setText("-￥" + refundGoods.getOnsale_amount());
                            txtCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F00));
                        } else {
                            txtCoupon.setText("暂无优惠券可用");
                            txtCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_33));
                        }
                        // Kept in a field because the reapply button sends this amount to the next
                        // page.
                        actuallyAmount = refundGoods.getActually_amount();
                        txtProductAmount.setText("￥" + refundGoods.getTotal_amount());
                        // The shipping amount works the same way: a positive value shows its
                        // price, and an empty value or zero shows the free-shipping label.
                        if (!TextUtils.isEmpty(refundGoods.getShipping_amount()) && Double.parseDouble(refundGoods.getShipping_amount()) > 0) {
                            txtShippingPrice.setText("￥" + refundGoods.getShipping_amount());
                        } else {
                            txtShippingPrice.setText("包邮");
                        }
                        txtActuallyAmount.setText(actuallyAmount);

                        txtRefundAmount.setText("￥" + actuallyAmount);

                        if (refundGoods.isCan_after_sale()) {
                            llBottom.setVisibility(View.VISIBLE);
                            txtReapply.setVisibility(View.VISIBLE);
                        }
                    }

                    if (orderDetails != null) {
                        // orderId stays 0 until this point; reapply sends it to the next page.
                        orderId = orderDetails.getId();
                        orderStatus = orderDetails.getOrder_status();
                        snapshot = orderDetails.getSnapshot_info();
                        if (snapshot != null) {
                            address = snapshot.getAddress();
                            if (address != null) {
                                txtAddressName.setText(address.contact);
                                txtPhone.setText(address.mobile);
                                // The shown address joins its parts with spaces, while the
                                // long-press copy joins them without spaces.
                                txtAddress.setText(address.province_name + " " + address.city_name + " " + address.area_name + " " + address.detail_address);
                            }

                            // Every product row is listed, but the shop name comes only from the
                            // first row's merchant.
                            productOrderAdapter.setNewData(snapshot.getItems_info());
                            List<GoodsSnapshot.GoodsInfo> goodsInfos = snapshot.getItems_info();
                            if (goodsInfos != null && goodsInfos.size() > 0) {
                                GoodsSnapshot.GoodsInfo goodsInfo = goodsInfos.get(0);
                                if (goodsInfo != null) {
                                    GoodsShop merchant = goodsInfo.merchant;
                                    if (merchant != null) {
                                        txtShopName.setText(merchant.getName());
                                    }
                                }
                            }
                        }
                        txtRemark.setText(orderDetails.getRemarks());

                        txtOrderNo.setText("订单编号：" + orderDetails.getOrder_no());
                        // Codes 1 and 2 each set a fixed payment label and make the row visible;
                        // any other code leaves the row as laid out.
                        if (orderDetails.getPay_method() == 1) {
                            txtPaymentMethod.setText("支付方式：支付宝");
                            txtPaymentMethod.setVisibility(View.VISIBLE);
                        } else if (orderDetails.getPay_method() == 2) {
                            txtPaymentMethod.setText("支付方式：微信");
                            txtPaymentMethod.setVisibility(View.VISIBLE);
                        }

                        // Each time row is filled only when its value is non-empty. The "T"
                        // between date and time is replaced by a space before FormatUtils parses
                        // and reformats it.
                        if (!TextUtils.isEmpty(orderDetails.getCreated_at())) {
                            txtOrderTime.setText("下单时间：" + FormatUtils.formatDate(FormatUtils.parseDate(orderDetails.getCreated_at().replace("T", " "), 6), 3));
                        }
                        if (!TextUtils.isEmpty(orderDetails.getPay_time())) {
                            txtPaymentTime.setText("付款时间：" + FormatUtils.formatDate(FormatUtils.parseDate(orderDetails.getPay_time().replace("T", " "), 6), 3));
                            txtPaymentTime.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(orderDetails.getShipping_time())) {
                            txtShipTime.setText("发货时间：" + FormatUtils.formatDate(FormatUtils.parseDate(orderDetails.getShipping_time().replace("T", " "), 6), 3));
                            txtShipTime.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(orderDetails.getReceive_time())) {
                            txtReceiptTime.setText("收货时间：" + FormatUtils.formatDate(FormatUtils.parseDate(orderDetails.getReceive_time().replace("T", " "), 6), 3));
                            txtReceiptTime.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(orderDetails.getCancel_time())) {
                            txtRefundTime.setText("取消订单时间：" + FormatUtils.formatDate(FormatUtils.parseDate(orderDetails.getCancel_time().replace("T", " "), 6), 3));
                            txtRefundTime.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * On success the page closes after a toast. On failure the server message is shown and the
     * entered courier and number stay for another try.
     */
    @Override
    public void onShippingSubmitted(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.showToast("提交成功");
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Handles the reply to the cancel request sent from the dialog.
     */
    @Override
    public void onAfterSalesActionDone(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    // 10000 carries the chosen courier; RESULT_OK closes this page
    ActivityResultLauncher activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A picker closed without a choice returns a code that matches neither case,
                    // so the earlier courier choice and page stay unchanged.
                    int resultCode = result.getResultCode();
                    switch (resultCode) {
                        case 10000:
                            Intent intent = result.getData();
                            if (intent != null) {
                                // Stored for the submit handler, which sends its id with the
                                // tracking number; the label shows the courier's name.
                                logistics = (Logistics) intent.getSerializableExtra("logistics");
                                if (logistics != null) {
                                    txtExpress.setText(logistics.getName());
                                }
                            }
                            break;
                        case Activity.RESULT_OK:
                            finish();
                            break;
                    }
                }
            });
}
