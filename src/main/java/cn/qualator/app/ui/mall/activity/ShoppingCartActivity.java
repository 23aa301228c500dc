/*
 * Shows the user's cart as a swipeable list with quantity controls, selection and a running total,
 * and under it a two-column list of goods requested by the tags of the cart items. The presenter
 * sends the requests and answers through onCartLoaded, onCartGoodsLoaded, onCartQuantityUpdated,
 * onCartItemRemoved and onError. Paging state is shared by the refresh listener and these
 * callbacks: cart pages of 20 load until the adapter holds totalCount items, and only then do the
 * tag-based pages load. selectedPosition names the row that a pending quantity or removal response
 * applies to, so it is set before each such request. An edit mode shows the bottom bar used to
 * check out the selected items.
 */
package cn.qualator.app.ui.mall.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.AppUtils;
import app.util.FormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.bean.ShoppingCart;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mall.adapter.ProductAdapter;
import cn.qualator.app.ui.mall.adapter.ShoppingCartAdapter;
import cn.qualator.app.ui.mvp.presenter.ShoppingCartPresenter;
import cn.qualator.app.ui.mvp.view.CartView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShoppingCartActivity extends BaseActivity<ShoppingCartPresenter> implements CartView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.txt_total_amount)
    TextView txtTotalAmount;
    @BindView(R.id.txt_title_right)
    RoundTextView txtTitleRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.likeRecyclerView)
    RecyclerView likeRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collpasing_toolbar_layout)
    CollapsingToolbarLayout collpasingToolbarLayout;
    /**
     * Flipped by the title's right button; when true, the bottom checkout bar is visible and the
     * cart adapter is told to show edit mode.
     */
    private boolean editMode;
    private Dialog editCountDialog;
    /**
     * Rebuilt in onCartLoaded once every cart item is loaded; onLoadMore reuses it for later pages
     * of the tag-based goods list.
     */
    private List<Integer> tagIds = new ArrayList<>();
    /**
     * Refilled from the adapter by collectSelectedCarts just before checkout, so it never carries
     * over from an earlier tap.
     */
    private List<ShoppingCart> selectedCarts = new ArrayList<>();
    private ShoppingCartAdapter cartAdapter;
    private ProductAdapter productAdapter;
    /**
     * Both start at page 1, onLoadMore advances one of them by one, and failed loads step it back
     * so the same page is asked for again.
     */
    private int cartPage = 1, likePage = 1;
    /**
     * -1 until a row is acted on; the quantity and removal callbacks use it as the adapter
     * position of the row they change.
     */
    private int selectedPosition = -1;
    /**
     * Always two decimals, at least one integer digit and English symbols, so the separator is a
     * dot: 12.5 shows as "12.50" and 0 as "0.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    /**
     * Total of the selected items; select taps change it step by step, while updateTotalAmount and
     * a first-page load set it afresh.
     */
    private double totalAmount;
    /**
     * Builds one right-side delete item for every row, as wide as the dp_70 dimension and as tall
     * as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            SwipeMenuItem deleteItem = new SwipeMenuItem(ShoppingCartActivity.this);
            deleteItem.setBackgroundColor(ContextCompat.getColor(ShoppingCartActivity.this, R.color.color_D64646)).setText("删除").setTextColor(ContextCompat.getColor(ShoppingCartActivity.this, R.color.white)).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * Only the right-side menu (direction -1) acts; the tapped position is stored first so that
     * onCartItemRemoved removes that row.
     */
    private OnItemMenuClickListener swipeMenuClickListener = new OnItemMenuClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            selectedPosition = adapterPosition;
            // -1: the right-side menu
            if (direction == -1) {
                ShoppingCart cart = cartAdapter.getItem(adapterPosition);
                if (cart != null) {
                    presenter.removeCartItem(cart.getId());
                }
            }

        }
    };
    /**
     * Set from the response total of cart page 1 and lowered by one per removal; comparing it with
     * the adapter's item count tells whether more cart pages remain.
     */
    private int totalCount;

    public static Intent newIntent(Context context) {
        Intent intent;
        intent = new Intent(context, ShoppingCartActivity.class);
        return intent;
    }

    /**
     * Rebuilds selectedCarts from the adapter data, keeping only non-null items whose selected
     * flag is set; empty or null data leaves it empty.
     */
    private void collectSelectedCarts() {
        List<ShoppingCart> carts = cartAdapter.getData();
        selectedCarts.clear();
        if (carts != null) {
            if (carts.size() > 0) {
                for (ShoppingCart cart : carts) {
                    if (cart != null) {
                        if (cart.isSelected()) {
                            selectedCarts.add(cart);
                        }
                    }
                }
            }
        }
    }

    /**
     * Recomputes the total from scratch over all selected items, adding the parsed result of
     * FormatUtils.multiplyToString for the sku price and quantity; items with no sku info or an
     * empty price add nothing.
     */
    private void updateTotalAmount() {
        List<ShoppingCart> carts = cartAdapter.getData();
        totalAmount = 0.00;
        if (carts != null) {
            if (carts.size() > 0) {
                for (ShoppingCart cart : carts) {
                    if (cart != null) {
                        ShoppingCart.SkuInfo skuInfo = cart.getSku_info();
                        if (cart.isSelected() && (skuInfo != null)) {
                            if (!TextUtils.isEmpty(skuInfo.sell_price)) {
                                totalAmount += Double.parseDouble(FormatUtils.multiplyToString(skuInfo.sell_price, cart.getQuantity() + ""));
                            }
                        }
                    }
                }
            }
        }
        txtTotalAmount.setText(priceFormat.format(totalAmount));
    }

    /**
     * On success, the row at selectedPosition takes the new count and the total is recomputed,
     * since that row's quantity may be part of it; on failure only the server message is shown.
     */
    @Override
    public void onCartQuantityUpdated(BaseResponse response, int count) {
        if (response.isSuccess()) {
            ShoppingCart cart = cartAdapter.getItem(selectedPosition);
            if (cart != null) {
                cart.setQuantity(count);
            }
            cartAdapter.notifyItemChanged(selectedPosition, cart);
            updateTotalAmount();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected ShoppingCartPresenter createPresenter() {
        return new ShoppingCartPresenter(this);
    }

    /**
     * The position is captured when the dialog opens and written back to selectedPosition on
     * confirm, so a tap on another row while the dialog is up cannot send the response to the
     * wrong row.
     */
    public void showEditCountDialog(int id, int count) {
        final int position = selectedPosition;
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_goods_cart_count, null);
        editCountDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(contentView);
        EditText editCount = contentView.findViewById(R.id.edit_count);
        TextView txtCancel = contentView.findViewById(R.id.txt_cancel);
        TextView txtConfirm = contentView.findViewById(R.id.txt_confirm);
        editCount.setText(count + "");
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏键盘
                AppUtils.hideKeyboard(ShoppingCartActivity.this);
                editCountDialog.dismiss();

            }
        });

        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field or a value below 1 shows the toast, an unchanged value sends no
                // request, and the dialog closes in every case.
                if (!TextUtils.isEmpty(editCount.getText()) && Integer.parseInt(editCount.getText().toString()) > 0) {
                    if (count != Integer.parseInt(editCount.getText().toString())) {
                        selectedPosition = position;
                        presenter.updateCartQuantity(id, Integer.parseInt(editCount.getText().toString()));
                    }
                } else {
                    AppUtils.showToast("不能减少了哟~");
                }
                editCountDialog.dismiss();

            }
        });
    }

    /**
     * Lowering totalCount together with removing the row keeps the paging check in onLoadMore and
     * onCartLoaded in step with the adapter.
     */
    @Override
    public void onCartItemRemoved(BaseResponse response) {
        if (response.isSuccess()) {
            cartAdapter.remove(selectedPosition);
            totalCount--;
            updateTotalAmount();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }


    /**
     * Attaches the paging listener and the click handlers; it uses cartAdapter and productAdapter,
     * which initView creates.
     */
    @Override
    public void initListener() {
        super.initListener();
        // A refresh restarts both lists at page 1 and turns load-more back on, which onCartLoaded
        // turns off when there are no tags.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                likePage = 1;
                refreshlayout.setEnableLoadMore(true);
                cartPage = 1;
                presenter.loadCart(cartPage, 20, 0);
            }


            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {

                // Cart pages come first: with totalCount 45 and 40 items shown, cartPage goes to
                // 3; once 45 are shown, likePage advances and the next tag page is requested.
                if (totalCount == cartAdapter.getItemCount()) {
                    likePage++;
                    if (tagIds != null && tagIds.size() > 0) {
                        presenter.loadCartGoods(tagIds, likePage, 20);
                    }
                } else {
                    cartPage++;
                    presenter.loadCart(cartPage, 20, 0);
                }


            }
        });
        cartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCart cart = cartAdapter.getItem(position);
                if (cart != null) {
                    ShoppingCart.GoodsInfo goodsInfo = cart.getGoods_info();
                    // Only goods marked valid open their details; a missing goods info or an
                    // invalid one shows the off-shelf toast.
                    if (goodsInfo != null && goodsInfo.is_valid) {
                        startActivity(ProductDetailsActivity.createIntent(ShoppingCartActivity.this, goodsInfo.id));
                    } else {
                        AppUtils.showToast("商品已下架");
                    }
                }
            }
        });
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Goods goods = productAdapter.getItem(position);
                startActivity(ProductDetailsActivity.createIntent(ShoppingCartActivity.this, goods.getId()));
            }
        });
        cartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCart cart;
                switch (view.getId()) {
                    case R.id.img_add:
                        cart = cartAdapter.getItem(position);
                        if (cart != null) {
                            ShoppingCart.SkuInfo skuInfo = cart.getSku_info();
                            // The request asks for quantity + 1. It is refused with a stock toast
                            // when the new quantity would be greater than stock.
                            int count = cart.getQuantity() + 1;
                            if (skuInfo != null && count > skuInfo.stock) {
                                AppUtils.showToast("库存不足");
                                return;
                            }
                            // Recorded when the request is sent, so the quantity response updates this row.
                            selectedPosition = position;
                            presenter.updateCartQuantity(cart.getId(), count);
                        }
                        break;
                    // The minus button never takes a quantity below 1; at 1 it shows a toast and
                    // sends nothing.
                    case R.id.img_sub:
                        cart = cartAdapter.getItem(position);
                        if (cart != null) {
                            int count = cart.getQuantity();
                            if (count > 1) {
                                count -= 1;
                                selectedPosition = position;
                                presenter.updateCartQuantity(cart.getId(), count);
                            } else {
                                AppUtils.showToast("不能减少了哟~");
                            }
                        }
                        break;
                    // Changes the total by this item's price times quantity instead of recomputing
                    // it; deselecting always works, while selecting is refused when the quantity
                    // exceeds the stock.
                    case R.id.img_select:
                        cart = cartAdapter.getItem(position);
                        AppUtils.hideKeyboard(ShoppingCartActivity.this);
                        if (cart != null) {
                            ShoppingCart.SkuInfo skuInfo = cart.getSku_info();

                            if (cart.isSelected()) {
                                cart.setSelected(false);
                                if (skuInfo != null) {
                                    if (!TextUtils.isEmpty(skuInfo.sell_price)) {
                                        totalAmount -= Double.parseDouble(FormatUtils.multiplyToString(skuInfo.sell_price, cart.getQuantity() + ""));
                                    }
                                }
                            } else {
                                if (skuInfo != null && cart.getQuantity() > skuInfo.stock) {
                                    AppUtils.showToast("库存不足");
                                    return;
                                }
                                cart.setSelected(true);
                                if (skuInfo != null && !TextUtils.isEmpty(skuInfo.sell_price)) {
                                    totalAmount += Double.parseDouble(FormatUtils.multiplyToString(skuInfo.sell_price, cart.getQuantity() + ""));
                                }
                            }
                            cartAdapter.notifyItemChanged(position, cart);
                            txtTotalAmount.setText(priceFormat.format(totalAmount));
                        }
                        break;
                    // The row is recorded here as well as inside the dialog, which captures it on
                    // open.
                    case R.id.edit_num:
                        cart = cartAdapter.getItem(position);
                        if (cart != null) {
                            selectedPosition = position;
                            showEditCountDialog(cart.getId(), cart.getQuantity());
                        }
                        break;
                }
            }
        });


    }

    /**
     * The cart list scrolls vertically with the swipe menu attached, and the tag-based goods use a
     * two-span staggered grid.
     */
    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("我想要的");
        swipeRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeRecyclerView.setOnItemMenuClickListener(swipeMenuClickListener);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        swipeRecyclerView.addItemDecoration(new SpaceItemDecoration(ShoppingCartActivity.this, 0, 0, 0, 0, 0));
        cartAdapter = new ShoppingCartAdapter(ShoppingCartActivity.this);
        swipeRecyclerView.setAdapter(cartAdapter);


        likeRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(ShoppingCartActivity.this, 2, StaggeredGridLayoutManager.VERTICAL));
        productAdapter = new ProductAdapter(ShoppingCartActivity.this);
        likeRecyclerView.setAdapter(productAdapter);


        // Outline providers exist only from API 21; with none, the app bar casts no shadow, while
        // the collapsing toolbar's outline follows its bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            appBarLayout.setOutlineProvider(null);
            collpasingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        // item间距
        final int offset = AppUtils.dpToPx(this, 8.0F);
        // With an 8dp offset, a left-span item gets 8dp left and 4dp right and a right-span item
        // 4dp left and 8dp right, so the gap between columns equals the outer margins; every item
        // gets 8dp below.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int position = lp.getSpanIndex();
                outRect.top = 0;
                outRect.bottom = offset;
                if (position == 0) { // left
                    outRect.left = offset;
                    outRect.right = offset / 2;
                } else {   // right
                    outRect.right = offset;
                    outRect.left = offset / 2;
                }

            }
        };
        likeRecyclerView.addItemDecoration(decoration);

    }

    /**
     * Back closes the screen, the title button toggles edit mode, and pay checks out the selected
     * items or shows a toast when none are selected.
     */
    @OnClick({R.id.img_back, R.id.txt_pay, R.id.txt_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_title_right:
                if (editMode) {
                    editMode = false;

                    txtTitleRight.setStrokeColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                    txtTitleRight.setText("合并下单");
                    llBottom.setVisibility(View.GONE);
                } else {
                    editMode = true;
                    txtTitleRight.setStrokeColor(ContextCompat.getColor(this, R.color.white));
                    txtTitleRight.setText("取消");

                    llBottom.setVisibility(View.VISIBLE);
                }
                cartAdapter.setEditMode(editMode);
                break;
            case R.id.txt_pay:
                collectSelectedCarts();
                if (selectedCarts != null && selectedCarts.size() > 0) {
                    // The total goes on as the formatted string, for example "37.50", together
                    // with the selected items and a true flag.
                    startActivity(ProductSubmitOrderActivity.createIntent(ShoppingCartActivity.this, selectedCarts, priceFormat.format(totalAmount),true));
                } else {
                    AppUtils.showToast("您还没有选择想要的哦");
                }
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Butter Knife binds the annotated fields to this activity's views once the superclass's
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The count dialog is dismissed here so its window does not stay attached to a destroyed
        // activity.
        if (editCountDialog != null) {
            editCountDialog.dismiss();
            editCountDialog = null;
        }
    }

    @Override
    public void onError() {
        // Calls finishRefresh() for a failed first cart page and finishLoadMore() otherwise, just as
        // onCartLoaded does. A failed like page beyond the first also calls finishLoadMore().
        // Removals and quantity changes fail here too; only a failed load-more steps back the page
        // that onLoadMore advanced.
        boolean loadingMore = refreshLayout.isLoading();
        // The loading flag is read above, before these finish calls end that state, so the
        // step-back below reflects what was running when the failure came.
        if (cartPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (likePage > 1) {
            refreshLayout.finishLoadMore();
        }
        if (loadingMore) {
            // Mirrors the choice in onLoadMore: when every cart item is shown the failed page was
            // a tag page, otherwise it was a cart page; neither page number drops below 1.
            if (totalCount == cartAdapter.getItemCount()) {
                if (likePage > 1) {
                    likePage--;
                }
            } else if (cartPage > 1) {
                cartPage--;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from cart page 1, which also resets the shown total. likePage is
        // reset too, so the like list starts over.
        likePage = 1;
        cartPage = 1;
        presenter.loadCart(cartPage, 20, 0);

    }

    /**
     * The matching indicator is finished first, whatever the outcome. Page 1 replaces the list,
     * takes the server total and resets the shown total to 0.00; later pages are appended, and a
     * null or empty page is ignored.
     */
    @Override
    public void onCartLoaded(BaseResponse<List<ShoppingCart>> response) {
        if (cartPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<ShoppingCart> carts = response.getData();
            if (cartPage == 1) {
                totalCount = response.getTotal();
                cartAdapter.setNewData(carts);
                totalAmount = 0.00;
                txtTotalAmount.setText(priceFormat.format(0.00));
            } else {
                if (carts != null) {
                    if (carts.size() > 0) {
                        cartAdapter.addData(carts);
                    }
                }
            }
            // Once every cart item is loaded, the goods tags drive the like list. Tags from
            // different items are not de-duplicated. With no tags, the like list is emptied and
            // setEnableLoadMore(false) is called.
            if (totalCount == cartAdapter.getItemCount()) {

                List<ShoppingCart> allCarts = cartAdapter.getData();
                tagIds.clear();
                for (ShoppingCart cart : allCarts) {
                    if (cart != null) {
                        ShoppingCart.GoodsInfo goodsInfo = cart.getGoods_info();
                        if (goodsInfo != null) {
                            tagIds.addAll(goodsInfo.tags);
                        }
                    }
                }

                if (tagIds != null && tagIds.size() > 0) {
                    presenter.loadCartGoods(tagIds, likePage, 20);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                    productAdapter.setNewData(new ArrayList<>());
                }
            }
        } else if (cartPage > 1) {
            cartPage--;
        }

    }

    /**
     * The load-more indicator is finished even for page 1, which is requested at the end of
     * onCartLoaded rather than by a user's load-more. Page 1 replaces the goods list, later
     * non-empty pages are appended, and a failed later page steps likePage back.
     */
    @Override
    public void onCartGoodsLoaded(BaseResponse<List<Goods>> response) {
        refreshLayout.finishLoadMore();
        if (response.isSuccess()) {
            List<Goods> goods = response.getData();
            if (likePage == 1) {
                productAdapter.setNewData(goods);
            } else {
                if (goods != null) {
                    if (goods.size() > 0) {
                        productAdapter.addData(goods);
                    }
                }
            }
        } else if (likePage > 1) {
            likePage--;
        }

    }
}
