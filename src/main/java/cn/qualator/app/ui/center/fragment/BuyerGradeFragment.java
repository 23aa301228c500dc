/*
 * Shows the buyer grade options in a vertical list and records the user's choice in the shared
 * attribute cache held by UserManager. The list is filled from that cache on the base class's
 * loadData and again on every onResume, so a selection saved elsewhere is restored when the page
 * returns. setGradeList lets a caller replace the items directly. Tapping an item marks it
 * selected and writes its position and picture into the cache. It also copies the picture onto the
 * first color entry when that entry has the catch-all name, then saves the cache.
 */
package cn.qualator.app.ui.center.fragment;

import app.account.UserManager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerAttribute;
import cn.qualator.app.model.bean.BuyerAttributeCache;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.center.adapter.BuyerGradeAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BuyerGradeFragment extends BaseFragment {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  private BuyerGradeAdapter adapter;

  @Override
  protected BasePresenter createPresenter() {
    // There is no presenter; data comes only from the UserManager cache and setGradeList.
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_buyer_grade;
  }

  @Override
  public void initViews(View rootView) {
    super.initViews(rootView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
        LinearLayoutManager.VERTICAL, false));
    recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0, 24, 24));
    // adapter is created here, so initListener and the cache helpers rely on initViews having run
    // first; the null checks on adapter guard calls that arrive earlier.
    adapter = new BuyerGradeAdapter(getActivity());
    recyclerView.setAdapter(adapter);
  }

  /**
   * 应用缓存中的等级列表及选中位置
   */
  private void applyCachedGrade() {
    BuyerAttributeCache cache = UserManager.getAttributeCache();
    if (cache != null) {
      int gradePosition = cache.getGradePosition();
      List<BuyerAttribute> gradeList = cache.getGradeList();
      // The cache is applied only when the list is non-empty and the saved position indexes into
      // it; for example, position 3 with a 3-item list is skipped and the adapter keeps its
      // current data.
      if (gradeList != null && gradeList.size() > 0
          && adapter != null && gradePosition < gradeList.size()) {
        // Data is set before the selection so the selected position refers to the new list.
        adapter.setNewData(gradeList);
        adapter.setSelectedPosition(gradePosition);
      }
    }
  }

  @Override
  protected void loadData() {
    applyCachedGrade();
  }

  @Override
  public void onResume() {
    super.onResume();
    applyCachedGrade();
  }

  public void setGradeList(List<BuyerAttribute> gradeList) {
    // Ignored while the fragment is detached or the list is null; unlike the cache path, no
    // selection is set and nothing is saved.
    if (!isAdded()) {
      return;
    }
    if (gradeList == null) {
      return;
    }
    if (adapter != null) {
      adapter.setNewData(gradeList);
    }
  }

  @Override
  public void initListener() {
    super.initListener();
    // adapter is dereferenced without a null check, so this must run after initViews.
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The outer adapter field is used instead of the callback parameter so getItem returns the
        // typed element.
        BuyerAttribute item = BuyerGradeFragment.this.adapter.getItem(position);
        BuyerGradeFragment.this.adapter.setSelectedPosition(position);
        // 缓存选中项及其图片，并同步"不限"颜色项的图片
        BuyerAttributeCache cache = UserManager.getAttributeCache();
        if (cache != null) {
          // The tapped grade's picture becomes the cache's default picture.
          cache.setDefaultPictureUrl(item.getPictureUrl());
          cache.setGradePosition(position);
          List<BuyerAttribute> colorList = cache.getColorList();
          if (colorList != null && colorList.size() > 0) {
            BuyerAttribute colorItem = colorList.get(0);
            // Only index 0 is examined, and only when its name equals the catch-all literal;
            // otherwise the color list is written back unchanged.
            if (colorItem != null && "不限".equals(colorItem.getAttributeItemName())) {
              colorItem.setPictureUrl(item.getPictureUrl());
              // The same object read from index 0 is put back, so the list keeps its size and
              // order.
              colorList.set(0, colorItem);
            }
          }
          // The color list is stored back and the whole cache persisted even when no color entry
          // changed.
          cache.setColorList(colorList);
          UserManager.saveAttributeCache(cache);
        }
      }
    });
  }
}
