/*
 * Checkout screen for mall orders: it takes goods rows from its launching intent, shows them with
 * their pre-coupon total, lets the user pick a delivery address and a coupon, and asks the
 * presenter to create the order. Rows arrive either directly as ShoppingCart objects or as
 * ProductCart rows that the second createIntent converts, priced at their activity price when one
 * exists. onResume loads addresses (only while none is selected) and coupons; the presenter's
 * callbacks fill the address block and the coupon label. The goodsAmount string is the shared base
 * for the coupon query and the discounted total, and couponId -1 means no coupon. A successful
 * create opens the payment screen for the first returned order and closes this one.
 */
package cn.qualator.app.ui.mall.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CouponSelectDialog;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.CouponData;
import cn.qualator.app.model.bean.CouponInfo;
import cn.qualator.app.model.bean.CreateGoodInfo;
import cn.qualator.app.model.bean.CreateGoodsOrder;
import cn.qualator.app.model.bean.GoodsShop;
import cn.qualator.app.model.bean.ProductActivityInfo;
import cn.qualator.app.model.bean.ProductCart;
import cn.qualator.app.model.bean.ShoppingCart;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.CheckoutPresenter;
import cn.qualator.app.ui.mvp.view.CheckoutView;
import cn.qualator.app.ui.mall.adapter.CartOrderAdapter;
import cn.qualator.app.ui.mine.activity.AddressManageActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 商城相关的确认订单
 */
public class ProductSubmitOrderActivity extends BaseActivity<CheckoutPresenter> implements CheckoutView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rl_not_address)
    RoundRelativeLayout rlNotAddress;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.rl_order_address)
    RoundRelativeLayout rlOrderAddress;
    @BindView(R.id.txt_product_amount)
    TextView txtProductAmount;
    @BindView(R.id.txt_shipping_method)
    TextView txtShippingMethod;
    @BindView(R.id.txt_coupon)
    RoundTextView txtCoupon;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.txt_total_quantity)
    TextView txtTotalQuantity;
    @BindView(R.id.txt_total_amount)
    TextView txtTotalAmount;
    @BindView(R.id.txt_submit_order)
    RoundTextView txtSubmitOrder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Last address list from the presenter; refreshAddress uses it to pick or refresh
     * selectedAddress.
     */
    private List<Address> addresses;
    /**
     * Address sent with the order; while null, submit shows a prompt and onResume reloads
     * addresses.
     */
    private Address selectedAddress;

    /**
     * Rows read from the intent in initView; they feed both the list adapter and buildGoodsList.
     */
    List<ShoppingCart> carts;
    private CartOrderAdapter cartAdapter;
    /**
     * Pre-coupon total as a string, shown as is when no coupon applies and parsed with
     * Double.parseDouble for the coupon query and discount.
     */
    private String goodsAmount;

    /**
     * Rebuilt on every submit tap and cleared first, so repeated taps never send duplicated rows.
     */
    private List<CreateGoodInfo> goodsList = new ArrayList<>();
    private List<Integer> cartIds = new ArrayList<>();
    /**
     * When true, each row's cart id is collected into cartIds for createOrder.
     */
    private boolean fromShoppingCart;
    /**
     * The activity (flash sale, team buy, bargain) the goods are ordered in; null for a plain order.
     */
    private String activityId;
    /**
     * Sent to createOrder next to activityId; null when the intent carried no such extra.
     */
    private String ruleId;

    private List<CouponData> coupons;
    //最大优惠券金额.
    private double maxCouponReduction;
    /**
     * Always two decimals with a dot whatever the device locale: 12.5 becomes "12.50" and 0
     * becomes "0.00".
     */
    private NumberFormat priceFormat = new DecimalFormat("#######0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    private CouponSelectDialog couponDialog;
    /**
     * -1 means no coupon chosen; sent as is to createOrder and also stops onCouponsLoaded from
     * overwriting the chosen coupon's label.
     */
    private int couponId = -1;


    /**
     * The cast to Serializable requires a serializable list implementation; the amount string is
     * later shown verbatim.
     */
    public static Intent createIntent(Context context, List<ShoppingCart> carts, String goodsTotalAmount, boolean isShoppingCart) {
        Intent intent = new Intent(context, ProductSubmitOrderActivity.class);
        intent.putExtra("shoppingCart", (Serializable) carts);
        intent.putExtra("goods_amount", goodsTotalAmount);
        intent.putExtra("isShoppingCart", isShoppingCart);
        return intent;
    }

    /**
     * Entry from the activity screens (bargain, team buy), which hand their goods over as
     * ProductCart rows: each becomes a cart row of this screen at its activity price, when it has
     * one; the activity ids ride along as extras.
     */
    public static Intent createIntent(Context context, List<ProductCart> products, boolean isShoppingCart, String activityId, String ruleId) {
        // Example: price 20, activity price 15, addNum 2 gives sell_price "15.00" and adds 30 to
        // total, sent as "30.00".
        List<ShoppingCart> carts = new ArrayList<>();
        double total = 0;
        for (ProductCart product : products) {
            ShoppingCart.GoodsInfo goods = new ShoppingCart.GoodsInfo();
            goods.id = product.getSpuId();
            goods.name = product.getSpuName();
            goods.is_valid = true;
            ProductActivityInfo activity = product.getActivityInfo();
            // The activity price is used only when both the info and its price are non-null;
            // otherwise the plain product price applies.
            double price = activity != null && activity.getActivityPrice() != null ? activity.getActivityPrice() : product.getPrice();
            ShoppingCart.SkuInfo sku = new ShoppingCart.SkuInfo();
            sku.id = product.getSkuId();
            sku.name = product.getSkuName();
            sku.image_url = product.getSkuImageUrl();
            sku.stock = product.getStock();
            sku.is_active = true;
            sku.sell_price = String.format(Locale.ENGLISH, "%.2f", price);
            GoodsShop shop = new GoodsShop();
            shop.setId(product.getShopId());
            shop.setName(product.getShopName());
            ShoppingCart cart = new ShoppingCart();
            cart.setGoods(goods.id);
            cart.setGoods_info(goods);
            cart.setSku(sku.id);
            cart.setSku_info(sku);
            cart.setQuantity(product.getAddNum());
            cart.setMerchant(shop);
            carts.add(cart);
            total += price * product.getAddNum();
        }
        // Builds the base intent through the first overload, then adds the activity extras, which
        // read back as null when not given.
        Intent intent = createIntent(context, carts, String.format(Locale.ENGLISH, "%.2f", total), isShoppingCart);
        intent.putExtra("activityId", activityId);
        intent.putExtra("ruleId", ruleId);
        return intent;
    }

    public static Intent newIntent(Context context, List<ProductCart> products, boolean isShoppingCart, String activityId, String ruleId) {
        // Same intent as the second createIntent.
        return createIntent(context, products, isShoppingCart, activityId, ruleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers through
        // ProductSubmitOrderActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_submit_order;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("确认订单");
        // Default "no coupon" styling until onCouponsLoaded or onCouponSelected replaces it.
        txtCoupon.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        txtCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_989898));
        txtCoupon.setText("暂无优惠券可用");

        // Null when the extra is missing, in which case the list stays unset.
        carts = (List<ShoppingCart>) getIntent().getSerializableExtra("shoppingCart");
        goodsAmount = getIntent().getStringExtra("goods_amount");
        fromShoppingCart = getIntent().getBooleanExtra("isShoppingCart", false);
        activityId = getIntent().getStringExtra("activityId");
        ruleId = getIntent().getStringExtra("ruleId");

        if (carts != null && carts.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
            cartAdapter = new CartOrderAdapter(this);
            recyclerView.setAdapter(cartAdapter);
            cartAdapter.setNewData(carts);
            // Counts rows, not quantities: two rows of quantity 3 each show 共2件.
            txtTotalQuantity.setText("共" + carts.size() + "件");
        }
        // The same amount starts as both the goods subtotal and the payable total; only a coupon
        // changes the latter.
        txtProductAmount.setText("￥" + goodsAmount);
        txtTotalAmount.setText(goodsAmount);
    }

    /**
     * 显示优惠券
     */
    private void showCouponDialog() {
        // On first use the dialog is created, wired to onCouponSelected and built; later taps only
        // call show().
        if (couponDialog == null) {
            couponDialog = CouponSelectDialog.create(this);
            couponDialog.setListener((dialog, obj) -> {
                onCouponSelected(dialog, obj);
            }).build();
        } else {
            couponDialog.show();
        }
        // Handed the latest coupons on every open; this is still null if coupons have not loaded
        // yet.
        couponDialog.setCoupons(coupons);
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    ActivityResultLauncher addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled pick or missing data leaves the current selection untouched.
            if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                selectedAddress = (Address) result.getData().getSerializableExtra("address");
                rlOrderAddress.setVisibility(View.VISIBLE);
                rlNotAddress.setVisibility(View.GONE);
                // Contacts longer than 9 characters are cut to their first 9 plus "..."; a
                // 12-character name shows 9 characters and the ellipsis.
                if (!TextUtils.isEmpty(selectedAddress.getContact()) && selectedAddress.getContact().length() > 9) {
                    txtName.setText(selectedAddress.getContact().substring(0, 9) + "...");
                } else {
                    txtName.setText(selectedAddress.getContact());
                }
                txtPhone.setText(selectedAddress.getMobile());
                StringBuilder sb = new StringBuilder();
                // Province, city, area and detail are joined without separators.
                txtAddress.setText(sb.append(selectedAddress.getProvince_name()).append(selectedAddress.getCity_name()).append(selectedAddress.getArea_name()).append(selectedAddress.getDetail_address()).toString());
            }
        }
    });

    /**
     * Runs after each address load: with no selection it takes the first address; with one, it
     * swaps in the reloaded object of the same id, falls back to the first if that id is gone, and
     * clears the selection when the list is empty.
     */
    private void refreshAddress() {
        if (selectedAddress == null) {
            if (addresses != null && addresses.size() > 0) {
                selectedAddress = addresses.get(0);
                if (!TextUtils.isEmpty(selectedAddress.getContact()) && selectedAddress.getContact().length() > 9) {
                    txtName.setText(selectedAddress.getContact().substring(0, 9) + "...");
                } else {
                    txtName.setText(selectedAddress.getContact());
                }
                txtPhone.setText(selectedAddress.getMobile());
                StringBuilder sb = new StringBuilder();
                txtAddress.setText(sb.append(selectedAddress.getProvince_name()).append(selectedAddress.getCity_name()).append(selectedAddress.getArea_name()).append(selectedAddress.getDetail_address()).toString());
            }
        } else {
            if (addresses != null && addresses.size() > 0) {
                for (Address address : addresses) {
                    if (address.getId() == selectedAddress.getId()) {
                        selectedAddress = address;
                        if (!TextUtils.isEmpty(address.getContact()) && selectedAddress.getContact().length() > 9) {
                            txtName.setText(selectedAddress.getContact().substring(0, 9) + "...");
                        } else {
                            txtName.setText(selectedAddress.getContact());
                        }
                        txtPhone.setText(address.getMobile());
                        StringBuilder sb = new StringBuilder();
                        txtAddress.setText(sb.append(address.getProvince_name()).append(address.getCity_name()).append(address.getArea_name()).append(address.getDetail_address()).toString());
                        // Stops at the first id match so the fallback below is skipped.
                        return;
                    }
                }
                //如果没有找到，默认使用第一个地址
                selectedAddress = addresses.get(0);
                if (!TextUtils.isEmpty(selectedAddress.getContact()) && selectedAddress.getContact().length() > 9) {
                    txtName.setText(selectedAddress.getContact().substring(0, 9) + "...");
                } else {
                    txtName.setText(selectedAddress.getContact());
                }
                txtPhone.setText(selectedAddress.getMobile());
                StringBuilder sb = new StringBuilder();
                txtAddress.setText(sb.append(selectedAddress.getProvince_name()).append(selectedAddress.getCity_name()).append(selectedAddress.getArea_name()).append(selectedAddress.getDetail_address()).toString());
            } else {
                // Clearing forces a reload on the next onResume and blocks submission.
                selectedAddress = null;
            }
        }
    }

    @OnClick({R.id.img_back, R.id.rl_not_address, R.id.rl_order_address, R.id.txt_submit_order, R.id.rl_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_not_address:
            case R.id.rl_order_address:
                //进入地址选择  地址选择回调
                Intent intent = AddressManageActivity.createIntent(this, true,1);
                addressLauncher.launch(intent);
                break;
            case R.id.txt_submit_order:
                // An address is required before any order is built.
                if (selectedAddress == null) {
                    AppUtils.showToast("请填写收货地址");
                    return;
                }
                buildGoodsList();
                // With no goods rows nothing is sent and no message is shown.
                if (goodsList != null && goodsList.size() > 0) {
                    //创建订单.
                    presenter.createOrder(goodsList, fromShoppingCart, cartIds, selectedAddress.getId(), editRemark.getText().toString(), couponId, activityId, ruleId);
                }
                break;
            case R.id.rl_coupon:
                showCouponDialog();
                break;
        }
    }

    /**
     * Null rows are skipped; a row without goods or sku info still adds an entry with that field
     * left unset.
     */
    private void buildGoodsList() {
        goodsList.clear();
        cartIds.clear();
        if (carts != null && carts.size() > 0) {
            for (ShoppingCart cart : carts) {
                if (cart != null) {
                    ShoppingCart.GoodsInfo goods_info = cart.getGoods_info();
                    ShoppingCart.SkuInfo sku_info = cart.getSku_info();
                    CreateGoodInfo goodInfo = new CreateGoodInfo();
                    if (goods_info != null) {
                        goodInfo.setGoods(goods_info.id);
                    }
                    goodInfo.setQuantity(cart.getQuantity());
                    if (sku_info != null) {
                        goodInfo.setSku(sku_info.id);
                    }
                    goodsList.add(goodInfo);

                    if (fromShoppingCart) {
                        cartIds.add(cart.getId());
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the dialog reference so the next showCouponDialog would create a new one.
        if (couponDialog != null) {
            couponDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (selectedAddress == null) {
            // Addresses reload only while none is selected, so a picked address is not replaced on
            // return from another screen.
            presenter.loadAddresses(1);
        }

        if (!TextUtils.isEmpty(goodsAmount)) {
            // Coupons reload on every resume when an amount is known, using the pre-coupon total.
            presenter.loadCoupons(Double.parseDouble(goodsAmount), 0, 1, 50);
        }
    }

    @Override
    protected CheckoutPresenter createPresenter() {
        return new CheckoutPresenter(this);
    }

    @Override
    public void onAddressesLoaded(BaseResponse<List<Address>> response) {
        // A failed address load changes nothing on screen.
        if (response.isSuccess()) {
            addresses = response.getData();
            if (addresses != null && addresses.size() > 0) {
                rlOrderAddress.setVisibility(View.VISIBLE);
                rlNotAddress.setVisibility(View.GONE);
            } else {
                rlOrderAddress.setVisibility(View.GONE);
                rlNotAddress.setVisibility(View.VISIBLE);
            }
            // Visibility is set first; refreshAddress then fills or clears the selection from the
            // new list.
            refreshAddress();
        }
    }

    @Override
    public void onOrderCreated(BaseResponse<List<CreateGoodsOrder>> response) {
        if (response.isSuccess()) {
            List<CreateGoodsOrder> orderList = response.getData();
            if (orderList != null && orderList.size() > 0) {
                // Only the first returned order is paid; its payable amount is taken from the
                // displayed total, which already includes any coupon.
                CreateGoodsOrder order = orderList.get(0);
                if (order != null) {
                    //商城订单
                    startActivity(PayActivity.newIntent(this, order.getId(),
                            txtTotalAmount.getText().toString(),
                            order.getCountdown()));
                    // Closes checkout so back from payment does not return to it.
                    finish();
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onCouponsLoaded(BaseResponse<List<CouponData>> response) {
        if (response.isSuccess()) {
            coupons = response.getData();
            // Stored so a later coupon deselection can restore the "up to" label.
            maxCouponReduction = response.max_reduction;
            // A chosen coupon keeps its label, matching the applied coupon id and total.
            if (couponId != -1) {
                return;
            }
            // Zero maximum reduction, or an empty or null list, shows the "none available" label;
            // otherwise the label quotes the maximum, e.g. 15 gives 最高15.00元优惠券可用.
            if (coupons == null || coupons.size() == 0 || maxCouponReduction == 0.0) {
                //无可用优惠券.
                txtCoupon.setText("暂无优惠券可用");
                txtCoupon.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                txtCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_989898));
            } else {
                txtCoupon.setText("最高" + priceFormat.format(maxCouponReduction) + "元优惠券可用");
                txtCoupon.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF7F00));
                txtCoupon.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    /**
     * 优惠券被选中
     *
     * @param dialog
     * @param obj
     */
    private void onCouponSelected(Dialog dialog, CouponData obj) {
        // A chosen coupon sets couponId and subtracts its reduction from goodsAmount: "100.00"
        // minus "15" shows "85.00"; a null choice clears the coupon, restores the base total and
        // redraws the label as onCouponsLoaded does.
        if (obj != null) {
            couponId = obj.getId();
            CouponInfo couponInfo = obj.getCoupon_info();
            if (couponInfo != null) {
                txtCoupon.setText("-￥" + couponInfo.getReduction());
                txtCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F00));
                txtCoupon.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                // The total is only recalculated when both strings are non-empty; otherwise the
                // previous total stays.
                if (!TextUtils.isEmpty(goodsAmount) && !TextUtils.isEmpty(couponInfo.getReduction())) {
                    double goodsDouble = Double.parseDouble(goodsAmount);
                    double couponDouble = Double.parseDouble(couponInfo.getReduction());
                    double d = goodsDouble - couponDouble;
                    txtTotalAmount.setText(priceFormat.format(d));
                }
            }
        } else {
            couponId = -1;
            txtTotalAmount.setText(goodsAmount);
            if (coupons == null || coupons.size() == 0 || maxCouponReduction == 0.0) {
                //无可用优惠券.
                txtCoupon.setText("暂无优惠券可用");
                txtCoupon.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                txtCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_989898));
            } else {
                txtCoupon.setText("最高" + priceFormat.format(maxCouponReduction) + "元优惠券可用");
                txtCoupon.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF7F00));
                txtCoupon.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }
}
