/*
 * Shows a two-pane category picker, with a vertical list of categories on the left and the items
 * of the chosen category on the right. The pet category list and a select-mode flag arrive through
 * the fragment arguments. initViews builds both lists from them and fills the right pane with the
 * first category. initListener then wires the clicks, and it needs the adapters that initViews
 * creates. In select mode the right pane is a single-column list whose taps are reported through
 * CategorySelectListener as left and right positions; otherwise it is a staggered grid whose taps
 * open the pet list for that item.
 */
package cn.qualator.app.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetCategoryList;
import cn.qualator.app.model.bean.PetCategoryType;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.home.activity.PetListActivity;
import cn.qualator.app.ui.home.adapter.CategoryLeftAdapter;
import cn.qualator.app.ui.home.adapter.SelectPetCategoryRightAdapter;
import cn.qualator.app.ui.home.adapter.CategoryRightAdapter;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment {
    @BindView(R.id.recycler_view_left)
    RecyclerView recyclerViewLeft;

    @BindView(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.ll_left_bg)
    LinearLayout llLeftBg;

    /**
     * Only one of the two right-hand adapters is created, depending on isSelectPet, and the other
     * stays null.
     */
    private CategoryLeftAdapter leftAdapter;
    private CategoryRightAdapter rightAdapter;
    private SelectPetCategoryRightAdapter rightPetAdapter;

    private List<PetCategoryType> categoryList;
    /**
     * Items of the category shown in select mode, kept so resetSelection can reload them.
     */
    private List<PetCategoryList> currentItems;

    /**
     * The list is stored through a cast to Serializable, so it must be a serializable
     * implementation such as ArrayList, or the cast throws ClassCastException.
     */
    public static CategoryFragment newInstance(List<PetCategoryType> petCategory, boolean isSelectPet) {
        CategoryFragment categoryFragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("petCategory", (Serializable) petCategory);
        args.putBoolean("isSelectPet", isSelectPet);
        categoryFragment.setArguments(args);
        return categoryFragment;
    }


    private List<PetCategoryType> petCategories;
    private boolean isSelectPet = false;
    /**
     * Index of the chosen category in categoryList.
     */
    private int selectedLeft = 0;
    /**
     * Index of the chosen item in the right pane, or -1 when none is chosen.
     */
    private int selectedRight = -1;
    private int availableWidth;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // Without the petCategory key, isSelectPet stays false and both lists start empty.
        if (getArguments() != null) {
            if (getArguments().containsKey("petCategory")) {
                petCategories = (List<PetCategoryType>) getArguments().getSerializable("petCategory");
                isSelectPet = getArguments().getBoolean("isSelectPet");
            }
        }

        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerViewLeft.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 0, 0));
        leftAdapter = new CategoryLeftAdapter(getActivity(), isSelectPet ? 1 : 0);
        recyclerViewLeft.setAdapter(leftAdapter);

        BaseQuickAdapter t = null;
        if (isSelectPet) {
            line.setVisibility(View.VISIBLE);
            recyclerViewRight.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recyclerViewRight.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 0, 0));
            rightPetAdapter = new SelectPetCategoryRightAdapter(getActivity());
            t = rightPetAdapter;
        } else {
            llLeftBg.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_F2F2F2));
            // Use three columns only when enough width is left beside the category list
            availableWidth = AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 130) - AppUtils.dpToPx(getActivity(), 180);
            // For example, a 1080-pixel-wide screen at 3 pixels per dp leaves 1080 - 390 - 540 =
            // 150, which is above 20, so three columns are used; a 900-pixel screen at the same
            // density leaves -30, so two columns are used.
            if (availableWidth > 20) {
                recyclerViewRight.setLayoutManager(new MyStaggerGridLayoutManger(getActivity(), 3, RecyclerView.VERTICAL));
                recyclerViewRight.addItemDecoration(new StaggerGridItemDecoration(getActivity(), 0, 10, 0, 12, 18, 3));
            } else {
                recyclerViewRight.setLayoutManager(new MyStaggerGridLayoutManger(getActivity(), 2, RecyclerView.VERTICAL));
                recyclerViewRight.addItemDecoration(new StaggerGridItemDecoration(getActivity(), 0, 10, 0, 12, 18, 2));
            }
            rightAdapter = new CategoryRightAdapter(getActivity());
            t = rightAdapter;
        }
        recyclerViewRight.setAdapter(t);

        categoryList = new ArrayList<>();
        // Null entries are left out of the left list. Click handlers index categoryList by
        // adapter position, so the two always line up.
        if (petCategories != null && petCategories.size() > 0) {
            for (int i = 0; i < petCategories.size(); i++) {
                PetCategoryType dto = petCategories.get(i);
                if (dto != null) {
                    categoryList.add(dto);
                }
                // categoryList reaches size 1 only when the first non-null entry is added, and
                // later null entries fail the dto check, so only that first category fills the
                // right pane.
                if (dto != null && categoryList.size() == 1) {
                    if (isSelectPet) {
                        currentItems = dto.getItems_list();
                        rightPetAdapter.setNewData(dto.getItems_list());
                    } else {
                        rightAdapter.setNewData(dto.getItems_list());
                    }
                }
            }
        }
        leftAdapter.setNewData(categoryList);
        if (leftAdapter.getItemCount() > 0) {
            selectedLeft = 0;
        }
        ViewGroup.LayoutParams params = line.getLayoutParams();
        // The divider is as tall as all the left rows together at 50dp each, so four categories
        // give 200dp.
        params.height = leftAdapter.getItemCount() * AppUtils.dpToPx(getActivity(), 50);
        line.setLayoutParams(params);
    }

    /**
     * Acts only in select mode, where rightPetAdapter exists. It clears the item choice, reloads
     * the current category's items and reports the left position with -1. A listener must have
     * been set first, because it is called without a null check.
     */
    public void resetSelection() {
        if (rightPetAdapter != null) {
            selectedRight = -1;
            rightPetAdapter.setSelectedPosition(-1);
            rightPetAdapter.setNewData(currentItems);
            listener.onSelectionChanged(selectedLeft, selectedRight);
        }
    }

    /**
     * A null argument is ignored, so a listener that has been set cannot be cleared through this
     * method.
     */
    public void setSelectListener(CategorySelectListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    private CategorySelectListener listener;

    @Override
    public void initListener() {
        super.initListener();
        // Reads leftAdapter and the right-hand adapters, so it must run after initViews has
        // created them.
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the title view switch category; other child views of the row are
                // ignored.
                if (view.getId() == R.id.ll_title) {
                    selectedLeft = position;
                    // Switching category drops the item choice in both modes.
                    selectedRight = -1;
                    leftAdapter.setSelectedPosition(position);
                    leftAdapter.notifyDataSetChanged();
                    if (categoryList != null && categoryList.size() > 0) {
                        PetCategoryType builder1 = categoryList.get(position);
                        if (builder1 != null) {
                            if (isSelectPet) {
                                rightPetAdapter.setSelectedPosition(-1);
                                currentItems = builder1.getItems_list();
                                rightPetAdapter.setNewData(currentItems);
                                // In select mode the listener hears the new category with -1 for
                                // the item.
                                listener.onSelectionChanged(selectedLeft, selectedRight);
                            } else {
                                rightAdapter.setNewData(builder1.getItems_list());
                            }
                        }
                    }
                }
            }
        });
        if (isSelectPet) {
            rightPetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener is told before the highlight is redrawn.
                    selectedRight = position;
                    listener.onSelectionChanged(selectedLeft, selectedRight);
                    rightPetAdapter.setSelectedPosition(position);
                    rightPetAdapter.notifyDataSetChanged();
                }
            });
        } else
            rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the pet list for the tapped item, passing its name and id.
                    CategoryFragment.this.startActivity(PetListActivity.newIntent(
                            getActivity(),
                            rightAdapter.getItem(position).getName(),
                            rightAdapter.getItem(position).getId()));
                }
            });
    }

    /**
     * Receives the chosen category index and item index; the item index is -1 after a category
     * change or a reset.
     */
    public interface CategorySelectListener {
        void onSelectionChanged(int leftPosition, int rightPosition);
    }


}
