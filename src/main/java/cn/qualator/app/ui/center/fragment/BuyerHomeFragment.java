/*
 * Drives the buyer home page. The presenter fetches activity data and a category list, and the
 * view callbacks spread the result across a background banner, a left-side image, a vertical list
 * of page elements and a horizontally auto-scrolling strip. Each activity response walks the first
 * entry's page elements by module code, rebuilds pageElements from scratch and hands them to the
 * adapter. Taps on the banner, the left image and list items route their jump URL through
 * AdvertClickRouter; subscribe and user taps first need a network and a login. The category list
 * is kept so the category dialog can open with it and update when a search returns.
 */
package cn.qualator.app.ui.center.fragment;

import app.account.UserManager;
import app.util.LoginNavigator;
import app.util.AdvertClickRouter;
import app.util.AppUtils;
import app.util.AnalyticsParams;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CategoryDialog;
import cn.qualator.app.model.bean.BuyerActivityInfo;
import cn.qualator.app.model.bean.BuyerCategory;
import cn.qualator.app.model.bean.BuyerPageElementsInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.center.activity.BuyerOrderActivity;
import cn.qualator.app.ui.center.activity.GeneralInfoActivity;
import cn.qualator.app.ui.center.adapter.AutoPollAdapter;
import cn.qualator.app.ui.center.adapter.BuyerAdapter;
import cn.qualator.app.ui.buyer.presenter.BuyerHomePresenter;
import cn.qualator.app.ui.buyer.view.BuyerHomeView;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.AutoPollRecyclerView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BuyerHomeFragment extends BaseFragment<BuyerHomePresenter> implements BuyerHomeView {

  @BindView(R.id.img_bg)
  ImageView imgBg;
  @BindView(R.id.img_left)
  ImageView imgLeft;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.autoPollRecyclerView)
  AutoPollRecyclerView autoPollRecyclerView;

  /**
   * Jump targets taken from the latest activity response; while empty or null, a tap on the
   * matching image does nothing.
   */
  private String bgJumpUrl;
  private String leftJumpUrl;

  /**
   * Reused across responses: cleared and refilled each time, and it is also the list handed to the
   * adapter.
   */
  private List<BuyerPageElementsInfo> pageElements;
  /**
   * Items of the auto-scroll module; onStart restarts scrolling only when this is non-empty.
   */
  private List<BuyerPageElementsInfo> pollItems;
  /**
   * Latest category list from onCategoryResponse; it is still null if the dialog opens before any
   * successful reply.
   */
  private List<BuyerCategory> categories;
  private BuyerAdapter adapter;

  private AutoPollAdapter autoPollAdapter;

  private ObjectAnimator imgLeftAnimator;
  private ObjectAnimator recyclerViewAnimator;

  /**
   * Held so later category responses can update the open dialog and onDestroy can dismiss it.
   */
  private CategoryDialog categoryDialog;

  /**
   * Creates a new dialog on every call and overwrites categoryDialog. A search inside the dialog
   * asks the presenter for categories, and the reply reaches this dialog through
   * onCategoryResponse.
   */
  private void showCategoryDialog() {
    (categoryDialog = CategoryDialog.create(getActivity(), categories))
        .setListener(new CategoryDialog.CategoryDialogListener() {
          @Override
          public void onSearch(Dialog dialog, String keyword) {
            presenter.requestCategories(keyword);
          }

          @Override
          public void onCategorySelected(BuyerCategory category) {
            // A chosen category opens GeneralInfoActivity for that category.
            startActivity(GeneralInfoActivity.createIntent(BuyerHomeFragment.this.getActivity(), category));
          }

        })
        .show();
  }

  @OnClick({R.id.img_bg, R.id.img_left, R.id.txt_subscribe, R.id.img_user})
  public void onClick(View view) {
    // The cases match the four views bound to onClick; with no network every branch does nothing.
    switch (view.getId()) {
      case R.id.img_bg:
        if (AppUtils.isNetworkConnected() && !TextUtils.isEmpty(bgJumpUrl)) {
          AdvertClickRouter.jump(getActivity(), bgJumpUrl);
        }
        break;
      case R.id.img_left:
        if (AppUtils.isNetworkConnected() && !TextUtils.isEmpty(leftJumpUrl)) {
          AdvertClickRouter.jump(getActivity(), leftJumpUrl);
        }
        break;
      case R.id.txt_subscribe:
        if (AppUtils.isNetworkConnected()) {
          // Logged-out users are sent to login instead, and the analytics event fires only for
          // logged-in taps.
          if (UserManager.isLoggedIn()) {
            reportSubscribeClick();
            showCategoryDialog();
          } else {
            LoginNavigator.getInstance().openLogin(getActivity());
          }
        }
        break;
      case R.id.img_user:
        if (AppUtils.isNetworkConnected()) {
          if (UserManager.isLoggedIn()) {
            startActivity(BuyerOrderActivity.createIntent(getActivity(), 0,true));
          } else {
            LoginNavigator.getInstance().openLogin(getActivity());
          }
        }
        break;
    }
  }

  /**
   * Page-view event with fixed keys, sent from loadData but not from pull-to-refresh.
   */
  private void reportPageView() {
    JSONObject params = new JSONObject();
    params.put("p_c", "mssy");
    params.put("p_n", "买手首页");
    MobclickAgent.onEventObject(getActivity(), "analytics.access", AnalyticsParams.toParams(params));
  }

  /**
   * Event for the subscribe button, sent just before the dialog opens.
   */
  private void reportSubscribeClick() {
    JSONObject params = new JSONObject();
    params.put("p_c", "mssy");
    params.put("p_n", "立即订购");
    params.put("m_c", "mssy_ljdg");
    params.put("m_n", "立即订购");
    params.put("e_c", "mssy_ljdg_ljdg");
    params.put("e_n", "立即订购");
    params.put("a_c", "");
    MobclickAgent.onEventObject(getActivity(), "analytics.page", AnalyticsParams.toParams(params));
  }

  @Override
  protected BuyerHomePresenter createPresenter() {
    return new BuyerHomePresenter(this);
  }

  @Override
  public void onActivityInfo(BaseResponse<List<BuyerActivityInfo>> response) {
    // The refresh spinner stops first, so it ends even when the response fails or carries no data.
    refreshLayout.finishRefresh();
    if (response.isSuccess()) {
      List<BuyerActivityInfo> list = response.getData();
      if (list != null && list.size() > 0) {
        // Only the first activity entry is read; any further entries are ignored.
        BuyerActivityInfo buyerActivityInfo = list.get(0);
        if (buyerActivityInfo != null) {
          List<BuyerActivityInfo.PageElements> modulesList
              = buyerActivityInfo.getPage_elements();
          if (pageElements == null) {
            pageElements = new ArrayList<>();
          }
          // Cleared even when modulesList is empty, so a response with no elements empties the
          // list on screen.
          pageElements.clear();
          if (modulesList != null && modulesList.size() > 0) {
            for (BuyerActivityInfo.PageElements modules : modulesList) {
              if (modules == null) {
                continue;
              }
              String moduleCode = modules.getModule_code();
              // Module codes are matched exactly and unknown codes are skipped. Example: items [A,
              // B, C] in this module put A in the left image and B and C in the list.
              if ("mszyyskpmk".equals(moduleCode)) {
                // 第一项显示在左侧图片，其余加入列表
                List<BuyerPageElementsInfo> items = modules.getItems();
                if (items != null && items.size() > 0) {
                  for (int i = 0; i < items.size(); i++) {
                    BuyerPageElementsInfo elementsInfo = items.get(i);
                    if (i == 0) {
                      if (elementsInfo != null) {
                        leftJumpUrl = elementsInfo.getMedia_jump();
                        ImageLoader.loadImage(getActivity(), elementsInfo.getMedia_cover_url(), imgLeft, 0);
                      }
                    } else {
                      pageElements.add(elementsInfo);
                    }
                  }
                }
              } else if ("msyhptkpmk".equals(moduleCode)) {
                // 自动滚动列表的数据
                pollItems = modules.getItems();
                // The strip's data is replaced even when null or empty, but scrolling starts only
                // for a non-empty list.
                autoPollAdapter.setData(pollItems);
                if (pollItems != null && pollItems.size() > 0) {
                  autoPollRecyclerView.start();
                }
              } else if ("mssydbbjt".equals(moduleCode)) {
                // 背景图
                List<BuyerPageElementsInfo> items = modules.getItems();
                if (items != null && items.size() > 0) {
                  BuyerPageElementsInfo elementsInfo = items.get(0);
                  if (elementsInfo != null) {
                    bgJumpUrl = elementsInfo.getMedia_jump();
                    ImageLoader.loadImageWithOption(getActivity(), true,
                            elementsInfo.getMedia_cover_url(), imgBg, 0);
                  }
                }
              }
            }
          }
          // If no element module arrived, the adapter gets the now-empty list.
          adapter.setNewData(pageElements);
        }
      }
    }
  }

  @Override
  public void onCategoryResponse(BaseResponse<List<BuyerCategory>> listBaseResponse) {
    if (listBaseResponse.isSuccess()) {
      List<BuyerCategory> categories = listBaseResponse.getData();
      // Stored even when null, replacing the previous list, and an open dialog receives the same
      // list.
      this.categories = categories;
      if (categoryDialog != null) {
        categoryDialog.setData(categories);
      }
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_buyer_home;
  }

  @Override
  public void initViews(View rootView) {
    super.initViews(rootView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
        LinearLayoutManager.VERTICAL, false));
    recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 9, 0, 0));
    adapter = new BuyerAdapter(getActivity());
    recyclerView.setAdapter(adapter);
    // With nested scrolling off, this list does not dispatch nested scroll events to a scrolling
    // parent.
    recyclerView.setNestedScrollingEnabled(false);

    autoPollRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
        LinearLayoutManager.HORIZONTAL, false));
    autoPollAdapter = new AutoPollAdapter((getActivity()));
    autoPollRecyclerView.setScrollNum(2);
    autoPollRecyclerView.setAdapter(autoPollAdapter);

    // Both views spin once on the Y axis, 0 to 360 degrees over 2000 ms. The animators are fields
    // so onVisibilityChanged can replay them.
    imgLeftAnimator = ObjectAnimator.ofFloat(imgLeft, "rotationY", 0.0f, 360.0f);
    imgLeftAnimator.setDuration(2000);
    imgLeftAnimator.start();
    recyclerViewAnimator = ObjectAnimator.ofFloat(recyclerView, "rotationY", 0.0f, 360.0f);
    recyclerViewAnimator.setDuration(2000);
    recyclerViewAnimator.start();
  }

  @Override
  public void onError() {
    // Errors only stop the refresh spinner; the views keep the data they last showed.
    refreshLayout.finishRefresh();
  }

  @Override
  public void initListener() {
    super.initListener();
    // adapter and refreshLayout are used directly, so this depends on initViews having run first.
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 点击条目跳转到其链接
        BuyerPageElementsInfo info = BuyerHomeFragment.this.adapter.getItem(position);
        if (info != null && !TextUtils.isEmpty(info.getMedia_jump())) {
          AdvertClickRouter.jump(getActivity(), info.getMedia_jump());
        }
      }
    });
    // Pull-to-refresh repeats loadData's requests, but it asks for categories only when logged in
    // and sends no page-view event.
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 获取活动信息
        presenter.requestActivityInfo("buyer_homepage");
        // 查询类目列表
        if (UserManager.isLoggedIn()) {
          presenter.requestCategories("");
        }
      }
    });
  }

  @Override
  protected void onVisibilityChanged(boolean isVisible) {
    super.onVisibilityChanged(isVisible);
    // isAdded filters visibility events that arrive while detached; each time the page becomes
    // visible, both spins play again.
    if (isAdded()) {
      if (isVisible) {
        // 重新播放旋转动画
        imgLeftAnimator.start();
        recyclerViewAnimator.start();
      }
    }

  }

  @Override
  public void onStart() {
    super.onStart();
    // A non-null recyclerView is taken as the sign that the views are bound.
    if (recyclerView != null) {
      // 有数据时开始自动滚动
      if (pollItems != null && pollItems.size() > 0) {
        autoPollRecyclerView.start();
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (recyclerView != null) {
      // 停止自动滚动
      autoPollRecyclerView.stop();
    }
  }

  /**
   * The first load requests categories whatever the login state, unlike the refresh listener, and
   * reports one page view.
   */
  @Override
  protected void loadData() {
    // 获取活动信息
    presenter.requestActivityInfo("buyer_homepage");
    // 查询类目列表
    presenter.requestCategories("");
    // 上报首页浏览量
    reportPageView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The dialog is dismissed so it does not outlive the fragment, and the field is cleared so a
    // late category reply skips setData.
    if (categoryDialog != null) {
            categoryDialog.dismiss();
            categoryDialog = null;
    }
  }
}
