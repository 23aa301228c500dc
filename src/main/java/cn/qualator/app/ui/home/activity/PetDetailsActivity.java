/*
 * Shows one pet listing, identified by the id in the launch intent, and lets the viewer buy it,
 * chat with the seller, collect it, share it, report it, or (as its owner) edit or take it down.
 * The presenter loads the listing and the seller's trends, and `onPetDetailsLoaded` fills the
 * banner, price, shipping, seller card and attribute rows, then builds the detail, vaccine and
 * daily tabs once. The pull-to-refresh layout reloads both requests and forwards refresh and
 * load-more to the tab fragments, which report back through `PairActionListener` to stop the
 * spinners. Fields such as `pet`, `user`, `photoUrls` and `licenseUrl` are filled by the load
 * callback and read by the click handlers and dialogs, so most actions do nothing until the first
 * load has succeeded. Edit and buy screens are started through one result launcher, and an OK
 * result from either closes this screen with OK as well.
 */
package cn.qualator.app.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;

import app.popup.PetDetailsPopup;

import app.util.AppUtils;
import app.util.FormatUtils;
import app.util.ImageUtils;
import app.util.StatusBarUtil;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnDownloadClickListener;

import cn.qualator.app.R;
import cn.qualator.app.app.AppBootstrap;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.PetLineageDialog;
import cn.qualator.app.dialog.PriceDescriptionDialog;
import cn.qualator.app.dialog.QrShareDialogBuilder;
import cn.qualator.app.dialog.ShareDialogBuilder;
import cn.qualator.app.dialog.VerifiedDetailDialog;
import cn.qualator.app.listener.AppBarStateChangeListener;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.PetDetails;
import cn.qualator.app.model.bean.PetDetailsCategory;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.callback.PetDetailView;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.home.adapter.UnpackAdapter;
import cn.qualator.app.ui.home.fragment.PetDailyFragment;
import cn.qualator.app.ui.home.fragment.PetDetailsAgeFragment;
import cn.qualator.app.ui.home.fragment.PetVaccineFragment;
import cn.qualator.app.ui.mine.activity.ChatActivity;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.ServiceMerchantInfoActivity;
import cn.qualator.app.ui.order.presenter.PetDetailPresenter;
import cn.qualator.app.ui.publish.activity.PublishPetActivity;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.PagerTitleTextView;
import cn.qualator.app.widget.banner.GlideImageLoader;
import cn.qualator.app.widget.banner.IjkVideoLoader;
import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.EaseGlobal;
import com.hyphenate.easeui.model.EaseUserBean;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.listener.OnBannerListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.LogUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class PetDetailsActivity extends BaseActivity<PetDetailPresenter> implements PetDetailView {
    /**
     * Set only by `createIntentWithFlags`, so the other entry points always open in normal (buyer)
     * mode.
     */
    private static final String EXTRA_IS_TAKE_DOWN = "isTakeDown";
    private static final String EXTRA_IS_EDIT = "isEdit";
    /**
     * Read back in `initView` with a default of 0, so an intent built without it asks the
     * presenter for pet id 0.
     */
    private static final String EXTRA_ID = "petId";

    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.ll_unpack)
    LinearLayout llUnpack;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.rl_pick_up)
    RelativeLayout rlPickUp;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.txt_buy)
    RoundTextView txtBuy;
    @BindView(R.id.txt_edit)
    RoundTextView txtEdit;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.unpackRecyclerView)
    RecyclerView unpackRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_right_1)
    ImageView imgRight1;
    @BindView(R.id.img_oneself_head)
    RoundImageView imgOneselfHead;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_index)
    TextView txtIndex;
    @BindView(R.id.txt_trade_num)
    TextView txtTradeNum;
    @BindView(R.id.txt_praise_num)
    TextView txtPraiseNum;
    @BindView(R.id.txt_subscribe_num)
    TextView txtSubscribeNum;
    @BindView(R.id.txt_pet_title)
    TextView txtPetTitle;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_gender)
    TextView txtGender;
    @BindView(R.id.txt_rmb)
    TextView txtRmb;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.txt_want_count)
    RoundTextView txtWantCount;
    @BindView(R.id.txt_pet_status)
    TextView txt_pet_status;
    @BindView(R.id.txt_pet_daily)
    TextView txtPetDaily;
    @BindView(R.id.txt_yuan)
    TextView txtYuan;
    @BindView(R.id.txt_send_address)
    TextView txtSendAddress;
    @BindView(R.id.img_pick_up)
    ImageView imgPickUp;
    @BindView(R.id.txt_pick_up)
    TextView txtPickUp;
    @BindView(R.id.txt_shipping_price)
    TextView txtShippingPrice;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.txt_sterilization)
    TextView txtSterilization;
    @BindView(R.id.txt_body)
    TextView txtBody;
    @BindView(R.id.txt_birth)
    TextView txtBirth;
    @BindView(R.id.txt_vaccine)
    TextView txtVaccine;
    @BindView(R.id.txt_lineage)
    TextView txtLineage;
    @BindView(R.id.txt_publish_time)
    TextView txtPublishTime;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.txt_page)
    RoundTextView txtPage;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.txt_merchant_verified)
    RoundTextView txtMerchantVerified;
    @BindView(R.id.fl_take_down)
    FrameLayout flTakeDown;
    @BindView(R.id.fl_take_down_title)
    FrameLayout flTakeDownTitle;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    /**
     * Id of the pet shown here, taken from the intent and passed to every presenter request and
     * child screen.
     */
    private int petId;

    /**
     * Tab titles and fragments are kept in parallel lists, so index i of `tabTitles` labels page i
     * of `tabFragments`; both are filled only once by `initTabs`.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<BaseFragment> tabFragments = new ArrayList<>();
    private TabPagerAdapter tabAdapter;
    private GridLayoutManager gridLayoutManager;
    private UnpackAdapter unpackAdapter;
    /**
     * Always shows two decimals with a dot separator whatever the device locale, because of the
     * English symbols: 12.5 becomes "12.50" and 0 becomes "0.00".
     */
    private DecimalFormat nf = new DecimalFormat("##########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    /**
     * Dialog fields are kept so `onDestroy` can dismiss the ones that are still open.
     */
    private Dialog pickUpDialog;
    private ShareDialogBuilder shareDialog;
    private Dialog lineageDialog;
    private Dialog shippingDialog;
    private Dialog verifiedDialog;
    private CustomRoundDialog takeDownDialog;
    private CustomRoundDialog editDialog;
    private PetDailyFragment dailyFragment;
    private PetVaccineFragment vaccineFragment;
    private PetDetailsAgeFragment ageFragment;
    /**
     * True when the caller opened the owner's taken-down view; it replaces the buy bar with the
     * edit row in `onPetDetailsLoaded`.
     */
    private boolean isTakeDown;
    private boolean isEdit;
    /**
     * Status of the last loaded pet; values 2, 4, 5 and 6 each get their own status label in
     * `onPetDetailsLoaded`.
     */
    private int status;
    private PetDetails pet;
    private UserInfo user;
    private CommonNavigator navigator;
    private String motherPhoto;
    private String fatherPhoto;
    private String licenseUrl;
    private PetDetailsCategory category;
    /**
     * Price range taken from the pet's category, using the single range for certification type 1
     * and the breed range for type 2; other types keep the previous values.
     */
    private double maxPrice;
    private double minPrice;
    /**
     * Number of non-empty parent photos (0, 1 or 2), shown in the lineage row label.
     */
    private int lineageCount = 0;
    /**
     * Banner media list: the video URL first when there is one, then the photos, so banner
     * position 0 is the video whenever a video exists.
     */
    private List<String> photoUrls = new ArrayList<>();
    private PetDetailsPopup morePopup;
    /**
     * One launcher serves both the edit screen and the order screen; its callback in `initView`
     * closes this screen when either returns OK.
     */
    private ActivityResultLauncher publishLauncher;

    /**
     * The dialog is created once and reused, but its text and buttons are set again on every call.
     */
    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = new CustomRoundDialog(this, 2);
        }
        // Warns that editing takes the pet off sale and sends it back for review, and asks whether
        // to go on.
        editDialog.setTitleText("宠物编辑后会下架重新审核，是否编辑？");
        editDialog.setTitleGravity(Gravity.LEFT);
        // The edit screen is launched only once `pet` has loaded; the dialog is dismissed either
        // way.
        editDialog.setConfirmButton("编辑", v -> {
            if (pet != null) {
                publishLauncher.launch(PublishPetActivity.buildAlterIntent(this, true, petId, pet));
            }
            editDialog.dismiss();
        });
        editDialog.setCancelButton("取消", v -> editDialog.dismiss());
        editDialog.show();
    }

    /**
     * Plain entry point that carries only the pet id, so the take-down and edit flags default to
     * false.
     */
    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, PetDetailsActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    /**
     * Same intent as `createIntent`.
     */
    public static Intent newIntent(Context context, int id) {
        return createIntent(context, id);
    }

    /**
     * Entry from activity screens (flash sale, team buy, cards): the pet id plus the activity's
     * type, ids and sku, carried as extras; this screen reads only the id.
     */
    public static Intent newIntent(Context context, int id, int from, String activityType, String activityId,
                                   String ruleId, String skuId) {
        Intent intent = createIntent(context, id);
        intent.putExtra("from", from);
        intent.putExtra("activityType", activityType);
        intent.putExtra("activityId", activityId);
        intent.putExtra("ruleId", ruleId);
        intent.putExtra("skuId", skuId);
        return intent;
    }

    /**
     * Owner entry point: `isTakeDown` shows the edit row instead of the buy bar, and `isEdit` also
     * shows the edit button in that row.
     */
    public static Intent createIntentWithFlags(Context context, int id, boolean isTakeDown, boolean isEdit) {
        Intent intent = new Intent(context, PetDetailsActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_IS_TAKE_DOWN, isTakeDown);
        intent.putExtra(EXTRA_IS_EDIT, isEdit);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pet_details;
    }

    /**
     * Starts the two first loads: the pet details, and the seller's trends with arguments 1 and 6;
     * results come back in `onPetDetailsLoaded` and `onTrendsLoaded`.
     */
    @Override
    public void initData() {
        super.initData();
        presenter.loadPetDetails(petId);
        presenter.loadTrends(petId, 1, 6);
    }

    /**
     * Uses `unpackAdapter`, which `initView` creates, so `initView` has to run first or the
     * item-click line fails with a null adapter.
     */
    @Override
    public void initListener() {
        super.initListener();
        // Refresh repeats the two loads of `initData` and asks each existing tab fragment to
        // refresh; load-more only pages the fragments, because the trend strip here is never
        // paged.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                presenter.loadPetDetails(petId);
                presenter.loadTrends(petId, 1, 6);
                // Fragments are null until the first successful detail load has run `initTabs`,
                // and the vaccine fragment stays null for categories that need no vaccine.
                if (null != ageFragment) {
                    ageFragment.onRefresh();
                }
                if (null != vaccineFragment) {
                    vaccineFragment.onRefresh();
                }
                if (null != dailyFragment) {
                    dailyFragment.onRefresh();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                if (null != ageFragment) {
                    ageFragment.loadNextPage();
                }
                if (null != vaccineFragment) {
                    vaccineFragment.loadNextPage();
                }

                if (null != dailyFragment) {
                    dailyFragment.loadNextPage();
                }
            }
        });
        // The title bar turns white once the banner has scrolled under it
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Switches once the collapsed distance passes the banner bottom minus the title
                // height; e.g. with a 1080 px banner bottom and a 150 px title the bar turns white
                // when `verticalOffset` goes below -930.
                if (-verticalOffset > (rlVideo.getBottom() - flTitle.getHeight())) {
                    flTitle.setBackgroundColor(ContextCompat.getColor(PetDetailsActivity.this, R.color.white));
                } else {
                    flTitle.setBackgroundColor(ContextCompat.getColor(PetDetailsActivity.this, R.color.transparent));
                }
            }
        });
        // Pull-to-refresh works only while the app bar is fully expanded and load-more only while
        // it is fully collapsed; in between, both are off.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    refreshLayout.setEnableRefresh(true);
                } else if (state == State.COLLAPSED) {
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(true);
                    // Returning here keeps load-more on, because the line after the if-chain would
                    // turn it off again.
                    return;
                } else {
                    refreshLayout.setEnableRefresh(false);
                }
                refreshLayout.setEnableLoadMore(false);
            }
        });
        //ViewPager切换时发生的事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Any swipe between tabs pauses the current video player before the indicator is
                // updated.
                Jzvd.goOnPlayOnPause();
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });

        unpackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped trend's details, looking the item up in the adapter by its
                // position.
                startActivity(TrendDetailsActivity.buildIntent(PetDetailsActivity.this, unpackAdapter.getItem(position).getId(), 0));
            }
        });
    }

    /**
     * Reads the intent extras, sets up the transparent status bar, sizes the banner to a square,
     * and creates the result launcher and the trend adapter that later callbacks rely on.
     */
    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        // The edit and take-down flags are read once here, so they keep their launch values for
        // the life of the screen.
        petId = intent.getIntExtra(EXTRA_ID, 0);
        isTakeDown = intent.getBooleanExtra(EXTRA_IS_TAKE_DOWN, false);
        isEdit = intent.getBooleanExtra(EXTRA_IS_EDIT, false);

        // The status bar is made transparent so the banner runs under it, and the title bar gets
        // top padding so its icons stay below the status bar.
        StatusBarUtil.setStatusBarColor(this, R.color.transparent, 0.0F);
        StatusBarUtil.addPaddingTop(this, flTitle);
        imgBack.setImageResource(R.drawable.icon_back_round);
        imgRight1.setVisibility(View.VISIBLE);
        imgRight1.setImageResource(R.drawable.icon_more_round);


        // The banner container is made a square as wide as the screen; e.g. a 1080 px wide screen
        // gives a 1080 by 1080 banner.
        int width = AppUtils.getScreenWidth(this);
        //获取控件layout对象
        ViewGroup.LayoutParams linearParams = rlVideo.getLayoutParams();
        linearParams.width = width;
        linearParams.height = width;
        rlVideo.setLayoutParams(linearParams);

        initBanner();

        // Registered here, during setup, because the activity result API only accepts registration
        // before the activity reaches the started state.
        publishLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Any other result code, such as a cancelled edit, leaves this screen open.
                if (result.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        unpackAdapter = new UnpackAdapter(this);
        // Nested scrolling is off so the strip does not take scroll gestures from the app bar and
        // refresh layout that wrap it.
        unpackRecyclerView.setNestedScrollingEnabled(false);
        unpackRecyclerView.setAdapter(unpackAdapter);
        // The gap between trend items is 5 dp converted to pixels once; e.g. at a density of 2
        // that is 10 px.
        final int spacing = AppUtils.dpToPx(this, 5.0F);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The span index is the item's row in the horizontal grid; with a 10 px spacing,
                // row 0 gets 10 px on the left and 5 px on the right, other rows 5 px left and 10
                // px right, and every item gets 10 px below.
                int position = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                outRect.top = 0;
                outRect.bottom = spacing;
                // Only span indexes 0 and 1 occur, because `onTrendsLoaded` uses at most two
                // spans.
                if (position == 0) { // 是Span下标为0的Item（第一列）
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                } else { // 是Span下标为1的Item（第二列）
                    outRect.right = spacing;
                    outRect.left = spacing / 2;
                }
            }
        };
        unpackRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Runs in `initView`, before any pet has loaded, so the list is empty here;
     * `onPetDetailsLoaded` fills `photoUrls` and pushes it into the banner.
     */
    private void initBanner() {
        // Autoplay is off, so the delay time set here and on each load only matters if autoplay is
        // turned on.
        banner.isAutoPlay(false);
        // The delay grows with the number of items, 1500 per item; e.g. 4 items give 6000.
        banner.setDelayTime(photoUrls.size() * 1500);
        banner.setImageLoader(new GlideImageLoader());
        banner.setVideoLoader(new IjkVideoLoader());
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the 1-based position over the total, counting the video as well; e.g.
                // position 2 of 5 items shows "3/5".
                txtPage.setText((position + 1) + "/" + photoUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(final int position) {
                // Tapping a banner item opens a full-screen preview of `photoUrls` at the tapped
                // position, with a download button.
                ImagePreview.getInstance().setContext(PetDetailsActivity.this)
                        .setIndex(position)
                        .setShowDownButton(true)
                        .setDownloadClickListener(new OnDownloadClickListener() {
                            @Override
                            public boolean isInterceptDownload() {
                                return true;
                            }

                            @Override
                            public void onClick(Activity activity, View view, int currentPosition) {
                                // Saving needs external storage write permission; the save runs in
                                // the permission callback's start method.
                                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new UploadListener() {
                                    @Override
                                    public void onUploadStart() {
                                        // The share link stays empty if the pet has not loaded
                                        // yet.
                                        String url = "";
                                        if (pet != null) {
                                            url = "https://app.example/share?pet=" + pet.getId();
                                        }
                                        // Saves the image at the preview's current position with a
                                        // watermark built from the share link and the seller name
                                        // shown on screen.
                                        ImageUtils.saveWatermarkedImage(activity, photoUrls.get(currentPosition), url, txtName.getText().toString(), 1);
                                    }

                                    @Override
                                    public void onUploadCancel() {

                                    }

                                    @Override
                                    public void onUploadFiles(String[] files) {

                                    }
                                });
                            }
                        })
                        .setImageList(photoUrls)
                        .start();
            }
        });
    }

    /**
     * Only stops the refresh spinner; views keep whatever the last successful load put in them.
     */
    @Override
    public void onError() {
        refreshLayout.finishRefresh();
    }

    /**
     * If the main screen is not running, pressing back starts it first, and the call to super then
     * still handles the key as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!AppUtils.isActivityRunning(this, MainActivity.class)) {
                MainActivity.start(this, 0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses the video player whenever the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    /**
     * One handler for every clickable row and button; most actions need a logged-in user and open
     * the login screen otherwise.
     */
    @OnClick({R.id.img_tack_down_back, R.id.txt_take_down, R.id.img_back, R.id.txt_unpack_all, R.id.img_right_1,
            R.id.rl_comment, R.id.ll_verified, R.id.rl_chat, R.id.txt_buy, R.id.rl_report, R.id.rl_pick_up,
            R.id.rl_lineage, R.id.rl_store, R.id.txt_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_tack_down_back:
            case R.id.img_back:
                // When the main screen is running this screen simply finishes; otherwise the main
                // screen is started and this one stays in the back stack.
                if (AppUtils.isActivityRunning(this, MainActivity.class)) {
                    finish();
                } else {
                    MainActivity.start(this, 0);
                }
                break;
            case R.id.img_right_1:
                showMoreMenu();
                break;
            case R.id.txt_take_down:
                showTakeDownDialog(petId);
                break;
            case R.id.txt_unpack_all:
                startActivity(UnpackActivity.createIntent(this, petId));
                break;
            case R.id.rl_comment:
                if (UserManager.isLoggedIn()) {

                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_verified:
                // The verified dialog only opens when the loaded seller has a merchant license
                // URL.
                if (!TextUtils.isEmpty(licenseUrl)) {
                    showVerifiedDialog();
                }
                break;
            case R.id.rl_chat:
                if (UserManager.isLoggedIn()) {
                    UserBean bean = UserManager.getCurrentUser();
                    // When the chat SDK session already exists, both users are cached for the chat
                    // UI and the chat opens at once; otherwise the chat login runs first and opens
                    // the chat in its callback.
                    if (AppBootstrap.getInstance().isEaseLoggedIn()) {
                        if (user != null) {
                            // Both the seller and the current user are cached so the chat screen
                            // can show names and avatars for both sides.
                            cacheEaseUserFromInfo(user);
                            cacheEaseUserFromBean(bean);
                            ChatActivity.start(this, String.valueOf(user.getId()), 1);
                        }
                    } else {
                        // Logs into the chat service with the current user's id as the user name.
                        loginEaseChat(String.valueOf(bean.getId()), "CHAT_PASSWORD_PLACEHOLDER");
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.txt_buy:
                if (UserManager.isLoggedIn()) {
                    // The order screen goes through the shared launcher, so an OK result from the
                    // order also closes this screen.
                    publishLauncher.launch(SubmitOrderActivity.getStartIntent(this, pet));
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_report:
                Intent reportIntent;
                // Logged-in users open the report screen with type 1 and this pet id; everyone
                // else is sent to login.
                if (UserManager.isLoggedIn()) {
                    reportIntent = ReportActivity.createIntent(this, 1, petId);
                } else {
                    reportIntent = new Intent(this, LoginActivity.class);
                }
                startActivity(reportIntent);
                break;
            case R.id.rl_pick_up:
                showShippingDialog();
                break;
            case R.id.rl_lineage:
                showLineageDialog();
                break;
            case R.id.rl_store:
                if (user != null) {
                    Intent intentMerchant;
                    // Each certification type opens its own seller page; types other than 1, 2 and
                    // 3 do nothing.
                    if (user.getCertification_type() == 1) {
                        intentMerchant = PersonalMerchantActivity.createIntentWithItem(this, user.getId(), 1);
                        startActivity(intentMerchant);
                    } else if (user.getCertification_type() == 2) {
                        intentMerchant = MerchantHomeActivity.createIntentWithItem(this, user.getId(), 2);
                        startActivity(intentMerchant);
                    } else if (user.getCertification_type() == 3) {
                        intentMerchant = ServiceMerchantInfoActivity.newIntent(this, user.getId());
                        startActivity(intentMerchant);
                    }
                }
                break;
            case R.id.txt_edit:
                showEditDialog();
                break;
        }
    }

    /**
     * Logs into the chat SDK and opens the chat with the seller on success; without a network it
     * only shows a toast.
     */
    private void loginEaseChat(String username, String password) {
        if (!EaseCommonUtils.isNetWorkConnected(this)) {
            AppUtils.showToast("网络不可用");
            return;
        }
        EMClient.getInstance().login(username, password, new EMCallBack() {
            /**
             * 登陆成功的回调
             */
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded into memory right after login so the chat
                // screen has them.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                LogUtils.info("PetDetailsActivity", "登录聊天服务器成功！");
                if (user != null) {
                    UserBean bean = UserManager.getCurrentUser();
                    cacheEaseUserFromInfo(user);
                    cacheEaseUserFromBean(bean);
                    ChatActivity.start(PetDetailsActivity.this, String.valueOf(user.getId()), 1);
                }
            }

            /**
             * 登陆错误的回调
             */
            @Override
            public void onError(int i, String s) {
                // Error code 200 is handled like success and still opens the chat; the failure is
                // logged in both cases.
                if (i == 200 && user != null) {
                    UserBean bean = UserManager.getCurrentUser();
                    cacheEaseUserFromInfo(user);
                    cacheEaseUserFromBean(bean);
                    ChatActivity.start(PetDetailsActivity.this, String.valueOf(user.getId()), 1);
                }
                LogUtils.info("PetDetailsActivity", i + "登录聊天服务器失败！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * The pages are built only on the first call, so `haveVaccine` from later reloads cannot add
     * or remove the vaccine tab; the refresh listeners are set again on every call.
     */
    private void initTabs(boolean haveVaccine) {
        // The detail page keeps the `pet.getDesc()` value it got on the first load, since later
        // calls skip this block.
        if (tabAdapter == null) {
            tabTitles.add("详情");
            ageFragment = PetDetailsAgeFragment.newInstance(petId, pet.getDesc());
            tabFragments.add(ageFragment);
            // Tab order is detail, then vaccine if needed, then daily; e.g. a category without
            // vaccines gets two tabs, detail at 0 and daily at 1.
            if (haveVaccine) {
                tabTitles.add("疫苗");
                vaccineFragment = PetVaccineFragment.newInstance(petId);
                tabFragments.add(vaccineFragment);
            }
            tabTitles.add("日常");
            dailyFragment = PetDailyFragment.newInstance(petId);
            tabFragments.add(dailyFragment);
            tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
            viewPager.setAdapter(tabAdapter);
            // Keeping every tab alive means each fragment stays attached and can receive the
            // refresh and load-more calls from `initListener`.
            viewPager.setOffscreenPageLimit(tabFragments.size());
            navigator = new CommonNavigator(this);
            navigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The title count follows `tabTitles`, so indicator and pager stay in step as
                    // long as both lists are filled together.
                    return tabTitles == null ? 0 : tabTitles.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(1);
                    indicator.setLineHeight(AppUtils.dpToPx(PetDetailsActivity.this, 2.0F));
                    indicator.setColors(ContextCompat.getColor(PetDetailsActivity.this, R.color.color_88A3CC));
                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    PagerTitleTextView titleView = new PagerTitleTextView(context);
                    titleView.setNormalColor(ContextCompat.getColor(PetDetailsActivity.this, R.color.color_676767));
                    titleView.setSelectedColor(ContextCompat.getColor(PetDetailsActivity.this, R.color.color_33));
                    titleView.setText(tabTitles.get(index));
                    titleView.setTextSize(14);
                    titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return titleView;
                }
            });
            magicIndicator.setNavigator(navigator);
            viewPager.setCurrentItem(0);
        }
        // Each fragment uses `onPrimaryAction` to stop the load-more spinner and
        // `onSecondaryAction` to stop the refresh spinner when its own request ends.
        if (ageFragment != null) {
            ageFragment.setRefreshListener(new PairActionListener() {
                @Override
                public void onPrimaryAction() {
                    refreshLayout.finishLoadMore();
                }

                @Override
                public void onSecondaryAction() {
                    refreshLayout.finishRefresh();
                }
            });
        }
        if (vaccineFragment != null) {
            vaccineFragment.setRefreshListener(new PairActionListener() {
                @Override
                public void onPrimaryAction() {
                    refreshLayout.finishLoadMore();
                }

                @Override
                public void onSecondaryAction() {
                    refreshLayout.finishRefresh();
                }
            });
        }

        if (dailyFragment != null) {
            dailyFragment.setRefreshListener(new PairActionListener() {
                @Override
                public void onPrimaryAction() {
                    refreshLayout.finishLoadMore();
                }

                @Override
                public void onSecondaryAction() {
                    refreshLayout.finishRefresh();
                }
            });
        }
    }

    /**
     * Type 1 shows a personal badge in one color, types 2 and 3 a merchant badge in another, and
     * anything else, or no seller, hides the badge.
     */
    private void updateMerchantBadge() {
        UserInfo info = user;
        if (info != null && info.getCertification_type() == 1) {
            txtMerchantVerified.setVisibility(View.VISIBLE);
            txtMerchantVerified.setText("个人认证");
            txtMerchantVerified.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
            txtMerchantVerified.setTextColor(ContextCompat.getColor(this, R.color.color_88A3CC));
        } else if (info != null && (info.getCertification_type() == 2 || info.getCertification_type() == 3)) {
            txtMerchantVerified.setVisibility(View.VISIBLE);
            txtMerchantVerified.setText("商家认证");
            txtMerchantVerified.setStrokeColor(ContextCompat.getColor(this, R.color.color_A39A65));
            txtMerchantVerified.setTextColor(ContextCompat.getColor(this, R.color.color_A39A65));
        } else {
            txtMerchantVerified.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the chat UI's profile for the seller and stores it in the shared
     * `EaseGlobal.memberList` under the seller's id, replacing any earlier entry.
     */
    private void cacheEaseUserFromInfo(UserInfo user) {
        EaseUserBean easeUserBean = new EaseUserBean();
        easeUserBean.setUsername(String.valueOf(user.getId()));
        easeUserBean.setAvatar(user.getAvatar());
        easeUserBean.setCertification_type(user.getCertification_type());
        if (user.getCertification_type() == 2) {
            MerchantInfo merchantInfo = user.getMerchant_info();
            // A type 2 seller counts as a merchant, and shows the merchant name, only when the
            // merchant info has a positive id; otherwise the nickname is used.
            if (merchantInfo == null || merchantInfo.getId() <= 0) {
                easeUserBean.setMerchant(false);
                easeUserBean.setNickname(user.getNickname());
            } else {
                easeUserBean.setMerchant(true);
                easeUserBean.setNickname(merchantInfo.getMerchant_name());
            }
        } else {
            easeUserBean.setNickname(user.getNickname());
        }
        // Keyed by the numeric id, while the user name set above is the same id as a string.
        EaseGlobal.memberList.put(user.getId(), easeUserBean);
    }

    /**
     * Same profile as `cacheEaseUserFromInfo` for the logged-in user, but the merchant test
     * differs: here a check status of 2 is what turns on the merchant name.
     */
    private void cacheEaseUserFromBean(UserBean userBean) {
        EaseUserBean easeUserBean = new EaseUserBean();
        easeUserBean.setUsername(String.valueOf(userBean.getId()));
        easeUserBean.setAvatar(userBean.getAvatar());
        easeUserBean.setCertification_type(userBean.getCertification_type());
        if (userBean.getCertification_type() == 2) {
            MerchantInfo merchantInfo = userBean.getMerchant_info();
            // A merchant without that check status falls back to the personal nickname.
            if (merchantInfo != null && merchantInfo.getCheck_status() == 2) {
                easeUserBean.setMerchant(true);
                easeUserBean.setNickname(merchantInfo.getMerchant_name());
            } else {
                easeUserBean.setMerchant(false);
                easeUserBean.setNickname(userBean.getNickname());
            }
        } else {
            easeUserBean.setNickname(userBean.getNickname());
        }
        EaseGlobal.memberList.put(userBean.getId(), easeUserBean);
    }

    /**
     * The menu is built anew on each tap with the current collected state; nothing opens until the
     * pet has loaded.
     */
    private void showMoreMenu() {
        if (pet != null) {
            // The popup is kept in a field because `onActionResult` updates its collected state
            // after the server confirms.
            morePopup = new PetDetailsPopup(this, pet.isCollected());
            morePopup.setListener(new PetDetailsPopup.PetActionListener() {
                @Override
                public void onAction(int action) {
                    if (action == 1) {
                        if (UserManager.isLoggedIn()) {
                            if (pet != null) {
                                // The second argument toggles: an already collected pet sends 2
                                // and an uncollected one sends 1, with the pet id; the result
                                // lands in `onActionResult`.
                                if (pet.isCollected()) {
                                    presenter.submitStates(2, 2, 0, 0, 0, 0, petId, 0);
                                } else {
                                    presenter.submitStates(2, 1, 0, 0, 0, 0, petId, 0);
                                }
                            }
                        } else {
                            startActivity(new Intent(PetDetailsActivity.this, LoginActivity.class));
                        }
                    } else if (action == 2) {
                        showShareDialog();
                    }
                }
            });
            // The menu drops down under the more icon with a 6 dp vertical gap.
            morePopup.getPopupWindow().showAsDropDown(imgRight1, 0, AppUtils.dpToPx(this, 6.0F));
        }
    }

    /**
     * A new lineage dialog is built on every tap with whatever parent photos the last load stored,
     * which may be null before the first load.
     */
    private void showLineageDialog() {
        lineageDialog = PetLineageDialog.create(this, fatherPhoto, motherPhoto).build();
    }

    /**
     * The message lists the shipping options (free shipping, buyer-paid courier, car freight, air
     * freight) and notes that live-animal freight is an estimate to be settled with the seller.
     */
    private void showShippingDialog() {
        shippingDialog = PriceDescriptionDialog.create(this, "运费说明", "包邮：卖家提供包邮服务\n快递不包邮：买家承担相关运费\n物流—汽车托运：通过汽车陆运宠物至您附近的车站\n物流—飞机托运：通过飞机空运宠物至您附近的机场\n备注:由于宠物活体运输的特殊性，当前运费为预估运费，具体费用需和商家协商后确认。").build();
    }

    /**
     * Builds the QR share dialog for the loaded pet; reached only from the share dialog's item at
     * position 4.
     */
    private void showPickUpDialog() {
        pickUpDialog = QrShareDialogBuilder.create(this, pet)
                .setListener(new QrShareDialogBuilder.QrShareListener() {
                })
                .build();
    }

    /**
     * Without a loaded pet the share dialog still opens, but no share info is set on it.
     */
    private void showShareDialog() {
        shareDialog = ShareDialogBuilder.create(this, 0);
        if (pet != null) {
            ShareInfo info = new ShareInfo();
            info.setTitle(pet.getTitle());
            // The share text gives the current price with two decimals, e.g. a price of 99 becomes
            // "￥99.00", followed by a line asking to tap to buy.
            info.setContent("当前售价：￥" + nf.format(pet.getPrice()) + "\n点击购买");
            if (pet.getPhotos() != null && pet.getPhotos().size() > 0) {
                String imgUrl = pet.getPhotos().get(0);
                // The first photo gets a 150 by 150 resize query appended unless it already
                // carries one, keeping the share thumbnail small.
                if (!imgUrl.contains("x-oss-process=image/resize")) {
                    imgUrl = imgUrl + "?x-oss-process=image/resize,w_150,h_150";
                }
                info.setImgUrl(imgUrl);
            } else if (!TextUtils.isEmpty(pet.getVideo())) {
                String imgUrl = pet.getVideo() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast,ar_auto";
                info.setImgUrl(imgUrl);
            }
            info.setUrl("https://app.example/share?pet=" + pet.getId());
            shareDialog.setShareInfo(info);
        }
        shareDialog.setListener((dialog, position) -> onShareItemSelected(dialog, position))
                .buildDialog();
    }

    /**
     * Only position 4 is handled; other share items are handled by the dialog builder itself, if
     * at all.
     */
    private void onShareItemSelected(Dialog dialog, int position) {
        if (position == 4) {
            showPickUpDialog();
        }
    }

    /**
     * The dialog shows the seller's license image from `licenseUrl`, which only merchant sellers
     * have.
     */
    private void showVerifiedDialog() {
        verifiedDialog = VerifiedDetailDialog.create(this, licenseUrl)
                .setListener(new VerifiedDetailDialog.VerifiedDetailListener() {
                })
                .build();
    }

    /**
     * The dialog is created once and reused; the text warns that a taken-down pet can no longer be
     * edited and asks for confirmation.
     */
    private void showTakeDownDialog(int id) {
        if (takeDownDialog == null) {
            takeDownDialog = new CustomRoundDialog(this, 2);
        }
        takeDownDialog.setTitleText("下架后不可在编辑\n确定下架？");
        takeDownDialog.setTitleGravity(Gravity.LEFT);
        takeDownDialog.setConfirmButton("下架", v -> {
            // Sends status 4, the value `onPetDetailsLoaded` labels as taken down; the answer
            // arrives in `onStatusUpdated`.
            presenter.updateStatus(id, 4);
            takeDownDialog.dismiss();
        });
        takeDownDialog.setCancelButton("取消", v -> takeDownDialog.dismiss());
        takeDownDialog.show();
    }

    /**
     * The presenter gets this activity as its `PetDetailView`, which is how all load results get
     * back here.
     */
    @Override
    protected PetDetailPresenter createPresenter() {
        return new PetDetailPresenter(this);
    }

    /**
     * Fills the whole screen from the first pet in the response list; an empty list leaves the
     * views as they were, and a failed response only shows its message.
     */
    @Override
    public void onPetDetailsLoaded(BaseResponse<List<PetDetails>> response) {
        // The spinner is stopped before the success check so a failed reload does not leave it
        // spinning.
        refreshLayout.finishRefresh();
        if (response.isSuccess()) {
            List<PetDetails> petDetailsList = response.getData();
            if (petDetailsList != null && petDetailsList.size() > 0) {
                // Only the first element is used, as the request asks for a single pet id.
                pet = petDetailsList.get(0);
                if (pet != null) {
                    status = pet.getStatus();
                    // In take-down mode the status labels below are skipped; the buy bar is hidden
                    // and only the edit row shows, with the edit button depending on `isEdit`.
                    if (isTakeDown) {
                        llBuy.setVisibility(View.GONE);
                        rlEdit.setVisibility(View.VISIBLE);
                        if (isEdit) {
                            txtEdit.setVisibility(View.VISIBLE);
                        } else {
                            txtEdit.setVisibility(View.GONE);
                        }
                    } else {
                        // A pet the viewer can edit gets no buy button; the status switch below
                        // can also hide it for a pet that is not for sale.
                        if (pet.isCan_edit()) {
                            txtBuy.setVisibility(View.GONE);
                        } else {
                            txtBuy.setVisibility(View.VISIBLE);
                        }
                        // Labels in order: 2 violation take-down, 4 taken down, 5 in trade, 6
                        // sold; each hides the buy button, and other values leave the label alone.
                        switch (status) {
                            case 2:
                                txt_pet_status.setText("违规下架");
                                txt_pet_status.setVisibility(View.VISIBLE);
                                txtBuy.setVisibility(View.GONE);
                                flTakeDown.setVisibility(View.VISIBLE);
                                // Only the violation case covers the screen with the take-down
                                // overlay, whose title bar is padded below the status bar.
                                StatusBarUtil.addPaddingTop(this, flTakeDownTitle);
                                break;
                            case 4:
                                txt_pet_status.setText("已下架");
                                txt_pet_status.setVisibility(View.VISIBLE);
                                txtBuy.setVisibility(View.GONE);
                                break;
                            case 5:
                                txt_pet_status.setText("交易中");
                                txt_pet_status.setVisibility(View.VISIBLE);
                                txtBuy.setVisibility(View.GONE);
                                break;
                            case 6:
                                txt_pet_status.setText("已售出");
                                txt_pet_status.setVisibility(View.VISIBLE);
                                txtBuy.setVisibility(View.GONE);
                                break;
                        }
                    }
                    // The list is rebuilt on each load, video first then photos, so a reload never
                    // duplicates items; e.g. a video and 3 photos give 4 items with the video at
                    // 0.
                    photoUrls.clear();
                    if (!TextUtils.isEmpty(pet.getVideo())) {
                        photoUrls.add(pet.getVideo());
                    }
                    List<String> photos = pet.getPhotos();
                    if (photos != null) {
                        photoUrls.addAll(photos);
                    }

                    // The counter starts at 1 over the total, e.g. "1/4", and is hidden when there
                    // is nothing to show.
                    if (photoUrls != null && photoUrls.size() > 0) {
                        txtPage.setVisibility(View.VISIBLE);
                        txtPage.setText("1/" + photoUrls.size());
                    } else {
                        txtPage.setVisibility(View.GONE);
                    }
                    // The delay time is reset because the item count may have changed since
                    // `initBanner`.
                    banner.setDelayTime(photoUrls.size() * 1500);
                    banner.update(photoUrls);
                    txtPrice.setText(nf.format(pet.getPrice()));
                    txtWantCount.setText(pet.getWant_num() + "人想要");
                    txtPetTitle.setText(pet.getTitle());
                    txtSendAddress.setText(pet.getSend_address());
                    // Method 2 shows free shipping with the pick-up icon; 1, 3 and 4 show courier,
                    // car and air freight with the freight price and currency unit.
                    if (pet.getShipping_method() == 2) {
                        txtPickUp.setText("包邮");
                        imgPickUp.setImageResource(R.drawable.icon_pick_up);
                    } else if (pet.getShipping_method() == 1) {
                        txtPickUp.setText("邮费");
                        imgPickUp.setImageResource(R.drawable.icon_freight);
                        txtShippingPrice.setText(nf.format(pet.getShipping_price()));
                        txtShippingPrice.setVisibility(View.VISIBLE);
                        txtYuan.setVisibility(View.VISIBLE);
                    } else if (pet.getShipping_method() == 3) {
                        txtPickUp.setText("汽运费");
                        imgPickUp.setImageResource(R.drawable.icon_freight);
                        txtShippingPrice.setText(nf.format(pet.getShipping_price()));
                        txtShippingPrice.setVisibility(View.VISIBLE);
                        txtYuan.setVisibility(View.VISIBLE);
                    } else if (pet.getShipping_method() == 4) {
                        txtPickUp.setText("空运费");
                        imgPickUp.setImageResource(R.drawable.icon_freight);
                        txtShippingPrice.setText(nf.format(pet.getShipping_price()));
                        txtShippingPrice.setVisibility(View.VISIBLE);
                        txtYuan.setVisibility(View.VISIBLE);
                    }
                    category = pet.getCategory();

                    // The seller's info feeds the chat, store, badge and price range code, so all
                    // of those wait for this assignment.
                    user = pet.getUser_info();
                    if (user != null) {
                        UserBean userBean = UserManager.getCurrentUser();
                        // The chat button is hidden only when the logged-in user is the seller; a
                        // guest sees it and is sent to login on tap.
                        if (userBean == null || user.getId() != userBean.getId()) {
                            rlChat.setVisibility(View.VISIBLE);
                        } else {
                            rlChat.setVisibility(View.GONE);
                        }
                        // Without a category, or for certification types other than 1 and 2, the
                        // price range is left unchanged.
                        if (category != null && user.getCertification_type() == 1) {
                            minPrice = category.getSingle_min();
                            maxPrice = category.getSingle_max();
                        } else if (category != null && user.getCertification_type() == 2) {
                            minPrice = category.getBreed_min();
                            maxPrice = category.getBreed_max();
                        }
                        GlideUtils.loadImageSimple(this, user.getAvatar(), imgOneselfHead, R.drawable.icon_default_avatar);
                        txtIndex.setText(user.getStarts());
                        txtTradeNum.setText(user.getSold_product_num() + "笔交易");
                        txtPraiseNum.setText(user.getComments_num() + "条好评");
                        txtSubscribeNum.setText(user.getCollected_num() + "人关注");

                        MerchantInfo merchant_info = user.getMerchant_info();
                        // A merchant with a positive id is shown by merchant name and merchant
                        // address and supplies the license URL; anyone else is shown by nickname
                        // and region.
                        if (merchant_info != null && merchant_info.getId() > 0) {
                            txtName.setText(merchant_info.getMerchant_name());
                            MerchantInfo.MerchantAddress addressInfo = merchant_info.getAddress_info();
                            if (addressInfo != null) {
                                // When the city name contains "区" (district), province plus area
                                // is shown; otherwise province plus city.
                                if (addressInfo.city_name.contains("区")) {
                                    txtAddress.setText(addressInfo.province_name + " " + addressInfo.area_name);
                                } else {
                                    txtAddress.setText(addressInfo.province_name + " " + addressInfo.city_name);
                                }
                            }
                            licenseUrl = merchant_info.getLicense_url();
                        } else {
                            // `licenseUrl` is not set in this branch, so it keeps whatever an
                            // earlier load stored.
                            txtAddress.setText(user.getRegion());
                            txtName.setText(user.getNickname());
                        }
                        // Runs after `user` is assigned because the badge is read from that field.
                        updateMerchantBadge();
                    }
                    // Sex 1 shows female and any other value male; body 1 and 2 show small and
                    // medium, and any other value large.
                    if (pet.getSex() == 1) {
                        txtGender.setText("母");
                    } else {
                        txtGender.setText("公");
                    }
                    if (pet.getSterilization() == 1) {
                        txtSterilization.setText("是");
                    } else if (pet.getSterilization() == 2) {
                        txtSterilization.setText("否");
                    } else {
                        txtSterilization.setText("未知");
                    }
                    if (pet.getBody() == 1) {
                        txtBody.setText("小型");
                    } else if (pet.getBody() == 2) {
                        txtBody.setText("中型");
                    } else {
                        txtBody.setText("大型");
                    }
                    if (TextUtils.isEmpty(pet.getBirthdate())) {
                        txtBirth.setText("--");
                    } else {
                        txtBirth.setText(pet.getBirthdate());
                    }


                    motherPhoto = pet.getMother_photo();
                    fatherPhoto = pet.getFather_photo();
                    // Reset before counting so repeated loads do not add up; e.g. only a father
                    // photo gives "血统（1）".
                    lineageCount = 0;
                    if (!TextUtils.isEmpty(fatherPhoto)) {
                        lineageCount++;
                    }
                    if (!TextUtils.isEmpty(motherPhoto)) {
                        lineageCount++;
                    }
                    if (!TextUtils.isEmpty(pet.getCreated_at())) {
                        // The 'T' between date and time is swapped for a space before parsing, so
                        // a value like "2020-01-02T03:04:05" is read as "2020-01-02 03:04:05".
                        long publishTime = FormatUtils.parseDate(pet.getCreated_at().replace("T", " "), 6);
                        txtPublishTime.setText(FormatUtils.formatDate(publishTime, 12));
                    }
                    // The lineage and vaccine labels show counts in full-width parentheses, e.g.
                    // three vaccination records give "疫苗（3）".
                    txtLineage.setText("血统（" + lineageCount + "）");
                    List<?> list = pet.getVaccination();
                    if (list != null && list.size() > 0) {
                        txtVaccine.setText("疫苗（" + list.size() + "）");
                    } else {
                        txtVaccine.setText("疫苗（0）");
                    }

                    // The category decides whether the vaccine tab exists, but only on the first
                    // load; see `initTabs`.
                    if (category != null && category.isNeed_vaccine()) {
                        initTabs(true);
                    } else {
                        initTabs(false);
                    }
                    // The vaccine page is given the whole pet each time details load, for its
                    // rabies display.
                    if (vaccineFragment != null) {
                        vaccineFragment.showRabiesStatus(pet);
                    }
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Fills the horizontal trend strip, or hides it when the list is empty; a failed response
     * leaves it as it was.
     */
    @Override
    public void onTrendsLoaded(BaseResponse<List<Trend>> response) {
        if (response.isSuccess()) {
            List<Trend> list = response.getData();
            if (list != null && list.size() > 0) {
                // In a horizontal grid the span count is the number of rows, so 4 or more trends
                // fill two rows and up to 3 fit in one.
                if (list.size() > 3) {
                    gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
                } else {
                    gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
                }
                unpackRecyclerView.setLayoutManager(gridLayoutManager);
                // The layout manager is replaced before new data is set so the items are laid out
                // with the new row count.
                unpackAdapter.setNewData(list);
                llUnpack.setVisibility(View.VISIBLE);
            } else {
                llUnpack.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Updates the collect state and want count on screen without reloading; relies on `pet` and
     * `morePopup` from `showMoreMenu`.
     */
    @Override
    public void onActionResult(BaseResponse response) {
        if (response.isSuccess()) {
            // The branch follows the state before the toggle: a collected pet loses one from the
            // count, e.g. 10 becomes 9, and becomes uncollected; otherwise the count rises by one.
            if (pet.isCollected()) {
                pet.setWant_num(pet.getWant_num() - 1);
                txtWantCount.setText(pet.getWant_num() + "人想要");
                pet.setCollected(false);
                morePopup.setCollected(false);
            } else {
                pet.setWant_num(pet.getWant_num() + 1);
                txtWantCount.setText(pet.getWant_num() + "人想要");
                pet.setCollected(true);
                morePopup.setCollected(true);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * After a successful status change the screen closes with OK, letting the caller reload its
     * list.
     */
    @Override
    public void onStatusUpdated(BaseResponse response) {
        if (response.isSuccess()) {
            setResult(RESULT_OK);
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * ButterKnife binds the annotated views here, after the base class has run its own `onCreate`.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Frees every video player, then dismisses the dialogs it holds and drops the references.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players held by the video library, not only the one in this banner.
        Jzvd.releaseAllVideos();
        if (shareDialog != null) {
            shareDialog = null;
        }
        if (lineageDialog != null) {
            lineageDialog.dismiss();
            lineageDialog = null;
        }
        if (takeDownDialog != null) {
            takeDownDialog.dismiss();
            takeDownDialog = null;
        }
        if (shippingDialog != null) {
            shippingDialog.dismiss();
            shippingDialog = null;
        }
        if (editDialog != null) {
            editDialog.dismiss();
            editDialog = null;
        }
        if (verifiedDialog != null) {
            verifiedDialog.dismiss();
            verifiedDialog = null;
        }
    }
}
