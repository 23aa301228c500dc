/*
 * Shows a browsing-history screen with three tabs, for pets, goods and content, each page a
 * fragment in a ViewPager with a MagicIndicator tab strip. The right title toggles edit mode on
 * all three fragments together. The second right title opens a confirmation dialog that clears
 * only the current tab's history. Fragments already held by the fragment manager are reused, so
 * the fields point at the instances the pager shows. The tab titles, the fragment list order and
 * the page indexes 0 to 2 checked in showClearDialog all have to stay aligned.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.fragment.FootprintGoodsFragment;
import cn.qualator.app.ui.mine.fragment.FootprintPetFragment;
import cn.qualator.app.ui.mine.fragment.FootprintTrentFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class FootprintActivity extends BaseActivity {

  @BindView(R.id.txt_title)
  TextView txtTitle;
  @BindView(R.id.txt_right_title)
  TextView txtRightTitle;
  @BindView(R.id.txt_right_title_2)
  TextView txtRightTitle2;
  @BindView(R.id.magicIndicator)
  MagicIndicator magicIndicator;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  /**
   * Tab labels; index i labels fragments index i.
   */
  private List<String> titles;
  private List<BaseFragment> fragments;
  private CommonNavigator navigator;
  private FootprintPetFragment petFragment;
  private FootprintGoodsFragment goodsFragment;
  private FootprintTrentFragment trendFragment;
  /**
   * Toggled by the right title and pushed to every fragment, so all three always share one edit
   * state.
   */
  private boolean isEditing = false;
  /**
   * Created lazily on first use and reused for later opens; released in onDestroy.
   */
  private CustomRoundDialog clearDialog;

  public static Intent newIntent(Context context) {
    return new Intent(context, FootprintActivity.class);
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_footprint;
  }

  @Override
  public void initView() {
    super.initView();
    txtTitle.setText("我的足迹");

    titles = new ArrayList<>();
    titles.add("宠物");
    titles.add("商品");
    titles.add("内容");

    fragments = new ArrayList<>();

    // After the activity is recreated, the fragment manager may already hold restored fragments.
    // Reusing them keeps petFragment and the other fields pointing at the fragments the pager
    // actually displays, so setEditMode and the delete calls reach visible pages.
    petFragment = findRestoredFragment(FootprintPetFragment.class);
    if (petFragment == null) {
      petFragment = new FootprintPetFragment();
    }
    goodsFragment = findRestoredFragment(FootprintGoodsFragment.class);
    if (goodsFragment == null) {
      goodsFragment = new FootprintGoodsFragment ();
    }
    trendFragment = findRestoredFragment(FootprintTrentFragment.class);
    if (trendFragment == null) {
      trendFragment = new FootprintTrentFragment ();
    }

    fragments.add(petFragment);
    fragments.add(goodsFragment);
    fragments.add(trendFragment);

    TabPagerAdapter tabPagerAdapter = new TabPagerAdapter (getSupportFragmentManager(), fragments, titles);
    viewPager.setAdapter(tabPagerAdapter);

    // A limit equal to the page count keeps all three pages alive once created, so switching tabs
    // does not destroy a fragment that edit mode or clearing will address.
    viewPager.setOffscreenPageLimit(fragments.size());
    navigator = new CommonNavigator(this);

    // Adjust mode makes the three tabs share the strip's width instead of scrolling.
    navigator.setAdjustMode(true);
    navigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // Returns 0 while titles is null, so the navigator draws no tabs in that case.
        return titles == null ? 0 : titles.size();
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(AppUtils.dp2px(FootprintActivity.this, 2.0F));
        indicator.setColors(ContextCompat.getColor(FootprintActivity.this, R.color.color_88A3CC));
        return indicator;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(FootprintActivity.this, R.color.color_99));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(FootprintActivity.this, R.color.color_33));
        simplePagerTitleView.setText(titles.get(index));
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            viewPager.setCurrentItem(index);
          }
        });

        return simplePagerTitleView;
      }
    });

    magicIndicator.setNavigator(navigator);
    // Keeps the indicator's selection and line in step with pager swipes.
    ViewPagerHelper.bind(magicIndicator, viewPager);
    viewPager.setCurrentItem(0);
  }

  /**
   * Returns the first fragment of the exact type or a subclass, or null when the manager holds
   * none.
   */
  private <T extends Fragment> T findRestoredFragment(Class<T> type) {
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      if (type.isInstance(fragment)) {
        return type.cast(fragment);
      }
    }
    return null;
  }

  @OnClick({R.id.img_back, R.id.txt_right_title,R.id.txt_right_title_2})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.txt_right_title:
        // The label shows what the next tap will do: "编辑" while editing is off, "取消" while it is
        // on.
        if (isEditing) {
          isEditing = false;
          txtRightTitle.setText("编辑");
        } else {
          isEditing = true;
          txtRightTitle.setText("取消");
        }

        petFragment.setEditMode(isEditing); //isEditing是控制Fragment编辑状态的变量
        goodsFragment.setEditMode(isEditing); //isEditing是控制Fragment编辑状态的变量
        trendFragment.setEditMode(isEditing); //isEditing是控制Fragment编辑状态的变量
        break;
      case R.id.txt_right_title_2:
        showClearDialog();
      break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields and hooks the @OnClick ids to onClick on this activity.
    ButterKnife.bind(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dismissing here keeps a dialog that is still showing from outliving its activity's window.
    if (clearDialog != null) {
      clearDialog.dismiss();
      clearDialog = null;
    }
  }

  private void showClearDialog() {
    if (clearDialog == null) {
      clearDialog = new CustomRoundDialog(this, 2);
    }
    // The message follows the current page. Any index other than 0 to 2 keeps whatever text was
    // set before.
    if (viewPager.getCurrentItem() == 0) {
      clearDialog.setContentText("确定清空宠物浏览足迹吗？");
    } else if (viewPager.getCurrentItem() == 1) {
      clearDialog.setContentText("确定清空商品浏览足迹吗？");
    } else if (viewPager.getCurrentItem() == 2) {
      clearDialog.setContentText("确定清空内容浏览足迹吗？");
    }
    clearDialog.setContentGravity(3);
    // Both listeners are replaced on every open. The current page is read again when confirm is
    // tapped, so it clears the tab that is visible at that moment. The content tab's fragment is
    // cleared with deleteAll, not deleteAllFootprints.
    clearDialog.setConfirmButton("确定", new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (viewPager.getCurrentItem() == 0) {
          petFragment.deleteAllFootprints();
        } else if (viewPager.getCurrentItem() == 1) {
          goodsFragment.deleteAllFootprints();
        } else if (viewPager.getCurrentItem() == 2) {
          trendFragment.deleteAll();
        }
        clearDialog.dismiss();
      }
    });
    // Cancel only closes the dialog; the instance stays in clearDialog for the next open.
    clearDialog.setCancelButton("再想想", new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        clearDialog.dismiss();
      }
    });
    clearDialog.show();
  }
}
