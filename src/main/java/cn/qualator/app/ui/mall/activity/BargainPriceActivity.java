/*
 * Runs a bargain-price campaign screen with a looping carousel of bargain goods, a flipping
 * bulletin of bargain records, a success panel with an order countdown, and order creation.
 * initView reads the activity and rule ids from the intent. initData and onResume ask the
 * presenter for campaign info and for the user's bargain result, and the presenter's callbacks
 * then redraw the page. A stored result switches the page to the success panel and starts a
 * countdown that reloads the result when it ends. The pet and product detail callbacks narrow the
 * SKUs to the stored skuId and open a SKU dialog, whose confirmation launches an order screen
 * through submitLauncher.
 */
package cn.qualator.app.ui.mall.activity;

import app.util.LoginNavigator;
import app.account.UserManager;
import app.util.CountdownTimer;
import app.util.FormatUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.GroupSkuDialog;
import cn.qualator.app.dialog.PetSkuDialog;
import cn.qualator.app.dialog.ProductSkuDialog;
import cn.qualator.app.model.bean.BargainPriceGoods;
import cn.qualator.app.model.bean.BargainPriceInfo;
import cn.qualator.app.model.bean.BargainPriceRecord;
import cn.qualator.app.model.bean.BargainPriceResult;
import cn.qualator.app.model.bean.PetDetailsNew;
import cn.qualator.app.model.bean.PetSku;
import cn.qualator.app.model.bean.ProductActivityInfo;
import cn.qualator.app.model.bean.ProductCart;
import cn.qualator.app.model.bean.ProductDetailsInfo;
import cn.qualator.app.model.bean.ProductSku;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.home.activity.SubmitOrderActivity;
import cn.qualator.app.ui.home.adapter.IndicatorAdapter;
import cn.qualator.app.ui.mall.adapter.BargainRecordAdapter;
import cn.qualator.app.ui.mvp.presenter.BargainPriceHomePresenter;
import cn.qualator.app.ui.mvp.view.BargainPriceHomeView;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.card.VPGalleryContainer;
import cn.qualator.app.widget.card.VPGalleryView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jkdsking.banner.BannerBean;
import com.view.text.view.TagTextView;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.bakumon.library.view.BulletinView;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Presenter-driven screen whose callbacks share goodsList, currentIndex, bargainResult, skuId,
 * activityId and ruleId, so the order in which they arrive decides what is shown.
 */
public class BargainPriceActivity extends BaseActivity<BargainPriceHomePresenter> implements BargainPriceHomeView {

    @BindView(R.id.ll_body)
    LinearLayout ll_body;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;

    @BindView(R.id.vpContent)
    VPGalleryContainer vpContent;
    @BindView(R.id.bulletin_view)
    BulletinView bulletinView;
    @BindView(R.id.ll_bargain_goods)
    LinearLayout ll_bargain_goods;
    @BindView(R.id.indicatorRecyclerView)
    RecyclerView indicatorRecyclerView;
    /**
     * Indicator dots for the carousel; built with mode 1 in initView and fed advertList.
     */
    private IndicatorAdapter indicatorAdapter;
    /**
     * Holds one empty BannerBean per goods entry, so its size matches the carousel and serves as
     * the modulus for page indexes.
     */
    private List<BannerBean> advertList;
    @BindView(R.id.txt_num_desc)
    TagTextView txt_num_desc;
    @BindView(R.id.ll_bargain_details)
    LinearLayout ll_bargain_details;
    /**
     * SKUs from the first BargainPriceInfo; stays null until info loads, and keeps its old value
     * if a later successful response has no info entry.
     */
    private List<BargainPriceGoods> goodsList;
    /**
     * Index into goodsList of the visible carousel page, kept in 0..size-1 by the page-change
     * modulo; starts at 0.
     */
    private int currentIndex;
    /**
     * Always gives two decimals with '.' as separator regardless of device locale, which the later
     * split on "\\." depends on; 12.5 becomes "12.50" and 0 becomes "0.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    @BindView(R.id.bg_gif)
    GifImageView bg_gif;
    /**
     * Taken from bg_gif in initView with three loops, and restarted each time a bargain result is
     * shown.
     */
    private GifDrawable gifDrawable;
    @BindView(R.id.ll_bargain)
    LinearLayout ll_bargain;
    @BindView(R.id.ll_create_order)
    LinearLayout ll_create_order;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @BindView(R.id.txt_content)
    TextView txt_content;

    private Animation successAnimation;
    @BindView(R.id.img_bargain_success)
    ImageView img_bargain_success;
    /**
     * Registered as a field initializer so registration happens before the activity starts, as
     * registerForActivityResult requires; an order screen returning RESULT_OK closes this screen
     * too.
     */
    ActivityResultLauncher submitLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK){
                        finish();
                    }
                }
            }
    );
    @Override
    public void onBargainResultLoaded(BaseResponse<List<BargainPriceResult>> response) {
        // Only the first result entry counts; a non-empty list means the user already holds a
        // bargain, an empty or null list means a new bargain must be started.
        if (response.isSuccess()){
            List<BargainPriceResult> data = response.getData();
            if (data != null && data.size() > 0) {
                // Kept for applyBackground and for the create-order click, which does nothing
                // while this is null.
                bargainResult = data.get(0);
                if (bargainResult != null) {
                    bg_gif.setVisibility(View.VISIBLE);
                    gifDrawable.start();
                    img_bargain_success.startAnimation(successAnimation);
                    // Remembered so the pet and product detail callbacks can pick out the SKU that
                    // was bargained for.
                    skuId = bargainResult.getSkuId();
                    txt_desc.setText(bargainResult.getSpuTitle());
                    ImageLoader.load(BargainPriceActivity.this, bargainResult.getSkuPictureUrl(), img_goods,0);
                    // Unlike the other prices this is a raw float plus the unit, so 5 shows as
                    // "5.0元" and a null discount as "0.0元".
                    txt_discount_amount.setText((bargainResult.getDiscountPrice() == null ? 0.0F : bargainResult.getDiscountPrice().floatValue()) + "元");
                    // Null prices become 0, so the text is at least "0.00" and always splits into
                    // two parts.
                    String originalPriceString = priceFormat.format(bargainResult.getOriginalPrice() == null ? 0.0 : bargainResult.getOriginalPrice().floatValue());
                    String salePriceString = priceFormat.format(bargainResult.getBargainSalePrice() == null ? 0.0 : bargainResult.getBargainSalePrice().floatValue());
                    if (!TextUtils.isEmpty(originalPriceString)) {
                        // Splits the formatted price into integer and fraction views: "128.50"
                        // shows "128" and ".50", while "99.00" shows "99" and an empty fraction.
                        String[] split = originalPriceString.split("\\.");
                        if (split != null && split.length > 1) {
                            txt_original_price.setText(split[0]);
                            if (originalPriceString.contains(".00")) {
                                txt_original_price_1.setText("");
                            } else {
                                txt_original_price_1.setText("." + split[1]);
                            }
                        }

                    }
                    // Same integer/fraction split as above, for the bargained sale price.
                    if (!TextUtils.isEmpty(salePriceString)) {
                        String[] split = salePriceString.split("\\.");
                        if (split != null && split.length > 1) {
                            txt_bargain_success_price.setText(split[0]);
                            if (salePriceString.contains(".00")) {
                                txt_bargain_success_price_1.setText("");
                            } else {
                                txt_bargain_success_price_1.setText("." + split[1]);
                            }
                        }

                    }
                    ll_bargain_goods.setVisibility(View.INVISIBLE);
                    ll_bargain_details.setVisibility(View.VISIBLE);
                    ll_bargain.setVisibility(View.GONE);
                    ll_create_order.setVisibility(View.VISIBLE);
                    // Restarts the order countdown from the server's remaining seconds; any
                    // earlier countdown is disposed first.
                    startCountdown(bargainResult.getCountdownSecond());
                }

            }else{
                // No result yet: show the goods picker and ask the presenter to start a bargain
                // for this activity and rule.
                bargainResult = null;
                ll_bargain_goods.setVisibility(View.VISIBLE);
                ll_bargain_details.setVisibility(View.GONE);
                ll_bargain.setVisibility(View.VISIBLE);
                ll_create_order.setVisibility(View.GONE);
                presenter.startBargain(activityId,ruleId);
            }
            // Runs on both branches so the background switches to white with a result and to the
            // campaign image without one.
            applyBackground();
        }else{
            // Failure only shows the server message; panels and bargainResult keep their previous
            // state.
            AppUtils.showToast(response.getMsg());
        }

    }
    /**
     * At most one countdown runs at a time; it is disposed when a new one starts and in onDestroy.
     */
    private Disposable countdownSubscription;
    /**
     * Shows remaining time as countdown minus tick; with 600 seconds and tick 10 it formats 590.
     * When it ends, the result is reloaded from the presenter.
     */
    private void startCountdown(long second) {
        final long countdown = second;
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
        countdownSubscription = CountdownTimer.start(countdown, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long tick) {
                txt_order_countdown.setText(FormatUtils.formatCountdown(countdown - tick));
            }

            @Override
            public void onComplete() {
                // Returns to the goods view and asks for a fresh result; bargainResult is cleared
                // after the request is issued, so the reply sets it again.
                ll_bargain_goods.setVisibility(View.VISIBLE);
                ll_bargain_details.setVisibility(View.GONE);
                presenter.loadBargainResult(activityId,ruleId);
                bargainResult = null;
            }
        });
    }

    /**
     * Extra keys must match those read in initView. CLEAR_TOP with SINGLE_TOP reuses an instance
     * already in the task and removes the activities above it instead of stacking a new copy.
     */
    public static Intent newIntent(Context activity, int activityId,int ruleId) {
        Intent intent = new Intent(activity, BargainPriceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("activityId", activityId);
        intent.putExtra("ruleId", ruleId);
        return intent;
    }

    /**
     * Ids travel as strings; the pet is ordered with a null child list.
     */
    private void submitPetOrder(PetDetailsNew pet, Dialog dialog, PetSku sku, int num) {
        Intent intent = SubmitOrderActivity.createIntent(this, pet, num, sku, null,activityId+"",ruleId+"");
        submitLauncher.launch(intent);
    }

    /**
     * Same as submitPetOrder but passes the chosen child SKUs from the group dialog.
     */
    private void submitPetOrderWithChildren(PetDetailsNew pet, Dialog dialog, PetSku sku, int num, List<PetSku> children) {
        Intent intent = SubmitOrderActivity.createIntent(this, pet, num, sku, children,activityId+"",ruleId+"");
        submitLauncher.launch(intent);
    }

    /**
     * Builds a one-line cart from the chosen SKU: first picture if any, null price as 0.0, null
     * stock as 0, plus the SKU's activity info and the product's shop.
     */
    private void submitProductOrder(ProductDetailsInfo product, Dialog dialog, ProductSku sku, int num) {
        ProductActivityInfo activity = sku.getActivity();
        List<ProductCart> products = new ArrayList<>();
        ProductCart cart = new ProductCart();
        cart.setAddNum(num);
        cart.setSpuId(sku.getSpuId());
        cart.setSpuName(product.getSpuTitle());
        cart.setSkuId(sku.getSkuId());
        if (sku.getSkuPictureUrls() != null && sku.getSkuPictureUrls().size() > 0) {
            cart.setSkuImageUrl(sku.getSkuPictureUrls().get(0));
        }
        cart.setSkuName(sku.getName());
        cart.setPrice(sku.getSalePrice() == null ? 0.0 : sku.getSalePrice().floatValue());
        cart.setStock(sku.getCurrentStockQuantity() == null ? 0 : sku.getCurrentStockQuantity().intValue());
        cart.setActivityInfo(activity);
        cart.setShopId(product.getShopId());
        cart.setShopName(product.getShopName());
        products.add(cart);
        Intent intent = ProductSubmitOrderActivity.createIntent(this, products, false,activityId+"",ruleId+"");
        submitLauncher.launch(intent);
    }

    /**
     * activityIntroduce is handed to the rules and details screens; activityBgUrl is the campaign
     * background loaded by applyBackground.
     */
    private String activityIntroduce, activityBgUrl;

    @BindView(R.id.img_goods)
    ImageView img_goods;
    @BindView(R.id.txt_original_price)
    TextView txt_original_price;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_desc)
    TextView txt_desc;
    @BindView(R.id.txt_discount_amount)
    TextView txt_discount_amount;
    @BindView(R.id.txt_original_price_1)
    TextView txt_original_price_1;
    @BindView(R.id.txt_bargain_success_price)
    TextView txt_bargain_success_price;
    @BindView(R.id.txt_bargain_success_price_1)
    TextView txt_bargain_success_price_1;
    @BindView(R.id.txt_price)
    TextView txt_price;
    @BindView(R.id.txt_price_1)
    TextView txt_price_1;
    @BindView(R.id.txt_right_title)
    TextView txt_right_title;
    @BindView(R.id.txt_btn)
    TextView txt_btn;
    @BindView(R.id.txt_order_countdown)
    TextView txt_order_countdown;

    /**
     * With a result, the body is plain white. Otherwise the campaign image is loaded into the body
     * through Glide, and the default bargain drawable replaces it when Glide clears the load. An
     * empty URL leaves the background unchanged.
     */
    private void applyBackground() {
        if (bargainResult != null) {
            ll_body.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        } else {
            if (!TextUtils.isEmpty(activityBgUrl)) {
                CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ll_body.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        ll_body.setBackgroundResource(R.drawable.bg_bargain_price);
                    }
                };
                Glide.with(this).load(activityBgUrl).into(target);
            }
        }
    }

    /**
     * Re-evaluated on every page change and info load; zero stock greys out the button, disables
     * it and shows the sold-out text. Does nothing when goodsList is empty.
     */
    private void refreshBuyButton() {
        if (goodsList != null && goodsList.size() > 0) {
            BargainPriceGoods goods = goodsList.get(currentIndex);
            if (goods != null && goods.getStockQuantity() == 0) {

                txt_btn.setBackgroundColor(ContextCompat.getColor(this, R.color.color_C4C8CD));
                txt_btn.setClickable(false);
                txt_btn.setText("此商品已抢光");
            } else {
                txt_btn.setBackgroundResource(R.drawable.btn_shape);
                txt_btn.setClickable(true);
                txt_btn.setText("开始砍价");
            }
        }
    }
    /**
     * Each dialog routes its confirmation to the matching submit method, which launches the order
     * screen.
     */
    private void showPetSkuDialog(PetDetailsNew pet) {
        PetSkuDialog.create(this, pet).setOnConfirmListener((dialog, sku, num) -> {
            submitPetOrder(pet, dialog, sku, num);
        }).show();
    }
    private void showPetMultiSkuDialog(PetDetailsNew pet) {
        GroupSkuDialog.create(this, pet, 0, 0,true).setOnConfirmListener((dialog, sku, num, children) -> {
            submitPetOrderWithChildren(pet, dialog, sku, num, children);
        }).show();
    }
    private void showProductSkuDialog(ProductDetailsInfo product) {
        ProductSkuDialog.create(this, product, 0, 0,true).setOnConfirmListener((dialog, sku, num) -> {
            submitProductOrder(product, dialog, sku, num);
        }).show();
    }
    /**
     * Keeps only the SKU matching skuId. A top-level match is kept as-is and ends the whole scan.
     * A child match keeps its parent with children cut down to that child, and ends only the inner
     * scan, so later top-level SKUs are still checked.
     */
    @Override
    public void onPetDetailsLoaded(BaseResponse<List<PetDetailsNew>> response) {
        if (response.isSuccess()) {
            List<PetDetailsNew> data = response.getData();
            if (data != null && data.size() > 0) {
                PetDetailsNew petDetails = data.get(0);
                if (petDetails != null) {
                    List<PetSku> skus = petDetails.getSkus();
                    List<PetSku> newSkus = new ArrayList<>();

                    for (int i = 0; i < skus.size(); i++) {
                        PetSku petSku = skus.get(i);
                        if (petSku != null) {
                            if (petSku.getSkuId() == skuId) {
                                newSkus.add(petSku);
                                break;
                            }else{
                                if (petSku.getChildren() != null && petSku.getChildren().size()>0){
                                    for (int j = 0; j < petSku.getChildren().size(); j++) {
                                        PetSku child = petSku.getChildren().get(j);
                                        if (child.getSkuId() == skuId) {
                                            List<PetSku> children = new ArrayList<>();
                                            children.add(child);
                                            // Replaces the children on the original SKU object, so
                                            // the trimmed list also reaches the single-SKU dialog
                                            // path.
                                            petSku.setChildren(children);
                                            newSkus.add(petSku);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Mall type 2 gets the filtered list and the group dialog; other types keep
                    // the full SKU list.
                    if (petDetails.getMallType() == 2){
                        petDetails.setSkus(newSkus);
                        showPetMultiSkuDialog(petDetails);
                    }else{
                        showPetSkuDialog(petDetails);
                    }
                }
            }
        }
    }

    /**
     * Same skuId filtering as for pets, but the filtered list is always applied before the product
     * dialog opens.
     */
    @Override
    public void onProductDetailsLoaded(BaseResponse<List<ProductDetailsInfo>> response) {
        if (response.isSuccess()) {
            List<ProductDetailsInfo> data = response.getData();
            if (data != null && data.size() > 0) {
                ProductDetailsInfo productDetails = data.get(0);
                if (productDetails != null) {
                    List<ProductSku> skus = productDetails.getSkus();
                    List<ProductSku> newSkus = new ArrayList<>();

                    for (int i = 0; i < skus.size(); i++) {
                        ProductSku productSku = skus.get(i);
                        if (productSku != null) {
                            if (productSku.getSkuId() == skuId) {
                                newSkus.add(productSku);
                                break;
                            }else{
                                if (productSku.getChildren() != null && productSku.getChildren().size()>0){
                                    for (int j = 0; j < productSku.getChildren().size(); j++) {
                                        ProductSku child = productSku.getChildren().get(j);
                                        if (child.getSkuId() == skuId) {
                                            List<ProductSku> children = new ArrayList<>();
                                            children.add(child);
                                            productSku.setChildren(children);
                                            newSkus.add(productSku);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    productDetails.setSkus(newSkus);
                    showProductSkuDialog(productDetails);
                }
            }
        }
    }
    /**
     * A new adapter is set on each non-empty load; a single record stays still, several records
     * flip. Empty or failed responses leave the bulletin untouched.
     */
    @Override
    public void onBargainRecordsLoaded(BaseResponse<List<BargainPriceRecord>> response) {
        if (response.isSuccess()){
            List<BargainPriceRecord> data = response.getData();
            if (data != null && data.size() >0){
                BargainRecordAdapter adapter = new BargainRecordAdapter(this, data);
                bulletinView.setAdapter(adapter);

                if (data.size() == 1) {
                    bulletinView.stopFlipping();
                } else {
                    bulletinView.startFlipping();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bargain_price;
    }

    @Override
    public void initData() {
        super.initData();
        // Campaign info is fetched once per creation; the bargain result is reloaded separately in
        // onResume.
        presenter.fetchBargainInfo(activityId,ruleId);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Looping pages can report indexes outside the list; (index + size) % size folds them
        // back, so with 3 goods index 4 gives 1 and index -1 gives 2.
        vpContent.getViewPager().setOnGalleryPageChangeListener(new VPGalleryView.PageSelectListener() {
            @Override
            public void onPageSelected(final int index) {

                if (indicatorAdapter != null && advertList != null && advertList.size() > 0) {
                    currentIndex = (index + advertList.size()) % advertList.size();
                    indicatorAdapter.setCurrentIndex(currentIndex);
                    refreshBuyButton();
                }
            }
        });
    }

    private int ruleId;
    private int activityId;

    /**
     * Must run before any result callback, since those use gifDrawable and successAnimation
     * created here. Missing intent extras default both ids to 0.
     */
    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setTitleBarPadding(this, flTitle);
        txt_title.setText("官方补贴");
        txt_right_title.setText("规则");
        txt_right_title.setVisibility(View.VISIBLE);
        txt_right_title.setTextColor(ContextCompat.getColor(this, R.color.color_33));
        activityId = getIntent().getIntExtra("activityId", 0);
        ruleId = getIntent().getIntExtra("ruleId", 0);
        indicatorRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        indicatorRecyclerView.addItemDecoration(new SpaceItemDecoration(this, 4, 4, 0, 0, 0));
        indicatorRecyclerView.setNestedScrollingEnabled(false);
        indicatorAdapter = new IndicatorAdapter(this, 1);
        indicatorRecyclerView.setAdapter(indicatorAdapter);

        txt_num_desc.setText("仅可选择1款商品砍价，看准心仪的商品");
        // Colours the "1" in the hint so the one-item limit stands out.
        txt_num_desc.setSpecificTextColor(ContextCompat.getColor(this, R.color.color_8BA3C7), "1", true, false, null);
        advertList = new ArrayList();
        gifDrawable = (GifDrawable) bg_gif.getDrawable();
        gifDrawable.setLoopCount(3);
        successAnimation =  AnimationUtils.loadAnimation(this,R.anim.anim_scale_bargain);
        txt_content.setText("萌宝，活动准备中敬请期待哦~");
        img_empty.setImageResource(R.drawable.icon_team_buy_details);
    }

    @Override
    protected BargainPriceHomePresenter createPresenter() {
        return new BargainPriceHomePresenter(this);
    }

    @OnClick({R.id.img_back, R.id.txt_btn,R.id.txt_right_title,R.id.txt_create_order})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Back arrow: starts the main screen on tab 0 when isActivityExist says it is not
            // open, otherwise only finishes.
            case R.id.img_back:
                // Leaving this screen returns to the main screen on tab 0 when isActivityExist
                // reports it is not open. Otherwise the screen simply finishes.
                if (!isActivityExist("ui.MainActivity")) {
                    MainActivity.startWithTab(this, 0);
                } else {
                    finish();
                }
                break;
            case R.id.txt_btn:
                // Requires network and login, then opens details for the goods on the visible
                // carousel page.
                if (AppUtils.checkNetwork()) {
                    if (UserManager.isLogin()) {
                        if (goodsList != null && goodsList.size()>0){
                            intent = BargainPriceDetailsActivity.createIntent(this,activityId,ruleId,goodsList.get(currentIndex),activityIntroduce);
                            startActivity(intent);
                        }
                    } else {
                        LoginNavigator.get().navigateToLogin(this);
                    }
                }
                break;
            case R.id.txt_right_title:
                if (AppUtils.checkNetwork()) {
                    intent = BargainRuleActivity.newIntent(this, activityIntroduce);
                    startActivity(intent);
                }
                break;
            // SPU category 1 asks for a pet order and 2 for a group order; other categories and a
            // missing result do nothing.
            case R.id.txt_create_order:
                if (AppUtils.checkNetwork()){
                    if (UserManager.isLogin()){
                        if (bargainResult != null) {
                            if (bargainResult.getSpuCategory() == 1) {
                                presenter.createPetOrder(bargainResult.getSpuId(), activityId + "", ruleId + "");
                            } else if (bargainResult.getSpuCategory() == 2) {
                                presenter.createGroupOrder(bargainResult.getSpuId(), activityId + "", ruleId + "");
                            }
                        }
                    }else{
                        LoginNavigator.get().navigateToLogin(this);
                    }
                }
                break;
        }
    }

    /**
     * Disposing the countdown stops ticks and the reload from reaching views after destruction;
     * flipping is stopped for the same reason.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
            countdownSubscription = null;
        }
        if (bulletinView != null) {
            bulletinView.stopFlipping();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Opens the main screen when it is absent, and still calls super so normal back handling
        // continues.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !isActivityExist("ui.MainActivity")) {
            MainActivity.startWithTab(this, 0);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Null while the user has no active bargain; set from the first entry of a result response.
     */
    private BargainPriceResult bargainResult;
    /**
     * SKU id from the last bargain result, compared against SKU and child ids in the detail
     * callbacks.
     */
    private int skuId;
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the result every time the screen returns, such as after the details or order
        // screen, so the panels reflect the latest bargain.
        presenter.loadBargainResult(activityId,ruleId);

    }

    @Override
    public void onBargainInfoLoaded(BaseResponse<List<BargainPriceInfo>> response) {
        if (response.isSuccess()) {
            // Success hides the empty layout even if the data list is empty.
            layout_empty.setVisibility(View.GONE);
            List<BargainPriceInfo> bargainPriceInfos = response.getData();
            if (bargainPriceInfos != null && bargainPriceInfos.size() > 0) {
                BargainPriceInfo bargainPriceInfo = bargainPriceInfos.get(0);
                if (bargainPriceInfo != null) {
                    goodsList = bargainPriceInfo.getSkus();
                    activityIntroduce = bargainPriceInfo.getActivityIntroduce();
                    activityBgUrl = bargainPriceInfo.getActivityBgUrl();
                    applyBackground();
                }
            }
            // Cleared before rebuilding so repeated loads do not pile up indicator dots.
            advertList.clear();
            if (goodsList != null && goodsList.size() > 0) {
                for (BargainPriceGoods goods : goodsList) {
                    advertList.add(new BannerBean());
                }
            }
            if (advertList != null && advertList.size() > 0) {
                indicatorRecyclerView.setVisibility(View.VISIBLE);
            } else {
                indicatorRecyclerView.setVisibility(View.GONE);
            }
            indicatorAdapter.setNewData(advertList);
            vpContent.setData(goodsList);
            // Looping is enabled after the data is set, which is why page indexes need the modulo
            // in initListener.
            vpContent.getAdapter().setLoop(true);
            // Restores the previously viewed page, 0 on first load, and syncs the dots and the buy
            // button with it.
            vpContent.getViewPager().setCurrentItem(currentIndex);
            indicatorAdapter.setCurrentIndex(currentIndex);
            refreshBuyButton();
        }else{
            // Failure shows the empty-state view and paints both the body and the empty layout the
            // same grey.
            layout_empty.setVisibility(View.VISIBLE);
            ll_body.setBackgroundColor(ContextCompat.getColor(this,R.color.color_F4F4F7));
            layout_empty.setBackgroundColor(ContextCompat.getColor(this,R.color.color_F4F4F7));
        }
    }

}
