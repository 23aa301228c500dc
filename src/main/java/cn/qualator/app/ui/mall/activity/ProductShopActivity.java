/*
 * Shows one shop's page: a header with background, logo, name, counts and subscribe state, above a
 * paged two-column grid of its products that can be re-sorted. initData and pull-to-refresh ask
 * the presenter for shop info and product pages. The presenter answers through the ProductShopView
 * callbacks, which stop the refresh indicator, fill the header or the adapter, and roll pageNum
 * back when a later page fails. pageNum, sortType and newProductSort are shared state: every
 * request reads them through requestProducts, and the sort tabs reset pageNum to 1 before
 * reloading.
 */
package cn.qualator.app.ui.mall.activity;

import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.dialog.ShareMenuDialog;
import cn.qualator.app.model.bean.Product;
import cn.qualator.app.model.bean.ProductShop;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.ProductShopPresenter;
import cn.qualator.app.ui.mvp.view.ProductShopView;
import cn.qualator.app.ui.mall.adapter.ProductSpuAdapter;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ProductShopActivity extends BaseActivity<ProductShopPresenter> implements ProductShopView {
    /**
     * Created in initView; initListener and the product callbacks dereference it, so initView has
     * to have run before them.
     */
    private ProductSpuAdapter adapter;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    /**
     * Holds the most recently shown description sheet, so that the cancel button and onDestroy can
     * dismiss it.
     */
    private Dialog descDialog;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_header)
    RoundImageView imgHeader;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set from the first element of a successful shop response and null until then; the subscribe
     * and share actions check for that.
     */
    private ProductShop shop;
    /**
     * Read from the "shopId" extra in initView, 0 when the extra is missing, and sent with every
     * presenter call.
     */
    private int shopId;
    @BindView(R.id.txt_complex)
    TextView txtComplex;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_new_product)
    TextView txtNewProduct;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_product_count)
    TextView txtProductCount;
    @BindView(R.id.txt_sales)
    TextView txtSales;
    @BindView(R.id.txt_subscribe)
    RoundTextView txtSubscribe;
    // 0 = new products, 1 = complex, 3 = sales, 4 and 5 = price in either direction
    private int sortType = 1;
    /**
     * One-based page for the next request. Page 1 is a fresh load that replaces the list, and
     * higher pages are appended to it.
     */
    private int pageNum = 1;
    /**
     * True only while the new-products tab is selected; it is sent to the presenter alongside
     * sortType, which is 0 in that state.
     */
    private boolean newProductSort = false;

    /**
     * The extra key must match the one read in initView, or the screen falls back to shop id 0.
     */
    public static Intent getStartIntent(Context context, int shopId) {
        Intent intent = new Intent(context, ProductShopActivity.class);
        intent.putExtra("shopId", shopId);
        return intent;
    }

    @Override
    public void onShopLoaded(BaseResponse<List<ProductShop>> response) {
        // Shop info is requested together with page 1, so its arrival ends whichever indicator
        // matches the current page.
        if (this.pageNum == 1) {
            this.refreshLayout.finishRefresh();
        } else {
            this.refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<ProductShop> productShops = response.getData();
            // Only the first shop in the list is used; an empty or failed response leaves the
            // header and shop unchanged.
            if (productShops != null && productShops.size() > 0) {
                ProductShop productShop = productShops.get(0);
                this.shop = productShop;
                if (productShop != null) {
                    ImageLoader.loadImage(this, productShop.getBackgroundUrl(), this.imgBg, R.drawable.bg_product_shop);
                    ImageLoader.loadImage(this, this.shop.getShopLogo(), this.imgHeader, 0);
                    this.txtName.setText(this.shop.getShopName());
                    this.txtProductCount.setText(this.shop.getSpuTotal() + "件商品  上新" + this.shop.getNewSpuTotal() + "件");
                    // The early return keeps the unsubscribed styling below from overwriting the
                    // subscribed one.
                    if (this.shop.isSubscribed()) {
                        this.txtSubscribe.setText("已订阅");
                        this.txtSubscribe.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                        this.txtSubscribe.setStrokeColor(ContextCompat.getColor(this, R.color.white));
                        return;
                    }
                    this.txtSubscribe.setText("订阅");
                    this.txtSubscribe.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                    this.txtSubscribe.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                }
            }
        }
    }

    @Override
    public void onProductsLoaded(BaseResponse<List<Product>> response) {
        if (this.pageNum == 1) {
            this.refreshLayout.finishRefresh();
        } else {
            this.refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<Product> data = response.getData();
            // Pages after the first are appended; an empty later page adds nothing and leaves the
            // empty placeholder as it was.
            if (this.pageNum != 1) {
                if (data != null && data.size() > 0) {
                    this.adapter.addData(data);
                    return;
                }
                return;
            }
            // The placeholder shows only when the first page is empty.
            if (data == null || data.size() <= 0) {
                this.layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                this.layoutEmpty.setVisibility(View.GONE);
            }
            // setNewData replaces the whole list, so a refresh or a sort change discards any
            // earlier pages.
            this.adapter.setNewData(data);
        } else if (this.pageNum > 1) {
            this.pageNum--;
        }
    }

    @Override
    public void onSubscribeSuccess(BaseResponse response) {
        // Only a success flips the local flag and the button styling; on failure the button keeps
        // its state and the server message is shown.
        if (response.isSuccess()) {
            this.shop.setSubscribed(true);
            this.txtSubscribe.setText("已订阅");
            this.txtSubscribe.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            this.txtSubscribe.setStrokeColor(ContextCompat.getColor(this, R.color.white));
            return;
        }
        AppUtils.showToast(response.getMsg());
    }

    @Override
    public void onUnsubscribeSuccess(BaseResponse response) {
        // Mirrors onSubscribeSuccess for the opposite state, restoring the filled unsubscribed
        // styling.
        if (response.isSuccess()) {
            this.shop.setSubscribed(false);
            this.txtSubscribe.setText("订阅");
            this.txtSubscribe.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
            this.txtSubscribe.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
            return;
        }
        AppUtils.showToast(response.getMsg());
    }

    /**
     * On failure the indicator stops. The list keeps its items, and a failed load-more steps
     * pageNum back so the same page is requested again.
     */
    @Override
    public void onError() {
        if (this.pageNum == 1) {
            this.refreshLayout.finishRefresh();
        } else {
            this.refreshLayout.finishLoadMore();
            this.pageNum--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_shop;
    }

    @Override
    protected ProductShopPresenter createPresenter() {
        return new ProductShopPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Both requests start together, and their callbacks may arrive in either order.
        this.presenter.getShopInfo(this.shopId);
        requestProducts();
    }

    @Override
    public void initListener() {
        super.initListener();
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh goes back to page 1 and reloads both the header and the first page.
                ProductShopActivity.this.pageNum = 1;
                ProductShopActivity.this.presenter.getShopInfo(ProductShopActivity.this.shopId);
                ProductShopActivity.this.requestProducts();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the request carries the new page; the
                // callbacks step it back if that page fails.
                ProductShopActivity.this.pageNum++;
                ProductShopActivity.this.requestProducts();
            }
        });
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped item, passing its SPU id.
                Product product = ProductShopActivity.this.adapter.getItem(position);
                ProductShopActivity productShopActivity = ProductShopActivity.this;
                productShopActivity.startActivity(ProductDetailsActivity.createIntent(productShopActivity, product.getSpuId()));
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setTitlePadding(this, this.flTitle);
        this.shopId = getIntent().getIntExtra("shopId", 0);
        // Two columns. The item decoration below reads span indexes, which only a staggered grid's
        // layout params carry.
        this.recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 2, 1));
        this.adapter = new ProductSpuAdapter(this);
        this.recyclerView.setAdapter(this.adapter);
        // Worked example: if dp2px gives 16 px, a left-column item gets 16 left and 8 right, and a
        // right-column item gets 8 left and 16 right. The outer margins and the 8+8 middle gap are
        // therefore all 16 px, with 16 px below each item.
        final int decorationOffset = AppUtils.dp2px(this, 8.0f);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The cast requires items laid out by a staggered-grid manager; span 0 is the left
                // column.
                int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                outRect.top = 0;
                outRect.bottom = decorationOffset;
                if (spanIndex == 0) {
                    outRect.left = decorationOffset;
                    outRect.right = decorationOffset / 2;
                    return;
                }
                outRect.right = decorationOffset;
                outRect.left = decorationOffset / 2;
            }
        };
        this.recyclerView.addItemDecoration(itemDecoration);
    }

    private void requestProducts() {
        // The page size is fixed at 20, and the sort parameters reflect whichever tab is currently
        // selected.
        this.presenter.getProducts(this.shopId, this.sortType, this.newProductSort, this.pageNum, 20);
    }

    @OnClick({R.id.img_back, R.id.img_search, R.id.img_share, R.id.ll_price, R.id.txt_complex, R.id.txt_new_product, R.id.txt_sales, R.id.txt_subscribe, R.id.txt_desc})
    public void onClick(View v) {
        int color;
        // Sort tabs that break out of the switch share the tail below; the price tab and the other
        // actions return on their own.
        switch (v.getId()) {
            case R.id.img_back:
                // Back finishes only when the main screen is already running; otherwise it starts
                // MainActivity without finishing this screen.
                if (isActivityExist("ui.MainActivity")) {
                    finish();
                    return;
                } else {
                    MainActivity.start(this, 0);
                    return;
                }
            case R.id.img_search:
                startActivity(SearchGoodsActivity.createIntent(this));
                return;
            case R.id.img_share:
                share();
                return;
            case R.id.ll_price:
                this.newProductSort = false;
                int i = this.sortType;
                // Worked example: starting from complex (1), the first tap sets 5 with the down
                // icon, the next sets 4 with the up icon, and the next sets 5 again.
                if (i == 4 || i == 5) {
                    if (this.sortType == 5) {
                        this.sortType = 4;
                        this.imgPrice.setImageResource(R.drawable.icon_filter_up);
                    } else if (this.sortType == 4) {
                        this.sortType = 5;
                        this.imgPrice.setImageResource(R.drawable.icon_filter_down);
                    }
                } else {
                    this.sortType = 5;
                    this.imgPrice.setImageResource(R.drawable.icon_filter_down);
                }
                this.txtComplex.setTextColor(ContextCompat.getColor(this, R.color.color_33));
                this.txtSales.setTextColor(ContextCompat.getColor(this, R.color.color_33));
                this.txtPrice.setTextColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                this.txtNewProduct.setTextColor(ContextCompat.getColor(this, R.color.color_33));
                this.pageNum = 1;
                requestProducts();
                return;
            case R.id.txt_complex:
                this.newProductSort = false;
                // Tapping the tab that is already active returns early, so no reload is sent.
                if (this.sortType != 1) {
                    this.sortType = 1;
                    this.txtComplex.setTextColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                    this.txtSales.setTextColor(ContextCompat.getColor(this, R.color.color_33));
                    this.txtPrice.setTextColor(ContextCompat.getColor(this, R.color.color_33));
                    color = ContextCompat.getColor(this, R.color.color_33);
                } else {
                    return;
                }
                break;
            case R.id.txt_desc:
                showDescDialog();
                return;
            case R.id.txt_new_product:
                // The same guard for new products, keyed on the flag rather than on sortType.
                if (!this.newProductSort) {
                    this.sortType = 0;
                    this.newProductSort = true;
                    this.txtComplex.setTextColor(ContextCompat.getColor(this, R.color.color_33));
                    this.txtSales.setTextColor(ContextCompat.getColor(this, R.color.color_33));
                    this.txtPrice.setTextColor(ContextCompat.getColor(this, R.color.color_33));
                    color = ContextCompat.getColor(this, R.color.color_88A3CC);
                } else {
                    return;
                }
                break;
            case R.id.txt_sales:
                this.newProductSort = false;
                if (this.sortType != 3) {
                    this.sortType = 3;
                    this.txtComplex.setTextColor(ContextCompat.getColor(this, R.color.color_33));
                    this.txtSales.setTextColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                    this.txtPrice.setTextColor(ContextCompat.getColor(this, R.color.color_33));
                    color = ContextCompat.getColor(this, R.color.color_33);
                } else {
                    return;
                }
                break;
            case R.id.txt_subscribe:
                // Nothing happens until shop info has loaded; after that, the current flag picks
                // unsubscribe or subscribe.
                ProductShop productShop = this.shop;
                if (productShop != null && productShop.isSubscribed()) {
                    this.presenter.unsubscribe(this.shopId);
                    return;
                }
                ProductShop productShop2 = this.shop;
                if (productShop2 != null && !productShop2.isSubscribed()) {
                    this.presenter.subscribe(this.shopId);
                    return;
                }
                return;
            default:
                return;
        }
        // color is the new-products label color chosen by the case above; the price arrow returns
        // to its neutral icon and the list reloads from page 1.
        this.txtNewProduct.setTextColor(color);
        this.imgPrice.setImageResource(R.drawable.icon_filter);
        this.pageNum = 1;
        requestProducts();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Populates the @BindView fields and wires the ids listed on onClick's @OnClick
        // annotation.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open sheet from outliving the activity's window.
        if (this.descDialog != null) {
            this.descDialog.dismiss();
            this.descDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, MainActivity is started when it is not running, and the default handling
        // still runs afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !isActivityExist("ui.MainActivity")) {
            MainActivity.start(this, 0);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showDescDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_product_shop_desc, null);
        // A full-width bottom sheet with half dimming. Each call builds a new dialog and
        // overwrites descDialog.
        this.descDialog = DialogBuilder.create(this).setCancelable(true).setWidthRatio(1.0f).setDimAmount(0.5f).setCanceledOnTouchOutside(true).setGravity(Gravity.BOTTOM).show(view);
        // The lookup runs on the inflated sheet rather than the activity, so it finds the sheet's
        // own text view even though the activity also uses a txt_desc id.
        TextView txtDesc = (TextView) view.findViewById(R.id.txt_desc);
        ProductShop productShop = this.shop;
        // Without loaded shop info, the text keeps the layout's default.
        if (productShop != null) {
            txtDesc.setText(productShop.getIntro());
        }
        ((ImageView) view.findViewById(R.id.img_cancel)).setOnClickListener(v -> dismissDescDialog(v));
    }

    private void dismissDescDialog(View v) {
        // Dismisses whichever dialog descDialog refers to at the time of the click.
        this.descDialog.dismiss();
    }

    private void share() {
        ShareMenuDialog share = ShareMenuDialog.create(this, null, 4);
        ShareInfo info = new ShareInfo();
        ProductShop productShop = this.shop;
        // When shop info has not loaded, the share info is passed on with none of its fields set.
        if (productShop != null) {
            info.setTitle("【示例商城】" + this.shop.getShopName());
            info.setContent(this.shop.getSubscribetotal() + "人订阅 " + this.shop.getSpuTotal() + "款商品");
            info.setImgUrl(this.shop.getShopLogo());
            info.setUrl("https://d.shop.example/share?shop=" + this.shop.getShopId());
        }
        share.setShareInfo(info);
        // The share listener ignores which option was chosen.
        share.setOnShareListener((dialog, position) -> {}).show();
    }
}
