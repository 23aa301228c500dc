/*
 * Shows the result page after an order is paid, using the order number and order type read from
 * the launching Intent. initView reads the extras and sets up the banner. initData then asks the
 * presenter for the matching order details, plus a medal list for types 1 and 2. The presenter
 * answers through the PaySuccessView callbacks: each takes the first item of the response, opens
 * the matching reward dialog and fills the advert banner from that order's advert data. Medal and
 * order requests run independently, so the medal cover and name are kept in fields and pushed into
 * whichever dialog already exists; onDestroy dismisses any dialogs still held.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AdvertClickRouter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.OfficialCommunityDialog;
import cn.qualator.app.dialog.ServerOrderRewardDialog;
import cn.qualator.app.dialog.PaySuccessDialog;
import cn.qualator.app.dialog.MedalGiftDialog;
import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.bean.ProductOrderDetails;
import cn.qualator.app.model.bean.ScoreExchangeOrder;
import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.center.activity.BuyerOrderDetailsUserActivity;
import cn.qualator.app.ui.center.activity.ServiceOrderDetailsUserActivity;
import cn.qualator.app.ui.pay.presenter.PaySuccessPresenter;
import cn.qualator.app.ui.pay.view.PaySuccessView;
import cn.qualator.app.ui.mall.activity.OrderDetailsProductActivity;
import cn.qualator.app.widget.banner.GlideImageLoader;

import com.jkdsking.banner.AdvertBannerInfo;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 新的下单成功页
 */

public class PaySuccessNewActivity extends BaseActivity<PaySuccessPresenter> implements PaySuccessView {

    /**
     * Holds the gift advert banner and stays in its layout state until a details callback finds
     * advert materials and makes it visible.
     */
    @BindView(R.id.ll_pay_gift)
    LinearLayout ll_pay_gift;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * petDialog and productDialog are kept so a medal list that arrives after the dialog is built
     * can update it through setMedal, and so onDestroy can dismiss them.
     */
    private MedalGiftDialog petDialog;
    private PaySuccessDialog productDialog;
    /**
     * First medal of the latest successful medal list, handed to the medal shopping screen when
     * either dialog's medal is clicked; it stays null until onMedalListLoaded stores one.
     */
    private MedalInfo medalInfo;

    private String subOrderNo;
    /**
     * Also selects the request made in initData, the dialog shown and the details screen opened by
     * the look-order button; 6 is used for points exchange orders.
     */
    private int orderType;//1 宠物 2 商品 5服务
    /**
     * Only consulted for type 1 orders, where true opens the buyer order details screen instead of
     * the pet order screen; it is false when the extra is absent.
     */
    private boolean isBuyer;
    /**
     * Last advert materials list given to the banner; the click handler indexes it by the clicked
     * position, so it must match what banner.update last received.
     */
    private List<AdvertBannerInfo> bannerItems;
    /**
     * Copied from medalInfo so a dialog created after the medal list arrives starts with them;
     * both stay null until then.
     */
    private String medalCover;
    private String medalName;

    /**
     * Kept so onDestroy can dismiss them if they are still showing.
     */
    private Dialog communityDialog, serverOrderDialog;

    /**
     * Builds an Intent without the isBuyer extra, so initView reads isBuyer as false.
     */
    public static Intent createIntent(Context context, String subOrderNo, int orderType) {
        Intent intent = new Intent(context, PaySuccessNewActivity.class);
        intent.putExtra("subOrderNo", subOrderNo);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    /**
     * Same extras as createIntent plus isBuyer, which only changes the look-order target for type
     * 1 orders.
     */
    public static Intent createBuyerIntent(Context context, String subOrderNo, int orderType, boolean isBuyer) {
        Intent intent = new Intent(context, PaySuccessNewActivity.class);
        intent.putExtra("subOrderNo", subOrderNo);
        intent.putExtra("orderType", orderType);
        intent.putExtra("isBuyer", isBuyer);
        return intent;
    }

    /**
     * Called once from initView. The click listener reads bannerItems at click time, so later
     * banner updates need no new listener.
     */
    private void initBanner() {
        banner.isAutoPlay(true);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(int position) {
                // Guards against clicks before any advert list has arrived; the position is used
                // directly as an index into bannerItems.
                if (bannerItems != null && bannerItems.size() > 0) {
                    AdvertBannerInfo advertBannerInfo = bannerItems.get(position);
                    if (advertBannerInfo != null) {
                        AdvertClickRouter.open(PaySuccessNewActivity.this, advertBannerInfo);
                    }
                }
            }
        });
    }

    /**
     * Opens medal shopping for the current medalInfo, which is still null if the medal list has
     * not loaded yet.
     */
    private void openMedalShoppingFromProduct(Dialog old) {
        startActivity(MedalShoppingActivity.createIntent(this, medalInfo));
    }

    /**
     * Pet-dialog counterpart of openMedalShoppingFromProduct, with the same target screen and the
     * same medalInfo.
     */
    private void openMedalShoppingFromPet(Dialog old) {
        startActivity(MedalShoppingActivity.createIntent(this, medalInfo));
    }

    /**
     * Creates the product reward dialog with whatever medal cover and name are known now; if the
     * medal list arrives later, onMedalListLoaded updates it.
     */
    private void showProductOrderDialog(ProductOrderDetails orderDetails) {
        productDialog = PaySuccessDialog.create(this, orderDetails, medalCover, medalName);
        productDialog
                .setListener(old -> openMedalShoppingFromProduct(old))
                .buildDialog();
    }

    /**
     * A new dialog is created on each tap of the community image, and the field then points to the
     * newest one.
     */
    private void showCommunityDialog() {
        communityDialog = OfficialCommunityDialog.create(this)
                .showDialog();
    }

    /**
     * Service orders get no medal data; the close listener only dismisses the dialog.
     */
    private void showServerOrderDialog(ServerOrderDetails orderDetails) {
        serverOrderDialog = ServerOrderRewardDialog.create(this, orderDetails)
                .setOnCloseListener(dialog -> dialog.dismiss())
                .show();
    }

    /**
     * Same pattern as the product dialog: it starts with the medal fields known now and is updated
     * later through setMedal.
     */
    private void showPetOrderDialog(PetOrderDetails orderDetails) {
        petDialog = MedalGiftDialog.create(this, orderDetails, medalCover, medalName);
        petDialog
                .setOnMedalClickListener(old -> openMedalShoppingFromPet(old))
                .show();
    }

    /**
     * 勋章列表
     */
    @Override
    public void onMedalListLoaded(BaseResponse<List<MedalInfo>> response) {
        // Only the first medal is used; a failed or empty response leaves the fields and any open
        // dialog unchanged.
        if (response.isSuccess()) {
            List<MedalInfo> medalInfos = response.getData();
            if (medalInfos != null && medalInfos.size() > 0) {
                medalInfo = medalInfos.get(0);
                medalCover = medalInfo.getMedalCover();
                medalName = medalInfo.getMedalName();

                // The dialog is updated only if its order details already arrived. Otherwise the
                // stored fields are used when the dialog is created, so either arrival order ends
                // with the medal shown.
                if (orderType == 1) {
                    if (petDialog != null) {
                        petDialog.setMedal(medalCover, medalName);

                    }
                } else if (orderType == 2) {
                    if (productDialog != null) {
                        productDialog.setMedal(medalCover, medalName);

                    }
                }
            }
        }
    }


    /**
     * 宠物订单详情
     */
    @Override
    public void onPetOrderLoaded(BaseResponse<List<PetOrderDetails>> response) {
        // Only the first order in the list is shown. A failed response, an empty list or a null
        // first item shows no dialog and leaves the banner container untouched.
        if (response.isSuccess()) {
            List<PetOrderDetails> orderDetails = response.getData();
            if (orderDetails != null && orderDetails.size() > 0) {
                PetOrderDetails orderDetail = orderDetails.get(0);
                if (orderDetail != null) {
                    // The dialog is created before the banner is filled, so an order without
                    // advert data still shows its dialog.
                    showPetOrderDialog(orderDetail);

                    //获取banner
                    AdvertBanner advJson = orderDetail.getAdvJson();
                    if (advJson != null) {
                        bannerItems = advJson.getMaterials();
                        if (bannerItems != null) {
                            ll_pay_gift.setVisibility(View.VISIBLE);

                            // The delay grows with the item count: three materials give
                            // setDelayTime(3000), and an empty list gives 0 while still making the
                            // container visible.
                            banner.setDelayTime(bannerItems.size() * 1000);
                            banner.update(bannerItems);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success_new;
    }

    /**
     * 商品订单详情
     */
    @Override
    public void onProductOrderLoaded(BaseResponse<List<ProductOrderDetails>> response) {
        // Mirrors onPetOrderLoaded, but opens the product dialog, whose medal fields are filled
        // the same way.
        if (response.isSuccess()) {
            List<ProductOrderDetails> orderDetails = response.getData();
            if (orderDetails != null && orderDetails.size() > 0) {
                ProductOrderDetails productOrderDetails = orderDetails.get(0);
                if (productOrderDetails != null) {
                    showProductOrderDialog(productOrderDetails);

                    //获取banner
                    AdvertBanner advJson = productOrderDetails.getAdvJson();
                    if (advJson != null) {
                        bannerItems = advJson.getMaterials();
                        if (bannerItems != null) {
                            ll_pay_gift.setVisibility(View.VISIBLE);
                            banner.setDelayTime(bannerItems.size() * 1000);
                            banner.update(bannerItems);
                        }
                    }
                }
            }
        }
    }

    /**
     * The presenter gets this activity as its PaySuccessView, so its results come back through the
     * on...Loaded callbacks.
     */
    @Override
    protected PaySuccessPresenter createPresenter() {
        return new PaySuccessPresenter(this);
    }

    /**
     * 积分兑换获取详情
     */
    @Override
    public void onScoreExchangeOrderLoaded(BaseResponse<List<ScoreExchangeOrder>> response) {
        // Points exchange orders show no dialog; only the advert banner of the first order is
        // applied.
        if (response.isSuccess()) {
            if (response.isSuccess()) {
                List<ScoreExchangeOrder> objects = response.getData();
                if (objects != null && objects.size() > 0) {
                    ScoreExchangeOrder productOrderDetails = objects.get(0);
                    if (productOrderDetails != null) {
                        //获取banner
                        AdvertBanner advJson = productOrderDetails.getAdvJson();
                        if (advJson != null) {
                            bannerItems = advJson.getMaterials();
                            if (bannerItems != null) {
                                ll_pay_gift.setVisibility(View.VISIBLE);
                                banner.setDelayTime(bannerItems.size() * 1000);
                                banner.update(bannerItems);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs with the extras already read in initView. Types other than 1, 2, 5 and 6 send no
     * request, so no dialog or banner appears.
     */
    @Override
    public void initData() {
        super.initData();
        if (orderType == 1) {
            //宠物订单详情
            presenter.getOrderDetails(subOrderNo, 1);
            // Sent right after the details request without waiting for it, so the two callbacks
            // may arrive in either order.
            presenter.getPetMedalList(subOrderNo);//勋章列表

        } else if (orderType == 2) {
            //商品订单详情
            presenter.getOrderDetails(subOrderNo, 2);
            presenter.getProductMedalList(subOrderNo);//勋章列表

        } else if (orderType == 5) {
            //服务订单详情
            presenter.getServiceOrderDetails(subOrderNo);
        } else if (orderType == 6) {
            presenter.getExchangeOrderDetails(subOrderNo);//积分兑换
        }
    }

    @Override
    public void initView() {
        super.initView();
        // orderType falls back to 1 when the extra is missing, so such a launch is treated as a
        // pet order.
        subOrderNo = getIntent().getStringExtra("subOrderNo");
        orderType = getIntent().getIntExtra("orderType", 1);
        isBuyer = getIntent().getBooleanExtra("isBuyer", false);
        // Must run before any details callback, since the callbacks call banner.update on the
        // configured banner.
        initBanner();

    }

    /**
     * 服务订单详情
     */
    @Override
    public void onServerOrderLoaded(BaseResponse<List<ServerOrderDetails>> response) {

        // Same flow as the pet and product callbacks, but the service reward dialog takes no medal
        // data.
        if (response.isSuccess()) {
            List<ServerOrderDetails> orderDetails = response.getData();
            if (orderDetails != null && orderDetails.size() > 0) {
                ServerOrderDetails serverOrderDetails = orderDetails.get(0);
                if (serverOrderDetails != null) {
                    showServerOrderDialog(serverOrderDetails);
                    //获取banner
                    AdvertBanner advJson = serverOrderDetails.getAdvJson();
                    if (advJson != null) {
                        bannerItems = advJson.getMaterials();
                        if (bannerItems != null) {
                            ll_pay_gift.setVisibility(View.VISIBLE);
                            banner.setDelayTime(bannerItems.size() * 1000);
                            banner.update(bannerItems);
                        }
                    }
                }
            }
        }
    }


    /**
     * The view binding routes all three ids to this one method, which tells them apart by view id.
     */
    @OnClick({R.id.img_official_community, R.id.txt_finished, R.id.txt_look_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_official_community:
                showCommunityDialog();

                break;
            case R.id.txt_finished:
                finish();
                break;
            case R.id.txt_look_order:
                // Each order type maps to its own details screen; an unknown type returns before
                // startActivity, so a null Intent is never started.
                Intent intent = null;
                if (orderType == 1) {
                    if (isBuyer) {
                        intent = BuyerOrderDetailsUserActivity.getStartIntent(this, subOrderNo);
                    } else {
                        intent = OrderDetailsPetActivity.newIntent(this, subOrderNo);
                    }
                } else if (orderType == 2) {
                    intent = OrderDetailsProductActivity.newIntent(this, subOrderNo);
                } else if (orderType == 5) {
                    intent = ServiceOrderDetailsUserActivity.newOrderIntent(this, subOrderNo);
                } else if (orderType == 6) {//积分兑换
                    intent = ExchangeOrderDetailsActivity.createIntent(this, subOrderNo);
                } else {
                    return;
                }
                startActivity(intent);

                break;
        }
    }

    /**
     * The product and pet dialogs are dismissed without a showing check, the other two only while
     * showing; all four references are then cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (productDialog != null) {
            productDialog.dismiss();
            productDialog = null;
        }
        if (petDialog != null) {
            petDialog.dismiss();
            petDialog = null;

        }
        if (serverOrderDialog != null) {
            if (serverOrderDialog.isShowing()) {
                serverOrderDialog.dismiss();
            }
            serverOrderDialog = null;

        }
        if (communityDialog != null) {
            if (communityDialog.isShowing()) {
                communityDialog.dismiss();
            }
            communityDialog = null;

        }
    }
}
