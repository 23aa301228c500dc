/*
 * Runs a timed price-cutting screen for one item, with the presenter answering through the
 * BargainPriceView callbacks. initData asks for an existing result. Without one, the first button
 * tap loads a list of successive prices, a 3-2-1 hint and then a ten-second countdown run, and
 * each tap walks one step down that list through handler messages, adding the step to
 * bargainedPrice and redrawing the progress. When time runs out, the step count and the last price
 * are submitted, and a success shows the final price and an order countdown. Ordering loads pet or
 * product details, narrows them to skuId and opens a SKU dialog that launches checkout.
 */
package cn.qualator.app.ui.mall.activity;

import app.account.UserManager;
import app.util.CountdownTimer;
import app.util.FormatUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.GroupSkuDialog;
import cn.qualator.app.dialog.PetSkuDialog;
import cn.qualator.app.dialog.ProductSkuDialog;
import cn.qualator.app.model.bean.BargainPriceGoods;
import cn.qualator.app.model.bean.BargainPriceResult;
import cn.qualator.app.model.bean.BargainPriceSchedule;
import cn.qualator.app.model.bean.PetDetailsNew;
import cn.qualator.app.model.bean.PetSku;
import cn.qualator.app.model.bean.ProductActivityInfo;
import cn.qualator.app.model.bean.ProductCart;
import cn.qualator.app.model.bean.ProductDetailsInfo;
import cn.qualator.app.model.bean.ProductSku;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.bargain.presenter.BargainPricePresenter;
import cn.qualator.app.ui.bargain.view.BargainPriceView;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.home.activity.SubmitOrderActivity;
import cn.qualator.app.utils.glide.ImageLoader;

import com.csdn.roundview.RoundRelativeLayout;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 功能：官方补贴 砍价详情
 */
public class BargainPriceDetailsActivity extends BaseActivity<BargainPricePresenter> implements BargainPriceView {


    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_right_title)
    TextView txt_right_title;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;

    @BindView(R.id.ll_create_order)
    LinearLayout ll_create_order;
    @BindView(R.id.txt_order_countdown)
    TextView txt_order_countdown;


    //倒计时 提示文案
    @BindView(R.id.txt_click_bargain_hint)
    TextView txt_click_bargain_hint;
    @BindView(R.id.rl_dialog_num)
    RelativeLayout rl_dialog_num;
    @BindView(R.id.txt_dialog_num)
    TextView txt_dialog_num;

    //砍价10秒倒计时
    @BindView(R.id.txt_bargain_time)
    TextView txt_bargain_time;

    //砍价方式
    @BindView(R.id.ll_bargain)
    LinearLayout ll_bargain;
    @BindView(R.id.btn_bargain_gif)
    GifImageView btn_bargain_gif;
    @BindView(R.id.btn_bargain)
    ImageView btn_bargain;
    @BindView(R.id.bg_gif)
    GifImageView bg_gif;
    @BindView(R.id.bargain_gif)
    GifImageView bargain_gif;
    @BindView(R.id.img_bargain_success)
    ImageView img_bargain_success;

    //当前已砍价进度
    @BindView(R.id.ll_schedule)
    LinearLayout ll_schedule;
    @BindView(R.id.txt_again)
    TextView txt_again;
    @BindView(R.id.rl_avatar)
    RoundRelativeLayout rl_avatar;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.img_arrow)
    ImageView img_arrow;
    @BindView(R.id.txt_schedule)
    TextView txt_schedule;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;


    @BindView(R.id.img_goods)
    ImageView img_goods;
    @BindView(R.id.txt_desc)
    TextView txt_desc;
    @BindView(R.id.txt_price)
    TextView txt_price;
    @BindView(R.id.txt_price_1)
    TextView txt_price_1;
    @BindView(R.id.txt_discount_amount)
    TextView txt_discount_amount;
    @BindView(R.id.txt_bargain_price)
    TextView txt_bargain_price;

    @BindView(R.id.txt_original_price)
    TextView txt_original_price;
    @BindView(R.id.txt_original_price_1)
    TextView txt_original_price_1;

    @BindView(R.id.txt_bargain_success_price)
    TextView txt_bargain_success_price;
    @BindView(R.id.txt_bargain_success_price_1)
    TextView txt_bargain_success_price_1;
    @BindView(R.id.txt_here)
    TextView txt_here;
    @BindView(R.id.view_here)
    View view_here;

    /**
     * Handles all five clickable views. The cut button has two modes: while isFirstBargain is true
     * and no step has been taken, it only requests the price schedule; after that, each tap plays
     * the animations and queues the next step. The retry text resets local state and asks the
     * server to reset, create-order branches on the result's spuCategory, and the right title
     * opens the rules screen with activityRule.
     */
    @OnClick({R.id.img_back, R.id.btn_bargain, R.id.txt_again, R.id.txt_create_order, R.id.txt_right_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_bargain:
                // Both flags are needed: isFirstBargain turns false once the schedule arrives
                // while bargainCount stays 0 until the first step, so taps made during the 3-2-1
                // hint already take the animated branch.
                if (isFirstBargain && bargainCount == 0) {//第一次点击需要访问接口
                    if (AppUtils.canClick()) {
                        //访问砍价调度接口
                        presenter.loadBargainSchedule(activityId, ruleId, skuId, spuCategory);
                    }
                } else {
                    bargain_gif.setVisibility(View.VISIBLE);
                    btn_bargain_gif.setVisibility(View.VISIBLE);
                    btnBargainGifDrawable.start();
                    bargainGifDrawable.start();
                    if (bargainCount != 0) {
                        // Message 2 hides the gifs one second after a tap; once at least one step
                        // is taken, removing the pending one first keeps the gifs running until
                        // one second after the latest tap.
                        handler.removeMessages(2);
                    }
                    handler.sendEmptyMessageDelayed(2, 1000);

                    // A step remains only while bargainCount + 1 is a valid index. With prices
                    // [100, 95, 92], taps at count 0 and 1 queue steps of 5 and 3, and a tap at
                    // count 2 just shows -0.00. Message 1 applies the step 600 ms after the scale
                    // animation starts.
                    if (bargainPrices != null && bargainCount + 1 < bargainPrices.size()) {
                        txt_bargain_price.startAnimation(scaleAnimation);
                        handler.sendEmptyMessageDelayed(1, 600);
                    } else {
                        txt_bargain_price.setText("-0.00");
                    }
                }
                break;
            case R.id.txt_again://重新砍价
                isFirstBargain = true;
                bargainCount = 0;
                bargainedPrice = 0;
                // Redrawing with bargainedPrice at zero collapses both progress views to width 0
                // and the bar to 0.
                updateBargainProgress();
                txt_bargain_time.setText("10.0s");
                // Clearing every handler message drops any queued step or gif stop from the
                // previous round, so it cannot alter the counters just reset.
                handler.removeCallbacksAndMessages(null);

                ll_schedule.setVisibility(View.VISIBLE);
                img_avatar.setVisibility(View.INVISIBLE);
                img_arrow.setVisibility(View.GONE);
                txt_again.setVisibility(View.GONE);

                btn_bargain_gif.setVisibility(View.GONE);
                // The schedule is requested again only on the next button tap, because
                // isFirstBargain is true and bargainCount is 0 again.
                presenter.resetBargain(activityId, ruleId, skuId, spuCategory);
                break;
            case R.id.txt_create_order:

                // Taps are ignored until bargainResult is set by onBargainSuccess or
                // onBargainResultLoaded. Category 1 loads pet details, 2 loads product details,
                // and any other value does nothing.
                if (AppUtils.canClick() && bargainResult != null) {
                    if (bargainResult.getSpuCategory() == 1) {
                        presenter.loadPetDetails(bargainResult.getSpuId(), activityId + "", ruleId + "");
                    } else if (bargainResult.getSpuCategory() == 2) {
                        presenter.loadProductDetails(bargainResult.getSpuId(), activityId + "", ruleId + "");
                    }
                }
                break;
            case R.id.txt_right_title:
                if (AppUtils.canClick()) {
                    startActivity(BargainRuleActivity.newIntent(this, activityRule));
                }
                break;
        }
    }

    /**
     * True until a schedule response succeeds, and again after a retry; together with bargainCount
     * 0, it makes the next button tap fetch a schedule instead of taking a step.
     */
    private boolean isFirstBargain = true;

    /**
     * 砍价倒计时
     */
    @Override
    public void onBargainScheduleLoaded(BaseResponse<List<BargainPriceSchedule>> result) {
        // On any success, isFirstBargain is cleared and the hint countdown is started, even when
        // the list is empty. Only the first schedule entry supplies bargainWithProductId and
        // bargainPrices.
        if (result.isSuccess()) {
            isFirstBargain = false;
            img_avatar.setVisibility(View.VISIBLE);
            img_arrow.setVisibility(View.VISIBLE);
            startHintCountdown();
            List<BargainPriceSchedule> bargainPriceSchedules = result.getData();
            if (bargainPriceSchedules != null && bargainPriceSchedules.size() > 0) {
                // Restarting at step 0 makes the first step cut from bargainPrices[0] to
                // bargainPrices[1].
                bargainCount = 0;
                BargainPriceSchedule schedule = bargainPriceSchedules.get(0);
                if (schedule != null) {
                    bargainWithProductId = schedule.getBargainWithProductId();
                    bargainPrices = schedule.getBargainPrices();
                }
            }
        } else {
            AppUtils.showToast(result.getMsg());
        }
    }

    /**
     * Successive prices: index 0 is the start and index k is the price after k steps, so step k
     * cuts bargainPrices[k-1] minus bargainPrices[k].
     */
    private List<Float> bargainPrices;
    /**
     * Price after the latest applied step, sent with submitBargain when the ten seconds run out.
     */
    private float currentBargainPrice;
    /**
     * Identifier taken from the schedule entry and passed back to submitBargain.
     */
    private int bargainWithProductId;
    //砍价 3，2，1倒计时
    private Disposable hintCountdown;

    //砍价倒计时
    private Disposable bargainCountdown;

    //点击砍价后 更新砍价进度
    public void updateBargainProgress() {
        // Clamps the running total to discountPrice, so both views stay within contentWidth and
        // the bar stays within 0 to 100; view_avatar and view_price always get the same width.
        // Example: contentWidth 600, discountPrice 20 and bargainedPrice 5 give width 150, label
        // 已砍¥5.0 and progress 25.
        if (bargainedPrice > discountPrice) {
            bargainedPrice = discountPrice;
        }

        LinearLayout.LayoutParams avatarLayoutPa = (LinearLayout.LayoutParams) view_avatar.getLayoutParams();
        LinearLayout.LayoutParams pricelLayoutPa = (LinearLayout.LayoutParams) view_price.getLayoutParams();

        // Width is the total's share of the track, truncated to whole pixels; e.g. 600 * 7.5 / 20
        // gives 225.
        int w = (int) (contentWidth * bargainedPrice / discountPrice);
        if (w > contentWidth) {
            avatarLayoutPa.width = contentWidth;
            pricelLayoutPa.width = contentWidth;
        } else {
            w = (int) (contentWidth * bargainedPrice / discountPrice);
            avatarLayoutPa.width = w;
            pricelLayoutPa.width = w;
        }

        view_avatar.setLayoutParams(avatarLayoutPa);
        view_price.setLayoutParams(pricelLayoutPa);

        txt_schedule.setText("已砍¥" + bargainedPrice);
        progress_bar.setProgress((int) (bargainedPrice * 100 / discountPrice));
    }

    /**
     * Shows the hint and a 3 in the overlay before the first tick. Each tick value l then displays
     * 3 - l while that is at least 1, and 开始 once it falls below 1; e.g. l = 1 shows 2 and l = 3
     * shows 开始.
     */
    private void startHintCountdown() {
        txt_click_bargain_hint.setVisibility(View.VISIBLE);
        txt_dialog_num.setText(String.valueOf(3));
        rl_dialog_num.setVisibility(View.VISIBLE);
        hintCountdown = CountdownTimer.startCountdown(4, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long l) {
                long n = 3 - l;
                if (n < 1) {
                    txt_dialog_num.setText("开始");
                } else {
                    txt_dialog_num.setText(String.valueOf(n));
                }
            }

            @Override
            public void onComplete() {
                txt_click_bargain_hint.setVisibility(View.GONE);
                rl_dialog_num.setVisibility(View.GONE);
                // This completion is the only caller of the ten-second countdown, so a round
                // starts only after a successful schedule load.
                startBargainCountdown();
            }
        });
    }

    private void startBargainCountdown() {
        // Disposing both timers first ensures that only one ten-second countdown ticks if this is
        // reached again.
        if (hintCountdown != null) {
            hintCountdown.dispose();
        }

        if (bargainCountdown != null) {
            bargainCountdown.dispose();
        }

        txt_bargain_time.setText("10.0s");
        bargainCountdown = CountdownTimer.startIntervalCountdown(10, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long l) {
                // n is 10000 minus 100 per tick value, shown as seconds with one decimal taken
                // from its leading digits: 7300 gives 7.3s, 700 gives 0.7s, and values below 100
                // give 0.0s.
                long n = 10000 - l * 100;
                if (String.valueOf(n).length() == 4) {
                    txt_bargain_time.setText(String.valueOf(n).substring(0, 1) + "." + String.valueOf(n).substring(1, 2) + "s");
                } else if (String.valueOf(n).length() == 3) {
                    txt_bargain_time.setText("0." + String.valueOf(n).substring(0, 1) + "s");
                } else if (String.valueOf(n).length() > 100) {
                    return;
                } else {
                    txt_bargain_time.setText("0.0s");
                }
            }

            @Override
            public void onComplete() {
                bargain_gif.setVisibility(View.GONE);
                if (bargainCount != 0 && bargainPrices != null && bargainPrices.size() > 0) {//未砍第一刀时，倒计时结束不需要再砍
                    // Sends the number of steps taken, which is also the index of the price
                    // reached, together with that price.
                    presenter.submitBargain(bargainWithProductId, bargainCount, currentBargainPrice);
                } else {
                    // With no step taken, the round ends without a request, and the retry text
                    // replaces the progress area.
                    ll_schedule.setVisibility(View.GONE);
                    txt_again.setVisibility(View.VISIBLE);
                }
            }
        }, TimeUnit.MILLISECONDS);
    }

    /**
     * 开始下单倒计时
     */
    private void startOrderCountdown(long countdownSecond) {
        // Each tick shows countdownSecond - l formatted by FormatUtils.formatCountdown. On
        // completion, the screen opens BargainPriceActivity for the same activityId and ruleId and
        // closes itself.
        orderCountdown = CountdownTimer.startCountdown(countdownSecond, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long l) {
                txt_order_countdown.setText(FormatUtils.formatCountdown(countdownSecond - l));
            }

            @Override
            public void onComplete() {
                startActivity(BargainPriceActivity.newIntent(BargainPriceDetailsActivity.this, activityId, ruleId));
                finish();
            }
        });
    }

    private Disposable orderCountdown;
    private Animation scaleAnimation;

    /**
     * Main-thread messages scheduled by the cut button: what 1 applies one price step and what 2
     * stops and hides the tap gifs. All of them are dropped on retry and in onDestroy.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    // The bound is checked again when the message arrives, because several taps
                    // can queue messages at the same count. With two prices, two quick taps at
                    // count 0 queue two messages: the first moves to count 1 and the second is
                    // skipped.
                    if (bargainPrices != null && bargainPrices.size() > 0 && bargainCount + 1 < bargainPrices.size()) {
                        bargainCount++;
                        // The step is the drop from the previous price to the new one, computed as
                        // strings by FormatUtils and parsed back. E.g. 100 to 95 gives 5.0, which
                        // is added to bargainedPrice and shown as -5.0, while currentBargainPrice
                        // becomes 95.
                        float price = Float.parseFloat(FormatUtils.subtract(bargainPrices.get(bargainCount - 1), bargainPrices.get(bargainCount)));
                        bargainedPrice = Float.parseFloat(FormatUtils.add(bargainedPrice, price));
                        currentBargainPrice = bargainPrices.get(bargainCount);
                        txt_bargain_price.setText("-" + price);
                        updateBargainProgress();
                    }
                    break;
                case 2:
                    bargain_gif.setVisibility(View.GONE);
                    btn_bargain_gif.setVisibility(View.GONE);
                    bargainGifDrawable.stop();
                    btnBargainGifDrawable.stop();
                    break;
            }
        }
    };


    @Override
    public void onBargainSuccess(BaseResponse<List<BargainPriceResult>> result) {
        // On success, the cut controls give way to the order section with the background gif and
        // success animation, and the first result's sale price is shown split at the decimal
        // point: 88.50 shows 88 and .50, while 88.00 shows 88 with an empty fraction. A failure
        // shows the message and switches to the retry text.
        if (result.isSuccess()) {
            //砍价成功
            ll_bargain.setVisibility(View.GONE);
            ll_create_order.setVisibility(View.VISIBLE);
            bg_gif.setVisibility(View.VISIBLE);
            bgGifDrawable.start();
            img_bargain_success.setVisibility(View.VISIBLE);
            img_bargain_success.startAnimation(bargainAnimation);
            List<BargainPriceResult> bargainPriceResults = result.getData();
            if (bargainPriceResults != null && bargainPriceResults.size() > 0) {
                this.bargainResult = bargainPriceResults.get(0);
                if (this.bargainResult != null) {
                    // A null sale price is formatted as 0.00.
                    String bargainSuccessPrice = priceFormat.format(bargainResult.getBargainSalePrice() == null ? 0 : bargainResult.getBargainSalePrice());
                    if (!TextUtils.isEmpty(bargainSuccessPrice)) {
                        String[] strArray = bargainSuccessPrice.split("\\.");
                        if (strArray != null && strArray.length > 1) {
                            //砍价后价格
                            txt_bargain_success_price.setText(strArray[0]);
                            txt_bargain_success_price_1.setText(bargainSuccessPrice.contains(".00") ? "" : "." + strArray[1]);
                        }
                    }
                    //开始倒计时
                    startOrderCountdown(this.bargainResult.getCountdownSecond());
                }
            }
        } else {
            AppUtils.showToast(result.getMsg());
            ll_schedule.setVisibility(View.GONE);
            txt_again.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Scale animation for the success image, loaded in initView.
     */
    private Animation bargainAnimation;

    /**
     * 砍价结果
     */
    private BargainPriceResult bargainResult;


    /**
     * 获取砍价后的商品信息
     */
    @Override
    public void onBargainResultLoaded(BaseResponse<List<BargainPriceResult>> result) {
        // An existing result skips the cutting step entirely: the screen switches to the order
        // section, takes skuId and spuCategory from the result so later detail lookups match it,
        // fills the item and price views, and starts the order countdown. An empty list asks the
        // presenter to reset with the current ids; an unsuccessful response changes nothing.
        if (result.isSuccess()) {
            List<BargainPriceResult> gooodList = result.getData();
            if (gooodList != null && gooodList.size() > 0) {
                bargainResult = gooodList.get(0);
                if (bargainResult != null) {
                    ll_bargain.setVisibility(View.GONE);
                    ll_create_order.setVisibility(View.VISIBLE);

                    skuId = bargainResult.getSkuId();
                    spuCategory = bargainResult.getSpuCategory();

                    txt_desc.setText(bargainResult.getSpuTitle());
                    ImageLoader.loadImage(this, bargainResult.getSkuPictureUrl(), img_goods, 0);
                    txt_discount_amount.setText(String.valueOf(bargainResult.getDiscountPrice() == null ? 0 : bargainResult.getDiscountPrice()));

                    String originalPrice = priceFormat.format(bargainResult.getOriginalPrice() == null ? 0 : bargainResult.getOriginalPrice());
                    String bargainSuccessPrice = priceFormat.format(bargainResult.getBargainSalePrice() == null ? 0 : bargainResult.getBargainSalePrice());
                    if (!TextUtils.isEmpty(originalPrice)) {
                        String[] strArray = originalPrice.split("\\.");
                        if (strArray != null && strArray.length > 1) {
                            //商品原价
                            txt_price.setText(strArray[0]);
                            // txt_price always shows the fraction, while txt_original_price drops
                            // it for a .00 value; e.g. 59.00 shows 59.00 in the first pair and 59
                            // in the second.
                            txt_price_1.setText("." + strArray[1]);

                            txt_original_price.setText(strArray[0]);
                            txt_original_price_1.setText(originalPrice.contains(".00") ? "" : "." + strArray[1]);
                        }
                    }

                    if (!TextUtils.isEmpty(bargainSuccessPrice)) {
                        String[] strArray = bargainSuccessPrice.split("\\.");
                        if (strArray != null && strArray.length > 1) {
                            //砍价后价格
                            txt_bargain_success_price.setText(strArray[0]);
                            txt_bargain_success_price_1.setText(bargainSuccessPrice.contains(".00") ? "" : "." + strArray[1]);
                        }
                    }
                    //开始倒计时
                    startOrderCountdown(this.bargainResult.getCountdownSecond());
                }
            } else {
                presenter.resetBargain(activityId, ruleId, skuId, spuCategory);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadBargainResult(activityId, ruleId);
    }

    /**
     * Drawables taken from the gif views in initView; the two tap gifs are stopped there and run
     * only after button taps.
     */
    private GifDrawable btnBargainGifDrawable;
    private GifDrawable bargainGifDrawable;
    private GifDrawable bgGifDrawable;
    /**
     * The confirmation forwards the chosen pet SKU and quantity to submitSingleSkuOrder.
     */
    private void showSingleSkuDialog(PetDetailsNew petDetailsNew) {
        PetSkuDialog.newInstance(this, petDetailsNew).setOnConfirmListener(((dialog, sku, number) -> {
            submitSingleSkuOrder(petDetailsNew, dialog, sku, number);
        })).show();
    }

    private void showGroupSkuDialog(PetDetailsNew petDetailsNew) {
        // This dialog also returns skuList, which is passed on as the order options.
        GroupSkuDialog.newInstance(this, petDetailsNew, 0, 0, true)
                .setOnConfirmListener((dialog, sku, number, skuList) -> {
                    submitGroupSkuOrder(petDetailsNew, dialog, sku, number, skuList);
                }).show();
    }

    private void showProductSkuDialog(ProductDetailsInfo productDetails) {
        ProductSkuDialog.newInstance(this, productDetails, 0, 0, true)
                .setOnConfirmListener(((dialog, sku, number) -> {
                    submitProductOrder(productDetails, dialog, sku, number);
                })).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bargain_price_details;
    }

    /**
     * Read from the intent with 0 as the default, and sent as strings to the detail requests and
     * to every order screen.
     */
    private int activityId;
    private int ruleId;
    /**
     * Starts from the intent goods and is overwritten by a loaded result; the detail handlers keep
     * only the SKU with this id.
     */
    private int skuId;
    /**
     * Passed unchanged to the rules screen.
     */
    private String activityRule;
    private BargainPriceGoods goods;
    /**
     * Track width in pixels that every progress and marker width scales against; e.g. a 1080 px
     * screen at 3x density gives 1080 - 360 = 720.
     */
    private int contentWidth;

    @BindView(R.id.view_price)
    View view_price;
    @BindView(R.id.view_avatar)
    View view_avatar;

    /**
     * Running total cut in the current round, clamped to discountPrice and reset to 0 on retry.
     */
    private float bargainedPrice = 0; //已砍金额
    /**
     * Total amount that can be cut, used as the divisor for all progress widths and the bar; taken
     * from the intent goods, or 0 when missing.
     */
    private float discountPrice = 0; //折扣价

    /**
     * Sent with the schedule and reset requests; set from the goods and then from a loaded result.
     */
    private int spuCategory;

    /**
     * The four extra keys must match those read back in initView, and the goods are read there as
     * a Serializable extra.
     */
    public static Intent createIntent(Context context, int activityId, int ruleId, BargainPriceGoods goods, String activityRule) {
        Intent i = new Intent(context, BargainPriceDetailsActivity.class);
        i.putExtra("bargainPriceGoods", goods);
        i.putExtra("activityId", activityId);
        i.putExtra("ruleId", ruleId);
        i.putExtra("activityRule", activityRule);
        return i;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setTitleBarPadding(this, flTitle);
        txt_title.setText("官方补贴");
        txt_right_title.setText("规则");
        txt_right_title.setVisibility(View.VISIBLE);
        txt_right_title.setTextColor(ContextCompat.getColor(this, R.color.color_33));


        contentWidth = AppUtils.getScreenWidth(this) - AppUtils.dp2px(this, 120);
        //初始化数据
        goods = (BargainPriceGoods) getIntent().getSerializableExtra("bargainPriceGoods");
        activityId = getIntent().getIntExtra("activityId", 0);
        ruleId = getIntent().getIntExtra("ruleId", 0);
        activityRule = getIntent().getStringExtra("activityRule");

        //设置头像链接
        UserBasicInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            ImageLoader.loadImage(this, userInfo.getAvatar(), img_avatar, 0);
        }

        //给textView设置描边
        TextPaint tp = txt_bargain_price.getPaint();
        tp.setStrokeWidth(3);
        tp.setStyle(Paint.Style.STROKE);
        tp.setAntiAlias(true);
        txt_bargain_price.setTextColor(ContextCompat.getColor(this, R.color.color_9DB2E3));

        if (goods != null) {
            skuId = goods.getSkuId();
            spuCategory = goods.getSpuCategory();
            txt_desc.setText(goods.getSkuTitle());
            this.discountPrice = (goods.getDiscountPrice() == null ? 0 : goods.getDiscountPrice());
            ImageLoader.loadImage(this, goods.getSkuPictureUrl(), img_goods, 0);
            txt_discount_amount.setText((goods.getDiscountPrice() == null ? 0 : goods.getDiscountPrice()) + "元");

            String originalPrice = priceFormat.format((goods.getOriginalPrice() == null ? 0 : goods.getOriginalPrice()));
            if (!TextUtils.isEmpty(originalPrice)) {
                String[] strArray = originalPrice.split("\\.");
                if (strArray != null && strArray.length > 1) {
                    txt_price.setText(strArray[0]);
                    txt_price_1.setText("." + strArray[1]);

                    txt_original_price.setText(strArray[0]);
                    txt_original_price_1.setText(originalPrice.contains(".00") ? "" : "." + strArray[1]);
                }
            }

            BargainPriceGoods.BargainHere bargainHere = goods.getBargainHere();
            float marginEnd = 0;
            if (bargainHere != null) {
                // The marker sits at discountPrice minus bargainHerePrice along the track; e.g.
                // contentWidth 600, discountPrice 20 and bargainHerePrice 15 give a spacer 150 px
                // wide. Without marker data, marginEnd stays 0 and the spacer has zero width.
                marginEnd = discountPrice - (bargainHere.bargainHerePrice == null ? 0 : bargainHere.bargainHerePrice);
                txt_here.setText(bargainHere.bargainHereText);
            }
            LinearLayout.LayoutParams hereLayoutPa = (LinearLayout.LayoutParams) view_here.getLayoutParams();
            if (marginEnd > discountPrice) {
                hereLayoutPa.width = contentWidth;
            } else {
                hereLayoutPa.width = (int) (contentWidth * marginEnd / discountPrice);
            }
            view_here.setLayoutParams(hereLayoutPa);
            Paint paint = txt_here.getPaint();
            // The label's own paint is set to 10 sp before measuring, so the measured width
            // matches what is drawn.
            paint.setTextSize(AppUtils.sp2px(this, 10));
            float len = paint.measureText(txt_here.getText().toString());
            // The left padding centres the label on the marker end: 60 dp plus the spacer width
            // minus half the text width; e.g. 180 + 150 - 40 = 290 px for an 80 px label at 3x
            // density.
            int w = AppUtils.dp2px(this, 60) + (int) (contentWidth * marginEnd / discountPrice) - (int) len / 2;
            txt_here.setPadding(w, 0, 0, 0);
        }

        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_bargain_price);

        bargainGifDrawable = (GifDrawable) bargain_gif.getDrawable();
        btnBargainGifDrawable = (GifDrawable) btn_bargain_gif.getDrawable();
        // Stopped right away, so the tap gifs stay still until a button tap starts them.
        bargainGifDrawable.stop();
        btnBargainGifDrawable.stop();

        bgGifDrawable = (GifDrawable) bg_gif.getDrawable();
        // Limits the success background gif to three loops.
        bgGifDrawable.setLoopCount(3);


        bargainAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_bargain);
    }

    /**
     * Two decimals with English symbols, so the separator is always a dot, which the split on \\.
     * in the price code depends on; e.g. 12.5 becomes 12.50 and 0 becomes 0.00.
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    @Override
    public void initListener() {
        super.initListener();
        // The floating cut amount is visible only while the scale animation started by a tap is
        // running.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                txt_bargain_price.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                txt_bargain_price.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Steps applied in the current round, and also the index of currentBargainPrice in
     * bargainPrices; 0 means no step yet.
     */
    private int bargainCount = 0;

    @Override
    protected BargainPricePresenter createPresenter() {
        return new BargainPricePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three timers are disposed and pending handler messages are dropped, so no tick,
        // completion or delayed step touches the views after destruction.
        if (hintCountdown != null) {
            hintCountdown.dispose();
            hintCountdown = null;
        }
        if (bargainCountdown != null) {
            bargainCountdown.dispose();
            bargainCountdown = null;
        }

        if (orderCountdown != null) {
            orderCountdown.dispose();
            orderCountdown = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }


    @Override
    public void onPetDetailsLoaded(BaseResponse<List<PetDetailsNew>> result) {
        if (result.isSuccess()) {
            List<PetDetailsNew> petDetailsList = result.getData();
            if (petDetailsList != null && petDetailsList.size() > 0) {
                PetDetailsNew petDetails = petDetailsList.get(0);
                if (petDetails != null) {
                    // Narrows the SKU list to the one matching skuId. A matching top-level SKU is
                    // kept and ends the scan. A parent whose child matches is kept with its
                    // children replaced by that child alone; the inner break leaves only the child
                    // loop, so later top-level SKUs are still checked. Parent objects are changed
                    // in place.
                    List<PetSku> skuLists = petDetails.getSkus();
                    List<PetSku> objSkuLists = new ArrayList<>();
                    for (int i = 0; i < skuLists.size(); i++) {
                        PetSku sku = skuLists.get(i);
                        if (sku != null) {
                            if (sku.getSkuId() == skuId) {
                                objSkuLists.add(sku);
                                break;
                            } else {
                                if (sku.getChildren() != null && sku.getChildren().size() > 0) {
                                    for (int j = 0; j < sku.getChildren().size(); j++) {
                                        PetSku childSku = sku.getChildren().get(j);
                                        if (childSku.getSkuId() == skuId) {
                                            List<PetSku> objChildSkuLists = new ArrayList<>();
                                            objChildSkuLists.add(childSku);
                                            sku.setChildren(objChildSkuLists);
                                            objSkuLists.add(sku);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Only the multi-spec path installs the narrowed list; the single-spec dialog
                    // gets the details with their full SKU list.
                    if (petDetails.getMallType() == 2) {//多规格
                        petDetails.setSkus(objSkuLists);
                        showGroupSkuDialog(petDetails);
                    } else {//单规格
                        showSingleSkuDialog(petDetails);
                    }
                }
            }
        }
    }


    @Override
    public void onProductDetailsLoaded(BaseResponse<List<ProductDetailsInfo>> result) {
        if (result.isSuccess()) {
            List<ProductDetailsInfo> productInfoList = result.getData();
            if (productInfoList != null && productInfoList.size() > 0) {
                ProductDetailsInfo productInfo = productInfoList.get(0);
                if (productInfo != null) {
                    // Same narrowing as for pets, but here the narrowed list always replaces the
                    // SKUs before the product dialog opens.
                    List<ProductSku> skuLists = productInfo.getSkus();
                    List<ProductSku> objSkuLists = new ArrayList<>();
                    for (int i = 0; i < skuLists.size(); i++) {
                        ProductSku sku = skuLists.get(i);
                        if (sku != null) {
                            if (sku.getSkuId() == skuId) {
                                objSkuLists.add(sku);
                                break;
                            } else {
                                if (sku.getChildren() != null && sku.getChildren().size() > 0) {
                                    for (int j = 0; j < sku.getChildren().size(); j++) {
                                        ProductSku childSku = sku.getChildren().get(j);
                                        if (childSku.getSkuId() == skuId) {
                                            List<ProductSku> objChildSkuLists = new ArrayList<>();
                                            objChildSkuLists.add(childSku);
                                            sku.setChildren(objChildSkuLists);
                                            objSkuLists.add(sku);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    productInfo.setSkus(objSkuLists);
                    showProductSkuDialog(productInfo);
                }
            }
        }
    }

    private void submitSingleSkuOrder(PetDetailsNew petDetails, Dialog dialog, PetSku clickedSku, int number) {
        //提交订单
        Intent intent = SubmitOrderActivity.newIntent(this, petDetails, number, clickedSku, null, activityId + "", "" + ruleId);
        // Launched through submitOrderLauncher, so a successful order also closes this screen.
        submitOrderLauncher.launch(intent);
    }

    private void submitGroupSkuOrder(PetDetailsNew petDetails, Dialog dialog, PetSku clickedSku, int number, List options) {
        //提交订单
        Intent intent = SubmitOrderActivity.newIntent(this, petDetails, number, clickedSku, options, activityId + "", "" + ruleId);
        // Same as the single-spec path, with the dialog's extra SKU list passed as options.
        submitOrderLauncher.launch(intent);
    }

    private void submitProductOrder(ProductDetailsInfo productDetails, Dialog dialog, ProductSku clickedSku, int number) {
        // Builds a one-line cart from the chosen SKU: the dialog quantity, the first picture if
        // any, null price and stock as 0, the SKU's activity info, and the shop from the details.
        ProductActivityInfo activityInfo = clickedSku.getActivity();
        List<ProductCart> productCartList = new ArrayList<>();
        ProductCart productCart = new ProductCart();
        productCart.setAddNum(number);
        productCart.setSpuId(clickedSku.getSpuId());
        productCart.setSpuName(productDetails.getSpuTitle());
        productCart.setSkuId(clickedSku.getSkuId());
        if (clickedSku.getSkuPictureUrls() != null && clickedSku.getSkuPictureUrls().size() > 0) {
            productCart.setSkuImageUrl(clickedSku.getSkuPictureUrls().get(0));
        }
        productCart.setSkuName(clickedSku.getName());
        productCart.setPrice(clickedSku.getSalePrice() == null ? 0 : clickedSku.getSalePrice());
        productCart.setStock(clickedSku.getCurrentStockQuantity() == null ? 0 : clickedSku.getCurrentStockQuantity());
        productCart.setActivityInfo(activityInfo);
        productCart.setShopId(productDetails.getShopId());
        productCart.setShopName(productDetails.getShopName());
        productCartList.add(productCart);
        //跳转提交订单页面
        Intent intent = ProductSubmitOrderActivity.newIntent(this, productCartList, false, activityId + "", "" + ruleId);
        // Carries the activity and rule ids as strings, like the pet order paths.
        submitOrderLauncher.launch(intent);
    }

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. Only RESULT_OK from an order screen closes this one; any
     * other result leaves it open.
     */
    ActivityResultLauncher submitOrderLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                finish();
            }
        }
    });

}
