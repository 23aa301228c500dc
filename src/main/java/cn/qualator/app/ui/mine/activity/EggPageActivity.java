/*
 * Builds the egg welfare page: a scrolling screen with the user's egg count, two two-column grids
 * of welfare items, a rule icon and a more-welfare entry, all filled from an EggPagePresenter
 * through the EggPageView callbacks. initView creates the adapters and adjusts the layout,
 * initListener hooks scroll, refresh and item listeners onto them, and initData requests page
 * elements and both item lists. onResume reloads the egg count each time the screen comes to the
 * front. Pull to refresh repeats all four loads, and showWelfareList, showBuyerActivities and
 * onError end it. Scrolling fades in a white title bar and moves the count into it past 200
 * pixels.
 */
package cn.qualator.app.ui.mine.activity;

import app.account.UserManager;
import app.util.AdvertClickRouter;
import app.util.FormatUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.WelfareDialogBuilder;
import cn.qualator.app.model.bean.BuyerActivityInfo;
import cn.qualator.app.model.bean.BuyerPageElementsInfo;
import cn.qualator.app.model.bean.EggEntity;
import cn.qualator.app.model.bean.EggNum;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.EggWelfareAdapter;
import cn.qualator.app.ui.mvp.presenter.EggPagePresenter;
import cn.qualator.app.ui.mvp.view.EggPageView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class EggPageActivity extends BaseActivity<EggPagePresenter> implements EggPageView {

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_egg_title)
    LinearLayout ll_egg_title;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_egg_num)
    TextView txt_egg_num;
    @BindView(R.id.fl_egg_num)
    FrameLayout fl_egg_num;
    @BindView(R.id.txt_title_name)
    TextView txt_title_name;
    @BindView(R.id.txt_title_egg_num)
    TextView txt_title_egg_num;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_rule)
    ImageView img_rule;
    @BindView(R.id.bg_more)
    View bg_more;
    @BindView(R.id.txt_deduct)
    TextView txt_deduct;
    @BindView(R.id.deductRecyclerView)
    RecyclerView deductRecyclerView;
    /**
     * welfareAdapter fills the type 1 grid and deductAdapter the other; both are created in
     * initView.
     */
    private EggWelfareAdapter welfareAdapter;
    private EggWelfareAdapter deductAdapter;
    /**
     * Target for the rule icon, taken from page elements; it stays null until a matching item
     * arrives.
     */
    private String ruleUrl;
    /**
     * Kept so onDestroy can dismiss it.
     */
    private Dialog dialog;
    /**
     * Items for the more-welfare dialog, replaced on each page elements response, possibly with
     * null.
     */
    private List<BuyerPageElementsInfo> pageElements;

    public static Intent createIntent(Context context) {
        return new Intent(context, EggPageActivity.class);
    }

    /**
     * Fits the item listener shape WelfareDialogBuilder expects; the dialog argument is unused and
     * only the url is routed.
     */
    private void openLink(Dialog dialog, String url) {
        AdvertClickRouter.route(this, url);
    }

    private void showWelfareDialog() {
        // Each call builds a new dialog from the current pageElements and overwrites the field, so
        // onDestroy reaches only the latest one.
        dialog = WelfareDialogBuilder.create(this, pageElements)
                .setOnItemClickListener(this::openLink)
                .build();
    }

    @Override
    public void showWelfareList(BaseResponse<List<EggEntity>> baseResponse, int type) {
        // Ended before the success check so a failed response still stops the refresh spinner.
        refreshLayout.finishRefresh();
        if (baseResponse.isSuccess()) {
            List<EggEntity> list = baseResponse.getData();
           // Type 1 replaces the main grid; any other type goes to the deduct grid, matching the
           // two types requested in initData.
           if(type==1){
                welfareAdapter.setNewData(list);
            }else{
               int visibility;
               // A null or empty list hides both the deduct header and its grid, while the adapter
               // still gets the list so earlier items are replaced.
               if(list!=null&&list.size()>0){
                   visibility=View.VISIBLE;
               }else{
                   visibility=View.GONE;
               }
               txt_deduct.setVisibility(visibility);
               deductRecyclerView.setVisibility(visibility);
               deductAdapter.setNewData(list);
           }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_egg_page;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showEggCount(BaseResponse<List<EggNum>> baseResponse) {
        // Only the first EggNum is read; a failed response, an empty list or a null entry leaves
        // the shown count unchanged. Unlike the other callbacks, this one does not end the
        // refresh.
        if (baseResponse.isSuccess()) {
            List<EggNum> list = baseResponse.getData();
            if (list != null && list.size() > 0) {
                EggNum num = list.get(0);
                if (num != null) {
                    String eggNumText = "";
                    // Counts above 10000 are shown in units of 万: for example, 25000 is passed to
                    // FormatUtils.divide as 25000f over 10000 with 1 as the last argument, and 万
                    // is added. Exactly 10000 still takes the plain branch.
                    if (num.getTotalEggNum() != null && num.getTotalEggNum() > 10000) {
                        eggNumText = FormatUtils.divide(num.getTotalEggNum().floatValue(), 10000, 1);
                        txt_egg_num.setText(eggNumText + "万");
                        txt_title_egg_num.setText(eggNumText + "万");
                    } else {
                        // A null total shows as 0; other values are cast to int before display,
                        // which drops any fraction.
                        txt_egg_num.setText((int) (num.getTotalEggNum() == null ? 0 : num.getTotalEggNum()) + "");
                        txt_title_egg_num.setText((int) (num.getTotalEggNum() == null ? 0 : num.getTotalEggNum()) + "");
                    }
                }
            }
        }
    }

    @Override
    protected EggPagePresenter createPresenter() {
        return new EggPagePresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Both list types use the same 1 and 20 arguments. The egg count is not loaded here
        // because onResume loads it, on first start as well.
        presenter.loadPageElements("APPJDZY");
        presenter.loadWelfareList(1, 1, 20);
        presenter.loadWelfareList(2, 1, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll offset is read from the view itself rather than from the scrollY
                // argument.
                int y = v.getScrollY();
                // Title bar becomes fully opaque after 200px of scrolling
                int alpha = y * 255 / 200;
                // For example, y = 100 gives 100 * 255 / 200 = 127, a half-opaque bar, and y = 300
                // gives 382, which is clamped to 255. Multiplying before dividing keeps small
                // offsets from rounding down to zero.
                llTitle.getBackground().setAlpha(alpha >= 255 ? 255 : alpha);

                // Past 200 pixels, the same point where the bar turns fully opaque, the large
                // count block hides and the name and count appear in the title bar instead.
                if (y > 200) {
                    fl_egg_num.setVisibility(View.GONE);
                    txt_title_name.setVisibility(View.VISIBLE);
                    txt_title_egg_num.setVisibility(View.VISIBLE);
                } else {
                    fl_egg_num.setVisibility(View.VISIBLE);
                    txt_title_name.setVisibility(View.GONE);
                    txt_title_egg_num.setVisibility(View.GONE);
                }

                llTitle.getBackground().setAlpha(alpha >= 255 ? 255 : alpha);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh also reloads the egg count, which initData leaves to onResume.
                presenter.loadEggNum();
                presenter.loadPageElements("APPJDZY");
                presenter.loadWelfareList(1, 1, 20);
                presenter.loadWelfareList(2, 1, 20);
            }
        });

        // welfareAdapter is only assigned in initView, so this method must run after it. Clicks
        // inside the fast-click window are dropped, and a null item at the position opens nothing.
        welfareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AppUtils.isNotFastClick()) {
                    EggEntity item = welfareAdapter.getItem(position);
                    if (item != null) {
                        startActivity(EggDetailsActivity.createIntent(EggPageActivity.this, item.getSpuId()));
                    }
                }
            }
        });

        // Same handling as the main grid: both open the details screen for the item's spuId.
        deductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AppUtils.isNotFastClick()) {
                    EggEntity item = deductAdapter.getItem(position);
                    if (item != null) {
                        startActivity(EggDetailsActivity.createIntent(EggPageActivity.this, item.getSpuId()));
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // With a transparent status bar, the title bar gets top padding so its content stays below
        // the bar.
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setPaddingTop(this, llTitle);

        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 4, 4, 0, 8, 0, 2));
        welfareAdapter = new EggWelfareAdapter(this);
        recyclerView.setAdapter(welfareAdapter);
        // With nested scrolling off, the grid moves with the outer NestedScrollView instead of
        // scrolling on its own; the deduct grid below is set up the same way.
        recyclerView.setNestedScrollingEnabled(false);


        deductRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 2, StaggeredGridLayoutManager.VERTICAL));
        deductRecyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 4, 4, 0, 8, 0, 2));
        deductAdapter = new EggWelfareAdapter(this);
        deductRecyclerView.setAdapter(deductAdapter);
        deductRecyclerView.setNestedScrollingEnabled(false);

        // The bar starts white but fully transparent, and the scroll listener raises the alpha
        // from there.
        llTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        llTitle.getBackground().setAlpha(0);

        // Runs after layout, when llTitle's height is known, to place fl_egg_num just below the
        // title bar and push ll_egg_title down by 420dp.
        llTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_egg_title.getLayoutParams();
                layoutParams.topMargin = AppUtils.dp2px(EggPageActivity.this, 420);
                ll_egg_title.setLayoutParams(layoutParams);

                ViewGroup.MarginLayoutParams fl_egg_numLayoutParams = (ViewGroup.MarginLayoutParams) fl_egg_num.getLayoutParams();
                fl_egg_numLayoutParams.topMargin = llTitle.getHeight();
                fl_egg_num.setLayoutParams(fl_egg_numLayoutParams);

                // Removing the listener makes these margin changes run once; left in place, each
                // setLayoutParams would trigger another layout pass and call it again.
                llTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Opening the page clears the stored egg tip flag.
        if (UserManager.isShowEggTip()) {
            UserManager.setShowEggTip(false);
        }
    }

    @Override
    public void showBuyerActivities(BaseResponse<List<BuyerActivityInfo>> baseResponse) {
        // The rule icon and the more entry are hidden first and shown again only if the response
        // holds their items, so a refresh without them removes stale entries.
        refreshLayout.finishRefresh();
        if (baseResponse.isSuccess()) {
            List<BuyerActivityInfo> list = baseResponse.getData();
            if (list != null && list.size() > 0) {
                BuyerActivityInfo info = list.get(0);
                if (info != null) {
                    List<BuyerActivityInfo.PageElements> page_elements = info.getPage_elements();
                    img_rule.setVisibility(View.INVISIBLE);
                    bg_more.setVisibility(View.INVISIBLE);

                    if (page_elements != null && page_elements.size() > 0) {
                        for (BuyerActivityInfo.PageElements pageElements : page_elements) {
                            if (pageElements != null) {
                                // Only the first activity's elements are scanned. In this module,
                                // the item with the matching analytics code supplies ruleUrl, and
                                // if several match, the last one wins.
                                if ("JCQAPPJDGZRK".equals(pageElements.getModule_code())) {
                                    List<BuyerPageElementsInfo> infos = pageElements.getItems();
                                    if (infos != null && infos.size() > 0) {
                                        for (BuyerPageElementsInfo info2 : infos) {
                                            if (info2 != null) {
                                                if ("APPJDZY_JCQAPPJDGZRK_GZRK".equals(info2.getAnalytics_code())) {
                                                    ruleUrl = info2.getMedia_jump();
                                                    img_rule.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }

                                    }
                                } else if ("JCQAPPZJDTC".equals(pageElements.getModule_code())) {
                                    // This module's item list is kept for the dialog even when
                                    // null or empty, but bg_more is shown only if the list has
                                    // items.
                                    List<BuyerPageElementsInfo> items = pageElements.getItems();
                                    this.pageElements = items;
                                    if (items != null && items.size() > 0) {
                                        bg_more.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.img_back, R.id.txt_egg_num, R.id.txt_title_egg_num, R.id.bg_more, R.id.img_rule})
    public void onClick(View view) {
        // Back, more and rule each have their own case, and only more and rule apply the
        // fast-click check; either count view opens EggInfoActivity.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.bg_more:
                if (AppUtils.isNotFastClick()) {
                    showWelfareDialog();
                }
                break;
            case R.id.img_rule:
                if (AppUtils.isNotFastClick()) {
                    AdvertClickRouter.route(this, ruleUrl);
                }
                break;
            case R.id.txt_egg_num:
            case R.id.txt_title_egg_num:
                startActivity(EggInfoActivity.getStartIntent(this));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to this screen, so the count is fetched again
        // each time.
        presenter.loadEggNum();
    }

    @Override
    public void onError() {
        // Only ends the pull to refresh; every view keeps its previous content.
        refreshLayout.finishRefresh();
    }
}
